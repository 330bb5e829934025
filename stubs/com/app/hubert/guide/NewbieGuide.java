// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: only the members the app calls.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.core.GuideLayout;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages over an activity, one after the other; a tap moves to the next page. A
 * label is shown once, unless alwaysShow is set.
 */
public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String label;
        private boolean alwaysShow;
        private final List<GuidePage> pages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (label == null || pages.isEmpty()) {
                throw new IllegalArgumentException("a guide needs a label and at least one page");
            }
            SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (!alwaysShow && sp.getBoolean(label, false)) {
                return;
            }
            sp.edit().putBoolean(label, true).apply();
            ViewGroup content = activity.findViewById(android.R.id.content);
            new GuideLayout(activity, pages).showIn(content);
        }
    }
}
