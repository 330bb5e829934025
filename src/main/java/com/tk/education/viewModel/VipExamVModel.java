/*
 * Lists VIP exam papers, or the user's favourites when isCollection is set, and runs the VIP
 * purchase flow. getPagerList and collectionList both empty the shared list, refill it from the
 * server and end in setEmptyLayout. A purchase goes pay → zfb or wx → vipOrder → getWxPayInfo or
 * getZfbPayInfo. For the AliPayUtil path, the result comes back through handler to checkPay, which
 * reloads the paper list once the order is confirmed. The price, payType, sourceDataBase and
 * orderNumber fields carry values between these calls. getAdapter must run before either load,
 * because adapter is only created there.
 */
package com.tk.education.viewModel;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.VipExamAdapter;
import com.tk.education.binding.TabVipExamLayoutBinding;
import com.tk.education.bean.PagerCollectionBean;
import com.tk.education.bean.PayBean;
import com.tk.education.bean.VipOrderBean;
import com.tk.education.bean.YearTopicListBean;
import com.tk.education.model.PayModel;
import com.tk.education.model.YearTopicModel;
import com.tk.education.tools.widget.PaySelectPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.pay.alipay.AliPayUtil;
import library.tools.pay.alipay.PayResult;
import library.tools.pay.wx.simcpux.WxPayUtile;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class VipExamVModel extends BaseVModel<TabVipExamLayoutBinding> {
    /**
     * The same list instance is handed to the adapter. Loads clear and refill it in place rather
     * than replace it, so the adapter sees each change.
     */
    private List<YearTopicModel.RecordsBean> list = new ArrayList<>();
    private VipExamAdapter adapter;
    /**
     * Read when the adapter is first built and each time the empty text is set. It should be set
     * before getAdapter is called.
     */
    public boolean isCollection;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<YearTopicModel>() {
    }.getType();
    private Type typeVip = new TypeToken<List<YearTopicModel.RecordsBean>>() {
    }.getType();
    private Type payBeanType = new TypeToken<PayModel>() {
    }.getType();
    private PaySelectPopup paySelectPopupWindow;

    /**
     * Set by vipOrder from the server result, then sent by both pay-info calls and by checkPay.
     */
    private String orderNumber;
    /**
     * 1 selects the getWxPayInfo path and 2 selects getZfbPayInfo. It is set by wx or zfb just
     * before vipOrder.
     */
    private int payType;
    /**
     * Comes from the paper-list response and is used in hundredths. It is sent unchanged as the
     * order fee.
     */
    private int price;
    /**
     * Comes from the paper-list response. 0 puts the adapter into locked mode, and 1 hides the
     * bottom pay bar.
     */
    private int pay;

    /**
     * Null until a paper page with at least one item has loaded. It is then taken from the first
     * paper only and sent with the order.
     */
    private String sourceDataBase;

    /**
     * Built once. The isCollection value at the first call is the one the adapter keeps.
     */
    public VipExamAdapter getAdapter() {
        if (adapter == null) {
            adapter = new VipExamAdapter(mContext, R.layout.item_year_topic_layout, list, isCollection);
        }
        return adapter;
    }

    /**
     * Asks for the first page of up to 100 unlocked VIP papers for the current subject and exam
     * code.
     */
    public void getPagerList() {
        YearTopicListBean topicListBean = new YearTopicListBean();
        topicListBean.setCurrent(0);
        topicListBean.setSize(100);
        topicListBean.setPaperType("VIP_EXAMS");
        topicListBean.setUserId(SpManager.getLString("userId"));
        topicListBean.setLockStatus("UNLOCK");
        topicListBean.setPaperName("");
        topicListBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        topicListBean.setExamCode(AppConfig.IndustryInfo.findExamId);

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/paper/paperInfo/pageForAndroid2");
        request.setRequestMethod("GET");
        request.setBsrqBean(topicListBean);
        // Cleared before the request, so the list stays empty while the request runs or if it
        // fails; the adapter is told at once.
        list.clear();
        adapter.notifyDataSetChanged();
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                try {
                    JSONObject object = new JSONObject("" + response.getResult());
                    String papers = object.optString("papers");
                    // pay and price are read from the same result as papers. A missing key gives 0
                    // for either one.
                    pay = new JSONObject("" + response.getResult()).optInt("pay");
                    price = new JSONObject("" + response.getResult()).optInt("price");

                    // Converts hundredths before formatting. For example, a price of 1990 becomes
                    // 19.9 and is then formatted to two decimals.
                    bind.priceText.setText("¥" + NumberFormatUtil.twoDecimal(price * 0.01));


                    adapter.setLocked(pay == 0);
                    // This local list shadows the field, which is why the add below names
                    // VipExamVModel.this.list.
                    List<YearTopicModel.RecordsBean> list = gson.fromJson(papers, typeVip);
                    if (list != null && list.size() > 0) {
                        sourceDataBase = list.get(0).isSharePaper() ? "SHARE" : "NOSHARE";
                        VipExamVModel.this.list.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    // The pay bar shows only when papers arrived and pay is not 1. For example, 3
                    // papers with pay 0 show it, while 0 papers or pay 1 hide it.
                    bind.bottomLayout.setVisibility(list == null || list.size() == 0 || pay == 1 ? View.GONE : View.VISIBLE);

                    // Not reached if the JSON parse above throws, so the empty view then keeps its
                    // earlier state.
                    setEmptyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String msg) {
                setEmptyLayout();
            }
        });
    }

    /**
     * Takes the whole result as a YearTopicModel and uses its records. It does not touch price,
     * pay or sourceDataBase, so a later purchase uses whatever the last paper load set.
     */
    public void collectionList() {
        PagerCollectionBean collectionBean = new PagerCollectionBean();
        collectionBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        collectionBean.setUserId(SpManager.getLString("userId"));
        collectionBean.setExamCode(AppConfig.IndustryInfo.findExamId);

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/paper/PaperUserFavorite/getCollectList");
        request.setRequestMethod("GET");
        request.setBsrqBean(collectionBean);

        list.clear();
        adapter.notifyDataSetChanged();
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                YearTopicModel topicModel = gson.fromJson("" + response.getResult(), type);
                List<YearTopicModel.RecordsBean> list = topicModel.getRecords();
                if (list != null && list.size() > 0) {
                    VipExamVModel.this.list.addAll(list);
                }
                adapter.notifyDataSetChanged();
                setEmptyLayout();
            }

            @Override
            public void onError(int code, String msg) {
                setEmptyLayout();
            }
        });
    }

    /**
     * Shows the empty view only when the shared list holds nothing. Its text depends on
     * isCollection.
     */
    public void setEmptyLayout() {
        bind.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyInfoText.setText(isCollection ? R.string.noCollectionPager : R.string.emptyInfo);
    }

    /**
     * Reuses one popup. zfb and wx dismiss it before ordering.
     */
    public void pay(View view) {
        if (paySelectPopupWindow == null) {
            paySelectPopupWindow = new PaySelectPopup(mContext, this);
        }
        paySelectPopupWindow.showAtLocation(bind.getRoot(),
                Gravity.BOTTOM, 0, 0);
    }

    public void zfb(View view) {
        payType = 2;
        paySelectPopupWindow.dismiss();
        vipOrder();
    }

    public void wx(View view) {
        payType = 1;
        paySelectPopupWindow.dismiss();
        vipOrder();
    }


    /**
     * Builds the order from the price and payType set earlier. The name is the resource string
     * followed by "(exam_subject)"; for example, exam "A" and subject "B" give "…(A_B)".
     */
    public void vipOrder() {
        VipOrderBean bean = new VipOrderBean();
        bean.setOrderFee(price + "");
        bean.setPayType(payType + "");
        bean.setSourceDataBase(sourceDataBase);
        bean.setUserId(SpManager.getLString("userId"));
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        bean.setOrderName(mContext.getResources().getString(R.string.vip_goodsName) + "("
                + AppConfig.IndustryInfo.findExamName + "_" + AppConfig.SubjectInfo.subjectExamName + ")");


        ApiRequest request = new ApiRequest();
        request.setPath("/v1/mall/VipOrder/order");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                // The result is the order number as a JSON string; its text keeps the quotes, which
                // are stripped below.
                orderNumber = "" + response.getResult();
                // An empty order number after this stops the flow without any message.
                orderNumber = orderNumber.replace("\"", "");
                if (!TextUtils.isEmpty(orderNumber)) {
                    // Only 1 and 2 lead anywhere, and any other payType ends the flow here.
                    switch (payType) {
                        case 1:
                            getWxPayInfo();
                            break;
                        case 2:
                            getZfbPayInfo();
                            break;
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * Handles only status 200. A price of 0 reloads the papers instead of paying. Otherwise, if
     * WxPayUtile reports its app installed, the result is parsed into a PayModel and passed to
     * genPayReqBean. This class does not call checkPay on this path.
     */
    public void getWxPayInfo() {
        PayBean bean = new PayBean();
        bean.setOrderNo(orderNumber);
        bean.setOrderFee(String.valueOf(price));
        bean.setPayType(payType + "");
        bean.setUserId(SpManager.getLString("userId"));
        bean.setOrderType("vip");

        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/productinfo/getWeiXinPayInfo");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                switch (response.getStatus()) {
                    case 200:
                        //成功
                        if (TextUtils.equals("0", String.valueOf(price))) {
                            getPagerList();
                            return;
                        }

                        if (!WxPayUtile.getInstance(mContext, "").isInstalledXin()) {
                            ToastUtil.showShort(mContext.getResources().getString(R.string.installWx));
                        } else {
                            PayModel payModel = gson.fromJson("" + response.getResult(), payBeanType);
                            WxPayUtile.getInstance(mContext, "").genPayReqBean(payModel);
                        }
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * Handles only status 200, with the same zero-price shortcut as getWxPayInfo. It passes the
     * payInfo string to AliPayUtil along with handler, and the result arrives there as message 1.
     */
    public void getZfbPayInfo() {
        PayBean bean = new PayBean();
        bean.setOrderNo(orderNumber);
        bean.setOrderFee(String.valueOf(price));
        bean.setPayType(payType + "");
        bean.setUserId(SpManager.getLString("userId"));
        bean.setOrderType("vip");

        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/productinfo/getPayInfo");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                switch (response.getStatus()) {
                    case 200:
                        //成功
                        if (TextUtils.equals("0", String.valueOf(price))) {
                            getPagerList();
                            return;
                        }

                        try {
                            JSONObject json = new JSONObject("" + response.getResult());
                            AliPayUtil.getInstance(mContext, handler, json.optString("payInfo")).payV2();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showShort("支付失败");
                        }

                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Asks the server for the order's status using the stored orderNumber. Status 1 reloads the
     * paper list so the unlocked state shows, and any other status shows a failure toast. A
     * request error is not shown.
     */
    public void checkPay() {
        PayBean bean = new PayBean();
        bean.setOrderNo(orderNumber);
        bean.setSureOrderType(2);

        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/productinfo/getPayInfostatus");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(null, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                try {
                    JSONObject object = new JSONObject("" + response.getResult());
                    switch (object.optInt("status")) {
                        case 1:
                            getPagerList();
                            break;
                        default:
                            ToastUtil.showShort("支付失败");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @SuppressWarnings("unused")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();


                    // Only the status "9000" leads to a server check. Every other status shows the
                    // memo instead.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        checkPay();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        ToastUtil.showShort(payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
