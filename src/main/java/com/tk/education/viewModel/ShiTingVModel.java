/*
 * Loads the trial-viewing media list for a product into datas, the list shared with ShiKanAdapter,
 * and auto-plays the first chapter of the first item in the hosting HotClassActivity. getAdapter
 * must be called before getData's success callback runs, because that callback refreshes
 * shiKanAdapter directly. onClick keeps the expanded state of the items through their show flag.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ShiKanAdapter;
import com.tk.education.binding.ShiTingBinding;
import com.tk.education.bean.ShiTingBean;
import com.tk.education.model.ShiTingModel;
import com.tk.education.tools.MediaUrlSigner;
import com.tk.education.view.activity.HotClassActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class ShiTingVModel extends BaseVModel<ShiTingBinding> implements CommnBindRecycleAdapter.OnItemClickListener {


    /**
     * This is the same list handed to the adapter, so it is changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    public List<ShiTingModel> datas = new ArrayList<>();

    private Gson gson = new GsonBuilder().create();
    /**
     * The TypeToken keeps the generic element type so Gson builds ShiTingModel objects rather than
     * plain maps.
     */
    private Type type = new TypeToken<List<ShiTingModel>>() {
    }.getType();
    private ShiKanAdapter shiKanAdapter;

    /**
     * The adapter is created once over datas, but the listener is set again on every call,
     * re-registering this same object.
     */
    public ShiKanAdapter getAdapter() {
        if (shiKanAdapter == null)
            shiKanAdapter = new ShiKanAdapter(mContext, R.layout.item_shikan, datas);

        shiKanAdapter.setOnClickListener(this);

        return shiKanAdapter;
    }

    /**
     * @param productCode 产品编码
     * @param sourceType  类型
     * @param number      订单号
     * @param bankCode    题库编码
     * @param classHour   课时
     */
    public void getData(String productCode, String sourceType, String number, String bankCode, String classHour) {
        // The request bean carries the product, the question bank code, the stored user id and the
        // exam id currently held in AppConfig.
        final ShiTingBean bsrqBean = new ShiTingBean();
        bsrqBean.setProductCode(productCode);
        bsrqBean.setSourceDataBase(bankCode);
        bsrqBean.setUserId(SpManager.getLString("userId"));
        bsrqBean.setExamCode(AppConfig.IndustryInfo.findExamId);

        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");

        // Only the source "MyCourseTestVModel" uses the paid-movie path and sends the order
        // number; any other sourceType, null included, uses the chapter path.
        if (TextUtils.equals("MyCourseTestVModel", sourceType)) {
            request.setPath("/v1/mall/MallMediaInfo/getTheMediaMovieOfTheProduct/paymentmovie");
            bsrqBean.setOrderNumber(number);
        } else {
            request.setPath("/v1/mall/MallMediaInfo/mediaMovieChapter");
        }

        request.setBsrqBean(bsrqBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse result) {
                datas.clear();
                // The result is string-concatenated, so a null result becomes "null", which Gson
                // parses to a null list; the null check covers that case.
                List<ShiTingModel> list = gson.fromJson("" + result.getResult(), type);
                if (list != null) {
                    // Every item starts collapsed, and a single-item list opens its only item:
                    // three items stay all closed, one item shows open.
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).setShow(false);

                    if (list.size() == 1)
                        list.get(0).setShow(true);


                    datas.addAll(list);

                    // Autoplay needs a first item with at least one chapter; otherwise the list is
                    // only refreshed.
                    if (datas.size() > 0 && datas.get(0).getChapterlist() != null && datas.get(0).getChapterlist().size() > 0) {
                        //播放地址有可能为空
                        if (TextUtils.isEmpty(datas.get(0).getChapterlist().get(0).getMediaUrl())) {
                            ToastUtil.showShort("暂无视频");
                            // The adapter is refreshed here because returning skips the refresh
                            // at the end of this method.
                            shiKanAdapter.notifyDataSetChanged();
                            return;
                        }

                        // The play URL is the first item's base url, then the first chapter's
                        // media path signed with its random string, then "?auth=" and the course
                        // auth. With base B, signed path S and auth A it becomes B + S + "?auth="
                        // + A.
                        String openUrl = datas.get(0).getUrl() + MediaUrlSigner.getInstance().sign(datas.get(0).getChapterlist().get(0).getMediaUrl(), datas.get(0).getChapterlist().get(0).getRandomStr());
                        String coruseAuth = datas.get(0).getChapterlist().get(0).getCourseAuth();
                        openUrl += "?auth=" + coruseAuth;

                        ((HotClassActivity)mContext).loadVideo(openUrl, datas.get(0).getChapterlist().get(0).getSectionName());
                    }
                }


                shiKanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the message is shown; datas and the list keep their previous
                // contents.
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void onClick(View v, int position, String s) {
        // The adapter's position is shifted by one before indexing, so a tap reported at position
        // p acts on datas[p + 1].
        position = position + 1;
        // "-1" closes only the tapped item, while "+1" closes every item first so that at most one
        // stays open; any other string changes nothing but still refreshes.
        if (TextUtils.equals("-1", s)) {
            datas.get(position).setShow(false);
        } else if (TextUtils.equals("+1", s)) {

            for (int i = 0; i < datas.size(); i++)
                datas.get(i).setShow(false);


            datas.get(position).setShow(true);


        }

        shiKanAdapter.notifyDataSetChanged();
    }
}
