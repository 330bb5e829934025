// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: only the members the app calls.
package com.zzhoujay.richtext.callback;

public interface Callback {
    /** Called once the text is set and every image has finished loading. */
    void done(boolean imageLoadDone);
}
