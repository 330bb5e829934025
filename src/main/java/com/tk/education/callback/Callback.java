package com.tk.education.callback;

/**
 * Lifecycle hooks with no arguments, so callers learn no result data or failure cause.
 */
public interface Callback {

    void onStart();

    void onSuccess();

    void onFailure();
}
