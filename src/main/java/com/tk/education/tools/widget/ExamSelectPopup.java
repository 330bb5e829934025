/*
 * A full-width dimmed popup that shows exam choices in a list with a title and a change row.
 * setItems fills a single list that is shared with a lazily created SequenceSelectAdapter, and
 * then caps the list's height after layout. Item clicks go through the adapter, so setOnItemClick
 * only works once setItems has run. Clicks on the popup's root view dismiss it. On API 24 and
 * later, showing it as a drop-down resizes it to the space left below the anchor.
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
import com.tk.education.adapter.SequenceSelectAdapter;
import com.tk.education.model.ExamSelectItemModel;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class ExamSelectPopup extends PopupWindow {

    private View contentView;
    private ListView listView;
    private SequenceSelectAdapter adapter;
    private Context context;
    /**
     * The adapter holds this same list, so setItems refills it in place rather than swapping in a
     * new list.
     */
    private List<ExamSelectItemModel> items = new ArrayList<>();
    private View titleView;
    private LinearLayout selectLayout;

    public ExamSelectPopup(final Context context) {
        super(context);
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.exam_select_pop, null);
        listView = (ListView) contentView.findViewById(R.id.com_list);
        titleView = contentView.findViewById(R.id.selectTitle);
        selectLayout = (LinearLayout) contentView.findViewById(R.id.selectLayout);
        listView.setDividerHeight(0);
        setContentView(contentView);
        setWidth(AppConfig.screenWidth);
        // Until showAsDropDown overrides it, the height is AppConfig.counter.
        setHeight(AppConfig.counter);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Only clicks that reach the root itself close the popup; the list rows and the change row
        // handle their own clicks.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setItems(final List<ExamSelectItemModel> models) {
        // The adapter is built once on the first call; later calls only replace what the shared
        // list contains.
        if (adapter == null) {
            adapter = new SequenceSelectAdapter(context, R.layout.examhomeselect_item, items);
            listView.setAdapter(adapter);
        }
        items.clear();
        items.addAll(models);
        adapter.notifyDataSetChanged();
        // Posted so that row 0 is measured after the list has been attached and bound to the new
        // data.
        listView.post(new Runnable() {
            @Override
            public void run() {
                // Size the list to at most four and a half rows
                View view = adapter.getView(0, null, listView);
                view.measure(0, 0);
                // The height uses the caller's list size. With 3 items and 60px rows it is 3 × 60
                // = 180px; with 7 items it is 4.5 × 60 = 270px, so a half row hints at scrolling.
                float i = models.size() > 4 ? 4.5f : (float) models.size();
                listView.getLayoutParams().height = (int) (i * view.getMeasuredHeight());
            }
        });
    }

    /**
     * The adapter is created by setItems, so that must be called first.
     */
    public void setOnItemClick(CommBindAdapter.OnItemClickListener onItemClick) {
        adapter.setOnClickListener(onItemClick);
    }

    /**
     * 窗口显示，默认向左下角弹出
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a 1920px-tall display with the anchor's visible bottom at 300px gives a
            // 1620px popup. Below API 24 the height set in the constructor stays.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * The listener goes on the whole select row, not on the list.
     */
    public void setOnChangeClick(View.OnClickListener clickListener) {
        selectLayout.setOnClickListener(clickListener);
    }
}
