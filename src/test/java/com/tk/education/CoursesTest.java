/*
 * Drives the course and material screens end to end under Robolectric against a test server. Each
 * test starts from main tab 1 (study) or tab 3 (personal), taps through to a screen, and checks
 * both what the screen shows and what the server recorded. paidOrder sets up a paid order through
 * the API alone, with no screens involved. pay walks the confirm-payment button through a failed
 * WeChat callback and then a successful one. startedForResult and returned hand an address
 * screen's result back to the order screen by hand, and must be called in that order around the
 * address screen's work.
 */
package com.tk.education;

import android.app.Activity;
import android.content.ContextWrapper;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tk.education.binding.ActivityAddrAddeditBinding;
import com.tk.education.binding.ActivityMyOrderBinding;
import com.tk.education.binding.ActivitySureOrderBinding;
import com.tk.education.binding.HotClassBinding;
import com.tk.education.binding.MyOrderAllBinding;
import com.tk.education.binding.ShiTingBinding;
import com.tk.education.binding.TabStudyBinding;
import com.tk.education.view.activity.*;
import com.tk.education.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/**
 * The study tab's courses and materials, a course and its chapters, a material, buying
 * either (address, billing, WeChat's pay callback, success page), my courses, my orders.
 */
public class CoursesTest extends ScreenTestBase {

    /**
     * Taps the entry with the given text on tab 1 and returns the activity that tap started,
     * already typed, so each test can go straight to its bindings.
     */
    private <A extends Activity> A fromStudyTab(String name, Class<A> screen) {
        tap(mainTab(1), name);
        return openStarted(screen);
    }

    /** An order paid on the server, with its receiver. */
    private static String paidOrder(String orderPath) throws IOException {
        // Fetching the detail endpoint yields the order number. The pay-info request then attaches
        // receiver name, phone and address to that order; myOrdersOpenOrderDetail later expects
        // exactly those values. Marking the order paid comes last, so the paid status lands on an
        // order that already has its receiver.
        String no = api("GET", orderPath, null).getAsJsonObject("result").get("orderNumber").getAsString();
        api("GET", "v1/mall/productinfo/getWeiXinPayInfo?payType=1&userName=王五&userPhone=13600002222&userAddress=北京市 东城区&orderNo=" + no, null);
        server.markOrderPaid(no);
        return no;
    }

    /** WeChat's pay callback (errCode 0), sent through the SDK's channel to WXPayEntryActivity. */
    private void wechatPaid() {
        // Builds the message as the SDK channel carries it: a fresh PayResp serialised into the
        // bundle, plus the SDK's token key and value that mark the bundle as a message.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        new PayResp().toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // Package and class name route the delivery to the app's own pay entry activity.
        args.targetPkgName = "com.tk.education";
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The sending context reports the WeChat client's package name instead of the app's own;
        // the rest of the application context is used unchanged.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Creates the activity that the send started, so it runs and handles the callback before
        // the caller checks the result.
        openStarted(WXPayEntryActivity.class);
    }

    /** Pays by WeChat (not installed here); its callback counts once the server has the order paid. */
    private View pay(ActivitySureOrderBinding order) {
        // With no client installed, the first tap only produces the install toast. The first
        // callback arrives while the order is still unpaid on the server and ends in the failure
        // toast, even though its errCode is 0. Only after markOrderPaid does the second, identical
        // callback lead on to the success screen.
        tap(order.getRoot(), "确认支付");
        waitFor(() -> "请先安装微信".equals(getTextOfLatestToast()));
        wechatPaid();
        waitFor(() -> "支付失败".equals(getTextOfLatestToast()));
        server.markOrderPaid(order.orderNo.getText().toString());
        wechatPaid();
        return content(openStarted(PaySuccessActivity.class));
    }

