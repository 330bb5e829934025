/*
 * Shows a list of images, loading each string as an image source through GlideUtils into the row's
 * imageView.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.binding.TkNoteImgitemBinding;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.tools.glideTools.GlideUtils;

public class ImageStringAdapter extends CommBindAdapter<String, TkNoteImgitemBinding>{

    public ImageStringAdapter(Context context, int layout, List<String> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(TkNoteImgitemBinding mBinding, int position, String dataBean) {
        // Clearing the image first keeps a reused row from showing its previous picture until the
        // new load completes.
        mBinding.imageView.setImageResource(0);
        GlideUtils.loadImage(context, dataBean, mBinding.imageView);
    }
}
