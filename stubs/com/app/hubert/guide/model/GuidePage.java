// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: only the members the app calls.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: a layout shown over the screen and the views left uncovered. */
public class GuidePage {
    int layoutRes;
    final List<Target> targets = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding) {
        targets.add(new Target(view, shape, round, padding));
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        return addHighLight(view, shape, 0, padding);
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public List<Target> getTargets() {
        return targets;
    }

    /** A view left uncovered, in a given shape, with rounded corners and padding in pixels. */
    public static class Target {
        public final View view;
        public final HighLight.Shape shape;
        public final int round;
        public final int padding;

        Target(View view, HighLight.Shape shape, int round, int padding) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
        }
    }
}
