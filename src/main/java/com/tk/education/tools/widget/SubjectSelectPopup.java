/*
 * A dimmed drop-down lists subjects to choose from, in a ListView whose height is limited to four
 * and a half rows. The adapter is only created by the first setSubjects call, so setOnItemClick
 * must come after it or it hits a null adapter. Tapping the background closes the popup, and the
 * caller handles the change control through setOnChangeClick.
 */
package com.tk.education.tools.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tk.education.R;
import com.tk.education.adapter.SubjectAdapter;
import com.tk.education.model.SelectSubjectsModel;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class SubjectSelectPopup extends PopupWindow {
    private Context context;
    private View contentView;
    private ListView subjectListView;
    private SubjectAdapter subjectAdapter;
    /**
     * The adapter is built over this same list instance, so refilling it and calling
     * notifyDataSetChanged updates the rows without making a new adapter.
     */
    private List<SelectSubjectsModel> subjects = new ArrayList<>();
    private View selectTitle;
    private LinearLayout selectLayout;

    public SubjectSelectPopup(final Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.exam_select_pop, null);
        subjectListView = (ListView) contentView.findViewById(R.id.com_list);
        selectTitle = contentView.findViewById(R.id.selectTitle);
        selectLayout = (LinearLayout) contentView.findViewById(R.id.selectLayout);
        subjectListView.setDividerHeight(0);
        this.setContentView(contentView);
        this.setWidth(AppConfig.screenWidth);
        this.setHeight(AppConfig.counter);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.share_anim);
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#80000000"));
        this.setBackgroundDrawable(drawable);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setSubjects(final List<SelectSubjectsModel> subjects) {

        if (subjectAdapter == null) {
            // Created on the first call only and bound to the field list, not to the argument, so
            // later calls just swap the field's contents.
            subjectAdapter = new SubjectAdapter(context, R.layout.subject_select_item, this.subjects);
            subjectListView.setAdapter(subjectAdapter);
        }

        this.subjects.clear();
        this.subjects.addAll(subjects);
        subjectAdapter.notifyDataSetChanged();
        // Posted so it runs after the adapter change is queued on the list. The first row is
        // measured with an unspecified size and its height is multiplied by the row count: with
        // 100-pixel rows, 3 subjects give 300, and 6 subjects are capped at 4.5 rows, giving 450.
        subjectListView.post(new Runnable() {
            @Override
            public void run() {
                // show at most four and a half rows
                View firstView = subjectAdapter.getView(0, null, subjectListView);
                firstView.measure(0, 0);
                float count = subjects.size() > 4 ? 4.5f : subjects.size();
                subjectListView.getLayoutParams().height = (int) (count * firstView.getMeasuredHeight());
            }
        });
    }

    public void setOnItemClick(CommBindAdapter.OnItemClickListener onItemClickListener) {
        // Throws NullPointerException if called before setSubjects, because subjectAdapter is
        // still null.
        subjectAdapter.setOnClickListener(onItemClickListener);
    }

    public void setOnChangeClick(View.OnClickListener click) {
        selectLayout.setOnClickListener(click);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the screen height minus the anchor's visible
        // bottom, so the popup fills the space below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
