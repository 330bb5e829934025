/*
 * Lets a view model pass data to its fragment through the four generic update methods and request
 * screen launches. Each launch method takes an Intent and a boolean finish, whose handling is left
 * to the implementer.
 */
package library.view.progress;

import android.content.Intent;

/**
 * Callbacks a view model uses to reach its fragment without holding the fragment itself.
 */
public interface FragmentNavigator {
    <T> void updateView(T data);

    <T> void update(T data);

    <T> void showExamList(T data);

    <T> void showSubjects(T data);

    void launchActivity(Intent intent, boolean finish);

    void startActivity(Intent intent, boolean finish);

    void startActivityWithFlag(Intent intent, boolean finish);

    void openActivity(Intent intent, boolean finish);

    void startActivityFromFragment(Intent intent, boolean finish);
}
