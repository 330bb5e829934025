/*
 * Runs a CountDownTimer that keeps a TextView unclickable and shows the whole seconds left on each
 * tick. When time runs out it sets a resend label and makes the view clickable again.
 */
package library.tools.viewWidget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tk.education.R;

/**
 * Count-down on a send-code button: while it runs the button shows the seconds left and cannot be
 * clicked; at the end it asks for a new code and can be clicked again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59.
        mTextView.setText(mTextView.getResources().getString(R.string.countdown_seconds_left, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.countdown_resend);
        mTextView.setClickable(true);
    }
}
