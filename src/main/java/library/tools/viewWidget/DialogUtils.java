/*
 * Builds every dialog from a data-binding layout and shows it through one shared helper. That
 * helper gives the dialog a white rounded card, a transparent window and four fifths of the screen
 * width. The public methods only fill in texts and wire listeners, and each listener dismisses the
 * dialog before calling back. Back-press behaviour follows Dialog's default, except in the
 * one-button notices, which set it explicitly.
 */
package library.tools.viewWidget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.tk.education.R;
import com.tk.education.binding.DialogSexSelectBinding;
import com.tk.education.binding.DialogSureBinding;
import com.tk.education.binding.DialogSureSingleBinding;
import com.tk.education.binding.DialogTitleContentBinding;

import library.app.AppConfig;

/**
 * The app's dialogs: a confirmation (confirm/cancel), a notice with one button, and the gender
 * choice. Each button closes the dialog and then calls back.
 */
public class DialogUtils {

    /** Callbacks of a two-button dialog. */
    public interface IdialogCallBack {
        /**
         * Called after the confirm button closes the dialog; showChangeSex also uses it for the
         * first choice.
         */
        void doSure();

        /**
         * Called after the cancel button closes the dialog. A back press closes the two-button
         * dialogs without calling either method.
         */
        void doCanle();
    }

    /** Callback of a one-button dialog. */
    public interface ISingleBtnDialogCallBack {
        void doSure();
    }

    public static void showSureDialog(Context context, String msg, IdialogCallBack callBack) {
        // Uses the app's own confirm and cancel labels from resources.
        showSureDialog(context, msg, context.getString(R.string.dialog_sure), context.getString(R.string.dialog_cancel), callBack);
    }

    /**
     * The callback type picks the overload: an IdialogCallBack gives two buttons, while an
     * ISingleBtnDialogCallBack with the same other arguments gives the one-button notice.
     */
    public static void showSureDialog(Context context, int msgId, IdialogCallBack callBack) {
        showSureDialog(context, context.getString(msgId), callBack);
    }

    public static void showSureDialog(Context context, String msg, String sureText, String cancelText, final IdialogCallBack callBack) {
        DialogSureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sure, null, false);
        binding.contentText.setText(msg);
        binding.sureText.setText(sureText);
        binding.cancelText.setText(cancelText);
        final Dialog dialog = show(context, binding.getRoot());
        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because dismissal comes first, the dialog is already closing when the callback
                // runs, and it is gone even if the callback throws.
                dialog.dismiss();
                callBack.doSure();
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.doCanle();
            }
        });
    }

    /** A confirmation with a title above the message. */
    public static void showSureDialog(Context context, int titleId, int msgId, final IdialogCallBack callBack) {
        // This layout's confirm and cancel labels are never set here, so they come from the layout
        // itself.
        DialogTitleContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_title_content, null, false);
        binding.titleText.setText(titleId);
        binding.contentText.setText(msgId);
        final Dialog dialog = show(context, binding.getRoot());
        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.doSure();
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.doCanle();
            }
        });
    }

    /** A notice with one button; back or a touch outside closes it without the callback. */
    public static void showSureDialog(Context context, int msgId, ISingleBtnDialogCallBack callBack) {
        showSingle(context, msgId, callBack, true);
    }

    /** A notice with one button that can only be closed through that button. */
    public static void showSureDialogOk(Context context, int msgId, ISingleBtnDialogCallBack callBack) {
        showSingle(context, msgId, callBack, false);
    }

    private static void showSingle(Context context, int msgId, final ISingleBtnDialogCallBack callBack, boolean cancelable) {
        DialogSureSingleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sure_single, null, false);
        binding.contentText.setText(msgId);
        final Dialog dialog = show(context, binding.getRoot());
        dialog.setCancelable(cancelable);
        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.doSure();
            }
        });
    }

    /** The gender choice: choosing "男" calls doSure, choosing "女" calls doCanle. */
    public static void showChangeSex(Context context, final IdialogCallBack callBack) {
        DialogSexSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sex_select, null, false);
        final Dialog dialog = show(context, binding.getRoot());
        // The dialog closes on the first checked change; an id other than the two buttons closes
        // it with no callback.
        binding.sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                dialog.dismiss();
                if (checkedId == R.id.sexMan) {
                    callBack.doSure();
                } else if (checkedId == R.id.sexWoman) {
                    callBack.doCanle();
                }
            }
        });
    }

    private static Dialog show(Context context, View content) {
        // Puts a rounded white background on the content itself, with an 8 dp radius (16 px at
        // density 2); clipToOutline keeps children inside the rounded corners.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        content.setBackground(background);
        content.setClipToOutline(true);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded card show, instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Prefers the width stored in AppConfig and falls back to the display width when that
            // is zero or less; 1080 px gives an 864 px wide dialog.
            int width = AppConfig.screenWidth > 0 ? AppConfig.screenWidth : context.getResources().getDisplayMetrics().widthPixels;
            window.setLayout(width * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The dialog is already showing when it is returned, and callers attach their listeners
        // afterwards.
        dialog.show();
        return dialog;
    }
}
