/*
 * Subclasses must handle success and error; onFinish is an optional hook that does nothing by
 * default.
 */
package library.view.progress;

import library.model.ApiResponse;

/**
 * A request callback with no progress dialog.
 */
public abstract class ProgressCallbackPro {
    public abstract void onSuccess(ApiResponse response);

    public abstract void onError(int code, String msg);

    public void onFinish() {
    }
}
