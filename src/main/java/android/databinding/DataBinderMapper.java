/*
 * Maps layout resource ids and root-view tags of the com.tk.education app to their data binding
 * classes, and maps binding-variable ids to their names. A caller holding a tagged root view turns
 * the tag into a layout id with getLayoutId, then hands that id and the view to getDataBinder,
 * which calls the matching binding class's static bind(view, component). An unknown tag gives 0
 * and an unknown layout id gives null, so a failed lookup shows up as a null binding rather than
 * an exception. The only shared state is the static name table in InnerBrLookup, which
 * convertBrIdToString reads and none of these methods write.
 */
package android.databinding;

import android.view.View;

import com.tk.education.binding.AboutUsBinding;
import com.tk.education.binding.ActivityAddrAddeditBinding;
import com.tk.education.binding.ActivityAptitudeBinding;
import com.tk.education.binding.HotClassBinding;
import com.tk.education.binding.ActivityChangePwdBinding;
import com.tk.education.binding.ActivityCollectionBinding;
import com.tk.education.binding.ActivityCommProblemBinding;
import com.tk.education.binding.ActivityDayPracticeBinding;
import com.tk.education.binding.ActivityDegreeCounseBinding;
import com.tk.education.binding.ActivityEaseWrongBinding;
import com.tk.education.binding.ActivityExamSelectBinding;
import com.tk.education.binding.ActivityExamNewSelectBinding;
import com.tk.education.binding.ActivityExamZbItemSelectBinding;
import com.tk.education.binding.ActivityExamZbSelectBinding;
import com.tk.education.binding.ActivityExercisesLayoutBinding;
import com.tk.education.binding.ActivityFeedBackBinding;
import com.tk.education.binding.ActivityFindGuideBinding;
import com.tk.education.binding.ActivityForgotLayoutBinding;
import com.tk.education.binding.ActivityForgotSubmitLayoutBinding;
import com.tk.education.binding.GuideBinding;
import com.tk.education.binding.ActivityGuideHorListItemBinding;
import com.tk.education.binding.ActivityGuideVerListItemBinding;
import com.tk.education.binding.ActivityHotTeachingBinding;
import com.tk.education.binding.ActivityIndustrySelectBinding;
import com.tk.education.binding.ActivityLoginLayoutBinding;
import com.tk.education.binding.ActivityLoginSetPassWdLayoutBinding;
import com.tk.education.binding.ActivityMainTabBinding;
import com.tk.education.binding.MsgListBinding;
import com.tk.education.binding.ActivityMsgListItemBinding;
import com.tk.education.binding.ActivityMyClassBinding;
import com.tk.education.binding.ActivityMyConsultingBinding;
import com.tk.education.binding.ActivityMyCourseBinding;
import com.tk.education.binding.ActivityMyOrderBinding;
import com.tk.education.binding.ActivityNoteDetailBinding;
import com.tk.education.binding.ActivityOrderDetailBinding;
import com.tk.education.binding.ActivityPaySuccessBinding;
import com.tk.education.binding.ActivityPracticeBinding;
import com.tk.education.binding.ActivityProblemLayoutBinding;
import com.tk.education.binding.ActivityProblemEndBinding;
import com.tk.education.binding.ActivityQuestionLayoutBinding;
import com.tk.education.binding.ActivityQuestionLookLayoutBinding;
import com.tk.education.binding.QuestionsEndBinding;
import com.tk.education.binding.QuestionsEndTwoBinding;
import com.tk.education.binding.ActivityQuestionYearLayoutBinding;
import com.tk.education.binding.ActivityRegistLayoutBinding;
import com.tk.education.binding.ActivitySetingBinding;
import com.tk.education.binding.ActivitySetPasswdLayoutBinding;
import com.tk.education.binding.ActivitySheetBinding;
import com.tk.education.binding.ActivityStartBinding;
import com.tk.education.binding.ActivityStudyReportBinding;
import com.tk.education.binding.ActivityStudyReportItemBinding;
import com.tk.education.binding.ActivitySureOrderBinding;
import com.tk.education.binding.ActivityTestPaperDetailBinding;
import com.tk.education.binding.ActivityTkvedioDetailBinding;
import com.tk.education.binding.ActivityUseraddrBinding;
import com.tk.education.binding.ActivityUserAddrItemBinding;
import com.tk.education.binding.ActivityUserInfoBinding;
import com.tk.education.binding.ActivityUserNameBinding;
import com.tk.education.binding.ActivityVipBinding;
import com.tk.education.binding.ActivityWebViewBinding;
import com.tk.education.binding.ActivityWechatBackBinding;
import com.tk.education.binding.ActivityWeightListItemBinding;
import com.tk.education.binding.ActivityYearTopicLayoutBinding;
import com.tk.education.binding.AppToastBinding;
import com.tk.education.binding.BaseTitleBinding;
import com.tk.education.binding.ChapterLayoutBinding;
import com.tk.education.binding.CollectionsBinding;
import com.tk.education.binding.ComListViewBinding;
import com.tk.education.binding.ComMyListViewBinding;
import com.tk.education.binding.DetailFooterLayoutBinding;
import com.tk.education.binding.DetailHeaderLayoutBinding;
import com.tk.education.binding.DetailBinding;
import com.tk.education.binding.DialogSexSelectBinding;
import com.tk.education.binding.DialogSureBinding;
import com.tk.education.binding.DialogSureSingleBinding;
import com.tk.education.binding.DialogTitleContentBinding;
import com.tk.education.binding.EmptyLayoutBinding;
import com.tk.education.binding.ExamSelectHolder;
import com.tk.education.binding.ExamSelectPopBinding;
import com.tk.education.binding.ExamHomeSelectItemBinding;
import com.tk.education.binding.ExamNewSelectItemBinding;
import com.tk.education.binding.ExamSelectTabHolder;
import com.tk.education.binding.ExamNameHolder;
import com.tk.education.binding.Guid1Binding;
import com.tk.education.binding.Guid2Binding;
import com.tk.education.binding.Guid3Binding;
import com.tk.education.binding.HeaderShikanLayoutBinding;
import com.tk.education.binding.IndustrySelectHeaderBinding;
import com.tk.education.binding.ChildIndustryHolder;
import com.tk.education.binding.ItemDetailLayoutBinding;
import com.tk.education.binding.ItemEducationLayoutBinding;
import com.tk.education.binding.ItemGuideLayoutBinding;
import com.tk.education.binding.ItemIndustryBinding;
import com.tk.education.binding.ItemIndustryHeaderBinding;
import com.tk.education.binding.ItemPagerDetailBinding;
import com.tk.education.binding.ItemQuestionTwoEndBinding;
import com.tk.education.binding.ItemSheepLayoutBinding;
import com.tk.education.binding.ItemSheetBinding;
import com.tk.education.binding.ItemShikanBinding;
import com.tk.education.binding.ItemChapterBinding;
import com.tk.education.binding.ItemProductBinding;
import com.tk.education.binding.DayPracticeItemBinding;
import com.tk.education.binding.EmptyItemBinding;
import com.tk.education.binding.ItemTkHeaderGridLayoutBinding;
import com.tk.education.binding.ItemUpVersionBinding;
import com.tk.education.binding.ItemYearTopicLayoutBinding;
import com.tk.education.binding.ListViewHeaderBinding;
import com.tk.education.binding.MyCourseClassHasBinding;
import com.tk.education.binding.MyOrderAllBinding;
import com.tk.education.binding.PopFindAddrBinding;
import com.tk.education.binding.PopPaySelectBinding;
import com.tk.education.binding.PopPhotoSelectBinding;
import com.tk.education.binding.PopSelectAddrBinding;
import com.tk.education.binding.ProblemItemBinding;
import com.tk.education.binding.ProblemToolsPopBinding;
import com.tk.education.binding.ProblemendTitleItemBinding;
import com.tk.education.binding.ProblemendUpItemBinding;
import com.tk.education.binding.ProgressBinding;
import com.tk.education.binding.QuestionsItemBinding;
import com.tk.education.binding.QuestionViewHolder;
import com.tk.education.binding.QuestionYearItemBinding;
import com.tk.education.binding.ShiTingBinding;
import com.tk.education.binding.ItemSubjectBinding;
import com.tk.education.binding.TabDayPracticeBinding;
import com.tk.education.binding.TabFindBinding;
import com.tk.education.binding.FindBottomItemBinding;
import com.tk.education.binding.FindContentItemBinding;
import com.tk.education.binding.TabFindHeaderBinding;
import com.tk.education.binding.TabFindHeaderItemBinding;
import com.tk.education.binding.ItemTabHorBinding;
import com.tk.education.binding.FindTitleItemBinding;
import com.tk.education.binding.TabHotClassBinding;
import com.tk.education.binding.TabHotLiveBinding;
import com.tk.education.binding.HotTeachBinding;
import com.tk.education.binding.HotClassItemBinding;
import com.tk.education.binding.HotTeachItemBinding;
import com.tk.education.binding.TabMyCourseItemBinding;
import com.tk.education.binding.TabNotesChildItemBinding;
import com.tk.education.binding.TabNotesItemBinding;
import com.tk.education.binding.OrderItemBinding;
import com.tk.education.binding.TabOwnBinding;
import com.tk.education.binding.TabPracticeBinding;
import com.tk.education.binding.TabPracticeHeadBinding;
import com.tk.education.binding.PracticeItemBinding;
import com.tk.education.binding.ItemVideoBinding;
import com.tk.education.binding.TabStudyBinding;
import com.tk.education.binding.TabStudyHeaderBinding;
import com.tk.education.binding.TabTkBinding;
import com.tk.education.binding.ItemFunctionBinding;
import com.tk.education.binding.TabVipExamLayoutBinding;
import com.tk.education.binding.TabVipTestLayoutBinding;
import com.tk.education.binding.TeachDetailLayoutBinding;
import com.tk.education.binding.TeachShikanLayoutBinding;
import com.tk.education.binding.TeacherDetailFooterLayoutBinding;
import com.tk.education.binding.TkNoteImgitemBinding;
import com.tk.education.binding.TkVedioListItemBinding;

