/*
 * Builds a full-width popup from the photo-select layout. The layout is bound with data binding
 * and the given view model is set on it, so its buttons act through that model, while the cancel
 * button is wired here to dismiss. The window takes focus and closes on outside touches, and the
 * caller decides where and when to show it.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tk.education.R;

/**
 * Bottom popup offering camera or gallery for the avatar. Its camera and gallery buttons call the
 * view model given here (bound as variable 17); cancel closes it.
 */
public class PhotoSelectPopupWindow extends PopupWindow {

    public PhotoSelectPopupWindow(Context context, Object viewModel) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_photoselect, null);
        ViewDataBinding binding = DataBindingUtil.bind(contentView);
        binding.setVariable(17, viewModel);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set because PopupWindow needs one before outside touches and
        // back can dismiss it on older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
