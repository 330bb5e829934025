package library.adapter.baseAdapter.recyclerbasic;

public interface ItemLayoutProvider<T> {

    int getItemViewType(int position);

    // 获取 item layout Id.
    int getItemLayoutId(int viewType);

}
