// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: only the members the app calls.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

/** The overlay: a dimmed screen with the targets cut out and the page's layout on top. */
public class GuideLayout extends FrameLayout {
    private static final int BACKGROUND = 0xb2000000;

    private final List<GuidePage> pages;
    private int current;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int[] location = new int[2];
    private final int[] own = new int[2];

    public GuideLayout(Context context, List<GuidePage> pages) {
        super(context);
        this.pages = pages;
        setWillNotDraw(false);
        setClickable(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    public void showIn(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage();
    }

    private void showPage() {
        removeAllViews();
        int layoutRes = pages.get(current).getLayoutRes();
        if (layoutRes != 0) {
            addView(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
        }
        invalidate();
    }

    private void next() {
        current++;
        if (current < pages.size()) {
            showPage();
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND);
        getLocationInWindow(own);
        for (GuidePage.Target target : pages.get(current).getTargets()) {
            if (target.view == null) {
                continue;
            }
            target.view.getLocationInWindow(location);
            rect.set(location[0] - own[0] - target.padding, location[1] - own[1] - target.padding,
                    location[0] - own[0] + target.view.getWidth() + target.padding,
                    location[1] - own[1] + target.view.getHeight() + target.padding);
            if (target.shape == HighLight.Shape.CIRCLE) {
                float radius = Math.max(rect.width(), rect.height()) / 2;
                canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
            } else if (target.shape == HighLight.Shape.OVAL) {
                canvas.drawOval(rect, clearPaint);
            } else if (target.shape == HighLight.Shape.ROUND_RECTANGLE) {
                canvas.drawRoundRect(rect, target.round, target.round, clearPaint);
            } else {
                canvas.drawRect(rect, clearPaint);
            }
        }
        canvas.restoreToCount(layer);
    }
}
