/*
 * Binds horizontal tab items, each showing a drawable image and a title, with the image width set
 * to a quarter of the screen.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.tk.education.binding.ItemTabHorBinding;
import com.tk.education.model.TabHorModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class HorizontalTabAdapter extends CommBindAdapter<TabHorModel, ItemTabHorBinding> {


    public HorizontalTabAdapter(Context context, int layout, List<TabHorModel> data) {
        super(context, layout, data);
    }

    @Override
    protected void bindItem(ItemTabHorBinding binding, int position, TabHorModel item) {

        ViewGroup.LayoutParams params = binding.horizonImage.getLayoutParams();
        // Integer division: a 1080-pixel screen gives 270. The value is written into the image's
        // existing layout params.
        params.width = AppConfig.screenWidth / 4;
        binding.horizonImage.setImageResource(item.getImgUrl());
        binding.titleText.setText(item.getTitle());
    }
}
