/*
 * Lets a list adapter choose the view-type count, each item's type and its layout.
 */
package library.adapter.viewtype;

public interface ViewTypeProvider<T> {

    int getViewTypeCount();

    int getLayoutId(int position, T data);

    int getItemViewType(int position, T data);
}
