/*
 * Binds a mixed list of FindDTModel rows, where each row's layout id decides how it is filled.
 * Title rows get an icon. Content rows get their text, their time, an optional image and an unread
 * marker. Bottom rows keep their inflated layout unchanged. Only content rows respond to taps,
 * passing their layout position and the tag "item" to itemClickListener. The unread marker is
 * shown while SpManager holds no value under a key built from the information id, the user id and
 * a fixed suffix, so code that stores such a value hides the marker on the next bind.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.FindBottomItemBinding;
import com.tk.education.binding.FindContentItemBinding;
import com.tk.education.binding.FindTitleItemBinding;
import com.tk.education.model.FindDTModel;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.adapter.baseAdapter.recyclerbasic.ItemLayoutProvider;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;

public class TabFindAdapter extends CommnBindRecycleAdapter<FindDTModel, ViewDataBinding> {


    public TabFindAdapter(Context context, List<FindDTModel> datas, ItemLayoutProvider<FindDTModel> itemClickListener) {
        super(context, datas, itemClickListener);
    }

    @Override
    protected void bindItem(final ViewDataBinding binding, final ItemViewHolder holder, final FindDTModel bean, int position) {
        switch (holder.getLayoutId()) {
            case R.layout.tab_find_title:
                FindTitleItemBinding findTitleItemBinding = (FindTitleItemBinding) binding;
                // Title rows at an adapter position above 3 get the forum icon and earlier ones
                // the examination icon, so position 0 gets the examination icon and position 5 the
                // forum icon.
                findTitleItemBinding.infoTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        (holder.getPosition() > 3 ? R.mipmap.icon_forum : R.mipmap.icon_examination), 0, 0, 0);
                break;
            case R.layout.tab_find_content:
                FindContentItemBinding findContentItemBinding = (FindContentItemBinding) binding;
                findContentItemBinding.contentText.setText(bean.getInfoTitle());
                findContentItemBinding.timeText.setText(bean.getCreateTime());

                // A literal "null" string is treated as no image; then the image view is hidden.
                if (!TextUtils.isEmpty(bean.getImgUrl()) && !TextUtils.equals(bean.getImgUrl(), "null")) {
                    ((FindContentItemBinding) binding).findImage.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(context, bean.getImgUrl(), findContentItemBinding.findImage, R.mipmap.tab_find_imgitem);

                } else {
                    ((FindContentItemBinding) binding).findImage.setVisibility(View.GONE);
                }
                // Because the key joins the information id, the stored userId and the fixed
                // suffix, each read mark belongs to one user and one item.
                String markRead = SpManager.getLString(bean.getInfomationId() + SpManager.getLString("userId") + "1101051010");
                findContentItemBinding.newPicImage.setVisibility(TextUtils.isEmpty(markRead) ? View.VISIBLE : View.GONE);

                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The unadjusted layout position is reported, unlike the offset used by
                        // ShiKanAdapter.
                        itemClickListener.onClick(view, holder.getLayoutPosition(), "item");
                    }
                });


                break;
            case R.layout.tab_find_bottom:
                FindBottomItemBinding findBottomItemBinding = (FindBottomItemBinding) binding;
            default:
                break;
        }
    }
}
