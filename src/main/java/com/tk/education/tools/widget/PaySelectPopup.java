/*
 * A full-screen, transparent popup for choosing a payment method, with its layout filled by data
 * binding from the object the caller passes in. A cancel button dismisses it. A touch released
 * above the zfb view also dismisses it. On API 24 and later, a drop-down show trims the height to
 * the space below the anchor.
 */
package com.tk.education.tools.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tk.education.R;

import library.app.AppConfig;

public class PaySelectPopup extends PopupWindow {

    private View contentView;
    private Context context;
    private TextView zfbView;

    public PaySelectPopup(Context context, Object obj) {
        super(context);
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_payselect, null);
        ViewDataBinding binding = DataBindingUtil.bind(contentView);
        // obj is the only data the layout's bindings receive; the binding variable id here must
        // match the layout's.
        binding.setVariable(17, obj);
        zfbView = (TextView) contentView.findViewById(R.id.zfb);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(AppConfig.screenWidth);
        // The window fills the height, so the transparent area above the options also belongs to
        // the popup and can take the closing tap.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Example: with the zfb view's top at 1400px, a release at y=800 closes the popup and a
        // release at y=1500 does not.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = zfbView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including the ones that don't
                // dismiss it.
                return true;
            }
        });
    }

    /**
     * 窗口显示，默认向左下角弹出
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Below API 24 the MATCH_PARENT height set in the constructor is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
