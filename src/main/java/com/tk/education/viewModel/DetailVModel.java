/*
 * Loads and shows a course product's detail page. getAdapter and getConponsAdapter hand out
 * adapters over lists held here, and getProductDetail fetches the product and writes its header,
 * price, selected-course label and HTML description into the binding. The success handler notifies
 * pagerAdapter, so getAdapter must have been called before a response arrives. After rendering,
 * the pager item count is passed to updataFragmnetView.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ImagePagerAdapter;
import com.tk.education.adapter.TextStringAdapter;
import com.tk.education.binding.DetailBinding;
import com.tk.education.bean.DetailBean;
import com.tk.education.model.DetailModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONObject;

public class DetailVModel extends BaseVModel<DetailBinding> {

    /**
     * Backing list of the image pager. It is cleared on each detail response, and its size is what
     * getViewPagerSize and the update callback report.
     */
    List<JSONObject> jsonObjects = new ArrayList<>();
    List<String> list = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    private TextStringAdapter detailAdapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<DetailModel>() {
    }.getType();

    /**
     * 获取adapter，只初始化一次
     */
    public ImagePagerAdapter getAdapter() {
        if (null == pagerAdapter) {
            pagerAdapter = new ImagePagerAdapter(mContext, jsonObjects);
        }
        return pagerAdapter;
    }

    /**
     * 获取课程商品优惠券显示的adapter
     */
    public TextStringAdapter getConponsAdapter() {
        // Every call appends five entries of one fixed text, before the adapter is created or
        // returned.
        for (int i = 0; i < 5; i++) {
            list.add("新用户注册,就送优惠券");
        }
        if (null == detailAdapter) {
            detailAdapter = new TextStringAdapter(mContext, R.layout.item_detail_layout, list);
        }
        return detailAdapter;
    }

    /**
     * 获取viewpager显示的数据，返回大小
     */
    public int getViewPagerSize() {
        return jsonObjects.size();
    }


    /**
     * @param productCode     课程商品对应的id，请其他页面传过来
     * @param productName:    商品名称；
     * @param sourceDataBase: 产品所属的平台
     * @param examId:         考试code
     */
    public void getProductDetail(String productCode, String productName, String sourceDataBase, String examId) {
        DetailBean detailBean = new DetailBean();
        detailBean.setProductCode(productCode);
        detailBean.setProductName(productName);
        detailBean.setSourceDataBase(sourceDataBase);
        // An empty examId falls back to the globally selected exam code.
        detailBean.setExamCode(TextUtils.isEmpty(examId) ? AppConfig.IndustryInfo.findExamId : examId);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("/v1/mall/productinfo/getProductInfo/detail");
        apiRequest.setRequestMethod("GET");
        apiRequest.setBsrqBean(detailBean);
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse result) {
                jsonObjects.clear();
                DetailModel detailModel = gson.fromJson("" + result.getResult(), type);
                pagerAdapter.notifyDataSetChanged();
                String teacher = detailModel.getTeacher();
                // Teacher names are joined by "#", and every "#" becomes a space, e.g. "A#B" shows
                // "A B". Text without "#" is shown as is.
                if (teacher.contains("#")) {
                    bind.headerLayout.teacherNameView.setText(teacher.replace("#", " "));
                } else {
                    bind.headerLayout.teacherNameView.setText(teacher);
                }
                bind.headerLayout.titleView.setText(detailModel.getProductName());
                bind.headerLayout.introduceView.setText(detailModel.getIntroduce());
                // The original price is scaled by 0.01 before formatting, e.g. 1990 becomes about
                // 19.9 and is then passed to the two-decimal formatter.
                bind.headerLayout.nowPriceView.setText("¥" + NumberFormatUtil.twoDecimal(detailModel.getOriginalPrice() * 0.01));
                bind.footerLayout.classSelectView.setText("已选课程:  " + detailModel.getProductDescription());
                String bodyData = "";
                // Without information HTML, the web view loads an empty string.
                if (!TextUtils.isEmpty(detailModel.getInfomation())) {
                    // Every "<img" tag in the HTML gets a full-width style so images fit the web view.
                    bodyData = detailModel.getInfomation().replace("<img", "<img style=\"width:100%;\"");
                }
                bind.footerLayout.infomationView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                // The charset is given in the MIME type so the web view reads the HTML as UTF-8.
                bind.footerLayout.infomationView.loadData(bodyData, "text/html; charset=UTF-8", null);
                updataFragmnetView.update(jsonObjects.size());
            }

            @Override
            public void onError(int errorType, String msg) {
                // Failures show the server message as a toast and leave the page unchanged.
                ToastUtil.showShort(msg);
            }
        });
    }
}
