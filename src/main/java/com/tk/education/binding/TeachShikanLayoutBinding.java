/*
 * Holds the views of a layout with a MyScrollView root, two name text views and a RecyclerView. It
 * accepts two String variables, a product name (id 14) and a teacher name (id 11), and only stores
 * them in fields. executeBindings clears dirtyFlags and writes nothing to the views, while the two
 * name views and the RecyclerView are exposed through public fields.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tk.education.R;

import library.tools.viewWidget.MyScrollView;

public class TeachShikanLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final MyScrollView scrollView;
    @NonNull
    public final TextView productNameView;
    @NonNull
    public final RecyclerView recycleView;
    @Nullable
    private String productName;
    @NonNull
    public final TextView teacherNameView;
    @Nullable
    private String teacherName;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 3 are found by resource id; slot 0 is the scroll view root, whose tag the
        // constructor clears.
        viewIdMap.put(R.id.teacherName, 1);
        viewIdMap.put(R.id.productName, 2);
        viewIdMap.put(R.id.recycleview, 3);
    }

    @SuppressWarnings("unchecked")
    public TeachShikanLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: nothing is registered, so onFieldChange never has a notification
        // to handle.
        super(bindingComponent, root, 0);
        // The array has 4 slots: the root plus the three views listed in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.scrollView = (MyScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.productNameView = (TextView) bindings[2];
        this.recycleView = (RecyclerView) bindings[3];
        this.teacherNameView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; hasPendingBindings reports it until the next
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 11 are the only ones accepted; any other id returns false.
        if (14 == variableId) {
            setProductName((String) variable);
        } else if (11 == variableId) {
            setTeacherName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProductName(@Nullable String ProductName) {
        // Stores the name only; no dirty bit is set and no rebind is requested, and setTeacherName
        // below works the same way.
        this.productName = ProductName;
    }

    public void setTeacherName(@Nullable String TeacherName) {
        this.teacherName = TeacherName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is this pass's only effect; hasPendingBindings
            // then returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static TeachShikanLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged "layout/teach_shikan_layout_0"; any other tag throws a
        // RuntimeException whose message shows the tag.
        if (!"layout/teach_shikan_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachShikanLayoutBinding(bindingComponent, view);
    }
}
