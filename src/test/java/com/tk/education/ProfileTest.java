/*
 * Exercises the profile tab and the screens it opens, under Robolectric against the `server`
 * object. Each test logs in, either with storeLogin or as a freshly registered account via
 * newUser, then taps views and reads toasts, dialogs and pop-ups. It finally checks what the
 * server lists or SpManager hold. mine() filters server lists by the userId in SpManager, so
 * registering first gives a user with no earlier records and makes joined values predictable.
 * Screens are reached from the intent the previous screen started, so steps within a test run in
 * order.
 */
package com.tk.education;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tk.education.binding.*;
import com.tk.education.view.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import library.tools.manager.SpManager;
import library.tools.viewWidget.selectAddr.WheelView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab; avatar (through the Qiniu stand-in to the server's storage) and
 * gender; nickname; addresses; settings and the update dialog; password change; feedback; messages.
 */
public class ProfileTest extends AppTestBase {

    private static String string(int id) {
        // Resolves resource text so assertions follow whatever the app's strings hold.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Registers a new user with the server and stores its login as the app keeps one. */
    private static void newUser(String phone) throws IOException {
        // Asks for a registration SMS code first; the server then exposes that code through
        // smsCode, so registering with it succeeds. The returned token and userId are stored under
        // the keys the screens read.
        api("POST", "v1/publicuser/userinfo/REGISTER/verify/" + phone, "{}");
        JsonObject login = api("POST", "v1/publicuser/userinfo", "{\"mobile\":\"" + phone + "\",\"password\":\"abc12345\","
                + "\"smsVerifyCode\":\"" + server.smsCode(phone) + "\"}").getAsJsonObject("result");
        SpManager.setLString("token", login.get("token").getAsString());
        SpManager.setLString("userId", login.get("userId").getAsString());
        SpManager.setLString("phone", phone);
    }

    /** One field of the logged-in user's records in one of the server's lists, space-separated. */
    private static String mine(String list, String field) {
        // Joins matching values in the server array's order, separated by single spaces; for
        // example, two addresses with default flags N then Y give "N Y". Gives an empty string
        // when the user has no records.
        StringBuilder out = new StringBuilder();
        for (JsonElement e : server.state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(SpManager.getLString("userId"))) {
                out.append(out.length() == 0 ? "" : " ").append(e.getAsJsonObject().get(field).getAsString());
            }
        }
        return out.toString();
    }

    /** The binding of a list row; row 0 of these lists is their refresh header. */
    private static <B extends ViewDataBinding> B row(RecyclerView list, int index) {
        // Adds one to skip the header. findViewHolderForAdapterPosition returns null for rows not
        // yet bound, so callers first wait for the position they need.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(index + 1).itemView);
    }

    @Test
    public void profileTabShowsUserAndOpensItsScreens() throws Exception {
        storeLogin();
        MainActivityTab main = open(MainActivityTab.class, null);
        ((ActivityMainTabBinding) binding(main)).myTab.performClick();
        // Index 3 is the profile tab's fragment; its view exists only after the tab click creates
        // it.
        waitFor(() -> main.fragments.get(3).getView() != null);
        TabOwnBinding own = DataBindingUtil.getBinding(main.fragments.get(3).getView());
        waitFor(() -> "学员小王".equals(own.nickNameText.getText().toString()));
        // The middle four digits of the stored phone are masked.
        assertEquals("138****8000", own.mobileText.getText().toString());
        // These entries are not built out yet and only show the same toast.
        for (View v : new View[]{own.questionView, own.messageView, own.noticeView, own.wechatView, own.vipScanView}) {
            assertEquals("功能暂未开发，敬请期待", toastAfter(v));
        }
        // Drops activities started earlier, so each nextStarted below returns the one started by
        // that click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Settings can be reached both from its row and from the title bar's right button.
        Object[][] entries = {{own.avatarImg.getParent(), UserInfoActivity.class}, {own.orderView, MyOrderActivity.class},
                {own.courseView, MyCourseActivity.class}, {own.msgView, MsgListActivity.class},
                {own.feedbackView, FeedBackActivity.class}, {own.settingView, SetingActivity.class},
                {own.includedTitle.baseRight, SetingActivity.class}};
        for (Object[] e : entries) {
            ((View) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void avatarIsUploadedStoredAndShownAndGenderSaved() throws Exception {
        storeLogin();
        UserInfoActivity screen = open(UserInfoActivity.class, null);
        ActivityUserInfoBinding b = binding(screen);
        ((View) b.avatarImage.getParent()).performClick();
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(choice::isShowing);
        ((ViewGroup) choice.getContentView()).getChildAt(2).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        // Writes a real 90×60 PNG into external storage and hands its Uri back as the picked
        // image.
        ImageIO.write(new BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The app then asks for a crop with outputX 480. The test plays the crop tool by copying
        // the photo to the EXTRA_OUTPUT path and returning RESULT_OK.
        Intent crop = nextStarted();
        assertEquals(480, crop.getIntExtra("outputX", 0));
        Files.copy(photo.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The upload and profile update are asynchronous; headimgurl is set only after both
        // finish.
        waitFor(() -> !SpManager.getLString("headimgurl").isEmpty());
        String url = SpManager.getLString("headimgurl");
        assertEquals(url, mine("users", "avatar"));
        JsonObject stored = server.state().getAsJsonArray("storage").get(0).getAsJsonObject();
        // The URL is the server base, then storage/, then the key of the first stored object.
        assertEquals(server.baseUrl() + "storage/" + stored.get("key").getAsString(), url);
        // The image is shown through a TransitionDrawable; its layer at index 1 holds the newly
        // loaded bitmap.
        waitFor(() -> b.avatarImage.getDrawable() instanceof TransitionDrawable);
        GlideBitmapDrawable shown = (GlideBitmapDrawable) ((TransitionDrawable) b.avatarImage.getDrawable()).getDrawable(1).getCurrent();
        assertEquals(60, shown.getBitmap().getWidth());

        ((View) b.sexText.getParent()).performClick();
        // The gender dialog's woman option is saved both on screen and on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.sexWoman).performClick();
        waitFor(() -> "女".equals(b.sexText.getText().toString()));
        assertEquals("女", mine("users", "gender"));
    }

    @Test
    public void nicknameIsSavedButNeverEmpty() throws Exception {
        newUser("13900000011");
        ActivityUserInfoBinding info = binding(open(UserInfoActivity.class, null));
        ((View) info.nicknameText.getParent()).performClick();
        ActivityUserNameBinding b = binding(open(UserEditNameActivity.class, nextStarted()));
        // Whitespace-only input counts as empty and is refused with a toast.
        b.nickNameEdit.setText("  ");
        assertEquals(string(R.string.username_empty), toastAfter(b.baseTitle.baseRight));
        b.nickNameEdit.setText("小王同学");
        assertEquals(string(R.string.saveSuccess), toastAfter(b.baseTitle.baseRight));
        assertEquals("小王同学", mine("users", "nickName"));
        // The saved nickname is also cached in SpManager.
        assertEquals("小王同学", SpManager.getLString("nickname"));
    }

    private static ActivityAddrAddeditBinding addForm(ActivityUseraddrBinding list) {
        // The list's title-bar button starts the add form.
        list.baseTitle.baseRight.performClick();
        return binding(open(UserAddrAddEditActivity.class, nextStarted()));
    }

    /** Fills the address form and taps save; region is the province wheel's item to pick, none if negative. */
    private static String save(ActivityAddrAddeditBinding f, String name, String phone, int region, String detail) {
        f.receiverNameEdit.setText(name);
        f.receiverPhoneEdit.setText(phone);
        // A negative region skips the pop-up, so the region already in the form is kept. Otherwise
        // the province wheel is set and saved; index 0 gave the first province with its default
        // city and district.
        if (region >= 0) {
            f.selectAddrView.performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((WheelView) pop.findViewById(R.id.id_province)).setCurrentItem(region);
            pop.findViewById(R.id.save).performClick();
        }
        f.addrDetailEdit.setText(detail);
        return toastAfter(f.baseTitle.baseRight);
    }

    @Test
    public void addressesAreCheckedAddedEditedMadeDefaultAndDeleted() throws Exception {
        newUser("13900000022");
        ViewGroup info = (ViewGroup) binding(open(UserInfoActivity.class, null)).getRoot();
        // The last child of the user-info layout is the address entry.
        info.getChildAt(info.getChildCount() - 1).performClick();
        // The controller is kept so the list can later be paused and resumed, which reloads it.
        ActivityController<UserAddrListActivity> listed = setup(UserAddrListActivity.class, nextStarted());
        ActivityUseraddrBinding list = binding(listed.get());
        ActivityAddrAddeditBinding f = addForm(list);
        // Validation is checked in order: name, phone, phone format, region, then detail. Each
        // case fills fields only up to the one under test.
        assertEquals(string(R.string.user_addr_name_empty), save(f, "", "", -1, ""));
        assertEquals(string(R.string.user_addr_phone_empty), save(f, "李雷", "", -1, ""));
        assertEquals(string(R.string.login_hint_phone_erro), save(f, "李雷", "1390000", -1, ""));
        assertEquals(string(R.string.user_addr_addr_empty), save(f, "李雷", "13900000022", -1, ""));
        assertEquals(string(R.string.user_addr_addrs_empty), save(f, "李雷", "13900000022", 0, ""));
        assertEquals("北京市北京市东城区", f.selectAddrView.getText().toString());
        // No address reached the server while validation failed.
        assertEquals("", mine("addresses", "addrDetail"));
        String saved = string(R.string.user_addr_addsuccess);
        assertEquals(saved, save(f, "李雷", "13900000022", 0, "长安街1号"));
        assertEquals(saved, save(addForm(list), "韩梅梅", "13900000023", 1, "南京路2号"));
        // Resuming reloads from the server; position 2 is the second address once the header takes
        // position 0.
        listed.pause().resume();
        waitFor(() -> list.addrList.findViewHolderForAdapterPosition(2) != null);
        // The first address is the default, so its default button is disabled.
        assertFalse(((ActivityUserAddrItemBinding) row(list.addrList, 0)).defaultButton.isEnabled());
        ((ActivityUserAddrItemBinding) row(list.addrList, 1)).defaultButton.performClick();
        waitFor(() -> mine("addresses", "isDefault").equals("N Y"));

        ((ActivityUserAddrItemBinding) row(list.addrList, 0)).editButton.performClick();
        ActivityAddrAddeditBinding edit = binding(open(UserAddrAddEditActivity.class, nextStarted()));
        // Waits for the edit form to load the stored record before overwriting its fields.
        waitFor(() -> "李雷".equals(edit.receiverNameEdit.getText().toString()));
        assertEquals(saved, save(edit, "李雷", "13900000022", -1, "长安街10号"));
        assertEquals("长安街10号 南京路2号", mine("addresses", "addrDetail"));
        // Passing -1 kept the province, so the edited address still has its original province.
        assertEquals("北京市 天津市", mine("addresses", "province"));

        ((ActivityUserAddrItemBinding) row(list.addrList, 1)).deleteButton.performClick();
        // Deletion goes through a confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_text).performClick();
        // One address row plus the header.
        waitFor(() -> list.addrList.getAdapter().getItemCount() == 1 + 1);
        // Deletion marks the record INACTIVE rather than removing it. The default flag returns to
        // the remaining address.
        assertEquals("ACTIVE INACTIVE", mine("addresses", "recStatus"));
        assertEquals("Y N", mine("addresses", "isDefault"));
    }

    @Test
    public void settingsClearCacheSwitchAndOfferUpdate() throws Exception {
        storeLogin();
        ActivitySetingBinding b = binding(open(SetingActivity.class, null));
        assertEquals("0M", b.clearSaveText.getText().toString());
        assertEquals(string(R.string.seting_clearSucssess), toastAfter((View) b.clearSaveText.getParent()));
        // The expected toast depends on the switch's state before the tap.
        assertEquals(b.selectMsgSwitch.isChecked() ? "关闭消息接收" : "开启消息接收", toastAfter(b.selectMsgSwitch));
        // With no newer version stored, the check only toasts.
        assertEquals(string(R.string.seting_newVersion), toastAfter((View) b.upVersionText.getParent()));
        b.aboutUsView.performClick();
        AboutUsBinding about = binding(open(AboutUsActivity.class, nextStarted()));
        assertFalse(about.contentText.getText().toString().trim().isEmpty());

        // what UpdateServer keeps when the server offers a newer version
        SpManager.setIsNewVersion(true);
        SpManager.setAppUpData("{\"appVersion\":\"2.0\",\"downloadUrl\":\"" + server.baseUrl() + "media/app-release.apk\","
                + "\"updateTips\":\"新增题库#修复已知问题\"}");
        ActivitySetingBinding offer = binding(open(SetingActivity.class, null));
        ((View) offer.upVersionText.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The heading is the first child of the close button's parent.
        TextView heading = (TextView) ((ViewGroup) dialog.findViewById(R.id.iv_close).getParent()).getChildAt(0);
        assertEquals(string(R.string.acc_new_version), heading.getText().toString());
        assertEquals("修复已知问题", ((ListView) dialog.findViewById(R.id.listview)).getAdapter().getItem(1));
    }

    @Test
    public void passwordChangeChecksOldAndRepeatThenLogsIn() throws Exception {
        newUser("13900000031");
        ((ActivitySetingBinding) binding(open(SetingActivity.class, null))).changePwdView.performClick();
        ChangePwdActivity screen = open(ChangePwdActivity.class, nextStarted());
        ActivityChangePwdBinding b = binding(screen);
        // The last child of the root layout is the confirm button.
        View complete = ((ViewGroup) b.getRoot()).getChildAt(((ViewGroup) b.getRoot()).getChildCount() - 1);
        // Each case pairs an old password with a confirmation against the new password "new12345":
        // a wrong old password is refused by the server, and a mismatched repeat is refused
        // locally.
        String[][] cases = {{"wrong123", "new12345", "原密码错误"}, {"abc12345", "new54321", string(R.string.noEqualPwd)}};
        for (String[] c : cases) {
            b.etOldPwd.setText(c[0]);
            b.etNewPwd.setText("new12345");
            b.etSurePwd.setText(c[1]);
            assertEquals(c[2], toastAfter(complete));
        }
        b.etSurePwd.setText("new12345");
        complete.performClick();
        // The success dialog is shown asynchronously and must be laid out before its text can be
        // read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content_text) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.changePwd_successPwd), ((TextView) done.findViewById(R.id.content_text)).getText().toString());
        done.findViewById(R.id.sure_text).performClick();
        assertTrue(screen.isFinishing());
        // After the change, logging in with the old password returns status 400 and with the new
        // one 200.
        for (String[] login : new String[][]{{"abc12345", "400"}, {"new12345", "200"}}) {
            assertEquals(login[1], api("PUT", "v1/publicuser/userinfo/public/idpassword/1101051010",
                    "{\"loginId\":\"13900000031\",\"password\":\"" + login[0] + "\"}").get("status").getAsString());
        }
    }

    @Test
    public void feedbackIsRefusedEmptyCutAtLimitAndSent() throws Exception {
        storeLogin();
        FeedBackActivity screen = open(FeedBackActivity.class, null);
        ActivityFeedBackBinding b = binding(screen);
        b.contentEdit.setText("   ");
        assertEquals(string(R.string.feedBackPrompt1), toastAfter(b.titleBar.baseRight));
        // Clearing toasts ensures the toast read next is the one raised by setText itself.
        ShadowToast.reset();
        // 301 characters trigger the limit toast and leave the field cut to 300.
        b.contentEdit.setText("题".repeat(301));
        assertEquals(string(R.string.feedBackPrompt), ShadowToast.getTextOfLatestToast());
        assertEquals(300, b.contentEdit.length());
        assertEquals(string(R.string.submitSuccess), toastAfter(b.titleBar.baseRight));
        assertTrue(screen.isFinishing());
        // The server keeps exactly the 300 characters that remained.
        assertEquals("题".repeat(300), mine("feedback", "content"));
    }

    @Test
    public void messagesAreTheUsersOwnOrTheEmptyView() throws Exception {
        storeLogin();
        MsgListBinding b = binding(open(MsgListActivity.class, null));
        waitFor(() -> b.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Two messages for the stored user, plus the header row.
        assertEquals(1 + 2, b.recyclerView.getAdapter().getItemCount());
        assertEquals("欢迎", ((ActivityMsgListItemBinding) row(b.recyclerView, 0)).titleText.getText().toString());

        // A newly registered user has no messages, so the empty view replaces the list.
        newUser("13900000041");
        MsgListBinding none = binding(open(MsgListActivity.class, null));
        waitFor(() -> string(R.string.emptyMsg).equals(none.emptyLayoutBinding.emptyText.getText().toString()));
        assertEquals(View.VISIBLE, none.emptyLayoutBinding.emptyView.getVisibility());
        assertEquals(View.GONE, none.recyclerView.getVisibility());
    }
}
