/*
 * Binds VIP exam paper rows with a paper name, the date part of its creation time and, outside
 * collection mode, a lock icon. One locked flag governs every row: when it is set, a click only
 * shows the unPayPager toast; otherwise the click opens TestPaperDetailActivity with the paper's
 * identifiers. The collection flag chooses which sequence getter supplies the extra and is also
 * passed on as isCollection.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemYearTopicLayoutBinding;
import com.tk.education.model.YearTopicModel;
import com.tk.education.view.activity.TestPaperDetailActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtil;

public class VipExamAdapter extends CommnBindRecycleAdapter<YearTopicModel.RecordsBean, ItemYearTopicLayoutBinding> {
    private boolean locked;//是否已锁定
    private boolean collection;//是否为收藏列表

    /**
     * The click listener reads this field when clicked, so the new behaviour applies at once, but
     * the icon only changes when a row is bound again.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public VipExamAdapter(Context context, int layout, List<YearTopicModel.RecordsBean> datas, boolean collection) {
        super(context, layout, datas);
        this.collection = collection;
    }

    @Override
    protected void bindItem(ItemYearTopicLayoutBinding mBinding, final ItemViewHolder holder, final YearTopicModel.RecordsBean model, int position) {
        String time = model.getCreateDate();
        String date = "";//年月日
        // Only the text before the first space is kept, so "X Y" gives "X"; a value without a
        // space leaves the date empty.
        if (time.contains(" ")) {
            String[] times = time.split(" ");
            date = times[0];
        }

        mBinding.title.setText(model.getPaperName());
        mBinding.time.setText(date);

        // In collection mode the image view is not touched here.
        if (!collection) {
            mBinding.image.setImageResource(locked ? R.mipmap.icon_vip_lock : R.mipmap.icon_vip_suspend);
        }

        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (locked) {
                    //已锁定时提示无权限
                    ToastUtil.showShort(R.string.unPayPager);
                } else {
                    Intent i = new Intent(context, TestPaperDetailActivity.class);
                    // Collection records supply getSequenceNBR and the others supply
                    // getSequenceNbr, and both are sent under the same sequenceNBR key.
                    if (collection) {
                        i.putExtra("sequenceNBR", model.getSequenceNBR());
                    } else {
                        i.putExtra("sequenceNBR", model.getSequenceNbr());
                    }
                    i.putExtra("agencyCode", model.getAgencyCode());
                    i.putExtra("paperCode", model.getPaperCode());
                    i.putExtra("pagerType", model.getPaperType());
                    i.putExtra("sharePaper", model.isSharePaper());
                    i.putExtra("isCollection", collection);
                    context.startActivity(i);

                }
            }
        });


    }
}