    /** The screen the order started for a result, taken off the app's started list as well. */
    private static IntentForResult startedForResult(Activity order) {
        // One start is recorded twice: in the application's started list and as the order
        // activity's for-result start. Draining the application list first keeps a later
        // nextStarted from returning this same intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The returned request carries the request code the tests assert and the intent used to
        // open the address screen.
        return shadowOf(order).getNextStartedActivityForResult();
    }

    /** An address screen done with: its result goes back. */
    private static void returned(Activity order, IntentForResult request, Activity screen) {
        // The address screen sets its result code and intent only when it finishes, which happens
        // asynchronously after save or pick. receiveResult then delivers them to the order
        // activity together with the original request intent.
        waitFor(screen::isFinishing);
        shadowOf(order).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void studyTabShowsBannerCoursesAndMaterials() {
        // The hot pager fills from the server. Waiting for its last card means all course and
        // material cards, with teachers and prices, are present before the containsAll check.
        TabStudyBinding study = DataBindingUtil.getBinding(mainTab(1));
        waitFor(() -> texts(study.hotPager).contains("历年真题汇编"));
        assertTrue(texts(study.hotPager).containsAll(asList("基金从业全程精讲班", "王老师", "李老师", "¥199.00",
                "基金法规考前冲刺班", "基金从业教材套装", "¥128.00", "历年真题汇编", "¥39.00")));
        // The first banner page must open the web view screen with a URL containing the banner
        // code AD03.
        study.viewPager.getChildAt(0).performClick();
        assertTrue(openStarted(CommonWebView.class).getIntent().getStringExtra("webViewUrl").contains("AD03"));
    }

    @Test
    public void courseRefusesPaidChapterAndPlaysTrialChapter() {
        HotClassBinding b = binding(fromStudyTab("基金从业全程精讲班", HotClassActivity.class));
        assertEquals("¥199.00", b.priceText.getText().toString());
        // The player is given a URL only after the course detail has loaded, so the URL checks
        // below have to wait for it.
        waitFor(() -> b.videoPlayer.getCurrentUrl() != null);
        // This is a regex, not a literal: the server base, then media/r11/, then exactly 32
        // lowercase hex digits, then the video path. matches needs the whole string to fit, which
        // is why the escaped ?auth=0 query is appended here.
        String signed = server.baseUrl() + "media/r11/[0-9a-f]{32}/video/pr01-1-1.mp4"; // prefix/random/md5/path
        assertTrue(b.videoPlayer.getCurrentUrl().toString().matches(signed + "\\?auth=0"));
        assertTrue(texts(b.viewPager).containsAll(asList("覆盖两科全部考点，名师逐章精讲。", "王老师 李老师")));

        ShiTingBinding chapters = page(b.viewPager, ShiTingBinding.class);
        // Chapter one has to be expanded before its sections exist as rows. Tapping the paid
        // section 1.2 is refused with a toast, and the player keeps the first trial video.
        tap(chapters.recyclerView, "第一章 金融市场");
        tap(chapters.recyclerView, "1.2 资产管理");
        assertEquals("请先购买课程", getTextOfLatestToast());
        assertTrue(b.videoPlayer.getCurrentUrl().toString().contains("pr01-1-1"));
        tap(chapters.recyclerView, "1.1 金融市场概述");
        // After tapping trial section 1.1, the URL fits the pattern with no query at all, since
        // matches rejects any trailing text.
        assertTrue(b.videoPlayer.getCurrentUrl().toString().matches(signed));
    }

    @Test
    public void courseWithAnEmptyChapterClosesOnBack() {
        HotClassActivity screen = fromStudyTab("基金从业全程精讲班", HotClassActivity.class);
        // Chapter three has no sections. The test only waits for it to render, then checks that
        // back still finishes the screen.
        waitFor(() -> texts(((HotClassBinding) binding(screen)).viewPager).contains("第三章 基金监管"));
        screen.onBackPressed();
        waitFor(screen::isFinishing);
    }

    @Test
    public void courseAndMaterialRebuiltByTheSystemShowTheSameProduct() {
        View study = mainTab(1);
        tap(study, "基金从业全程精讲班");
        // The activity is built from the intent the study tab started. recreate destroys and
        // rebuilds it the way the system does; the waits check that the rebuilt course still shows
        // the same chapters and introduction.
        ActivityController<HotClassActivity> course = setup(HotClassActivity.class, nextStarted());
        course.recreate();
        HotClassBinding b = binding(course.get());
        waitFor(() -> texts(b.viewPager).containsAll(asList("第一章 金融市场", "覆盖两科全部考点，名师逐章精讲。")));

        // The study tab is still alive, so the same steps repeat for a material, identified by its
        // selected-course line.
        tap(study, "历年真题汇编");
        ActivityController<HotTeachingActivity> material = setup(HotTeachingActivity.class, nextStarted());
        material.recreate();
        waitFor(() -> texts(content(material.get())).contains("已选课程:  真题汇编"));
    }

    @Test
    public void materialOutOfStockIsRefused() {
        View material = content(fromStudyTab("历年真题汇编", HotTeachingActivity.class));
        waitFor(() -> texts(material).containsAll(asList("近五年真题及解析。", "¥39.00", "已选课程:  真题汇编")));
        // The refusal toast is asserted as the app shows it, and no order screen may have been
        // started.
        tap(material, "立即购买");
        assertEquals("\u8be5\u5546\u54c1\u5df2\u7ecf\u6ca1\u6709\u5e93\u5b58\u4e86", getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void boughtCourseEndsOnSuccessAndShowsBought() {
        View study = mainTab(1);
        tap(study, "基金法规考前冲刺班");
        HotClassBinding course = binding(openStarted(HotClassActivity.class));
        tap(course.buyLayout, "立即购买");
        ActivitySureOrderBinding order = binding(openStarted(SureOrderActivity.class));
        // The order number appears once the order screen has created the order on the server. A
        // course order has no delivery address, so its address block stays hidden.
        waitFor(() -> order.orderNo.getText().length() > 0);
        assertEquals("¥99.00", order.allPrice.getText().toString());
        assertTrue(texts(order.goodsList).containsAll(asList("基金法规考前冲刺班", "¥99.00")));
        assertEquals(View.GONE, order.addressContainer.getVisibility());
        // Alipay with no payer stub ends with the cancel toast. The test then switches back to
        // WeChat for the real payment.
        order.zfbRadio.performClick();
        tap(order.getRoot(), "确认支付");
        waitFor(() -> "用户取消".equals(getTextOfLatestToast()));
        order.weixinRadio.performClick();

        String orderNo = order.orderNo.getText().toString();
        View success = pay(order);
        assertTrue(texts(success).containsAll(asList("订单编号:  " + orderNo, "支付方式:  微信", "订单金额:  99.00")));
        // The study tab underneath refreshes after payment: the ¥99.00 price goes, the bought
        // label shows, and the open course screen hides its buy bar.
        waitFor(() -> !texts(study).contains("¥99.00"));
        assertTrue(texts(study).contains("已购买"));
        assertEquals(View.GONE, course.buyLayout.getVisibility());
        tap(success, "查看课程");
        assertEquals(MyCourseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void materialOrderNeedsAddressAddedOrPicked() throws Exception {
        // A material needs shipping, so paying before any address is set is refused with a toast.
        tap(content(fromStudyTab("基金从业教材套装", HotTeachingActivity.class)), "立即购买");
        SureOrderActivity screen = openStarted(SureOrderActivity.class);
        ActivitySureOrderBinding order = binding(screen);
        waitFor(() -> order.orderNo.getText().length() > 0);
        tap(order.getRoot(), "确认支付");
        assertEquals("请填写您的地址", getTextOfLatestToast());

        // With no saved address, 选择地址 starts the add form for request code 163.
        tap(order.getRoot(), "选择地址");
        IntentForResult add = startedForResult(screen);
        assertEquals(163, add.requestCode);
        UserAddrAddEditActivity form = open(UserAddrAddEditActivity.class, add.intent);
        ActivityAddrAddeditBinding f = binding(form);
        f.receiverNameEdit.setText("张三");
        f.receiverPhoneEdit.setText("13912345678");
        // The region picker pop-up is saved with whatever it preselects. That is why only the
        // detail suffix of the address is asserted later.
        f.selectAddrView.performClick();
        popup().findViewById(R.id.save).performClick();
        f.addrDetailEdit.setText("中山路1号");
        // The title bar's right button saves the form and finishes it.
        f.baseTitle.baseRight.performClick();
        returned(screen, add, form);
        assertEquals("张三", order.realName.getText().toString());
        assertTrue(order.realAddress.getText().toString().endsWith(" 中山路1号"));

        // A second address is added through the API. With addresses on the server, the same button
        // now starts the address list for request code 164.
        api("POST", "v1/publicuser/useraddress", "{\"recieverName\":\"李四\",\"recieverPhone\":\"13700001111\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"region\":\"西湖区\",\"addrDetail\":\"文三路2号\"}");
        tap(order.getRoot(), "选择地址");
        IntentForResult pick = startedForResult(screen);
        assertEquals(164, pick.requestCode);
        UserAddrListActivity list = open(UserAddrListActivity.class, pick.intent);
        tap(content(list), "李四");
        returned(screen, pick, list);
        // The picked address shows as province, city, region and detail, joined by single spaces.
        assertEquals("浙江省 杭州市 西湖区 文三路2号", order.realAddress.getText().toString());

        String orderNo = order.orderNo.getText().toString();
        assertTrue(texts(pay(order)).containsAll(asList("订单编号:  " + orderNo, "订单金额:  128.00",
                "联系方式:  13700001111", "浙江省 杭州市 西湖区 文三路2号", "教辅已加入个人中心—我的订单")));
    }

    @Test
    public void myCoursesOpenBoughtCourseWithAllChapters() throws Exception {
        // Course PR03 is bought through the API alone, so my courses must list it on its next
        // load.
        paidOrder("v1/mall/productinfo/getOrderDetail?productCode=PR03");
        tap(mainTab(3), "我的课程");
        tap(content(openStarted(MyCourseActivity.class)), "证券投资基金基础精讲班");
        HotClassBinding course = binding(openStarted(HotClassActivity.class));
        // A bought course hides its buy bar. The player still starts on chapter one's first video,
        // and the URL keeps the auth=0 query.
        assertEquals(View.GONE, course.buyLayout.getVisibility());
        waitFor(() -> course.videoPlayer.getCurrentUrl() != null);
        assertTrue(course.videoPlayer.getCurrentUrl().toString().endsWith("/video/pr03-1-1.mp4?auth=0"));
    }

    @Test
    public void myOrdersOpenOrderDetail() throws Exception {
        // Material SP01 is ordered and paid through the API alone.
        String no = paidOrder("v1/mall/supplementary/getSuppOrderDetail?suppCode=SP01");
        tap(mainTab(3), "我的订单");
        MyOrderAllBinding orders = page(((ActivityMyOrderBinding) binding(openStarted(MyOrderActivity.class))).viewPager,
                MyOrderAllBinding.class);
        waitFor(() -> texts(orders.recyclerView).contains("已支付"));
        // Scrolling to the last position lays out the rows at the end of the list, where the test
        // expects the new order, before looking for its order-number text.
        orders.recyclerView.scrollToPosition(orders.recyclerView.getAdapter().getItemCount() - 1);
        tap(orders.recyclerView, "订单号：" + no);
        assertTrue(texts(content(openStarted(OrderDetailActivity.class)))
                .containsAll(asList(no, "基金从业教材套装", "已支付", "微信支付", "¥128.00", "王五", "北京市 东城区")));
    }
}
