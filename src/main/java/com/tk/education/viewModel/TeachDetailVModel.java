/*
 * Loads one supplementary product's details and binds them to a detail screen with an image pager,
 * a header and a footer. getProductDetail sends the product code, name, source database and
 * current exam id. On success it turns each explain URL into a JSONObject for the pager and sets
 * the teacher, title, introduction, price and course labels. It also loads the HTML information
 * into a WebView and reports the image count through updateView. getAdapter must run before the
 * response arrives, because the callback notifies pagerAdapter.
 */
package com.tk.education.viewModel;

import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ImagePagerAdapter;
import com.tk.education.adapter.TextStringAdapter;
import com.tk.education.binding.TeachDetailLayoutBinding;
import com.tk.education.bean.TeachDetailBean;
import com.tk.education.model.HotTeachDetailModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class TeachDetailVModel extends BaseVModel<TeachDetailLayoutBinding> {
    private ImagePagerAdapter pagerAdapter;

    /**
     * One object per pager image, each holding an "img" key; the pager adapter and
     * getViewPagerSize both read this list.
     */
    List<JSONObject> jsonObjects = new ArrayList<>();
    /**
     * Set from each successful response and readable through the getter.
     */
    private int suppCount;

    public int getSuppCount() {
        return suppCount;
    }

    public void setSuppCount(int suppCount) {
        this.suppCount = suppCount;
    }

    /**
     * Created once over jsonObjects; getProductDetail depends on this having been called.
     */
    public ImagePagerAdapter getAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerAdapter(mContext, jsonObjects);
        }
        return pagerAdapter;
    }

    private TextStringAdapter detailAdapter;
    List<String> list = new ArrayList<>();

    /**
     * Each call appends five copies of the same promotional line to list before returning the
     * adapter, which is created only once.
     */
    public TextStringAdapter getConponsAdapter() {
        for (int i = 0; i < 5; i++) {
            list.add("新用户注册,就送优惠券");
        }
        if (detailAdapter == null) {
            detailAdapter = new TextStringAdapter(mContext, R.layout.item_detail_layout, list);
        }
        return detailAdapter;
    }

    public int getViewPagerSize() {
        return jsonObjects.size();
    }

    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<HotTeachDetailModel>() {
    }.getType();

    public void getProductDetail(String code, String suppName, String sourceDataBase) {
        final TeachDetailBean bean = new TeachDetailBean();
        bean.setSuppCode(code);
        bean.setSuppName(suppName);
        bean.setSourceDataBase(sourceDataBase);
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        ApiRequest request = new ApiRequest();
        request.setPath("/v1/mall/supplementary/getSuppInfo/detail");
        request.setRequestMethod("GET");
        request.setBsrqBean(bean);
        // The subscription from this request replaces whatever the subscription field held.
        subscription = RxRetrofitClient.getClient().execute(request, null,
                new ProgressCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The old images are cleared first, so each response fully replaces the
                        // pager contents.
                        jsonObjects.clear();
                        HotTeachDetailModel dataModel = gson.fromJson(response.getResult() + "", type);
                        suppCount = dataModel.getSuppCount();
                        List<String> data = dataModel.getExplainUrl();
                        // Each explain URL is wrapped as {"img": url}, in the same order as the
                        // response.
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("img", data.get(i));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonObjects.add(object);
                        }
                        pagerAdapter.notifyDataSetChanged();
                        String teacherName = dataModel.getTeacher();
                        // Every "#" in the teacher field becomes a space, so "A#B" is shown as "A
                        // B".
                        if (teacherName.contains("#")) {
                            bind.headerLayout.teacherNameView.setText(teacherName.replace("#", " "));
                        } else {
                            bind.headerLayout.teacherNameView.setText(teacherName);
                        }
                        bind.headerLayout.titleView.setText(dataModel.getSuppName());
                        bind.headerLayout.introduceView.setText(dataModel.getIntroduce());
                        // The original price is multiplied by 0.01 before formatting; 12345
                        // becomes 123.45 and is shown after "¥".
                        bind.headerLayout.nowPriceView.setText("¥" + NumberFormatUtil.twoDecimal(dataModel.getOriginalPrice() * 0.01));
                        bind.footerLayout.classSelectView.setText("已选课程:  " + dataModel.getShortCall());
                        // Every "<img" tag in the HTML gets a full-width
                        // style, so images fit the WebView.
                        String content = dataModel.getInfomation().replace("<img", "<img style=\"width:100%;\"");
                        WebSettings webSettings = bind.footerLayout.infomationView.getSettings();
                        // The WebView text size is set before loadData so that the loaded content
                        // uses the largest setting.
                        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                        bind.footerLayout.infomationView.loadData(content, "text/html; charset=UTF-8", null);
                        // The fragment receives the number of pager images as an Integer.
                        updataFragmnetView.updateView(Integer.valueOf(jsonObjects.size()));
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
