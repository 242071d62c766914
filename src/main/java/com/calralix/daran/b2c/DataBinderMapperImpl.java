/*
 * Turns an inflated view and an integer layout id into the matching ViewDataBinding object for the
 * 86 layouts listed here, and returns null for any id it does not know. layoutIds first translates
 * the incoming R.layout value into a small local number from 1 to 86. getDataBinder splits that
 * number into groups of fifty and uses it to pick a case. Inside that case, the root view's tag
 * string decides which binding class is built. LAYOUT_TAGS runs the other way, from a tag string
 * back to its R.layout value, for getLayoutId. Both tables are static and are filled once, when
 * the class loads. collectDependencies hands out the two other mappers that are consulted next to
 * this one.
 */
package com.calralix.daran.b2c;

import android.util.SparseIntArray;
import util.MessageFormatter;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutBinding;
import app.ui.binding.AccountCardBinding;
import app.ui.binding.PlanCardBinding;
import app.ui.binding.AccountDetailBinding;
import app.ui.binding.ActionButtonBinding3;
import app.ui.binding.ActionButtonTextBinding;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.AdviserCompanyBinding;
import app.ui.binding.AppointmentPaymentBindingImpl;
import app.ui.binding.AppointmentsFragmentCalendarListItemBinding;
import app.ui.binding.ArtCardBinding;
import app.ui.binding.ArtLogoBinding;
import app.ui.binding.AssetDetailsBinding;
import app.ui.binding.BackHeaderBindingImpl;
import app.ui.binding.CampaignCardBinding;
import app.ui.binding.CampaignTextBinding;
import app.ui.binding.ChaptersFragmentBinding;
import app.ui.binding.ChartToolbarBinding3;
import app.ui.binding.CheckBoxBinding;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.CodeInputBinding;
import app.ui.binding.ContactDetailBinding;
import app.ui.binding.ContentDetailBinding;
import app.ui.binding.DetailRowBinding;
import app.ui.binding.DiffTitleBinding;
import app.ui.binding.DividerBinding;
import app.ui.binding.DividerBinding2;
import app.ui.binding.EditInfoBinding;
import app.ui.binding.EducationBinding;
import app.ui.binding.FaqFeedbackBindingImpl;
import app.ui.binding.FundChartBindingImpl;
import app.ui.binding.FundDetailBindingImpl;
import app.ui.binding.FundDetailsBinding;
import app.ui.binding.FundInfoBinding;
import app.ui.binding.FundOrderSummaryBinding;
import app.ui.binding.FundReportBinding;
import app.ui.binding.FundsFragmentListItemBinding;
import app.ui.binding.GoalDetailBinding;
import app.ui.binding.ImageHeaderBinding;
import app.ui.binding.IndicatorItemBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.InfoScrollBinding;
import app.ui.binding.IntroPagerBinding;
import app.ui.binding.ItemCounterBinding;
import app.ui.binding.KeyValueListBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.LoadingStatusBinding;
import app.ui.binding.LogoInfoBinding;
import app.ui.binding.NumPadBinding2;
import app.ui.binding.OnboardingPageBinding;
import app.ui.binding.OnboardingPagerBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.OrderSummaryBinding;
import app.ui.binding.PackageItemsBinding;
import app.ui.binding.PackagesFragmentBindingImpl;
import app.ui.binding.PersonalInfoFormBinding;
import app.ui.binding.PlanRoadMapFragmentBinding;
import app.ui.binding.ProfileFragmentBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.ProgressStatusTextBinding;
import app.ui.binding.ReportDetailBinding;
import app.ui.binding.ReservationBinding;
import app.ui.binding.RiskBarBindingImpl;
import app.ui.binding.RiskQuestionBinding2;
import app.ui.binding.RowBinding;
import app.ui.binding.ScheduleBinding2;
import app.ui.binding.ScreenHeaderBinding;
import app.ui.binding.ScreenTitleBinding;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.SingleFrameBinding;
import app.ui.binding.SmartInvestmentGuideFragmentBinding;
import app.ui.binding.StartAdvisoryFragmentBinding;
import app.ui.binding.SurveyFragmentListItemBinding;
import app.ui.binding.TabPagerBinding2;
import app.ui.binding.TabToolbarBinding;
import app.ui.binding.TextValueBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.TitleBinding2;
import app.ui.binding.TitleBinding3;
import app.ui.binding.TitleImageBinding;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.ToolbarContainerBinding;
import app.ui.binding.ToolbarLayoutBinding;
import app.ui.binding.ToolbarScreenBinding;
import app.ui.binding.ToolbarTitleBinding;
import app.ui.binding.ValueTextBinding;
import app.ui.binding.WelcomePagerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in the two static tables, so every instance answers the same way. The
 * public methods only read those tables and never write to them after class loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 upward, in alphabetical order of the layout names. Zero is
   * never used as an id, because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of ours". If a new layout is inserted into the middle of this run, every
   * later constant has to shift by one, and so do the matching cases below.
   */
  private static final int LAYOUT_ACCOUNTCAMPAIGNPAGEITEM = 1;

  private static final int LAYOUT_ACCOUNTCOMPLETEFRAGMENT = 2;

  private static final int LAYOUT_ACCOUNTDETAILSFRAGMENT = 3;

  private static final int LAYOUT_ACCOUNTSFRAGMENT = 4;

  private static final int LAYOUT_ACCOUNTSFRAGMENTCAMPAIGNLISTITEM = 5;

  private static final int LAYOUT_ACCOUNTSFRAGMENTHEADERLISTITEM = 6;

  private static final int LAYOUT_ACCOUNTSFRAGMENTLISTITEM = 7;

  private static final int LAYOUT_ACCOUNTSFRAGMENTPROGRESSLISTITEM = 8;

  private static final int LAYOUT_APPOINTMENTOVERVIEWFRAGMENT = 9;

  private static final int LAYOUT_APPOINTMENTOVERVIEWFRAGMENTLISTITEM = 10;

  private static final int LAYOUT_APPOINTMENTOVERVIEWFRAGMENTPACKAGELISTITEM = 11;

  private static final int LAYOUT_APPOINTMENTPAYMENTDETAILS = 12;

  private static final int LAYOUT_APPOINTMENTSFRAGMENT = 13;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTCALENDARLISTITEM = 14;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTHEADERLISTITEM = 15;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTLISTITEM = 16;

  private static final int LAYOUT_ASSETALLOCINFOFRAGMENT = 17;

  private static final int LAYOUT_ASSETALLOCATIONFRAGMENT = 18;

  private static final int LAYOUT_ASSETALLOCATIONLOADINGFRAGMENT = 19;

  private static final int LAYOUT_ASSETFRAGMENT = 20;

  private static final int LAYOUT_ASSETFRAGMENTLISTITEM = 21;

  private static final int LAYOUT_ASSETPREDICTIONFRAGMENT = 22;

  private static final int LAYOUT_ASSETPREDICTIONINFOFRAGMENT = 23;

  private static final int LAYOUT_BASEOTPFRAGMENT = 24;

  private static final int LAYOUT_CASHFLOWFRAGMENT = 25;

  private static final int LAYOUT_CASHFLOWFRAGMENTLISTITEM = 26;

  private static final int LAYOUT_CHAPTERSFRAGMENT = 27;

  private static final int LAYOUT_CHAPTERSFRAGMENTHEADERLISTITEM = 28;

  private static final int LAYOUT_CHAPTERSFRAGMENTLISTITEM = 29;

  private static final int LAYOUT_COMPANYINFOFRAGMENT = 30;

  private static final int LAYOUT_CONTENTFRAGMENT = 31;

  private static final int LAYOUT_DEPOSITFRAGMENT = 32;

  private static final int LAYOUT_FUNDDETAILVIEW = 33;

  private static final int LAYOUT_FUNDINFOFRAGMENT = 34;

  private static final int LAYOUT_FUNDORDERCOMPLETEFRAGMENT = 35;

  private static final int LAYOUT_FUNDORDERSFRAGMENT = 36;

  private static final int LAYOUT_FUNDORDERSFRAGMENTLISTITEM = 37;

  private static final int LAYOUT_FUNDRANKINGINFOFRAGMENT = 38;

  private static final int LAYOUT_FUNDRANKINGINVOICEFRAGMENT = 39;

  private static final int LAYOUT_FUNDSFRAGMENT = 40;

  private static final int LAYOUT_FUNDSFRAGMENTLISTITEM = 41;

  private static final int LAYOUT_INFOFRAGMENT = 42;

  private static final int LAYOUT_INVESTMENTPATHFRAGMENT = 43;

  private static final int LAYOUT_INVESTMENTPATHPAGEITEM = 44;

  private static final int LAYOUT_INVITATIONFRAGMENT = 45;

  private static final int LAYOUT_ONBOARDINGFRAGMENT = 46;

  private static final int LAYOUT_ONBOARDINGPAGEITEM = 47;

  private static final int LAYOUT_PACKAGESFRAGMENT = 48;

  private static final int LAYOUT_PACKAGESFRAGMENTFEATURELISTITEM = 49;

  /**
   * This is the last id, 50, in the first dispatch group: (50 - 1) / 50 = 0. Any layout added
   * before this point pushes this entry into group 1, so its case must then move into the second
   * inner switch.
   */
  private static final int LAYOUT_PACKAGESFRAGMENTLISTITEM = 50;

  /**
   * This is the first id, 51, in the second dispatch group: (51 - 1) / 50 = 1. That is why its
   * case opens the inner switch under case 1, not the one under case 0.
   */
  private static final int LAYOUT_PERSONALINFOEDITINGFRAGMENT = 51;

  private static final int LAYOUT_PERSONALINFOFRAGMENT = 52;

  private static final int LAYOUT_PLANROADMAPFRAGMENT = 53;

  private static final int LAYOUT_PROFILEFRAGMENT = 54;

  private static final int LAYOUT_QUESTIONFRAGMENT = 55;

  private static final int LAYOUT_QUESTIONFRAGMENTINPUTITEM = 56;

  private static final int LAYOUT_QUESTIONFRAGMENTLISTITEM = 57;

  private static final int LAYOUT_REPORTSFRAGMENT = 58;

  private static final int LAYOUT_RESERVATIONFRAGMENT = 59;

  private static final int LAYOUT_RESERVATIONFRAGMENTLISTITEM = 60;

  private static final int LAYOUT_RISKASSESSMENTFRAGMENT = 61;

  private static final int LAYOUT_RISKVALUEFRAGMENT = 62;

  private static final int LAYOUT_SAVINGACCOUNTFRAGMENT = 63;

  private static final int LAYOUT_SEJAMSTATUSFRAGMENT = 64;

  private static final int LAYOUT_SENDFEEDBACKFRAGMENT = 65;

  private static final int LAYOUT_SETTINGSFRAGMENT = 66;

  private static final int LAYOUT_SMARTINVESTMENTGUIDEFRAGMENT = 67;

  private static final int LAYOUT_STARTADVISORYFRAGMENT = 68;

  private static final int LAYOUT_STARTROBOADVISORYFRAGMENT = 69;

  private static final int LAYOUT_SUBJECTCONTENTSFRAGMENT = 70;

  private static final int LAYOUT_SUBJECTSFRAGMENT = 71;

  private static final int LAYOUT_SUBJECTSFRAGMENTHEADERLISTITEM = 72;

  private static final int LAYOUT_SUBJECTSFRAGMENTLISTITEM = 73;

  private static final int LAYOUT_SUPPORTFRAGMENT = 74;

  private static final int LAYOUT_SURVEYAPPOINTMENTSFRAGMENT = 75;

  private static final int LAYOUT_SURVEYAPPOINTMENTSFRAGMENTLISTITEM = 76;

  private static final int LAYOUT_SURVEYFRAGMENT = 77;

  private static final int LAYOUT_SURVEYFRAGMENTFOOTERLISTITEM = 78;

  private static final int LAYOUT_SURVEYFRAGMENTHEADERLISTITEM = 79;

  private static final int LAYOUT_SURVEYFRAGMENTLISTITEM = 80;

  private static final int LAYOUT_TASKCOMPLETEFRAGMENT = 81;

  private static final int LAYOUT_TRANSACTIONSFRAGMENTHEADERLISTITEM = 82;

  private static final int LAYOUT_TRANSACTIONSFRAGMENTLISTITEM = 83;

  private static final int LAYOUT_USERFEEDBACKSFRAGMENT = 84;

  private static final int LAYOUT_USERFEEDBACKSFRAGMENTLISTITEM = 85;

  /**
   * The highest local id is 86, which equals the number of constants and the initial capacity of
   * layoutIds. With ids 1 to 86, the group index can only be 0 or 1, since (86 - 1) / 50 = 1.
   */
  private static final int LAYOUT_USERPLANFLOWFRAGMENT = 86;

  /**
   * Maps each R.layout value to its local id. The initial capacity of 86 matches the number of put
   * calls in the static block below, so filling the table does not force it to grow. The field is
   * public and mutable, so a put made from outside this class would change what getDataBinder
   * recognises.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(86);

  static {
    // Each R.layout value is keyed exactly once here. If two puts used the same key, the later one
    // would overwrite the earlier, and the first layout's case would become unreachable.
    layoutIds.put(R.layout.account_campaign_page_item, LAYOUT_ACCOUNTCAMPAIGNPAGEITEM);
    layoutIds.put(R.layout.account_complete_fragment, LAYOUT_ACCOUNTCOMPLETEFRAGMENT);
    layoutIds.put(R.layout.account_details_fragment, LAYOUT_ACCOUNTDETAILSFRAGMENT);
    layoutIds.put(R.layout.accounts_fragment, LAYOUT_ACCOUNTSFRAGMENT);
    layoutIds.put(R.layout.accounts_fragment_campaign_list_item, LAYOUT_ACCOUNTSFRAGMENTCAMPAIGNLISTITEM);
    layoutIds.put(R.layout.accounts_fragment_header_list_item, LAYOUT_ACCOUNTSFRAGMENTHEADERLISTITEM);
    layoutIds.put(R.layout.accounts_fragment_list_item, LAYOUT_ACCOUNTSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.accounts_fragment_progress_list_item, LAYOUT_ACCOUNTSFRAGMENTPROGRESSLISTITEM);
    layoutIds.put(R.layout.appointment_overview_fragment, LAYOUT_APPOINTMENTOVERVIEWFRAGMENT);
    layoutIds.put(R.layout.appointment_overview_fragment_list_item, LAYOUT_APPOINTMENTOVERVIEWFRAGMENTLISTITEM);
    layoutIds.put(R.layout.appointment_overview_fragment_package_list_item, LAYOUT_APPOINTMENTOVERVIEWFRAGMENTPACKAGELISTITEM);
    layoutIds.put(R.layout.appointment_payment_details, LAYOUT_APPOINTMENTPAYMENTDETAILS);
    layoutIds.put(R.layout.appointments_fragment, LAYOUT_APPOINTMENTSFRAGMENT);
    layoutIds.put(R.layout.appointments_fragment_calendar_list_item, LAYOUT_APPOINTMENTSFRAGMENTCALENDARLISTITEM);
    layoutIds.put(R.layout.appointments_fragment_header_list_item, LAYOUT_APPOINTMENTSFRAGMENTHEADERLISTITEM);
    layoutIds.put(R.layout.appointments_fragment_list_item, LAYOUT_APPOINTMENTSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.asset_alloc_info_fragment, LAYOUT_ASSETALLOCINFOFRAGMENT);
    layoutIds.put(R.layout.asset_allocation_fragment, LAYOUT_ASSETALLOCATIONFRAGMENT);
    layoutIds.put(R.layout.asset_allocation_loading_fragment, LAYOUT_ASSETALLOCATIONLOADINGFRAGMENT);
    layoutIds.put(R.layout.asset_fragment, LAYOUT_ASSETFRAGMENT);
    layoutIds.put(R.layout.asset_fragment_list_item, LAYOUT_ASSETFRAGMENTLISTITEM);
    layoutIds.put(R.layout.asset_prediction_fragment, LAYOUT_ASSETPREDICTIONFRAGMENT);
    layoutIds.put(R.layout.asset_prediction_info_fragment, LAYOUT_ASSETPREDICTIONINFOFRAGMENT);
    layoutIds.put(R.layout.base_otp_fragment, LAYOUT_BASEOTPFRAGMENT);
    layoutIds.put(R.layout.cash_flow_fragment, LAYOUT_CASHFLOWFRAGMENT);
    layoutIds.put(R.layout.cash_flow_fragment_list_item, LAYOUT_CASHFLOWFRAGMENTLISTITEM);
    layoutIds.put(R.layout.chapters_fragment, LAYOUT_CHAPTERSFRAGMENT);
    layoutIds.put(R.layout.chapters_fragment_header_list_item, LAYOUT_CHAPTERSFRAGMENTHEADERLISTITEM);
    layoutIds.put(R.layout.chapters_fragment_list_item, LAYOUT_CHAPTERSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.company_info_fragment, LAYOUT_COMPANYINFOFRAGMENT);
    layoutIds.put(R.layout.content_fragment, LAYOUT_CONTENTFRAGMENT);
    layoutIds.put(R.layout.deposit_fragment, LAYOUT_DEPOSITFRAGMENT);
    layoutIds.put(R.layout.fund_detail_view, LAYOUT_FUNDDETAILVIEW);
    layoutIds.put(R.layout.fund_info_fragment, LAYOUT_FUNDINFOFRAGMENT);
    layoutIds.put(R.layout.fund_order_complete_fragment, LAYOUT_FUNDORDERCOMPLETEFRAGMENT);
    layoutIds.put(R.layout.fund_orders_fragment, LAYOUT_FUNDORDERSFRAGMENT);
    layoutIds.put(R.layout.fund_orders_fragment_list_item, LAYOUT_FUNDORDERSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.fund_ranking_info_fragment, LAYOUT_FUNDRANKINGINFOFRAGMENT);
    layoutIds.put(R.layout.fund_ranking_invoice_fragment, LAYOUT_FUNDRANKINGINVOICEFRAGMENT);
    layoutIds.put(R.layout.funds_fragment, LAYOUT_FUNDSFRAGMENT);
    layoutIds.put(R.layout.funds_fragment_list_item, LAYOUT_FUNDSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.info_fragment, LAYOUT_INFOFRAGMENT);
    layoutIds.put(R.layout.investment_path_fragment, LAYOUT_INVESTMENTPATHFRAGMENT);
    layoutIds.put(R.layout.investment_path_page_item, LAYOUT_INVESTMENTPATHPAGEITEM);
    layoutIds.put(R.layout.invitation_fragment, LAYOUT_INVITATIONFRAGMENT);
    // Only one R.layout value exists for on_boarding_fragment, even though it has portrait and
    // landscape forms. Both forms therefore share local id 46, and the tag alone tells them apart
    // further down.
    layoutIds.put(R.layout.on_boarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
    layoutIds.put(R.layout.on_boarding_page_item, LAYOUT_ONBOARDINGPAGEITEM);
    layoutIds.put(R.layout.packages_fragment, LAYOUT_PACKAGESFRAGMENT);
    layoutIds.put(R.layout.packages_fragment_feature_list_item, LAYOUT_PACKAGESFRAGMENTFEATURELISTITEM);
    layoutIds.put(R.layout.packages_fragment_list_item, LAYOUT_PACKAGESFRAGMENTLISTITEM);
    layoutIds.put(R.layout.personal_info_editing_fragment, LAYOUT_PERSONALINFOEDITINGFRAGMENT);
    layoutIds.put(R.layout.personal_info_fragment, LAYOUT_PERSONALINFOFRAGMENT);
    layoutIds.put(R.layout.plan_road_map_fragment, LAYOUT_PLANROADMAPFRAGMENT);
    layoutIds.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    layoutIds.put(R.layout.question_fragment, LAYOUT_QUESTIONFRAGMENT);
    layoutIds.put(R.layout.question_fragment_input_item, LAYOUT_QUESTIONFRAGMENTINPUTITEM);
    layoutIds.put(R.layout.question_fragment_list_item, LAYOUT_QUESTIONFRAGMENTLISTITEM);
    layoutIds.put(R.layout.reports_fragment, LAYOUT_REPORTSFRAGMENT);
    layoutIds.put(R.layout.reservation_fragment, LAYOUT_RESERVATIONFRAGMENT);
    layoutIds.put(R.layout.reservation_fragment_list_item, LAYOUT_RESERVATIONFRAGMENTLISTITEM);
    layoutIds.put(R.layout.risk_assessment_fragment, LAYOUT_RISKASSESSMENTFRAGMENT);
    layoutIds.put(R.layout.risk_value_fragment, LAYOUT_RISKVALUEFRAGMENT);
    layoutIds.put(R.layout.saving_account_fragment, LAYOUT_SAVINGACCOUNTFRAGMENT);
    layoutIds.put(R.layout.sejam_status_fragment, LAYOUT_SEJAMSTATUSFRAGMENT);
    layoutIds.put(R.layout.send_feedback_fragment, LAYOUT_SENDFEEDBACKFRAGMENT);
    layoutIds.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    layoutIds.put(R.layout.smart_investment_guide_fragment, LAYOUT_SMARTINVESTMENTGUIDEFRAGMENT);
    layoutIds.put(R.layout.start_advisory_fragment, LAYOUT_STARTADVISORYFRAGMENT);
    layoutIds.put(R.layout.start_robo_advisory_fragment, LAYOUT_STARTROBOADVISORYFRAGMENT);
    layoutIds.put(R.layout.subject_contents_fragment, LAYOUT_SUBJECTCONTENTSFRAGMENT);
    layoutIds.put(R.layout.subjects_fragment, LAYOUT_SUBJECTSFRAGMENT);
    layoutIds.put(R.layout.subjects_fragment_header_list_item, LAYOUT_SUBJECTSFRAGMENTHEADERLISTITEM);
    layoutIds.put(R.layout.subjects_fragment_list_item, LAYOUT_SUBJECTSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.support_fragment, LAYOUT_SUPPORTFRAGMENT);
    layoutIds.put(R.layout.survey_appointments_fragment, LAYOUT_SURVEYAPPOINTMENTSFRAGMENT);
    layoutIds.put(R.layout.survey_appointments_fragment_list_item, LAYOUT_SURVEYAPPOINTMENTSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.survey_fragment, LAYOUT_SURVEYFRAGMENT);
    layoutIds.put(R.layout.survey_fragment_footer_list_item, LAYOUT_SURVEYFRAGMENTFOOTERLISTITEM);
    layoutIds.put(R.layout.survey_fragment_header_list_item, LAYOUT_SURVEYFRAGMENTHEADERLISTITEM);
    layoutIds.put(R.layout.survey_fragment_list_item, LAYOUT_SURVEYFRAGMENTLISTITEM);
    layoutIds.put(R.layout.task_complete_fragment, LAYOUT_TASKCOMPLETEFRAGMENT);
    layoutIds.put(R.layout.transactions_fragment_header_list_item, LAYOUT_TRANSACTIONSFRAGMENTHEADERLISTITEM);
    layoutIds.put(R.layout.transactions_fragment_list_item, LAYOUT_TRANSACTIONSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.user_feedbacks_fragment, LAYOUT_USERFEEDBACKSFRAGMENT);
    layoutIds.put(R.layout.user_feedbacks_fragment_list_item, LAYOUT_USERFEEDBACKSFRAGMENTLISTITEM);
    layoutIds.put(R.layout.user_plan_flow_fragment, LAYOUT_USERPLANFLOWFRAGMENT);
  }

  /** Root tags of the layouts handled here, with their layout ids. */
  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(89);

  static {
    // Keys follow the pattern folder/name_0, which is the same string each case in getDataBinder
    // compares against the root view's tag. A key that differs from its case by a single character
    // breaks the round trip between getLayoutId and getDataBinder.
    LAYOUT_TAGS.put("layout/account_campaign_page_item_0", R.layout.account_campaign_page_item);
    LAYOUT_TAGS.put("layout/account_complete_fragment_0", R.layout.account_complete_fragment);
    LAYOUT_TAGS.put("layout/account_details_fragment_0", R.layout.account_details_fragment);
    LAYOUT_TAGS.put("layout/accounts_fragment_0", R.layout.accounts_fragment);
    LAYOUT_TAGS.put("layout/accounts_fragment_campaign_list_item_0", R.layout.accounts_fragment_campaign_list_item);
    LAYOUT_TAGS.put("layout/accounts_fragment_header_list_item_0", R.layout.accounts_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/accounts_fragment_list_item_0", R.layout.accounts_fragment_list_item);
    LAYOUT_TAGS.put("layout/accounts_fragment_progress_list_item_0", R.layout.accounts_fragment_progress_list_item);
    LAYOUT_TAGS.put("layout/appointment_overview_fragment_0", R.layout.appointment_overview_fragment);
    LAYOUT_TAGS.put("layout/appointment_overview_fragment_list_item_0", R.layout.appointment_overview_fragment_list_item);
    LAYOUT_TAGS.put("layout/appointment_overview_fragment_package_list_item_0", R.layout.appointment_overview_fragment_package_list_item);
    LAYOUT_TAGS.put("layout/appointment_payment_details_0", R.layout.appointment_payment_details);
    LAYOUT_TAGS.put("layout/appointments_fragment_0", R.layout.appointments_fragment);
    LAYOUT_TAGS.put("layout/appointments_fragment_calendar_list_item_0", R.layout.appointments_fragment_calendar_list_item);
    LAYOUT_TAGS.put("layout/appointments_fragment_header_list_item_0", R.layout.appointments_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/appointments_fragment_list_item_0", R.layout.appointments_fragment_list_item);
    LAYOUT_TAGS.put("layout/asset_alloc_info_fragment_0", R.layout.asset_alloc_info_fragment);
    LAYOUT_TAGS.put("layout/asset_allocation_fragment_0", R.layout.asset_allocation_fragment);
    LAYOUT_TAGS.put("layout/asset_allocation_loading_fragment_0", R.layout.asset_allocation_loading_fragment);
    LAYOUT_TAGS.put("layout/asset_fragment_0", R.layout.asset_fragment);
    LAYOUT_TAGS.put("layout/asset_fragment_list_item_0", R.layout.asset_fragment_list_item);
    LAYOUT_TAGS.put("layout/asset_prediction_fragment_0", R.layout.asset_prediction_fragment);
    LAYOUT_TAGS.put("layout/asset_prediction_info_fragment_0", R.layout.asset_prediction_info_fragment);
    LAYOUT_TAGS.put("layout/base_otp_fragment_0", R.layout.base_otp_fragment);
    LAYOUT_TAGS.put("layout/cash_flow_fragment_0", R.layout.cash_flow_fragment);
    LAYOUT_TAGS.put("layout/cash_flow_fragment_list_item_0", R.layout.cash_flow_fragment_list_item);
    LAYOUT_TAGS.put("layout/chapters_fragment_0", R.layout.chapters_fragment);
    LAYOUT_TAGS.put("layout/chapters_fragment_header_list_item_0", R.layout.chapters_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/chapters_fragment_list_item_0", R.layout.chapters_fragment_list_item);
    LAYOUT_TAGS.put("layout/company_info_fragment_0", R.layout.company_info_fragment);
    LAYOUT_TAGS.put("layout/content_fragment_0", R.layout.content_fragment);
    LAYOUT_TAGS.put("layout/deposit_fragment_0", R.layout.deposit_fragment);
    LAYOUT_TAGS.put("layout/fund_detail_view_0", R.layout.fund_detail_view);
    LAYOUT_TAGS.put("layout/fund_info_fragment_0", R.layout.fund_info_fragment);
    LAYOUT_TAGS.put("layout/fund_order_complete_fragment_0", R.layout.fund_order_complete_fragment);
    LAYOUT_TAGS.put("layout/fund_orders_fragment_0", R.layout.fund_orders_fragment);
    LAYOUT_TAGS.put("layout/fund_orders_fragment_list_item_0", R.layout.fund_orders_fragment_list_item);
    LAYOUT_TAGS.put("layout/fund_ranking_info_fragment_0", R.layout.fund_ranking_info_fragment);
    LAYOUT_TAGS.put("layout/fund_ranking_invoice_fragment_0", R.layout.fund_ranking_invoice_fragment);
    LAYOUT_TAGS.put("layout/funds_fragment_0", R.layout.funds_fragment);
    LAYOUT_TAGS.put("layout/funds_fragment_list_item_0", R.layout.funds_fragment_list_item);
    LAYOUT_TAGS.put("layout/info_fragment_0", R.layout.info_fragment);
    LAYOUT_TAGS.put("layout/investment_path_fragment_0", R.layout.investment_path_fragment);
    LAYOUT_TAGS.put("layout/investment_path_page_item_0", R.layout.investment_path_page_item);
    LAYOUT_TAGS.put("layout/invitation_fragment_0", R.layout.invitation_fragment);
    // Landscape and default tags both point to the same R.layout value. As a result, getLayoutId
    // gives one answer for either folder, while getDataBinder still builds a different binding for
    // each.
    LAYOUT_TAGS.put("layout-land/on_boarding_fragment_0", R.layout.on_boarding_fragment);
    LAYOUT_TAGS.put("layout/on_boarding_fragment_0", R.layout.on_boarding_fragment);
    LAYOUT_TAGS.put("layout/on_boarding_page_item_0", R.layout.on_boarding_page_item);
    LAYOUT_TAGS.put("layout/packages_fragment_0", R.layout.packages_fragment);
    LAYOUT_TAGS.put("layout/packages_fragment_feature_list_item_0", R.layout.packages_fragment_feature_list_item);
    LAYOUT_TAGS.put("layout/packages_fragment_list_item_0", R.layout.packages_fragment_list_item);
    LAYOUT_TAGS.put("layout/personal_info_editing_fragment_0", R.layout.personal_info_editing_fragment);
    LAYOUT_TAGS.put("layout/personal_info_fragment_0", R.layout.personal_info_fragment);
    LAYOUT_TAGS.put("layout/plan_road_map_fragment_0", R.layout.plan_road_map_fragment);
    LAYOUT_TAGS.put("layout/profile_fragment_0", R.layout.profile_fragment);
    LAYOUT_TAGS.put("layout/question_fragment_0", R.layout.question_fragment);
    LAYOUT_TAGS.put("layout/question_fragment_input_item_0", R.layout.question_fragment_input_item);
    LAYOUT_TAGS.put("layout/question_fragment_list_item_0", R.layout.question_fragment_list_item);
    LAYOUT_TAGS.put("layout/reports_fragment_0", R.layout.reports_fragment);
    LAYOUT_TAGS.put("layout/reservation_fragment_0", R.layout.reservation_fragment);
    LAYOUT_TAGS.put("layout/reservation_fragment_list_item_0", R.layout.reservation_fragment_list_item);
    LAYOUT_TAGS.put("layout/risk_assessment_fragment_0", R.layout.risk_assessment_fragment);
    LAYOUT_TAGS.put("layout/risk_value_fragment_0", R.layout.risk_value_fragment);
    LAYOUT_TAGS.put("layout/saving_account_fragment_0", R.layout.saving_account_fragment);
    LAYOUT_TAGS.put("layout/sejam_status_fragment_0", R.layout.sejam_status_fragment);
    LAYOUT_TAGS.put("layout/send_feedback_fragment_0", R.layout.send_feedback_fragment);
    LAYOUT_TAGS.put("layout/settings_fragment_0", R.layout.settings_fragment);
    LAYOUT_TAGS.put("layout/smart_investment_guide_fragment_0", R.layout.smart_investment_guide_fragment);
    // The same pairing applies to start_advisory_fragment and start_robo_advisory_fragment. Each
    // has two tag keys that lead to one layout value.
    LAYOUT_TAGS.put("layout-land/start_advisory_fragment_0", R.layout.start_advisory_fragment);
    LAYOUT_TAGS.put("layout/start_advisory_fragment_0", R.layout.start_advisory_fragment);
    LAYOUT_TAGS.put("layout-land/start_robo_advisory_fragment_0", R.layout.start_robo_advisory_fragment);
    LAYOUT_TAGS.put("layout/start_robo_advisory_fragment_0", R.layout.start_robo_advisory_fragment);
    LAYOUT_TAGS.put("layout/subject_contents_fragment_0", R.layout.subject_contents_fragment);
    LAYOUT_TAGS.put("layout/subjects_fragment_0", R.layout.subjects_fragment);
    LAYOUT_TAGS.put("layout/subjects_fragment_header_list_item_0", R.layout.subjects_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/subjects_fragment_list_item_0", R.layout.subjects_fragment_list_item);
    LAYOUT_TAGS.put("layout/support_fragment_0", R.layout.support_fragment);
    LAYOUT_TAGS.put("layout/survey_appointments_fragment_0", R.layout.survey_appointments_fragment);
    LAYOUT_TAGS.put("layout/survey_appointments_fragment_list_item_0", R.layout.survey_appointments_fragment_list_item);
    LAYOUT_TAGS.put("layout/survey_fragment_0", R.layout.survey_fragment);
    LAYOUT_TAGS.put("layout/survey_fragment_footer_list_item_0", R.layout.survey_fragment_footer_list_item);
    LAYOUT_TAGS.put("layout/survey_fragment_header_list_item_0", R.layout.survey_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/survey_fragment_list_item_0", R.layout.survey_fragment_list_item);
    LAYOUT_TAGS.put("layout/task_complete_fragment_0", R.layout.task_complete_fragment);
    LAYOUT_TAGS.put("layout/transactions_fragment_header_list_item_0", R.layout.transactions_fragment_header_list_item);
    LAYOUT_TAGS.put("layout/transactions_fragment_list_item_0", R.layout.transactions_fragment_list_item);
    LAYOUT_TAGS.put("layout/user_feedbacks_fragment_0", R.layout.user_feedbacks_fragment);
    LAYOUT_TAGS.put("layout/user_feedbacks_fragment_list_item_0", R.layout.user_feedbacks_fragment_list_item);
    // The table holds 89 entries: 86 default tags plus 3 landscape tags. That count is the initial
    // capacity passed to the HashMap above.
    LAYOUT_TAGS.put("layout/user_plan_flow_fragment_0", R.layout.user_plan_flow_fragment);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. A fresh list with fresh mapper
    // instances is built on every call, so callers may change the list without affecting this
    // class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first mapper handles layouts that are not in this class's tables. These are the library
    // base adapter bindings named by this package path.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second mapper covers layouts belonging to the com.calralix.daran.core package. Removing
    // it would leave any of those layouts that are not listed here without a mapper in this list.
    result.add(new com.calralix.daran.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layoutId not present in layoutIds yields 0, not an exception. This covers other modules'
    // layouts and plain, non-binding layouts alike.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Local ids start at 1, so this test separates known layouts from the 0 returned for unknown
    // ones. Unknown ids skip all the checks and fall through to return null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only once a layout is known to be ours. An untagged view from another
      // module's layout can still reach the null result without throwing.
      final Object tag = view.getTag();
      // Every layout handled here is told apart by its root tag, so a missing tag cannot be
      // resolved. It fails with a RuntimeException instead of returning null, which would look
      // like "unknown layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int layoutOffset = ( localizedLayoutId - 1 ) / 50;
      // Worked example: local id 48 (packages_fragment) gives (48 - 1) / 50 = 0, and 60
      // (reservation_fragment_list_item) gives (60 - 1) / 50 = 1. The outer switch then only has
      // to choose between two inner switches.
      switch(layoutOffset) {
        case  0: {
          // Every case in this inner switch either returns a new binding or throws. No case falls
          // through into the next one.
          switch(localizedLayoutId) {
            case  LAYOUT_ACCOUNTCAMPAIGNPAGEITEM: {
              // Calling equals on the constant string means a non-String tag, such as an Integer,
              // simply fails the comparison. That leads to the IllegalArgumentException below
              // rather than a ClassCastException.
              if("layout/account_campaign_page_item_0".equals(tag)) {
                return new CampaignCardBinding(component, view);
              }
              // A layout that is known here but arrives with an unexpected tag is treated as a
              // caller error, not as "not ours". The exception message is built by
              // MessageFormatter.format from the layout name and the tag that was actually
              // received.
              throw new IllegalArgumentException(MessageFormatter.format("The tag for account_campaign_page_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ACCOUNTCOMPLETEFRAGMENT: {
              if("layout/account_complete_fragment_0".equals(tag)) {
                return new PlanCardBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for account_complete_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ACCOUNTDETAILSFRAGMENT: {
              if("layout/account_details_fragment_0".equals(tag)) {
                return new FundInfoBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for account_details_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ACCOUNTSFRAGMENT: {
              if("layout/accounts_fragment_0".equals(tag)) {
                return new ListBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for accounts_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ACCOUNTSFRAGMENTCAMPAIGNLISTITEM: {
              if("layout/accounts_fragment_campaign_list_item_0".equals(tag)) {
                return new OnboardingPagerBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for accounts_fragment_campaign_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ACCOUNTSFRAGMENTHEADERLISTITEM: {
              if("layout/accounts_fragment_header_list_item_0".equals(tag)) {
                return new TitleBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for accounts_fragment_header_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ACCOUNTSFRAGMENTLISTITEM: {
              if("layout/accounts_fragment_list_item_0".equals(tag)) {
                return new AccountCardBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for accounts_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ACCOUNTSFRAGMENTPROGRESSLISTITEM: {
              if("layout/accounts_fragment_progress_list_item_0".equals(tag)) {
                return new ProgressBarBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for accounts_fragment_progress_list_item is invalid. Received: ", tag));
            }
            // Local id 9 gives (9 - 1) / 50 = 0, so this layout is handled in the first group. The
            // binding class it returns, AppointmentPaymentBindingImpl, is the one named for the
            // appointment_overview_fragment tag.
            case  LAYOUT_APPOINTMENTOVERVIEWFRAGMENT: {
              if("layout/appointment_overview_fragment_0".equals(tag)) {
                return new AppointmentPaymentBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointment_overview_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_APPOINTMENTOVERVIEWFRAGMENTLISTITEM: {
              if("layout/appointment_overview_fragment_list_item_0".equals(tag)) {
                return new CheckBoxBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointment_overview_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_APPOINTMENTOVERVIEWFRAGMENTPACKAGELISTITEM: {
              if("layout/appointment_overview_fragment_package_list_item_0".equals(tag)) {
                return new TitleBinding3(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointment_overview_fragment_package_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_APPOINTMENTPAYMENTDETAILS: {
              if("layout/appointment_payment_details_0".equals(tag)) {
                return new PackageItemsBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointment_payment_details is invalid. Received: ", tag));
            }
            case  LAYOUT_APPOINTMENTSFRAGMENT: {
              if("layout/appointments_fragment_0".equals(tag)) {
                return new ToolbarTitleBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointments_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_APPOINTMENTSFRAGMENTCALENDARLISTITEM: {
              if("layout/appointments_fragment_calendar_list_item_0".equals(tag)) {
                return new AppointmentsFragmentCalendarListItemBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointments_fragment_calendar_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_APPOINTMENTSFRAGMENTHEADERLISTITEM: {
              if("layout/appointments_fragment_header_list_item_0".equals(tag)) {
                return new CampaignTextBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointments_fragment_header_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_APPOINTMENTSFRAGMENTLISTITEM: {
              if("layout/appointments_fragment_list_item_0".equals(tag)) {
                return new InfoCardBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for appointments_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ASSETALLOCINFOFRAGMENT: {
              if("layout/asset_alloc_info_fragment_0".equals(tag)) {
                return new LogoInfoBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for asset_alloc_info_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ASSETALLOCATIONFRAGMENT: {
              if("layout/asset_allocation_fragment_0".equals(tag)) {
                return new FundReportBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for asset_allocation_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ASSETALLOCATIONLOADINGFRAGMENT: {
              if("layout/asset_allocation_loading_fragment_0".equals(tag)) {
                return new ProgressStatusTextBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for asset_allocation_loading_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ASSETFRAGMENT: {
              if("layout/asset_fragment_0".equals(tag)) {
                return new AssetDetailsBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for asset_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ASSETFRAGMENTLISTITEM: {
              if("layout/asset_fragment_list_item_0".equals(tag)) {
                return new RowBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for asset_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ASSETPREDICTIONFRAGMENT: {
              if("layout/asset_prediction_fragment_0".equals(tag)) {
                return new GoalDetailBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for asset_prediction_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ASSETPREDICTIONINFOFRAGMENT: {
              if("layout/asset_prediction_info_fragment_0".equals(tag)) {
                return new ChartToolbarBinding3(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for asset_prediction_info_fragment is invalid. Received: ", tag));
            }
            // Local id 24 lands in group 0. Only the exact tag layout/base_otp_fragment_0 is
            // accepted; any other string for this layout throws.
            case  LAYOUT_BASEOTPFRAGMENT: {
              if("layout/base_otp_fragment_0".equals(tag)) {
                return new NumPadBinding2(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for base_otp_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_CASHFLOWFRAGMENT: {
              if("layout/cash_flow_fragment_0".equals(tag)) {
                return new OrderSummaryBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for cash_flow_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_CASHFLOWFRAGMENTLISTITEM: {
              if("layout/cash_flow_fragment_list_item_0".equals(tag)) {
                return new DividerBinding2(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for cash_flow_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CHAPTERSFRAGMENT: {
              if("layout/chapters_fragment_0".equals(tag)) {
                return new ChaptersFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for chapters_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_CHAPTERSFRAGMENTHEADERLISTITEM: {
              if("layout/chapters_fragment_header_list_item_0".equals(tag)) {
                return new OnboardingPageBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for chapters_fragment_header_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CHAPTERSFRAGMENTLISTITEM: {
              if("layout/chapters_fragment_list_item_0".equals(tag)) {
                return new ItemCounterBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for chapters_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_COMPANYINFOFRAGMENT: {
              if("layout/company_info_fragment_0".equals(tag)) {
                return new AdviserCompanyBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for company_info_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_CONTENTFRAGMENT: {
              if("layout/content_fragment_0".equals(tag)) {
                return new ContentDetailBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for content_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_DEPOSITFRAGMENT: {
              if("layout/deposit_fragment_0".equals(tag)) {
                return new FundDetailsBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for deposit_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDDETAILVIEW: {
              if("layout/fund_detail_view_0".equals(tag)) {
                return new KeyValueListBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for fund_detail_view is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDINFOFRAGMENT: {
              if("layout/fund_info_fragment_0".equals(tag)) {
                return new FundDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for fund_info_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDORDERCOMPLETEFRAGMENT: {
              if("layout/fund_order_complete_fragment_0".equals(tag)) {
                return new ReportDetailBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for fund_order_complete_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDORDERSFRAGMENT: {
              if("layout/fund_orders_fragment_0".equals(tag)) {
                return new TabToolbarBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for fund_orders_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDORDERSFRAGMENTLISTITEM: {
              if("layout/fund_orders_fragment_list_item_0".equals(tag)) {
                return new DividerBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for fund_orders_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDRANKINGINFOFRAGMENT: {
              if("layout/fund_ranking_info_fragment_0".equals(tag)) {
                return new AboutBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for fund_ranking_info_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDRANKINGINVOICEFRAGMENT: {
              if("layout/fund_ranking_invoice_fragment_0".equals(tag)) {
                return new AccountDetailBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for fund_ranking_invoice_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDSFRAGMENT: {
              if("layout/funds_fragment_0".equals(tag)) {
                return new DiffTitleBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for funds_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_FUNDSFRAGMENTLISTITEM: {
              if("layout/funds_fragment_list_item_0".equals(tag)) {
                return new FundsFragmentListItemBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for funds_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_INFOFRAGMENT: {
              if("layout/info_fragment_0".equals(tag)) {
                return new InfoScrollBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for info_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_INVESTMENTPATHFRAGMENT: {
              if("layout/investment_path_fragment_0".equals(tag)) {
                return new ToolbarContainerBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for investment_path_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_INVESTMENTPATHPAGEITEM: {
              if("layout/investment_path_page_item_0".equals(tag)) {
                return new TitleImageBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for investment_path_page_item is invalid. Received: ", tag));
            }
            case  LAYOUT_INVITATIONFRAGMENT: {
              if("layout/invitation_fragment_0".equals(tag)) {
                return new ContactDetailBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for invitation_fragment is invalid. Received: ", tag));
            }
            // This case has two accepted tags for one local id, 46. Which binding is built depends
            // on the resource folder that supplied the inflated root view.
            case  LAYOUT_ONBOARDINGFRAGMENT: {
              // The landscape tag is checked first. Because the two tags differ, the order of
              // these checks changes nothing for valid input, but each tag must keep its own
              // binding class.
              if("layout-land/on_boarding_fragment_0".equals(tag)) {
                return new WelcomePagerBinding(component, view);
              }
              // The default-folder tag gets a different class, IntroPagerBinding. A tag from any
              // other folder, for example one for a wider screen, matches neither check and throws
              // below.
              if("layout/on_boarding_fragment_0".equals(tag)) {
                return new IntroPagerBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for on_boarding_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_ONBOARDINGPAGEITEM: {
              if("layout/on_boarding_page_item_0".equals(tag)) {
                return new BackHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for on_boarding_page_item is invalid. Received: ", tag));
            }
            // Local id 48 gives (48 - 1) / 50 = 0. It is one of the few bindings here whose class
            // name ends in Impl, so the concrete class is built directly.
            case  LAYOUT_PACKAGESFRAGMENT: {
              if("layout/packages_fragment_0".equals(tag)) {
                return new PackagesFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for packages_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_PACKAGESFRAGMENTFEATURELISTITEM: {
              if("layout/packages_fragment_feature_list_item_0".equals(tag)) {
                return new TitleBinding2(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for packages_fragment_feature_list_item is invalid. Received: ", tag));
            }
            // Local id 50 is the last case that group 0 can hold. A local id of 51 or more
            // computes group 1 and is never looked up in this switch.
            case  LAYOUT_PACKAGESFRAGMENTLISTITEM: {
              if("layout/packages_fragment_list_item_0".equals(tag)) {
                return new CheckItemBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for packages_fragment_list_item is invalid. Received: ", tag));
            }
          }
          // Every case above returns or throws, so control reaches this break only for a group-0
          // local id that has no case. It then falls to the final return null.
          break;
        }
        // This group covers local ids 51 to 86. Those numbers come from (id - 1) / 50 = 1, which
        // holds for any id from 51 to 100.
        case  1: {
          switch(localizedLayoutId) {
            // Trace: personal_info_editing_fragment has local id 51, and (51 - 1) / 50 = 1. The
            // outer switch therefore picks this group, and the inner switch matches 51 here.
            case  LAYOUT_PERSONALINFOEDITINGFRAGMENT: {
              if("layout/personal_info_editing_fragment_0".equals(tag)) {
                return new PersonalInfoFormBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for personal_info_editing_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_PERSONALINFOFRAGMENT: {
              if("layout/personal_info_fragment_0".equals(tag)) {
                return new EditInfoBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for personal_info_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_PLANROADMAPFRAGMENT: {
              if("layout/plan_road_map_fragment_0".equals(tag)) {
                return new PlanRoadMapFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for plan_road_map_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_PROFILEFRAGMENT: {
              if("layout/profile_fragment_0".equals(tag)) {
                return new ProfileFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for profile_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_QUESTIONFRAGMENT: {
              if("layout/question_fragment_0".equals(tag)) {
                return new CodeInputBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for question_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_QUESTIONFRAGMENTINPUTITEM: {
              if("layout/question_fragment_input_item_0".equals(tag)) {
                return new SearchInputBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for question_fragment_input_item is invalid. Received: ", tag));
            }
            case  LAYOUT_QUESTIONFRAGMENTLISTITEM: {
              if("layout/question_fragment_list_item_0".equals(tag)) {
                return new TextValueBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for question_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_REPORTSFRAGMENT: {
              if("layout/reports_fragment_0".equals(tag)) {
                return new TabPagerBinding2(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for reports_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_RESERVATIONFRAGMENT: {
              if("layout/reservation_fragment_0".equals(tag)) {
                return new ScreenHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for reservation_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_RESERVATIONFRAGMENTLISTITEM: {
              if("layout/reservation_fragment_list_item_0".equals(tag)) {
                return new ScheduleBinding2(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for reservation_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_RISKASSESSMENTFRAGMENT: {
              if("layout/risk_assessment_fragment_0".equals(tag)) {
                return new RiskQuestionBinding2(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for risk_assessment_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_RISKVALUEFRAGMENT: {
              if("layout/risk_value_fragment_0".equals(tag)) {
                return new RiskBarBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for risk_value_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SAVINGACCOUNTFRAGMENT: {
              if("layout/saving_account_fragment_0".equals(tag)) {
                return new FundChartBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for saving_account_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SEJAMSTATUSFRAGMENT: {
              if("layout/sejam_status_fragment_0".equals(tag)) {
                return new LoadingStatusBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for sejam_status_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SENDFEEDBACKFRAGMENT: {
              if("layout/send_feedback_fragment_0".equals(tag)) {
                return new OrderDetailBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for send_feedback_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SETTINGSFRAGMENT: {
              if("layout/settings_fragment_0".equals(tag)) {
                return new SettingsBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for settings_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SMARTINVESTMENTGUIDEFRAGMENT: {
              if("layout/smart_investment_guide_fragment_0".equals(tag)) {
                return new SmartInvestmentGuideFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for smart_investment_guide_fragment is invalid. Received: ", tag));
            }
            // Like on_boarding_fragment, start_advisory_fragment carries one local id, 68, for two
            // folders. The tag picks ReservationBinding for landscape and
            // StartAdvisoryFragmentBinding for the default folder.
            case  LAYOUT_STARTADVISORYFRAGMENT: {
              if("layout-land/start_advisory_fragment_0".equals(tag)) {
                return new ReservationBinding(component, view);
              }
              if("layout/start_advisory_fragment_0".equals(tag)) {
                return new StartAdvisoryFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for start_advisory_fragment is invalid. Received: ", tag));
            }
            // Local id 69 has two accepted tags as well. The landscape tag builds ArtCardBinding
            // and the default tag builds ArtLogoBinding.
            case  LAYOUT_STARTROBOADVISORYFRAGMENT: {
              if("layout-land/start_robo_advisory_fragment_0".equals(tag)) {
                return new ArtCardBinding(component, view);
              }
              if("layout/start_robo_advisory_fragment_0".equals(tag)) {
                return new ArtLogoBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for start_robo_advisory_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SUBJECTCONTENTSFRAGMENT: {
              if("layout/subject_contents_fragment_0".equals(tag)) {
                return new EducationBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for subject_contents_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SUBJECTSFRAGMENT: {
              if("layout/subjects_fragment_0".equals(tag)) {
                return new ScreenTitleBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for subjects_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SUBJECTSFRAGMENTHEADERLISTITEM: {
              if("layout/subjects_fragment_header_list_item_0".equals(tag)) {
                return new ImageHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for subjects_fragment_header_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_SUBJECTSFRAGMENTLISTITEM: {
              if("layout/subjects_fragment_list_item_0".equals(tag)) {
                return new IndicatorItemBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for subjects_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_SUPPORTFRAGMENT: {
              if("layout/support_fragment_0".equals(tag)) {
                return new FaqFeedbackBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for support_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SURVEYAPPOINTMENTSFRAGMENT: {
              if("layout/survey_appointments_fragment_0".equals(tag)) {
                return new ToolbarBindingImpl(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for survey_appointments_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SURVEYAPPOINTMENTSFRAGMENTLISTITEM: {
              if("layout/survey_appointments_fragment_list_item_0".equals(tag)) {
                return new ActionButtonTextBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for survey_appointments_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_SURVEYFRAGMENT: {
              if("layout/survey_fragment_0".equals(tag)) {
                return new ToolbarLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for survey_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_SURVEYFRAGMENTFOOTERLISTITEM: {
              if("layout/survey_fragment_footer_list_item_0".equals(tag)) {
                return new ActionButtonBinding3(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for survey_fragment_footer_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_SURVEYFRAGMENTHEADERLISTITEM: {
              if("layout/survey_fragment_header_list_item_0".equals(tag)) {
                return new ValueTextBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for survey_fragment_header_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_SURVEYFRAGMENTLISTITEM: {
              if("layout/survey_fragment_list_item_0".equals(tag)) {
                return new SurveyFragmentListItemBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for survey_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TASKCOMPLETEFRAGMENT: {
              if("layout/task_complete_fragment_0".equals(tag)) {
                return new ActionCardBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for task_complete_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSACTIONSFRAGMENTHEADERLISTITEM: {
              if("layout/transactions_fragment_header_list_item_0".equals(tag)) {
                return new SimpleTextBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for transactions_fragment_header_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSACTIONSFRAGMENTLISTITEM: {
              if("layout/transactions_fragment_list_item_0".equals(tag)) {
                return new FundOrderSummaryBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for transactions_fragment_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_USERFEEDBACKSFRAGMENT: {
              if("layout/user_feedbacks_fragment_0".equals(tag)) {
                return new ToolbarScreenBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for user_feedbacks_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_USERFEEDBACKSFRAGMENTLISTITEM: {
              if("layout/user_feedbacks_fragment_list_item_0".equals(tag)) {
                return new DetailRowBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for user_feedbacks_fragment_list_item is invalid. Received: ", tag));
            }
            // The highest local id, 86, still computes (86 - 1) / 50 = 1, so no third group is
            // needed. An 87th layout would still fit here, because a new group only starts at id
            // 101.
            case  LAYOUT_USERPLANFLOWFRAGMENT: {
              if("layout/user_plan_flow_fragment_0".equals(tag)) {
                return new SingleFrameBinding(component, view);
              }
              throw new IllegalArgumentException(MessageFormatter.format("The tag for user_plan_flow_fragment is invalid. Received: ", tag));
            }
          }
          // As in group 0, this break is reached only if a group-1 local id has no case. From
          // there control falls through to return null.
          break;
        }
      }
    }
    // Null is returned for any layoutId that layoutIds does not hold. This tells the caller that
    // this mapper cannot build a binding for that layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array has no root view whose tag could be read. It returns null before any lookup,
    // so views[0] is never touched.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as the single-view overload: a missing layoutId yields 0 and skips
    // the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      // A known layout whose first root view has no tag fails the same way as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in layoutIds has a case for several root views. So even a known, tagged layout
    // yields null here, and the caller has to get its binding elsewhere.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the value this class uses everywhere to mean "no layout". This is
    // checked before the HashMap lookup so that null is never used as a key.
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly, including its folder prefix and the _0 suffix. For
    // example, "layout-land/start_advisory_fragment_0" and "layout/start_advisory_fragment_0" both
    // give the start_advisory_fragment value.
    Integer layoutId = LAYOUT_TAGS.get(tag);
    // The null check comes before unboxing. Without it, an unknown tag such as "layout/missing_0"
    // would throw a NullPointerException instead of returning 0.
    return layoutId == null ? 0 : layoutId;
  }

  /** The bindings set their variables by fixed ids, so there are no BR names to give. */
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId, valid or not, produces null. Any code that formats this result must therefore
    // cope with a null String.
    return null;
  }
}
