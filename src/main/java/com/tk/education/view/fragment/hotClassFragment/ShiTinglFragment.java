/*
 * Loads a list filtered by grade, chapter, section, version and term. The seven-string constructor
 * saves all values in the arguments bundle, and initView restores them. It then prepares a
 * vertical recycler view with the view model's adapter and calls getData. The fragment also
 * listens on the event bus and repeats the same getData call when an event of type 20004 arrives.
 */
package com.tk.education.view.fragment.hotClassFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.ShiTingBinding;
import com.tk.education.viewModel.ShiTingVModel;

import library.view.BaseFragment;
import library.viewModel.EventModel;

/**
 * Description:适听对应的fragment
 */
public class ShiTinglFragment extends BaseFragment<ShiTingVModel> {

    private String title;
    private String grade;
    private String subject;
    private String term;
    private String chapter;
    private String section;
    private String version;

    @Override
    public <T> void postEvent(T o) {

    }

    public ShiTinglFragment() {
    }

    /**
     * Parameter order differs from field order; term comes last, so callers must pass arguments in
     * exactly this order. They are kept in a Bundle, so a fragment rebuilt by the system through
     * the empty constructor loads the same list.
     */
    @SuppressLint("ValidFragment")
    public ShiTinglFragment(String title, String grade, String subject, String chapter, String section, String version, String term) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("grade", grade);
        arguments.putString("subject", subject);
        arguments.putString("chapter", chapter);
        arguments.putString("section", section);
        arguments.putString("version", version);
        arguments.putString("term", term);
        setArguments(arguments);
    }

    @Override
    protected void initView() {
        // Each value comes from the bundle written by the seven-string constructor. A missing key
        // yields null, and with only the empty constructor getArguments() itself is null.
        title = getArguments().getString("title");
        grade = getArguments().getString("grade");
        subject = getArguments().getString("subject");
        chapter = getArguments().getString("chapter");
        section = getArguments().getString("section");
        version = getArguments().getString("version");
        term = getArguments().getString("term");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Load-more is left at the widget's default here, unlike the course and order lists, which
        // switch it off.
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        // getData receives grade, chapter, section, version and term in that order. The event
        // handler below repeats the same order.
        viewModel.getData(grade, chapter, section, version, term);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shikan_layout;
    }

    @Override
    protected Class<ShiTingVModel> getViewModelClass() {
        return ShiTingVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel mEvent) {
        switch (mEvent.eventType) {
            // On an event of type 20004 the list is fetched again with the filters saved in
            // initView. The null check skips the reload while no view model is set.
            case 20004:
                if (viewModel != null)
                    viewModel.getData(grade, chapter, section, version, term);
                break;
        }
    }
}