/**
 * Package-private and without instance fields, so every instance answers each lookup the same way;
 * all answers come from switch statements and one static array. Adding a layout means adding a
 * case in getDataBinder and a matching "layout/<name>_0" case in getLayoutId; otherwise tagged
 * views of that layout resolve to nothing.
 */
class DataBinderMapper {
  /**
   * Declared static final and set from a literal, so Java treats it as a compile-time constant and
   * copies 17 into any class that reads it. A reader compiled against an older value keeps that
   * old value until it is recompiled too.
   */
  final static int TARGET_MIN_SDK = 17;
  /**
   * Nothing to initialise here. The static table in InnerBrLookup loads the first time
   * convertBrIdToString touches it, not when this constructor runs.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a view inflated from the layout with the given id, or null if the id
   * is not one of the layouts listed below. Each case passes the view and bindingComponent
   * unchanged to that binding class's static bind method, so this method checks only the id and
   * leaves any check of the view to bind. Every returned class, including those named Holder, must
   * be assignable to ViewDataBinding, because the declared return type requires it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels in an int switch must be compile-time constants, so each R.layout field used
    // here is one. Two cases with the same id would fail to compile, so each id maps to exactly
    // one binding class. Every case returns directly, so nothing falls through, and the order of
    // the cases has no effect on the result.
    switch(layoutId) {
        // The class name drops the "Activity" prefix that most neighbours keep, so a search for a
        // class named after activity_about_us will not find it. Renaming the layout or the class
        // means editing this pair and the "layout/activity_about_us_0" case in getLayoutId
        // together.
        case com.tk.education.R.layout.activity_about_us:
          return AboutUsBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_addr_addedit:
          return ActivityAddrAddeditBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_aptitude:
          return ActivityAptitudeBinding.bind(view, bindingComponent);
        // The layout name and the binding class name share no words here:
        // activity_assistant_detail binds through HotClassBinding. A view tagged
        // "layout/activity_assistant_detail_0" ends up with this class once getLayoutId has
        // resolved its tag.
        case com.tk.education.R.layout.activity_assistant_detail:
          return HotClassBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_change_pwd:
          return ActivityChangePwdBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_collection:
          return ActivityCollectionBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_comm_problem:
          return ActivityCommProblemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_day_practice:
          return ActivityDayPracticeBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_degree_counse:
          return ActivityDegreeCounseBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_ease_wrong:
          return ActivityEaseWrongBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_exam_select:
          return ActivityExamSelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_examnewselect:
          return ActivityExamNewSelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_examzbitemselect:
          return ActivityExamZbItemSelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_examzbselect:
          return ActivityExamZbSelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_exercises_layout:
          return ActivityExercisesLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_feed_back:
          return ActivityFeedBackBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_find_guide:
          return ActivityFindGuideBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_forgot_layout:
          return ActivityForgotLayoutBinding.bind(view, bindingComponent);
        // The class writes ForgotSubmit in camel case where the layout writes forgotsubmit as one
        // word. Only this case links the two, so any rename must keep both sides in step.
        case com.tk.education.R.layout.activity_forgotsubmit_layout:
          return ActivityForgotSubmitLayoutBinding.bind(view, bindingComponent);
        // activity_guide binds through GuideBinding, without the Activity prefix. The horizontal
        // and vertical list item layouts just below keep the prefix in their class names, so the
        // prefix pattern cannot be relied on when looking a class up.
        case com.tk.education.R.layout.activity_guide:
          return GuideBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_guide_hor_list_item:
          return ActivityGuideHorListItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_guide_ver_list_item:
          return ActivityGuideVerListItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_hot_teaching:
          return ActivityHotTeachingBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_industry_select:
          return ActivityIndustrySelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_login_layout:
          return ActivityLoginLayoutBinding.bind(view, bindingComponent);
        // The layout's "loginsetpasswd" becomes LoginSetPassWd in the class, with a capital W.
        // Java class names are case-sensitive, so a reference spelled
        // ActivityLoginSetPasswdLayoutBinding would not compile.
        case com.tk.education.R.layout.activity_loginsetpasswd_layout:
          return ActivityLoginSetPassWdLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_main_tab:
          return ActivityMainTabBinding.bind(view, bindingComponent);
        // activity_msglist binds through MsgListBinding, while the item layout right after keeps
        // the full ActivityMsgListItemBinding name. The list screen and its rows therefore use
        // classes with different prefixes.
        case com.tk.education.R.layout.activity_msglist:
          return MsgListBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_msglist_item:
          return ActivityMsgListItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_my_class:
          return ActivityMyClassBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_myconsulting:
          return ActivityMyConsultingBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_mycourse:
          return ActivityMyCourseBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_myorder:
          return ActivityMyOrderBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_note_detail:
          return ActivityNoteDetailBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_order_detail:
          return ActivityOrderDetailBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_pay_success:
          return ActivityPaySuccessBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_practice:
          return ActivityPracticeBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_problem_layout:
          return ActivityProblemLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_problemend:
          return ActivityProblemEndBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_question_layout:
          return ActivityQuestionLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_questionlook_layout:
          return ActivityQuestionLookLayoutBinding.bind(view, bindingComponent);
        // Both questionsend layouts drop the Activity prefix; activity_questionsend_two maps to
        // QuestionsEndTwoBinding on the next case. The tag switch reaches them through
        // "layout/activity_questionsend_0" and "layout/activity_questionsend_two_0" respectively.
        case com.tk.education.R.layout.activity_questionsend:
          return QuestionsEndBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_questionsend_two:
          return QuestionsEndTwoBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_questionyear_layout:
          return ActivityQuestionYearLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_regist_layout:
          return ActivityRegistLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_seting:
          return ActivitySetingBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_setpasswd_layout:
          return ActivitySetPasswdLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_sheet:
          return ActivitySheetBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_start:
          return ActivityStartBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_study_report:
          return ActivityStudyReportBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_study_report_item:
          return ActivityStudyReportItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_sure_order:
          return ActivitySureOrderBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_test_paper_detail:
          return ActivityTestPaperDetailBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_tkvedio_detail:
          return ActivityTkvedioDetailBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_useraddr:
          return ActivityUseraddrBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_useraddr_item:
          return ActivityUserAddrItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_userinfo:
          return ActivityUserInfoBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_username:
          return ActivityUserNameBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_vip:
          return ActivityVipBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_webview:
          return ActivityWebViewBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_wechat_back:
          return ActivityWechatBackBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_weight_list_item:
          return ActivityWeightListItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.activity_year_topic_layout:
          return ActivityYearTopicLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.app_toast:
          return AppToastBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.base_title:
          return BaseTitleBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.chapter_layout:
          return ChapterLayoutBinding.bind(view, bindingComponent);
        // collections_layout binds through CollectionsBinding, which drops the Layout suffix.
        // chapter_layout, two cases above, keeps the suffix in ChapterLayoutBinding.
        case com.tk.education.R.layout.collections_layout:
          return CollectionsBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.com_listview:
          return ComListViewBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.com_mylistview:
          return ComMyListViewBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.detail_footer_layout:
          return DetailFooterLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.detail_header_layout:
          return DetailHeaderLayoutBinding.bind(view, bindingComponent);
        // detail_layout maps to DetailBinding, whereas its header and footer layouts just above
        // keep the Layout suffix in DetailHeaderLayoutBinding and DetailFooterLayoutBinding.
        case com.tk.education.R.layout.detail_layout:
          return DetailBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.dialog_sex_select:
          return DialogSexSelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.dialog_sure:
          return DialogSureBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.dialog_sure_single:
          return DialogSureSingleBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.dialog_title_content:
          return DialogTitleContentBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.empty_layout:
          return EmptyLayoutBinding.bind(view, bindingComponent);
        // ExamSelectHolder is returned as a ViewDataBinding like every other case, so for this
        // line to compile it must extend that type and offer a static bind(View,
        // DataBindingComponent). The same holds for ExamSelectTabHolder, ExamNameHolder,
        // ChildIndustryHolder and QuestionViewHolder further down.
        case com.tk.education.R.layout.exam_select_item:
          return ExamSelectHolder.bind(view, bindingComponent);
        case com.tk.education.R.layout.exam_select_pop:
          return ExamSelectPopBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.examhomeselect_item:
          return ExamHomeSelectItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.examnew_select_item:
          return ExamNewSelectItemBinding.bind(view, bindingComponent);
        // examzb_select_item and examzbitemselect_item map to ExamSelectTabHolder and
        // ExamNameHolder, names that share nothing with the layout names. This switch is where the
        // link between each layout and its class is stated.
        case com.tk.education.R.layout.examzb_select_item:
          return ExamSelectTabHolder.bind(view, bindingComponent);
        case com.tk.education.R.layout.examzbitemselect_item:
          return ExamNameHolder.bind(view, bindingComponent);
        case com.tk.education.R.layout.guid_1:
          return Guid1Binding.bind(view, bindingComponent);
        case com.tk.education.R.layout.guid_2:
          return Guid2Binding.bind(view, bindingComponent);
        case com.tk.education.R.layout.guid_3:
          return Guid3Binding.bind(view, bindingComponent);
        case com.tk.education.R.layout.header_shikan_layout:
          return HeaderShikanLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.industry_select_header:
          return IndustrySelectHeaderBinding.bind(view, bindingComponent);
        // item_child_industry binds through ChildIndustryHolder. Like ExamSelectHolder, it is
        // returned as a ViewDataBinding and so has to extend that type.
        case com.tk.education.R.layout.item_child_industry:
          return ChildIndustryHolder.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_detail_layout:
          return ItemDetailLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_education_layout:
          return ItemEducationLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_guide_layout:
          return ItemGuideLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_industry:
          return ItemIndustryBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_industry_header:
          return ItemIndustryHeaderBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_pagerdetail:
          return ItemPagerDetailBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_question_two_end:
          return ItemQuestionTwoEndBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_sheep_layout:
          return ItemSheepLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_sheet:
          return ItemSheetBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_shikan:
          return ItemShikanBinding.bind(view, bindingComponent);
        // item_shikan_child maps to ItemChapterBinding, while item_shikan on the case above maps
        // to ItemShikanBinding. Two layouts with related names therefore use classes with
        // unrelated names.
        case com.tk.education.R.layout.item_shikan_child:
          return ItemChapterBinding.bind(view, bindingComponent);
        // item_sure_order binds through ItemProductBinding, while the screen layout
        // activity_sure_order binds through ActivitySureOrderBinding.
        case com.tk.education.R.layout.item_sure_order:
          return ItemProductBinding.bind(view, bindingComponent);
        // item_tab_daypractice_layout and item_tk_empty bind through DayPracticeItemBinding and
        // EmptyItemBinding, so their class names reorder or drop words of the layout names.
        // tab_daypractice_layout binds separately through TabDayPracticeBinding further down.
        case com.tk.education.R.layout.item_tab_daypractice_layout:
          return DayPracticeItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_tk_empty:
          return EmptyItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_tkheader_grid_layout:
          return ItemTkHeaderGridLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_upversion:
          return ItemUpVersionBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.item_year_topic_layout:
          return ItemYearTopicLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.listview_header:
          return ListViewHeaderBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.mycourse_classhas:
          return MyCourseClassHasBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.myorder_all:
          return MyOrderAllBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.pop_find_addr:
          return PopFindAddrBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.pop_payselect:
          return PopPaySelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.pop_photoselect:
          return PopPhotoSelectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.pop_selectaddr:
          return PopSelectAddrBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.problem_item:
          return ProblemItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.problem_tools_pop:
          return ProblemToolsPopBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.problemend_title_item:
          return ProblemendTitleItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.problemend_up_item:
          return ProblemendUpItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.progress:
          return ProgressBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.questions_item:
          return QuestionsItemBinding.bind(view, bindingComponent);
        // questionslook_item maps to QuestionViewHolder, another Holder-named class that must
        // extend ViewDataBinding to be returned here. activity_questionlook_layout binds
        // separately through ActivityQuestionLookLayoutBinding.
        case com.tk.education.R.layout.questionslook_item:
          return QuestionViewHolder.bind(view, bindingComponent);
        case com.tk.education.R.layout.questionsyear_item:
          return QuestionYearItemBinding.bind(view, bindingComponent);
        // shikan_layout binds through ShiTingBinding, a name unrelated to the layout's.
        // teach_shikan_layout and header_shikan_layout bind through classes whose names match
        // their layouts.
        case com.tk.education.R.layout.shikan_layout:
          return ShiTingBinding.bind(view, bindingComponent);
        // subject_select_item maps to ItemSubjectBinding, which moves Item to the front and drops
        // the select part.
        case com.tk.education.R.layout.subject_select_item:
          return ItemSubjectBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_daypractice_layout:
          return TabDayPracticeBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_find:
          return TabFindBinding.bind(view, bindingComponent);
        // The layouts tab_find_bottom, tab_find_content, tab_find_horlistitem and tab_find_title
        // bind through FindBottomItemBinding, FindContentItemBinding, ItemTabHorBinding and
        // FindTitleItemBinding. tab_find, tab_find_header and tab_find_header_item keep
        // Tab-prefixed names, so a class lookup by layout name works only for those three.
        case com.tk.education.R.layout.tab_find_bottom:
          return FindBottomItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_find_content:
          return FindContentItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_find_header:
          return TabFindHeaderBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_find_header_item:
          return TabFindHeaderItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_find_horlistitem:
          return ItemTabHorBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_find_title:
          return FindTitleItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_hot_class:
          return TabHotClassBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_hot_live:
          return TabHotLiveBinding.bind(view, bindingComponent);
        // tab_hot_teach_layout maps to HotTeachBinding, and the item layouts tab_hotclass_item and
        // tab_hotteach_item map to HotClassItemBinding and HotTeachItemBinding. None of these
        // three keeps the Tab prefix, unlike tab_hot_class and tab_hot_live above.
        case com.tk.education.R.layout.tab_hot_teach_layout:
          return HotTeachBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_hotclass_item:
          return HotClassItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_hotteach_item:
          return HotTeachItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_mycourse_item:
          return TabMyCourseItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_notes_child_item:
          return TabNotesChildItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_notes_item:
          return TabNotesItemBinding.bind(view, bindingComponent);
        // tab_orderall_item binds through OrderItemBinding, and tab_owen on the next case binds
        // through TabOwnBinding. The layout's "owen" and the class's "Own" differ, so each name
        // must be looked up exactly as written.
        case com.tk.education.R.layout.tab_orderall_item:
          return OrderItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_owen:
          return TabOwnBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_practice:
          return TabPracticeBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_practice_head:
          return TabPracticeHeadBinding.bind(view, bindingComponent);
        // tab_practice_item and tab_practicechild_item map to PracticeItemBinding and
        // ItemVideoBinding. The second shares no word with its layout name, so this case is the
        // only place that ties them together.
        case com.tk.education.R.layout.tab_practice_item:
          return PracticeItemBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_practicechild_item:
          return ItemVideoBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_study:
          return TabStudyBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_study_header:
          return TabStudyHeaderBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_tk:
          return TabTkBinding.bind(view, bindingComponent);
        // tab_tk_griditem binds through ItemFunctionBinding, a name unrelated to the layout's,
        // while tab_tk above uses TabTkBinding.
        case com.tk.education.R.layout.tab_tk_griditem:
          return ItemFunctionBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tab_vip_exam_layout:
          return TabVipExamLayoutBinding.bind(view, bindingComponent);
        // tab_vip_test gains a Layout suffix in TabVipTestLayoutBinding, whereas
        // tab_vip_exam_layout above already has it in its layout name.
        case com.tk.education.R.layout.tab_vip_test:
          return TabVipTestLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.teach_detail_layout:
          return TeachDetailLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.teach_shikan_layout:
          return TeachShikanLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.teacher_detail_footer_layout:
          return TeacherDetailFooterLayoutBinding.bind(view, bindingComponent);
        case com.tk.education.R.layout.tk_note_imgitem:
          return TkNoteImgitemBinding.bind(view, bindingComponent);
        // Last case. Any id not matched by a case leaves the switch without a return and reaches
        // the null below.
        case com.tk.education.R.layout.tk_vediolist_item:
          return TkVedioListItemBinding.bind(view, bindingComponent);
    }
    // Reached for every id without a case. This includes 0, which getLayoutId returns for a null
    // or unknown tag and which no Android resource id takes. Callers must check for null before
    // using the result.
    return null;
  }
  /**
   * Overload for a binding that spans several root views. It ignores all three arguments and
   * returns null for every id, including ids the single-view overload binds, so a caller on this
   * path never gets a binding from this class.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Turns a root view's tag into the layout id to pass to getDataBinder, or returns 0 if the tag
   * is null or not one of the keys below. Keys have the form "layout/<layout name>_0". For
   * example, "layout/guid_1_0" yields R.layout.guid_1, which getDataBinder then binds with
   * Guid1Binding.
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java, so this guard is what makes
    // an untagged view give 0 instead of an exception.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so a match must be exact and
    // case-sensitive. "layout/guid_1" without the "_0" suffix, or with a trailing space, falls
    // through to 0. The order of the keys has no effect, because at most one label can equal a
    // given string and duplicate labels would not compile.
    switch(tag) {
      // Resolves to tab_practice, which getDataBinder binds through TabPracticeBinding. The tag
      // key and the layout case are separate entries, so renaming the layout means updating both.
      case "layout/tab_practice_0":
        return com.tk.education.R.layout.tab_practice;
      // Resolves to tab_find_horlistitem, which is bound through ItemTabHorBinding, one of the
      // layouts whose class cannot be found by searching for the layout name.
      case "layout/tab_find_horlistitem_0":
        return com.tk.education.R.layout.tab_find_horlistitem;
      case "layout/item_sheet_0":
        return com.tk.education.R.layout.item_sheet;
      case "layout/pop_find_addr_0":
        return com.tk.education.R.layout.pop_find_addr;
      case "layout/examnew_select_item_0":
        return com.tk.education.R.layout.examnew_select_item;
      case "layout/teach_detail_layout_0":
        return com.tk.education.R.layout.teach_detail_layout;
      // This key leads to questionslook_item and from there to QuestionViewHolder in
      // getDataBinder.
      case "layout/questionslook_item_0":
        return com.tk.education.R.layout.questionslook_item;
      case "layout/activity_exam_select_0":
        return com.tk.education.R.layout.activity_exam_select;
      case "layout/activity_forgotsubmit_layout_0":
        return com.tk.education.R.layout.activity_forgotsubmit_layout;
      // This key leads to item_child_industry, which getDataBinder binds through
      // ChildIndustryHolder.
      case "layout/item_child_industry_0":
        return com.tk.education.R.layout.item_child_industry;
      case "layout/problem_item_0":
        return com.tk.education.R.layout.problem_item;
      case "layout/tab_hotclass_item_0":
        return com.tk.education.R.layout.tab_hotclass_item;
      case "layout/activity_vip_0":
        return com.tk.education.R.layout.activity_vip;
      case "layout/questions_item_0":
        return com.tk.education.R.layout.questions_item;
      case "layout/activity_problemend_0":
        return com.tk.education.R.layout.activity_problemend;
      case "layout/tab_find_header_item_0":
        return com.tk.education.R.layout.tab_find_header_item;
      case "layout/item_tk_empty_0":
        return com.tk.education.R.layout.item_tk_empty;
      case "layout/industry_select_header_0":
        return com.tk.education.R.layout.industry_select_header;
      case "layout/activity_pay_success_0":
        return com.tk.education.R.layout.activity_pay_success;
      case "layout/item_detail_layout_0":
        return com.tk.education.R.layout.item_detail_layout;
      case "layout/item_tab_daypractice_layout_0":
        return com.tk.education.R.layout.item_tab_daypractice_layout;
      case "layout/examzbitemselect_item_0":
        return com.tk.education.R.layout.examzbitemselect_item;
      case "layout/activity_forgot_layout_0":
        return com.tk.education.R.layout.activity_forgot_layout;
      case "layout/tab_study_0":
        return com.tk.education.R.layout.tab_study;
      case "layout/tab_practice_head_0":
        return com.tk.education.R.layout.tab_practice_head;
      case "layout/com_listview_0":
        return com.tk.education.R.layout.com_listview;
      case "layout/tab_tk_griditem_0":
        return com.tk.education.R.layout.tab_tk_griditem;
      case "layout/tab_find_0":
        return com.tk.education.R.layout.tab_find;
      case "layout/tab_practice_item_0":
        return com.tk.education.R.layout.tab_practice_item;
      case "layout/activity_loginsetpasswd_layout_0":
        return com.tk.education.R.layout.activity_loginsetpasswd_layout;
      case "layout/tab_notes_child_item_0":
        return com.tk.education.R.layout.tab_notes_child_item;
      // Tag key whose layout name is a single word; the same "layout/" prefix and "_0" suffix wrap
      // it as every other key here, giving R.layout.progress and then ProgressBinding.
      case "layout/progress_0":
        return com.tk.education.R.layout.progress;
      case "layout/activity_my_class_0":
        return com.tk.education.R.layout.activity_my_class;
      // The key keeps the layout's spelling "owen", not the class's "Own", so tab_owen resolves
      // here and getDataBinder then binds it through TabOwnBinding.
      case "layout/tab_owen_0":
        return com.tk.education.R.layout.tab_owen;
      case "layout/activity_guide_hor_list_item_0":
        return com.tk.education.R.layout.activity_guide_hor_list_item;
      case "layout/item_shikan_0":
        return com.tk.education.R.layout.item_shikan;
      case "layout/empty_layout_0":
        return com.tk.education.R.layout.empty_layout;
      case "layout/teach_shikan_layout_0":
        return com.tk.education.R.layout.teach_shikan_layout;
      case "layout/tab_hot_class_0":
        return com.tk.education.R.layout.tab_hot_class;
      case "layout/detail_header_layout_0":
        return com.tk.education.R.layout.detail_header_layout;
      case "layout/item_guide_layout_0":
        return com.tk.education.R.layout.item_guide_layout;
      case "layout/tab_hot_teach_layout_0":
        return com.tk.education.R.layout.tab_hot_teach_layout;
      case "layout/activity_problem_layout_0":
        return com.tk.education.R.layout.activity_problem_layout;
      case "layout/tab_vip_exam_layout_0":
        return com.tk.education.R.layout.tab_vip_exam_layout;
      case "layout/tab_notes_item_0":
        return com.tk.education.R.layout.tab_notes_item;
      case "layout/teacher_detail_footer_layout_0":
        return com.tk.education.R.layout.teacher_detail_footer_layout;
      case "layout/activity_msglist_item_0":
        return com.tk.education.R.layout.activity_msglist_item;
      case "layout/activity_guide_ver_list_item_0":
        return com.tk.education.R.layout.activity_guide_ver_list_item;
      case "layout/item_upversion_0":
        return com.tk.education.R.layout.item_upversion;
      case "layout/item_education_layout_0":
        return com.tk.education.R.layout.item_education_layout;
      case "layout/activity_sure_order_0":
        return com.tk.education.R.layout.activity_sure_order;
      case "layout/tab_study_header_0":
        return com.tk.education.R.layout.tab_study_header;
      case "layout/activity_aptitude_0":
        return com.tk.education.R.layout.activity_aptitude;
      case "layout/activity_change_pwd_0":
        return com.tk.education.R.layout.activity_change_pwd;
      case "layout/dialog_sex_select_0":
        return com.tk.education.R.layout.dialog_sex_select;
      case "layout/activity_mycourse_0":
        return com.tk.education.R.layout.activity_mycourse;
      case "layout/activity_setpasswd_layout_0":
        return com.tk.education.R.layout.activity_setpasswd_layout;
      case "layout/activity_questionlook_layout_0":
        return com.tk.education.R.layout.activity_questionlook_layout;
      case "layout/activity_exercises_layout_0":
        return com.tk.education.R.layout.activity_exercises_layout;
      case "layout/chapter_layout_0":
        return com.tk.education.R.layout.chapter_layout;
      case "layout/activity_study_report_item_0":
        return com.tk.education.R.layout.activity_study_report_item;
      case "layout/activity_guide_0":
        return com.tk.education.R.layout.activity_guide;
      case "layout/activity_year_topic_layout_0":
        return com.tk.education.R.layout.activity_year_topic_layout;
      case "layout/activity_login_layout_0":
        return com.tk.education.R.layout.activity_login_layout;
      case "layout/tab_find_bottom_0":
        return com.tk.education.R.layout.tab_find_bottom;
      case "layout/header_shikan_layout_0":
        return com.tk.education.R.layout.header_shikan_layout;
      case "layout/tab_hot_live_0":
        return com.tk.education.R.layout.tab_hot_live;
      case "layout/activity_myconsulting_0":
        return com.tk.education.R.layout.activity_myconsulting;
      // Resolves to tk_vediolist_item, which getDataBinder binds through TkVedioListItemBinding;
      // the key keeps the layout's spelling as written.
      case "layout/tk_vediolist_item_0":
        return com.tk.education.R.layout.tk_vediolist_item;
      case "layout/activity_study_report_0":
        return com.tk.education.R.layout.activity_study_report;
      // The key for activity_assistant_detail, which getDataBinder binds through HotClassBinding.
      // Tracing from this tag by class name alone would not lead to that class.
      case "layout/activity_assistant_detail_0":
        return com.tk.education.R.layout.activity_assistant_detail;
      case "layout/listview_header_0":
        return com.tk.education.R.layout.listview_header;
      case "layout/tab_find_title_0":
        return com.tk.education.R.layout.tab_find_title;
      case "layout/detail_layout_0":
        return com.tk.education.R.layout.detail_layout;
      case "layout/activity_hot_teaching_0":
        return com.tk.education.R.layout.activity_hot_teaching;
      case "layout/tab_practicechild_item_0":
        return com.tk.education.R.layout.tab_practicechild_item;
      case "layout/problem_tools_pop_0":
        return com.tk.education.R.layout.problem_tools_pop;
      case "layout/activity_note_detail_0":
        return com.tk.education.R.layout.activity_note_detail;
      case "layout/item_industry_header_0":
        return com.tk.education.R.layout.item_industry_header;
      case "layout/pop_selectaddr_0":
        return com.tk.education.R.layout.pop_selectaddr;
      case "layout/activity_useraddr_item_0":
        return com.tk.education.R.layout.activity_useraddr_item;
      case "layout/activity_examzbselect_0":
        return com.tk.education.R.layout.activity_examzbselect;
      case "layout/activity_main_tab_0":
        return com.tk.education.R.layout.activity_main_tab;
      // Resolves to item_sure_order, whose binding class is ItemProductBinding rather than one
      // named after the layout.
      case "layout/item_sure_order_0":
        return com.tk.education.R.layout.item_sure_order;
      case "layout/activity_questionsend_0":
        return com.tk.education.R.layout.activity_questionsend;
      case "layout/activity_feed_back_0":
        return com.tk.education.R.layout.activity_feed_back;
      case "layout/dialog_sure_0":
        return com.tk.education.R.layout.dialog_sure;
      case "layout/item_question_two_end_0":
        return com.tk.education.R.layout.item_question_two_end;
      case "layout/pop_photoselect_0":
        return com.tk.education.R.layout.pop_photoselect;
      case "layout/activity_msglist_0":
        return com.tk.education.R.layout.activity_msglist;
      case "layout/activity_seting_0":
        return com.tk.education.R.layout.activity_seting;
      case "layout/activity_industry_select_0":
        return com.tk.education.R.layout.activity_industry_select;
      case "layout/tab_daypractice_layout_0":
        return com.tk.education.R.layout.tab_daypractice_layout;
      case "layout/activity_examzbitemselect_0":
        return com.tk.education.R.layout.activity_examzbitemselect;
      case "layout/exam_select_item_0":
        return com.tk.education.R.layout.exam_select_item;
      case "layout/activity_examnewselect_0":
        return com.tk.education.R.layout.activity_examnewselect;
      case "layout/item_pagerdetail_0":
        return com.tk.education.R.layout.item_pagerdetail;
      case "layout/activity_regist_layout_0":
        return com.tk.education.R.layout.activity_regist_layout;
      case "layout/tk_note_imgitem_0":
        return com.tk.education.R.layout.tk_note_imgitem;
      case "layout/tab_find_header_0":
        return com.tk.education.R.layout.tab_find_header;
      case "layout/collections_layout_0":
        return com.tk.education.R.layout.collections_layout;
      case "layout/item_year_topic_layout_0":
        return com.tk.education.R.layout.item_year_topic_layout;
      case "layout/activity_question_layout_0":
        return com.tk.education.R.layout.activity_question_layout;
      // The three guid keys differ only in the digit before the shared "_0" suffix. So
      // "layout/guid_2_0" gives guid_2 and then Guid2Binding, never guid_1.
      case "layout/guid_1_0":
        return com.tk.education.R.layout.guid_1;
      case "layout/guid_2_0":
        return com.tk.education.R.layout.guid_2;
      case "layout/guid_3_0":
        return com.tk.education.R.layout.guid_3;
      case "layout/base_title_0":
        return com.tk.education.R.layout.base_title;
      case "layout/activity_collection_0":
        return com.tk.education.R.layout.activity_collection;
      case "layout/app_toast_0":
        return com.tk.education.R.layout.app_toast;
      case "layout/item_sheep_layout_0":
        return com.tk.education.R.layout.item_sheep_layout;
      case "layout/activity_comm_problem_0":
        return com.tk.education.R.layout.activity_comm_problem;
      case "layout/activity_about_us_0":
        return com.tk.education.R.layout.activity_about_us;
      case "layout/activity_addr_addedit_0":
        return com.tk.education.R.layout.activity_addr_addedit;
      // This key leads to item_shikan_child and from there to ItemChapterBinding.
      case "layout/item_shikan_child_0":
        return com.tk.education.R.layout.item_shikan_child;
      case "layout/examhomeselect_item_0":
        return com.tk.education.R.layout.examhomeselect_item;
      case "layout/shikan_layout_0":
        return com.tk.education.R.layout.shikan_layout;
      case "layout/item_industry_0":
        return com.tk.education.R.layout.item_industry;
      case "layout/problemend_title_item_0":
        return com.tk.education.R.layout.problemend_title_item;
      case "layout/activity_myorder_0":
        return com.tk.education.R.layout.activity_myorder;
      case "layout/activity_questionyear_layout_0":
        return com.tk.education.R.layout.activity_questionyear_layout;
      case "layout/examzb_select_item_0":
        return com.tk.education.R.layout.examzb_select_item;
      case "layout/activity_webview_0":
        return com.tk.education.R.layout.activity_webview;
      case "layout/tab_vip_test_0":
        return com.tk.education.R.layout.tab_vip_test;
      case "layout/tab_find_content_0":
        return com.tk.education.R.layout.tab_find_content;
      case "layout/activity_degree_counse_0":
        return com.tk.education.R.layout.activity_degree_counse;
      case "layout/tab_tk_0":
        return com.tk.education.R.layout.tab_tk;
      case "layout/activity_weight_list_item_0":
        return com.tk.education.R.layout.activity_weight_list_item;
      case "layout/tab_hotteach_item_0":
        return com.tk.education.R.layout.tab_hotteach_item;
      case "layout/questionsyear_item_0":
        return com.tk.education.R.layout.questionsyear_item;
      case "layout/activity_test_paper_detail_0":
        return com.tk.education.R.layout.activity_test_paper_detail;
      case "layout/activity_sheet_0":
        return com.tk.education.R.layout.activity_sheet;
      case "layout/activity_order_detail_0":
        return com.tk.education.R.layout.activity_order_detail;
      case "layout/mycourse_classhas_0":
        return com.tk.education.R.layout.mycourse_classhas;
      case "layout/item_tkheader_grid_layout_0":
        return com.tk.education.R.layout.item_tkheader_grid_layout;
      case "layout/activity_useraddr_0":
        return com.tk.education.R.layout.activity_useraddr;
      case "layout/subject_select_item_0":
        return com.tk.education.R.layout.subject_select_item;
      case "layout/com_mylistview_0":
        return com.tk.education.R.layout.com_mylistview;
      // "layout/activity_questionsend_0" above is a separate key from this one. A tag ending in
      // "_two" without the "_0" suffix matches neither key and yields 0.
      case "layout/activity_questionsend_two_0":
        return com.tk.education.R.layout.activity_questionsend_two;
      case "layout/activity_tkvedio_detail_0":
        return com.tk.education.R.layout.activity_tkvedio_detail;
      case "layout/problemend_up_item_0":
        return com.tk.education.R.layout.problemend_up_item;
      case "layout/dialog_sure_single_0":
        return com.tk.education.R.layout.dialog_sure_single;
      case "layout/dialog_title_content_0":
        return com.tk.education.R.layout.dialog_title_content;
      case "layout/activity_day_practice_0":
        return com.tk.education.R.layout.activity_day_practice;
      case "layout/activity_practice_0":
        return com.tk.education.R.layout.activity_practice;
      case "layout/activity_userinfo_0":
        return com.tk.education.R.layout.activity_userinfo;
      case "layout/activity_start_0":
        return com.tk.education.R.layout.activity_start;
      case "layout/activity_wechat_back_0":
        return com.tk.education.R.layout.activity_wechat_back;
      case "layout/detail_footer_layout_0":
        return com.tk.education.R.layout.detail_footer_layout;
      case "layout/activity_username_0":
        return com.tk.education.R.layout.activity_username;
      case "layout/activity_ease_wrong_0":
        return com.tk.education.R.layout.activity_ease_wrong;
      case "layout/myorder_all_0":
        return com.tk.education.R.layout.myorder_all;
      case "layout/exam_select_pop_0":
        return com.tk.education.R.layout.exam_select_pop;
      // Resolves to tab_orderall_item, which getDataBinder binds through OrderItemBinding.
      case "layout/tab_orderall_item_0":
        return com.tk.education.R.layout.tab_orderall_item;
      case "layout/tab_mycourse_item_0":
        return com.tk.education.R.layout.tab_mycourse_item;
      case "layout/pop_payselect_0":
        return com.tk.education.R.layout.pop_payselect;
      // Last key. Any other tag, including one for a layout that has a case in getDataBinder but
      // no key here, drops to the 0 below and then to a null binding.
      case "layout/activity_find_guide_0":
        return com.tk.education.R.layout.activity_find_guide;
    }
    // 0 is the not-found value because it never equals an R.layout id. Passing it on to
    // getDataBinder yields null.
    return 0;
  }
  /**
   * Looks up the name of a binding variable by its numeric id and returns null instead of throwing
   * when the id is outside the table. For example, id 0 gives "_all", id 7 gives "model" and id
   * 17, the last index, gives "vm".
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed. A negative id, or one at or past the length (18 here), would make
    // the array read throw ArrayIndexOutOfBoundsException; with this check, -1 and 18 both return
    // null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The first access to sKeys, in the length check above, is what initialises InnerBrLookup. The
    // array is therefore built on the first conversion, not when DataBinderMapper loads.
    return InnerBrLookup.sKeys[id];
  }
  // Binding variable names, indexed by BR id
  private static class InnerBrLookup {
    /**
     * Index i holds the name of the variable whose id is i, so inserting or removing a name shifts
     * every later entry. Adding "page" between "num" and "passWd" would turn id 9 from "passWd"
     * into "page". Entries run in ascending string order with "_all" first, since '_' sorts before
     * lowercase letters. The field is static but not final, and no method here writes it, so it
     * keeps the values declared here.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"adapter"
        ,"allNum"
        ,"baseTilte"
        ,"code"
        ,"codeSend"
        ,"isShowEdit"
        ,"model"
        ,"num"
        ,"passWd"
        ,"phone"
        ,"productName"
        ,"rePassWd"
        ,"select"
        ,"teacherName"
        ,"title"
        ,"verCode"
        ,"vm"};
  }
}
