/*
 * Drives the order-confirmation screen: it loads the user's default delivery address and the order
 * details, lets the user pick a payment method, and starts a WeChat or Alipay payment. The order
 * number and fee that getOrderDetail stores are what getWxPayInfo and getZfbPayInfo send, so
 * neither payment request goes out until the order detail has loaded. sureOrderType chooses
 * between the course branch (0) and the supplementary branch (1) for the endpoints, the request
 * fields and the model types. Alipay results come back through the handler, which calls checkPay
 * to ask the server for the final status before opening PaySuccessActivity.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.tk.education.R;
import com.tk.education.adapter.ProductAdapter;
import com.tk.education.adapter.TeacherProductAdapter;
import com.tk.education.binding.ActivitySureOrderBinding;
import com.tk.education.bean.GetOrderDetailBean;
import com.tk.education.bean.PayBean;
import com.tk.education.bean.UserAddressBean;
import com.tk.education.model.GetOrderInfoModel;
import com.tk.education.model.GetOrderTeacherInfoModel;
import com.tk.education.model.PayModel;
import com.tk.education.model.UserAddressModel;
import com.tk.education.view.activity.PaySuccessActivity;
import com.tk.education.view.activity.UserAddrAddEditActivity;
import com.tk.education.view.activity.UserAddrListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;
import library.tools.DateTimeUtils;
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

public class SureOrderVModel extends BaseVModel<ActivitySureOrderBinding> implements CommBindAdapter.OnItemClickListener{
    /**
     * Set by the caller before setView and getOrderDetail: 0 uses the course endpoints and order
     * type "course", 1 uses the supplementary endpoints, order type "supp" and requires an
     * address.
     */
    public int sureOrderType;
    /**
     * Starts as WeChat, so paying without touching the radio group goes through getWxPayInfo.
     */
    private int payType=1;//支付类型 1微信 2支付宝 3会员
    private ProductAdapter adapter;
    private TeacherProductAdapter teachAdapter;
    /**
     * Backing list shared with ProductAdapter, so filling it plus notifyDataSetChanged is what
     * refreshes the course item list.
     */
    private List<GetOrderInfoModel.ProductBean> modelList=new ArrayList<>();
    /**
     * Backing list shared with TeacherProductAdapter, filled the same way for the supplementary
     * branch.
     */
    private List<GetOrderTeacherInfoModel.ProductBean> modelTeacherList=new ArrayList<>();
    public String productCode;//商品编码
    public String productName;//商品Name
    public String sourceDataBase;
    private Gson gson=new GsonBuilder().create();
    /**
     * Gson needs these Type tokens to turn the stringified response results back into the typed
     * models.
     */
    private Type type=new TypeToken<UserAddressModel>(){}.getType();
    private Type orderType=new TypeToken<GetOrderInfoModel>(){}.getType();
    private Type orderTypeTeacher=new TypeToken<GetOrderTeacherInfoModel>(){}.getType();
    private Type payBeanType=new TypeToken<PayModel>(){}.getType();
    /**
     * Filled only by getOrderDetail; orderFee is an integer string in hundredths, for example
     * "1990" shown as 19.9.
     */
    private String  orderNo,orderFee;
    /**
     * Built by getUserAndAddress; a blank value decides both which address screen opens and
     * whether a supplementary order may be paid.
     */
    public String nowAddress;

    public void setView(){
        setBaseTilte(R.string.order_title);
        setLeftBtnShow(true);
        setRightBtnShow(false);
        bind.titleBar.titleText.setTextColor(Color.BLACK);
        bind.titleBar.getRoot().setBackgroundColor(mContext.getResources().getColor(R.color.ffffff));
        bind.titleBar.baseRight.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.mipmap.icon_customer_service, 0);
        bind.titleBar.baseLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_return_answer_sheet, 0, 0, 0);
        bind.scrollView.smoothScrollTo(0,0);
        bind.count.setVisibility(View.GONE);
        bind.youhuiText.setVisibility(View.GONE);
        bind.moneyLayout.setVisibility(View.GONE);
        // Only the supplementary branch shows the address block, because only that branch needs
        // delivery details.
        if (1==sureOrderType){
            bind.addressContainer.setVisibility(View.VISIBLE);
        }
        bind.titleBar.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort("联系客服");
            }
        });
    }

    /**
     * Opens the add screen with request code 163 when no address is loaded, otherwise the address
     * list with code 164; the two codes tell the returning results apart.
     */
    public void hasAddress(View view){
        if (StringUtils.isBlank(nowAddress)){
            Intent intent=new Intent();
            intent.setClass(mContext,UserAddrAddEditActivity.class);
            updataView.startActivityForResult2(intent,163);
        }else {
            // Name, phone and address are joined with no separator and passed under the key
            // "recieverPhone".
            String info=bind.realName.getText().toString()+bind.realPhone.getText().toString()+bind.realAddress.getText().toString();
            Intent intent=new Intent();
            intent.setClass(mContext,UserAddrListActivity.class);
            intent.putExtra("from","SureOrderVModel");
            intent.putExtra("recieverPhone",info);
            updataView.startActivityForResult2(intent,164);
        }
    }

    /**
     * Does nothing once an address exists, so this entry point only ever leads to creating an
     * address.
     */
    public void noAddress(View view){
        if (StringUtils.isBlank(nowAddress)){
            Intent intent=new Intent();
            intent.setClass(mContext,UserAddrAddEditActivity.class);
            updataView.startActivityForResult2(intent,163);
        }
    }

    /*************支付方式******************************/
    public void initPayType(){
        // Must be registered before the user picks a method, otherwise payType keeps its default
        // of 1.
        bind.payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case records the method and gives the chosen row the tick icon while the
                // other two rows get the empty circle.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.weixin:
                        payType=1;
                        bind.weixinRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wexin, 0, R.mipmap.icon_choice, 0);
                        bind.zfbRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_alipay_to_pay, 0, R.mipmap.icon_circle, 0);
                        bind.hymRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_member, 0, R.mipmap.icon_circle, 0);
                        break;
                    case R.id.zfb:
                        payType=2;
                        bind.weixinRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wexin, 0, R.mipmap.icon_circle, 0);
                        bind.zfbRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_alipay_to_pay, 0, R.mipmap.icon_choice, 0);
                        bind.hymRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_member, 0, R.mipmap.icon_circle, 0);
                        break;
                    case R.id.hym:
                        payType=3;
                        bind.weixinRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wexin, 0, R.mipmap.icon_circle, 0);
                        bind.zfbRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_alipay_to_pay, 0, R.mipmap.icon_circle, 0);
                        bind.hymRadio.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_member, 0, R.mipmap.icon_choice, 0);
                        break;
                }
            }
        });
    }

    /*************确认付款方式******************************/
    public void sure(View view){
        payTypes();
    }

    /**
     * Course orders pay straight away; supplementary orders first need a non-empty nowAddress,
     * otherwise only a toast asks for the address. Only payType 1 and 2 start a request.
     */
    public void payTypes(){
        if (sureOrderType==0){
            switch (payType){
                case 1:
                    getWxPayInfo();
                    break;
                case 2:
                    getZfbPayInfo();
                    break;
            }
        }else {
            if (TextUtils.isEmpty(nowAddress)){
                ToastUtil.showShort("请填写您的地址");
            }else {
                switch (payType){
                    case 1:
                        getWxPayInfo();
                        break;
                    case 2:
                        getZfbPayInfo();
                        break;
                }
            }
        }
    }

    /*****************商品Adapter*************/
    public ProductAdapter getClassAdapter() {
        // Created lazily once; getOrderDetail calls notifyDataSetChanged on this field directly,
        // so this getter must have run before course items arrive.
        if (adapter == null) {
            adapter = new ProductAdapter(mContext, R.layout.item_sure_order, modelList);
            adapter.setOnClickListener(this);
        }
        return adapter;
    }

    /*****************教师Adapter*************/
    public TeacherProductAdapter getTeachAdapter() {
        // Same lazy creation as getClassAdapter; it must run before supplementary items arrive.
        if (teachAdapter == null) {
            teachAdapter = new TeacherProductAdapter(mContext, R.layout.item_sure_order, modelTeacherList);
            teachAdapter.setOnClickListener(this);
        }
        return teachAdapter;
    }

    @Override
    public void onClick(View v, int position, String obj) {
        if ("true".equals(obj)) {

        }
    }

    /**---------------------------------公有接口-----------------------------*/
    /*公有接口：获取用户信息&默认地址*/
    public void getUserAndAddress(){
        UserAddressBean params = new UserAddressBean();
        // The user id comes from SpManager under "userId", the same key that every request here
        // uses.
        params.setUserId(SpManager.getLString("userId"));

        ApiRequest request= new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/publicuser/userinfo/getPublicUserAndAddress");
        request.setBsrqBean(params);
        // The null context and false flag match checkPay; failures are ignored, so the address
        // fields simply stay empty.
        subscription= RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(null,false) {
            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // The result is stringified and re-parsed by Gson. A missing publicUserAddress
                // makes addrBean null, and the address fields are then left as they are.
                UserAddressModel model=gson.fromJson(response.getResult()+"",type);
                UserAddressModel.PublicUserAddressBean addrBean=model.getPublicUserAddress();
                if (addrBean==null){return;}
                bind.realName.setText(addrBean.getRecieverName());
                bind.realPhone.setText(addrBean.getRecieverPhone());
                // Parts are joined with single spaces, so "A", "B", "C", "D" becomes "A B C D"; a
                // null part would appear as "null".
                nowAddress=addrBean.getProvince()+" "+addrBean.getCity()+" "+addrBean.getRegion()+" "+addrBean.getAddrDetail();
                bind.realAddress.setText(nowAddress);
            }
        });

    }

    /*公有接口：获取订单详情*/
    public void getOrderDetail(){
        // A blank productCode skips the request, so orderNo stays unset and both payment methods
        // later do nothing.
        if (!StringUtils.isBlank(productCode)){
            GetOrderDetailBean params = new GetOrderDetailBean();
            params.setUserId(SpManager.getLString("userId"));
            params.setSourceDataBase(sourceDataBase);
            params.setExamCode(((AppConfig.IndustryInfo) null).findExamId);

            ApiRequest request=new ApiRequest();
            request.setRequestMethod("GET");
            // The same code and name go into product fields for courses or supplementary fields
            // otherwise, and each branch has its own endpoint.
            if (sureOrderType==0){
                params.setProductCode(productCode);
                params.setProductName(productName);
                request.setPath("/v1/mall/productinfo/getOrderDetail");
            }else {
                params.setSuppCode(productCode);
                params.setSuppName(productName);
                request.setPath("/v1/mall/supplementary/getSuppOrderDetail");
            }
            request.setBsrqBean(params);
            subscription= RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext,true) {
                @Override
                public void onError(int errorCode, String message) {
                    ToastUtil.showShort(message);
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    if (!TextUtils.isEmpty(response.getResult()+"")) {
                        // The displayed order date is today's local date, not a value taken from
                        // the response.
                        bind.time.setText(DateTimeUtils.getStringToday("yyyy-MM-dd"));
                    }
                    if (sureOrderType==0){
                        GetOrderInfoModel model=gson.fromJson(response.getResult()+"",orderType);
                        bind.orderNo.setText(model.getOrderNumber());
                        orderNo=model.getOrderNumber();
                        // The fee is an integer in hundredths: "1990" gives 0.01*1990 = 19.9
                        // before two-decimal formatting; a non-integer string would make
                        // Integer.valueOf throw.
                        bind.allPrice.setText("¥"+ NumberFormatUtil.twoDecimal(0.01*(Integer.valueOf(model.getOrderFee()))));
                        orderFee=model.getOrderFee();
                        List<GetOrderInfoModel.ProductBean> skuList=model.getProduct();
                        // Items are appended to the shared list, and the adapter field must
                        // already exist (see getClassAdapter).
                        if (skuList!=null&&skuList.size()>0){modelList.addAll(skuList);adapter.notifyDataSetChanged();}
                    }else {
                        GetOrderTeacherInfoModel model=gson.fromJson(response.getResult()+"",orderTypeTeacher);
                        bind.orderNo.setText(model.getOrderNumber());
                        orderNo=model.getOrderNumber();
                        bind.allPrice.setText("¥"+ NumberFormatUtil.twoDecimal(0.01*(Integer.valueOf(model.getOrderFee()))));
                        orderFee=model.getOrderFee();
                        List<GetOrderTeacherInfoModel.ProductBean> skuList=model.getProduct();
                        // The supplementary branch appends to its own list and needs teachAdapter
                        // to exist already.
                        if (skuList!=null&&skuList.size()>0){modelTeacherList.addAll(skuList);teachAdapter.notifyDataSetChanged();}
                    }

                }
            });
        }

    }

    /*公有接口：获取微信支付信息*/
    public void getWxPayInfo(){
        // Nothing is sent until getOrderDetail has stored an order number.
        if (!TextUtils.isEmpty(orderNo)){
            String bInputPhone=bind.realPhone.getText().toString();
            // Spaces are stripped from the displayed phone, so "12 34" is sent as "1234".
            if (bInputPhone!=null&&bInputPhone.contains(" ")){bInputPhone=bInputPhone.replace(" ","");}
            PayBean params = new PayBean();
            params.setOrderNo(orderNo);
            params.setOrderFee(orderFee);
            params.setPayType(payType+"");
            params.setUserAddress(nowAddress);
            params.setUserName(bind.realName.getText()+"");
            params.setUserPhone(bInputPhone);
            params.setUserId(SpManager.getLString("userId"));
            // Only types 0 and 1 set an order type; any other value leaves it unset.
            if (sureOrderType==0){
                params.setOrderType("course");
            }else if (1==sureOrderType){
                params.setOrderType("supp");
            }

            ApiRequest request=new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/mall/productinfo/getWeiXinPayInfo");
            request.setBsrqBean(params);
            subscription= RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext,true) {
                @Override
                public void onError(int errorCode, String message) {
                    ToastUtil.showShort(message);
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    // Only status 200 is acted on; any other status does nothing on success.
                    switch (response.getStatus()) {
                        case 200:
                            // A fee of exactly "0" goes straight to the success screen without
                            // involving the WeChat app.
                            if (TextUtils.equals("0",orderFee)){toPaySuccess();} else {
                                // Stops with a toast when WeChat is not installed, before the pay
                                // model is parsed.
                                if (!WxPayUtile.getInstance(mContext,"").isInstalledXin()) {
                                    ToastUtil.showShort(mContext.getResources().getString(R.string.installWx));
                                    return;
                                }
                                PayModel model=gson.fromJson(response.getResult()+"",payBeanType);
                                WxPayUtile.getInstance(mContext,"").genPayReqBean(model);
                            }
                            break;

                    }
                }

            });
        }

    }

    /*公有接口：获取支付宝支付信息*/
    public void getZfbPayInfo(){
        // Builds the same parameters as getWxPayInfo but calls the Alipay endpoint.
        if (!TextUtils.isEmpty(orderNo)){
            String bInputPhone=bind.realPhone.getText().toString();
            if (bInputPhone!=null&&bInputPhone.contains(" ")){bInputPhone=bInputPhone.replace(" ","");}
            PayBean params = new PayBean();
            params.setOrderNo(orderNo);
            params.setOrderFee(orderFee);
            params.setPayType(payType+"");
            params.setUserAddress(nowAddress);
            params.setUserName(bind.realName.getText()+"");
            params.setUserPhone(bInputPhone);
            params.setUserId(SpManager.getLString("userId"));
            if (sureOrderType==0){
                params.setOrderType("course");
            }else if (1==sureOrderType){
                params.setOrderType("supp");
            }

            ApiRequest request=new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/mall/productinfo/getPayInfo");
            request.setBsrqBean(params);
            subscription= RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext,true) {
                @Override
                public void onError(int errorCode, String message) {
                    ToastUtil.showShort(message);
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    switch (response.getStatus()) {
                        case 200:
                            // As with WeChat, a zero fee skips the SDK and opens the success
                            // screen directly.
                            if (TextUtils.equals("0",orderFee)){toPaySuccess();} else {
                                try {
                                    JSONObject obj =new JSONObject(response.getResult()+"");
                                    // Only the "payInfo" field is passed to the SDK; the handler
                                    // receives the outcome.
                                    String orderInfo = obj.optString("payInfo");
                                    AliPayUtil.getInstance(mContext,handler,orderInfo).payV2();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An unparseable result is reported as a payment failure
                                    // toast.
                                    ToastUtil.showShort("支付失败");
                                }
                            }
                            break;
                    }
                }

            });
        }
    }

    /**
     * 当调起支付页面进行付款提交时，如果付款提交后没有不跳到　PaySuccessActivity　页面
     * 则可以调用查询订单查看是否完成付款
     */
    public void checkPay(){
        // Sends the stored orderNo together with sureOrderType so the server can look up the right
        // kind of order.
        PayBean params = new PayBean();
        params.setOrderNo(orderNo);
        params.setSureOrderType(sureOrderType);
        ApiRequest request=new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/productinfo/getPayInfostatus");
        request.setBsrqBean(params);
        // Network errors are ignored, leaving the user on this screen with no message.
        subscription= RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(null,false) {
            @Override
            public void onError(int errorCode, String message) {
            }
            @Override
            public void onSuccess(ApiResponse response) {
                String obj=response.getResult()+"";
                try {
                    JSONObject json=new JSONObject(obj);
                    // Only status 1 opens the success screen; any other value, including a missing
                    // one read as 0, shows the payment-failed toast.
                    int i = json.optInt("status");
                    switch (i) {
                        case 1:
                            toPaySuccess();
                            break;
                        default:ToastUtil.showShort("支付失败");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created without an explicit Looper, so it is bound to the constructing thread; AliPayUtil
     * posts the SDK result here as a map in msg.obj.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" leads on, and even then the server status from
                    // checkPay decides success; any other status shows the SDK's memo.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        checkPay();
                    } else  {
                        ToastUtil.showShort(payResult.getMemo());
                    } break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Passes the order data and the receiver fields currently shown on screen to
     * PaySuccessActivity, so those views must hold their final values by then.
     */
    private void toPaySuccess(){
        Intent intent=new Intent(mContext,PaySuccessActivity.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("orderFee",orderFee);
        intent.putExtra("payType",payType);
        intent.putExtra("reName",bind.realName.getText()+"");
        intent.putExtra("rePhone",bind.realPhone.getText()+"");
        intent.putExtra("reAddr",bind.realAddress.getText()+"");
        intent.putExtra("SureOrderType",sureOrderType);
        updataView.startActivityClearTop(intent,true);
    }
}
