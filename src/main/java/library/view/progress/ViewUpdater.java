/*
 * Callback set that a view model uses to push data, hide progress and start activities on its
 * view.
 */
package library.view.progress;

import android.content.Intent;

public interface ViewUpdater {
    void updateData(Object model, int code);

    void hideProgress();

    void startActivityWithFlag(Intent intent, boolean flag);

    void startActivityClearTop(Intent intent, boolean flag);

    void startActivityForResult2(Intent intent, int code);
}
