/*
 * A vertical linear layout manager with auto measure switched on, so a wrap_content RecyclerView
 * measures its items to size itself.
 */
package com.tk.education.tools.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that lets a wrap_content RecyclerView take the height of all its
 * items, for use inside a scrolling page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
