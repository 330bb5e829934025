package com.tk.education.callback;

/**
 * Player state hooks with no arguments: playing (onSuccess), paused (onFailure) and finished
 * (onComplete); callers learn no result data or failure cause.
 */
public interface Callback {

    void onSuccess();

    void onFailure();

    void onComplete();
}
