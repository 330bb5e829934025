/*
 * Binds the profile tab layout to a TabOwnVModel and a UserInfoModel, with a base_title layout
 * included inside it. The setters register each model as an observed field, set its dirty bit and
 * request a rebind; onFieldChange sets the same bits when a registered model reports a change.
 * executeBindings then reads the bits once: a view-model change re-points eleven cached click
 * listeners, attaches them to the menu views and the user info row, and passes the view model to
 * the included title, while a user-info change pushes avatar, mobile and nickname into their
 * views. The included title binding is invalidated, checked for pending work and executed together
 * with this one.
 */
package com.tk.education.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.UserInfoModel;
import com.tk.education.viewModel.TabOwnVModel;

public class TabOwnBinding extends ViewDataBinding {
    @Nullable
    public final BaseTitleBinding includedTitle;
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(18);
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView avatarImg;
    @Nullable
    private UserInfoModel userInfoModel;
    @Nullable
    private TabOwnVModel viewModel;
    /**
     * Listeners are created on the first bind that has a non-null view model and reused
     * afterwards; each later bind only swaps the view model they forward to.
     */
    private EditUserInfoClickListener editUserInfoListener;
    private MessageClickListener messageListener;
    private MsgClickListener msgListener;
    private CourseClickListener courseListener;
    private NoticeClickListener noticeListener;
    private OrderClickListener orderListener;
    private FeedbackClickListener feedbackListener;
    private QuestionClickListener questionListener;
    private SettingClickListener settingListener;
    private VipScanClickListener vipScanListener;
    private WechatClickListener wechatListener;
    /**
     * Bits: 1 view model, 2 included title, 4 user info, 8 full rebind. The masks 9 (1|8) and 12
     * (4|8) in executeBindings pick the views each change affects. -1 holds every bit until the
     * constructor's invalidateAll sets 8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView msgView;
    @NonNull
    public final TextView courseView;
    @NonNull
    public final TextView feedbackView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView noticeView;
    @NonNull
    public final TextView orderView;
    @NonNull
    public final TextView questionView;
    @NonNull
    public final TextView settingView;
    @NonNull
    public final TextView vipScanView;
    @NonNull
    public final TextView wechatView;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView userJfText;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final ImageView userSingleImg;

    static {
        // Declares that the root layout includes base_title, whose binding lands at slot 15 of the
        // bindings array.
        includes.setIncludes(0, new String[]{"base_title"}, new int[]{15}, new int[]{R.layout.base_title});
        viewIdMap = new SparseIntArray();
        // Only these two views are found by ID; the other numbered children are found through
        // their binding tags, which the constructor clears with setTag(null), while these two keep
        // theirs.
        viewIdMap.put(R.id.user_single, 16);
        viewIdMap.put(R.id.user_jf, 17);
    }

    public TabOwnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 view model, 1 included title, 2 user info, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIdMap);
        this.includedTitle = (BaseTitleBinding) bindings[15];
        // Registers the title as a child binding so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includedTitle);
        this.avatarImg = (ImageView) bindings[2];
        this.avatarImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userInfoLayout = (RelativeLayout) bindings[1];
        this.userInfoLayout.setTag(null);
        this.msgView = (TextView) bindings[10];
        this.msgView.setTag(null);
        this.courseView = (TextView) bindings[6];
        this.courseView.setTag(null);
        this.feedbackView = (TextView) bindings[11];
        this.feedbackView.setTag(null);
        this.messageView = (TextView) bindings[8];
        this.messageView.setTag(null);
        this.noticeView = (TextView) bindings[9];
        this.noticeView.setTag(null);
        this.orderView = (TextView) bindings[5];
        this.orderView.setTag(null);
        this.questionView = (TextView) bindings[7];
        this.questionView.setTag(null);
        this.settingView = (TextView) bindings[12];
        this.settingView.setTag(null);
        this.vipScanView = (TextView) bindings[14];
        this.vipScanView.setTag(null);
        this.wechatView = (TextView) bindings[13];
        this.wechatView.setTag(null);
        this.mobileText = (TextView) bindings[4];
        this.mobileText.setTag(null);
        this.userJfText = (TextView) bindings[17];
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.userSingleImg = (ImageView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The included title is invalidated too, since executeBindings finishes by executing its
        // bindings.
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here as well.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 takes the view model and 7 the user info; the ids match the ones passed
        // to notifyPropertyChanged in the two setters.
        if (17 == variableId) {
            setViewModel((TabOwnVModel) variable);
        } else if (7 == variableId) {
            setUserInfo((UserInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TabOwnVModel viewModel) {
        // Moves the observer in slot 0 to the new view model, so its later field-0 notifications
        // arrive in onChangeViewModel; passing null drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding itself under the same id 17 before scheduling the
        // rebind that applies bit 1.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setUserInfo(@Nullable UserInfoModel userInfo) {
        // Same pattern as setViewModel, using observable slot 2 and dirty bit 4.
        updateRegistration(2, userInfo);
        this.userInfoModel = userInfo;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot the observed object was registered in; each handler sets
     * its own dirty bit and returns true only for field id 0, which lets the framework schedule a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TabOwnVModel) object, fieldId);
            case 1:
                return onChangeIncludedTitle((BaseTitleBinding) object, fieldId);
            case 2:
                return onChangeUserInfo((UserInfoModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TabOwnVModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludedTitle(BaseTitleBinding baseTitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeUserInfo(UserInfoModel userInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock; changes that arrive while the views are being written
            // set new bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabOwnVModel viewModel = this.viewModel;
        UserInfoModel userInfo = this.userInfoModel;
        String mobile = null;
        SettingClickListener settingClick = null;
        VipScanClickListener vipScanClick = null;
        CourseClickListener courseClick = null;
        OrderClickListener orderClick = null;
        FeedbackClickListener feedbackClick = null;
        NoticeClickListener noticeClick = null;
        MsgClickListener msgClick = null;
        EditUserInfoClickListener editUserInfoClick = null;
        QuestionClickListener questionClick = null;
        WechatClickListener wechatClick = null;
        MessageClickListener messageClick = null;
        // flag 1 (9 with the full rebind flag): view model changed
        if ((dirtyFlags & 9) != 0 && viewModel != null) {
            if (this.settingListener == null) {
                this.settingListener = new SettingClickListener();
            }
            // setViewModel returns the listener itself for a non-null view model, so the local and
            // the cached field are the same object.
            settingClick = this.settingListener.setViewModel(viewModel);
            if (this.vipScanListener == null) {
                this.vipScanListener = new VipScanClickListener();
            }
            vipScanClick = this.vipScanListener.setViewModel(viewModel);
            if (this.courseListener == null) {
                this.courseListener = new CourseClickListener();
            }
            courseClick = this.courseListener.setViewModel(viewModel);
            if (this.orderListener == null) {
                this.orderListener = new OrderClickListener();
            }
            orderClick = this.orderListener.setViewModel(viewModel);
            if (this.feedbackListener == null) {
                this.feedbackListener = new FeedbackClickListener();
            }
            feedbackClick = this.feedbackListener.setViewModel(viewModel);
            if (this.noticeListener == null) {
                this.noticeListener = new NoticeClickListener();
            }
            noticeClick = this.noticeListener.setViewModel(viewModel);
            if (this.msgListener == null) {
                this.msgListener = new MsgClickListener();
            }
            msgClick = this.msgListener.setViewModel(viewModel);
            if (this.editUserInfoListener == null) {
                this.editUserInfoListener = new EditUserInfoClickListener();
            }
            editUserInfoClick = this.editUserInfoListener.setViewModel(viewModel);
            if (this.questionListener == null) {
                this.questionListener = new QuestionClickListener();
            }
            questionClick = this.questionListener.setViewModel(viewModel);
            if (this.wechatListener == null) {
                this.wechatListener = new WechatClickListener();
            }
            wechatClick = this.wechatListener.setViewModel(viewModel);
            if (this.messageListener == null) {
                this.messageListener = new MessageClickListener();
            }
            messageClick = this.messageListener.setViewModel(viewModel);
        }
        String avatar = null;
        String nickName = null;
        boolean nickNameEmpty = false;
        // flag 4 (12 with the full rebind flag): user info changed
        if ((dirtyFlags & 12) != 0) {
            // With no user info, avatar, nickname and mobile all stay null.
            if (userInfo != null) {
                avatar = userInfo.getAvatar();
                nickName = userInfo.getNickName();
                mobile = userInfo.getMobile();
            }
            // A null nickname counts as length 0, so both null and "" set nickNameEmpty; bits 32
            // and 16 record the branch taken in the local copy of the flags.
            nickNameEmpty = (nickName != null ? nickName.length() : 0) == 0;
            if (nickNameEmpty) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
        }
        // Example: a user info change (flags 4) with a null nickname ends with nickName "", so the
        // text view is cleared; a view-model-only change (flags 1) leaves nickName null, and the
        // user views are not written at all.
        if ((dirtyFlags & 12) != 0) {
            if (nickNameEmpty) {
                nickName = "";
            }
        } else {
            nickName = null;
        }
        // Runs for a view model change or a full rebind; the included title gets the same view
        // model as this binding.
        if ((dirtyFlags & 9) != 0) {
            this.includedTitle.setViewModel(viewModel);
            this.userInfoLayout.setOnClickListener(editUserInfoClick);
            this.msgView.setOnClickListener(msgClick);
            this.courseView.setOnClickListener(courseClick);
            this.feedbackView.setOnClickListener(feedbackClick);
            this.messageView.setOnClickListener(messageClick);
            this.noticeView.setOnClickListener(noticeClick);
            this.orderView.setOnClickListener(orderClick);
            this.questionView.setOnClickListener(questionClick);
            this.settingView.setOnClickListener(settingClick);
            this.vipScanView.setOnClickListener(vipScanClick);
            this.wechatView.setOnClickListener(wechatClick);
        }
        if ((dirtyFlags & 12) != 0) {
            // The avatar string, possibly null, goes to UserInfoModel's static loader together
            // with the target view.
            UserInfoModel.loadImage(this.avatarImg, avatar);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            TextViewBindingAdapter.setText(this.mobileText, mobile);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
        // The included title runs its own pending bindings last, after receiving the view model
        // above.
        executeBindingsOn(this.includedTitle);
    }

    @NonNull
    public static TabOwnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name is accepted; anything else throws a
        // RuntimeException that includes the tag found.
        if ("layout/tab_owen_0".equals(view.getTag())) {
            return new TabOwnBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Attached to courseView; clicks go to tomycourse on the view model captured at the last bind.
     */
    public static class CourseClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        /**
         * Returns null for a null view model so the view gets no listener rather than one holding
         * null; every listener class below keeps the same contract.
         */
        public CourseClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        /**
         * executeBindings attaches this listener only after giving it a non-null view model.
         */
        public void onClick(View arg0) {
            this.viewModel.tomycourse(arg0);
        }
    }

    /**
     * Attached to the user info row rather than a text view; forwards clicks to toEditUserInfo.
     */
    public static class EditUserInfoClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public EditUserInfoClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.toEditUserInfo(arg0);
        }
    }

    /**
     * Attached to messageView; forwards to tomymessage, separate from the msgView listener.
     */
    public static class MessageClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public MessageClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomymessage(arg0);
        }
    }

    /**
     * Attached to msgView; forwards to tomyMsg.
     */
    public static class MsgClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public MsgClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomyMsg(arg0);
        }
    }

    /**
     * Attached to noticeView.
     */
    public static class NoticeClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public NoticeClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomynotice(arg0);
        }
    }

    /**
     * Attached to orderView.
     */
    public static class OrderClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public OrderClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomyorder(arg0);
        }
    }

    /**
     * Attached to feedbackView.
     */
    public static class FeedbackClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public FeedbackClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomyfeedback(arg0);
        }
    }

    /**
     * Attached to questionView.
     */
    public static class QuestionClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public QuestionClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomyquestion(arg0);
        }
    }

    /**
     * Attached to settingView.
     */
    public static class SettingClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public SettingClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomysetting(arg0);
        }
    }

    /**
     * Attached to vipScanView.
     */
    public static class VipScanClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public VipScanClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomyvipscan(arg0);
        }
    }

    /**
     * Attached to wechatView; forwards to tomywchat.
     */
    public static class WechatClickListener implements View.OnClickListener {
        private TabOwnVModel viewModel;

        public WechatClickListener setViewModel(TabOwnVModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            this.viewModel.tomywchat(arg0);
        }
    }
}
