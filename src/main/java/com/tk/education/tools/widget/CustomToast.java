/*
 * A Toast subclass whose only constructor is protected and passes a null context to the
 * superclass.
 */
package com.tk.education.tools.widget;

import android.widget.Toast;

public class CustomToast extends Toast {

    protected CustomToast() {
        super(null);
    }
}
