/*
 * Maps each data-bound layout of the app to the binding class that wraps it, for the Android data
 * binding library. A layout resource id is first reduced through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local number from 1 to 87. A switch on that number then picks one binding class, and the
 * root view's tag string must equal the expected "layout/NAME_0" text before the binding is built.
 * getLayoutId runs the reverse path, from tag string to resource id, through a second table held
 * in a nested class, and convertBrIdToString answers from a one-entry table. collectDependencies
 * returns one further mapper from the base adapters package, for the library to use alongside this
 * one.
 */
package com.ixlalor.oa;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ixlalor.oa.databinding.ActivityAddAnnounceBindingImpl;
import com.ixlalor.oa.databinding.ActivityAddProjectReportBindingImpl;
import com.ixlalor.oa.databinding.ActivityAnnouceListBindingImpl;
import com.ixlalor.oa.databinding.ActivityAnnounceDetailsBindingImpl;
import com.ixlalor.oa.databinding.ActivityAppealCommitBindingImpl;
import com.ixlalor.oa.databinding.ActivityApproverBindingImpl;
import com.ixlalor.oa.databinding.ActivityAttendanceMonthTotalBindingImpl;
import com.ixlalor.oa.databinding.ActivityAttendanceStaffInputBindingImpl;
import com.ixlalor.oa.databinding.ActivityBusinessTripBindingImpl;
import com.ixlalor.oa.databinding.ActivityCalendarViewBindingImpl;
import com.ixlalor.oa.databinding.ActivityCheckOnWorkAttendanceBindingImpl;
import com.ixlalor.oa.databinding.ActivityContactDetailsBindingImpl;
import com.ixlalor.oa.databinding.ActivityCostApplyBindingImpl;
import com.ixlalor.oa.databinding.ActivityDeparmentContactIndexBindingImpl;
import com.ixlalor.oa.databinding.ActivityFeeApplyBindingImpl;
import com.ixlalor.oa.databinding.ActivityFeeReimbursementBindingImpl;
import com.ixlalor.oa.databinding.ActivityFlowApproveDetailsBindingImpl;
import com.ixlalor.oa.databinding.ActivityImageViewerBindingImpl;
import com.ixlalor.oa.databinding.ActivityInfoupdateBindingImpl;
import com.ixlalor.oa.databinding.ActivityInvoiceApplyBindingImpl;
import com.ixlalor.oa.databinding.ActivityLeaveBindingImpl;
import com.ixlalor.oa.databinding.ActivityLoginBindingImpl;
import com.ixlalor.oa.databinding.ActivityMainBindingImpl;
import com.ixlalor.oa.databinding.ActivityMaterialNameSelectBindingImpl;
import com.ixlalor.oa.databinding.ActivityMaterialPurchaseApplyBindingImpl;
import com.ixlalor.oa.databinding.ActivityMaterialPurchaseBindingImpl;
import com.ixlalor.oa.databinding.ActivityMaterialUseBindingImpl;
import com.ixlalor.oa.databinding.ActivityOfficialDocumentDetailsBindingImpl;
import com.ixlalor.oa.databinding.ActivityPaymentApplyBindingImpl;
import com.ixlalor.oa.databinding.ActivityPerformaceAppealProcessBindingImpl;
import com.ixlalor.oa.databinding.ActivityPerformanceConfirmBindingImpl;
import com.ixlalor.oa.databinding.ActivityPerformanceScoreBindingImpl;
import com.ixlalor.oa.databinding.ActivityProjectBuildTypeBindingImpl;
import com.ixlalor.oa.databinding.ActivityProjectDataAddBindingImpl;
import com.ixlalor.oa.databinding.ActivityProjectDataBindingImpl;
import com.ixlalor.oa.databinding.ActivityProjectDataDetailsBindingImpl;
import com.ixlalor.oa.databinding.ActivityProjectReportOfWeekLstBindingImpl;
import com.ixlalor.oa.databinding.ActivityProjectSelectBindingImpl;
import com.ixlalor.oa.databinding.ActivityPublishMeetingBindingImpl;
import com.ixlalor.oa.databinding.ActivityPublishTrainingBindingImpl;
import com.ixlalor.oa.databinding.ActivityRejectReasonBindingImpl;
import com.ixlalor.oa.databinding.ActivityReserveFundApplyBindingImpl;
import com.ixlalor.oa.databinding.ActivityScoreBindingImpl;
import com.ixlalor.oa.databinding.ActivityScoreConfirmDetailsBindingImpl;
import com.ixlalor.oa.databinding.ActivitySealApplyBindingImpl;
import com.ixlalor.oa.databinding.ActivityTenderFileBindingImpl;
import com.ixlalor.oa.databinding.ActivityTenderProjectCheckInBindingImpl;
import com.ixlalor.oa.databinding.ActivityTrainDetailsBindingImpl;
import com.ixlalor.oa.databinding.ActivityTrainRecordBindingImpl;
import com.ixlalor.oa.databinding.ActivityWeeklyDetailsBindingImpl;
import com.ixlalor.oa.databinding.DialogAppendixSelectBindingImpl;
import com.ixlalor.oa.databinding.DialogContentSelectBindingImpl;
import com.ixlalor.oa.databinding.DialogDateSelectedFragmentBindingImpl;
import com.ixlalor.oa.databinding.DialogLeaveTypeSelectorFragmentBindingImpl;
import com.ixlalor.oa.databinding.DialogScoreFilterBindingImpl;
import com.ixlalor.oa.databinding.FragmentAppendixActionBindingImpl;
import com.ixlalor.oa.databinding.FragmentAttendanceCheckInBindingImpl;
import com.ixlalor.oa.databinding.FragmentContactBindingImpl;
import com.ixlalor.oa.databinding.FragmentContactIndexModeLayoutBindingImpl;
import com.ixlalor.oa.databinding.FragmentContactTreeModeLayoutBindingImpl;
import com.ixlalor.oa.databinding.FragmentInvoiceApplyBindingImpl;
import com.ixlalor.oa.databinding.FragmentInvoiceApplyForTaxBindingImpl;
import com.ixlalor.oa.databinding.FragmentLaborFeeBindingImpl;
import com.ixlalor.oa.databinding.FragmentLsfbasicInfoBindingImpl;
import com.ixlalor.oa.databinding.FragmentMessageBindingImpl;
import com.ixlalor.oa.databinding.FragmentMyAttendanceBindingImpl;
import com.ixlalor.oa.databinding.FragmentMyTobeProcessBindingImpl;
import com.ixlalor.oa.databinding.FragmentOpenDoorBindingImpl;
import com.ixlalor.oa.databinding.FragmentPayTaxBindingImpl;
import com.ixlalor.oa.databinding.FragmentPerformanceGridBindingImpl;
import com.ixlalor.oa.databinding.FragmentPersonalCenterBindingImpl;
import com.ixlalor.oa.databinding.FragmentProjectCreateAnalysis2BindingImpl;
import com.ixlalor.oa.databinding.FragmentProjectCreateAnalysis3BindingImpl;
import com.ixlalor.oa.databinding.FragmentProjectCreateAnalysisBindingImpl;
import com.ixlalor.oa.databinding.FragmentReceiverSelectFragmentDialogBindingImpl;
import com.ixlalor.oa.databinding.FragmentScoreConfirmBindingImpl;
import com.ixlalor.oa.databinding.FragmentSearchBindingImpl;
import com.ixlalor.oa.databinding.FragmentTrainingListBindingImpl;
import com.ixlalor.oa.databinding.FragmentUpdateContactBindingImpl;
import com.ixlalor.oa.databinding.FragmentUpdatePwdBindingImpl;
import com.ixlalor.oa.databinding.FragmentWorkstationBindingImpl;
import com.ixlalor.oa.databinding.LayoutCooperationAnchorProjectAnalysis2BindingImpl;
import com.ixlalor.oa.databinding.LayoutCooperationAnchorProjectAnalysis3BindingImpl;
import com.ixlalor.oa.databinding.LayoutFreeProjectAnalysis2BindingImpl;
import com.ixlalor.oa.databinding.LayoutFreeProjectAnalysis3BindingImpl;
import com.ixlalor.oa.databinding.LayoutNewCooperationProjectAnalysis3BindingImpl;
import com.ixlalor.oa.databinding.PickerviewCustomTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once during class initialization,
 * so any instance behaves like any other. When a layout is added or renamed, four things must stay
 * in step: its LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its case in the
 * single-view switch (plus the array switch if its binding is built from a view array), and its
 * tag key in InnerLayoutIdLookup. A layout present in one table but absent from another yields
 * null or 0 instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers, one per bound layout, running without gaps from 1 to 87. The code relies
   * on two properties only. Each number is distinct, because switch cases and lookup values must
   * not collide, and each is above zero, because getDataBinder treats 0 from the lookup as an
   * unknown layout. A new layout can take 88. The constants are private and never leave this
   * class, so renumbering them changes nothing outside it.
   */
  private static final int LAYOUT_ACTIVITYADDANNOUNCE = 1;

  private static final int LAYOUT_ACTIVITYADDPROJECTREPORT = 2;

  private static final int LAYOUT_ACTIVITYANNOUCELIST = 3;

  private static final int LAYOUT_ACTIVITYANNOUNCEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYAPPEALCOMMIT = 5;

  private static final int LAYOUT_ACTIVITYAPPROVER = 6;

  private static final int LAYOUT_ACTIVITYATTENDANCEMONTHTOTAL = 7;

  private static final int LAYOUT_ACTIVITYATTENDANCESTAFFINPUT = 8;

  private static final int LAYOUT_ACTIVITYBUSINESSTRIP = 9;

  private static final int LAYOUT_ACTIVITYCALENDARVIEW = 10;

  private static final int LAYOUT_ACTIVITYCHECKONWORKATTENDANCE = 11;

  private static final int LAYOUT_ACTIVITYCONTACTDETAILS = 12;

  private static final int LAYOUT_ACTIVITYCOSTAPPLY = 13;

  private static final int LAYOUT_ACTIVITYDEPARMENTCONTACTINDEX = 14;

  private static final int LAYOUT_ACTIVITYFEEAPPLY = 15;

  private static final int LAYOUT_ACTIVITYFEEREIMBURSEMENT = 16;

  private static final int LAYOUT_ACTIVITYFLOWAPPROVEDETAILS = 17;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 18;

  private static final int LAYOUT_ACTIVITYINFOUPDATE = 19;

  private static final int LAYOUT_ACTIVITYINVOICEAPPLY = 20;

  private static final int LAYOUT_ACTIVITYLEAVE = 21;

  /**
   * Used in the worked trace below: activity_login is number 22, between activity_leave at 21 and
   * activity_main at 23.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMATERIALNAMESELECT = 24;

  private static final int LAYOUT_ACTIVITYMATERIALPURCHASE = 25;

  private static final int LAYOUT_ACTIVITYMATERIALPURCHASEAPPLY = 26;

  private static final int LAYOUT_ACTIVITYMATERIALUSE = 27;

  private static final int LAYOUT_ACTIVITYOFFICIALDOCUMENTDETAILS = 28;

  private static final int LAYOUT_ACTIVITYPAYMENTAPPLY = 29;

  private static final int LAYOUT_ACTIVITYPERFORMACEAPPEALPROCESS = 30;

  private static final int LAYOUT_ACTIVITYPERFORMANCECONFIRM = 31;

  private static final int LAYOUT_ACTIVITYPERFORMANCESCORE = 32;

  private static final int LAYOUT_ACTIVITYPROJECTBUILDTYPE = 33;

  private static final int LAYOUT_ACTIVITYPROJECTDATA = 34;

  private static final int LAYOUT_ACTIVITYPROJECTDATAADD = 35;

  private static final int LAYOUT_ACTIVITYPROJECTDATADETAILS = 36;

  private static final int LAYOUT_ACTIVITYPROJECTREPORTOFWEEKLST = 37;

  private static final int LAYOUT_ACTIVITYPROJECTSELECT = 38;

  private static final int LAYOUT_ACTIVITYPUBLISHMEETING = 39;

  private static final int LAYOUT_ACTIVITYPUBLISHTRAINING = 40;

  private static final int LAYOUT_ACTIVITYREJECTREASON = 41;

  private static final int LAYOUT_ACTIVITYRESERVEFUNDAPPLY = 42;

  private static final int LAYOUT_ACTIVITYSCORE = 43;

  private static final int LAYOUT_ACTIVITYSCORECONFIRMDETAILS = 44;

  private static final int LAYOUT_ACTIVITYSEALAPPLY = 45;

  private static final int LAYOUT_ACTIVITYTENDERFILE = 46;

  private static final int LAYOUT_ACTIVITYTENDERPROJECTCHECKIN = 47;

  private static final int LAYOUT_ACTIVITYTRAINDETAILS = 48;

  private static final int LAYOUT_ACTIVITYTRAINRECORD = 49;

  private static final int LAYOUT_ACTIVITYWEEKLYDETAILS = 50;

  /**
   * Numbers 51 to 55 belong to the dialog layouts. The constants keep the same alphabetical
   * sequence of layout names used for the activity group, which keeps every table below in the
   * same row order.
   */
  private static final int LAYOUT_DIALOGAPPENDIXSELECT = 51;

  private static final int LAYOUT_DIALOGCONTENTSELECT = 52;

  private static final int LAYOUT_DIALOGDATESELECTEDFRAGMENT = 53;

  private static final int LAYOUT_DIALOGLEAVETYPESELECTORFRAGMENT = 54;

  private static final int LAYOUT_DIALOGSCOREFILTER = 55;

  /**
   * Fragment layouts take 56 to 81, again in alphabetical order of layout name, continuing
   * straight on from the dialog numbers.
   */
  private static final int LAYOUT_FRAGMENTAPPENDIXACTION = 56;

  private static final int LAYOUT_FRAGMENTATTENDANCECHECKIN = 57;

  private static final int LAYOUT_FRAGMENTCONTACT = 58;

  private static final int LAYOUT_FRAGMENTCONTACTINDEXMODELAYOUT = 59;

  private static final int LAYOUT_FRAGMENTCONTACTTREEMODELAYOUT = 60;

  private static final int LAYOUT_FRAGMENTINVOICEAPPLY = 61;

  private static final int LAYOUT_FRAGMENTINVOICEAPPLYFORTAX = 62;

  private static final int LAYOUT_FRAGMENTLABORFEE = 63;

  private static final int LAYOUT_FRAGMENTLSFBASICINFO = 64;

  private static final int LAYOUT_FRAGMENTMESSAGE = 65;

  private static final int LAYOUT_FRAGMENTMYATTENDANCE = 66;

  private static final int LAYOUT_FRAGMENTMYTOBEPROCESS = 67;

  private static final int LAYOUT_FRAGMENTOPENDOOR = 68;

  private static final int LAYOUT_FRAGMENTPAYTAX = 69;

  private static final int LAYOUT_FRAGMENTPERFORMANCEGRID = 70;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 71;

  /**
   * The plain project_create_analysis name sorts before its variants ending in 2 and 3, so it is
   * 72 and the variants follow at 73 and 74. Each of the three is a separate layout with its own
   * tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTPROJECTCREATEANALYSIS = 72;

  private static final int LAYOUT_FRAGMENTPROJECTCREATEANALYSIS2 = 73;

  private static final int LAYOUT_FRAGMENTPROJECTCREATEANALYSIS3 = 74;

  private static final int LAYOUT_FRAGMENTRECEIVERSELECTFRAGMENTDIALOG = 75;

  private static final int LAYOUT_FRAGMENTSCORECONFIRM = 76;

  private static final int LAYOUT_FRAGMENTSEARCH = 77;

  private static final int LAYOUT_FRAGMENTTRAININGLIST = 78;

  private static final int LAYOUT_FRAGMENTUPDATECONTACT = 79;

  private static final int LAYOUT_FRAGMENTUPDATEPWD = 80;

  private static final int LAYOUT_FRAGMENTWORKSTATION = 81;

  /**
   * Numbers 82 to 86 are the only layouts whose bindings are constructed from a View array. They
   * are the five cases that also appear in the array overload of getDataBinder, while the
   * single-view overload wraps its one view in a new array for them.
   */
  private static final int LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS2 = 82;

  private static final int LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS3 = 83;

  private static final int LAYOUT_LAYOUTFREEPROJECTANALYSIS2 = 84;

  private static final int LAYOUT_LAYOUTFREEPROJECTANALYSIS3 = 85;

  private static final int LAYOUT_LAYOUTNEWCOOPERATIONPROJECTANALYSIS3 = 86;

  /**
   * Highest local number. It equals the 87 entries put into INTERNAL_LAYOUT_ID_LOOKUP and the 87
   * tag keys of InnerLayoutIdLookup, and 87 is also the capacity argument passed to both tables.
   */
  private static final int LAYOUT_PICKERVIEWCUSTOMTIME = 87;

  /**
   * Translates a layout resource id, an R.layout value defined outside this class, into the local
   * number above. SparseIntArray.get returns 0 for an absent key, and no local number is 0, so 0
   * also means "not one of this mapper's layouts". The initial capacity of 87 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

  static {
    // Runs once when the class is initialized, before any method can read the table. Keys are
    // resource ids, and SparseIntArray.put replaces an existing mapping, so two puts for the same
    // layout would leave only the later value. The values go in ascending order, one per layout,
    // so each local number has exactly one resource id pointing at it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_add_announce, LAYOUT_ACTIVITYADDANNOUNCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_add_project_report, LAYOUT_ACTIVITYADDPROJECTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_annouce_list, LAYOUT_ACTIVITYANNOUCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_announce_details, LAYOUT_ACTIVITYANNOUNCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_appeal_commit, LAYOUT_ACTIVITYAPPEALCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_approver, LAYOUT_ACTIVITYAPPROVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_attendance_month_total, LAYOUT_ACTIVITYATTENDANCEMONTHTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_attendance_staff_input, LAYOUT_ACTIVITYATTENDANCESTAFFINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_business_trip, LAYOUT_ACTIVITYBUSINESSTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_calendar_view, LAYOUT_ACTIVITYCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_check_on_work_attendance, LAYOUT_ACTIVITYCHECKONWORKATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_contact_details, LAYOUT_ACTIVITYCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_cost_apply, LAYOUT_ACTIVITYCOSTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_deparment_contact_index, LAYOUT_ACTIVITYDEPARMENTCONTACTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_fee_apply, LAYOUT_ACTIVITYFEEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_fee_reimbursement, LAYOUT_ACTIVITYFEEREIMBURSEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_flow_approve_details, LAYOUT_ACTIVITYFLOWAPPROVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_infoupdate, LAYOUT_ACTIVITYINFOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_invoice_apply, LAYOUT_ACTIVITYINVOICEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_leave, LAYOUT_ACTIVITYLEAVE);
    // Worked example: R.layout.activity_login is stored here against 22. getDataBinder later reads
    // 22 back and lands on the LAYOUT_ACTIVITYLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_material_name_select, LAYOUT_ACTIVITYMATERIALNAMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_material_purchase, LAYOUT_ACTIVITYMATERIALPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_material_purchase_apply, LAYOUT_ACTIVITYMATERIALPURCHASEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_material_use, LAYOUT_ACTIVITYMATERIALUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_official_document_details, LAYOUT_ACTIVITYOFFICIALDOCUMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_payment_apply, LAYOUT_ACTIVITYPAYMENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_performace_appeal_process, LAYOUT_ACTIVITYPERFORMACEAPPEALPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_performance_confirm, LAYOUT_ACTIVITYPERFORMANCECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_performance_score, LAYOUT_ACTIVITYPERFORMANCESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_project_build_type, LAYOUT_ACTIVITYPROJECTBUILDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_project_data, LAYOUT_ACTIVITYPROJECTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_project_data_add, LAYOUT_ACTIVITYPROJECTDATAADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_project_data_details, LAYOUT_ACTIVITYPROJECTDATADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_project_report_of_week_lst, LAYOUT_ACTIVITYPROJECTREPORTOFWEEKLST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_project_select, LAYOUT_ACTIVITYPROJECTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_publish_meeting, LAYOUT_ACTIVITYPUBLISHMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_publish_training, LAYOUT_ACTIVITYPUBLISHTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_reject_reason, LAYOUT_ACTIVITYREJECTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_reserve_fund_apply, LAYOUT_ACTIVITYRESERVEFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_score, LAYOUT_ACTIVITYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_score_confirm_details, LAYOUT_ACTIVITYSCORECONFIRMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_seal_apply, LAYOUT_ACTIVITYSEALAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_tender_file, LAYOUT_ACTIVITYTENDERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_tender_project_check_in, LAYOUT_ACTIVITYTENDERPROJECTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_train_details, LAYOUT_ACTIVITYTRAINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_train_record, LAYOUT_ACTIVITYTRAINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.activity_weekly_details, LAYOUT_ACTIVITYWEEKLYDETAILS);
    // The dialog, fragment, layout_ and pickerview entries follow the same pattern. The resource
    // ids themselves need not be in any order here, because SparseIntArray keeps its keys sorted
    // as they are inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.dialog_appendix_select, LAYOUT_DIALOGAPPENDIXSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.dialog_content_select, LAYOUT_DIALOGCONTENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.dialog_date_selected_fragment, LAYOUT_DIALOGDATESELECTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.dialog_leave_type_selector_fragment, LAYOUT_DIALOGLEAVETYPESELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.dialog_score_filter, LAYOUT_DIALOGSCOREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_appendix_action, LAYOUT_FRAGMENTAPPENDIXACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_attendance_check_in, LAYOUT_FRAGMENTATTENDANCECHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_contact_index_mode_layout, LAYOUT_FRAGMENTCONTACTINDEXMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_contact_tree_mode_layout, LAYOUT_FRAGMENTCONTACTTREEMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_invoice_apply, LAYOUT_FRAGMENTINVOICEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_invoice_apply_for_tax, LAYOUT_FRAGMENTINVOICEAPPLYFORTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_labor_fee, LAYOUT_FRAGMENTLABORFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_lsfbasic_info, LAYOUT_FRAGMENTLSFBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_my_attendance, LAYOUT_FRAGMENTMYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_my_tobe_process, LAYOUT_FRAGMENTMYTOBEPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_open_door, LAYOUT_FRAGMENTOPENDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_pay_tax, LAYOUT_FRAGMENTPAYTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_performance_grid, LAYOUT_FRAGMENTPERFORMANCEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_project_create_analysis, LAYOUT_FRAGMENTPROJECTCREATEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_project_create_analysis2, LAYOUT_FRAGMENTPROJECTCREATEANALYSIS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_project_create_analysis3, LAYOUT_FRAGMENTPROJECTCREATEANALYSIS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_receiver_select_fragment_dialog, LAYOUT_FRAGMENTRECEIVERSELECTFRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_score_confirm, LAYOUT_FRAGMENTSCORECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_training_list, LAYOUT_FRAGMENTTRAININGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_update_contact, LAYOUT_FRAGMENTUPDATECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_update_pwd, LAYOUT_FRAGMENTUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.fragment_workstation, LAYOUT_FRAGMENTWORKSTATION);
    // These five layout_ entries are resolved by both getDataBinder overloads. Removing one of
    // them from this table disables both paths at once, and each then returns null for that
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.layout_cooperation_anchor_project_analysis2, LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.layout_cooperation_anchor_project_analysis3, LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.layout_free_project_analysis2, LAYOUT_LAYOUTFREEPROJECTANALYSIS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.layout_free_project_analysis3, LAYOUT_LAYOUTFREEPROJECTANALYSIS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.layout_new_cooperation_project_analysis3, LAYOUT_LAYOUTNEWCOOPERATIONPROJECTANALYSIS3);
    // Last put. After it the table holds 87 entries, one for every local number from 1 to 87, and
    // nothing in this class writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlalor.oa.R.layout.pickerview_custom_time, LAYOUT_PICKERVIEWCUSTOMTIME);
  }

  /**
   * Builds the binding for one inflated root view. The path runs from resource id to local number,
   * then to the root's tag, then to a per-layout case that checks the tag text and constructs the
   * matching BindingImpl with the given component and view. There are three outcomes: a new
   * binding, null when layoutId is not in the table, or an exception when the root has no tag or
   * the wrong one. Each successful call constructs a fresh binding object, and nothing is cached
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: a layoutId equal to R.layout.activity_main gives 23. The resource id of any
    // unmapped layout, or an id that is not a layout at all, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard keeps unknown layouts away from the tag checks below. For them the method skips
    // straight to return null without reading the view, so a foreign layout whose view has no tag
    // does not throw.
    if(localizedLayoutId > 0) {
      // Only the root's tag is read. view must be non-null at this point, because calling getTag
      // on a null reference throws NullPointerException before any of the checks below run.
      final Object tag = view.getTag();
      // A known layout id paired with an untagged root is reported by a RuntimeException rather
      // than by null. As a result, this method returns null only for ids that are absent from the
      // table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal with the tag as argument, so the comparison
      // works for a tag of any type. A tag that is not an equal String, such as an Integer, fails
      // the comparison and reaches the IllegalArgumentException of its case.
      switch(localizedLayoutId) {
        // First case, local number 1. Every case repeats the same pattern: on a match it returns
        // the binding at once, and on any other tag it throws, so control never falls through into
        // the next case.
        case LAYOUT_ACTIVITYADDANNOUNCE: {
          if ("layout/activity_add_announce_0".equals(tag)) {
            return new ActivityAddAnnounceBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, which uses its toString.
          // A mismatch therefore shows exactly which tag the root held, for example the tag of a
          // different layout.
          throw new IllegalArgumentException("The tag for activity_add_announce is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYADDPROJECTREPORT: {
          if ("layout/activity_add_project_report_0".equals(tag)) {
            return new ActivityAddProjectReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_project_report is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYANNOUCELIST: {
          if ("layout/activity_annouce_list_0".equals(tag)) {
            return new ActivityAnnouceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_annouce_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYANNOUNCEDETAILS: {
          if ("layout/activity_announce_details_0".equals(tag)) {
            return new ActivityAnnounceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announce_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYAPPEALCOMMIT: {
          if ("layout/activity_appeal_commit_0".equals(tag)) {
            return new ActivityAppealCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appeal_commit is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYAPPROVER: {
          if ("layout/activity_approver_0".equals(tag)) {
            return new ActivityApproverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_approver is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYATTENDANCEMONTHTOTAL: {
          if ("layout/activity_attendance_month_total_0".equals(tag)) {
            return new ActivityAttendanceMonthTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_month_total is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYATTENDANCESTAFFINPUT: {
          if ("layout/activity_attendance_staff_input_0".equals(tag)) {
            return new ActivityAttendanceStaffInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_staff_input is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYBUSINESSTRIP: {
          if ("layout/activity_business_trip_0".equals(tag)) {
            return new ActivityBusinessTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_trip is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCALENDARVIEW: {
          if ("layout/activity_calendar_view_0".equals(tag)) {
            return new ActivityCalendarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_view is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCHECKONWORKATTENDANCE: {
          if ("layout/activity_check_on_work_attendance_0".equals(tag)) {
            return new ActivityCheckOnWorkAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_on_work_attendance is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCONTACTDETAILS: {
          if ("layout/activity_contact_details_0".equals(tag)) {
            return new ActivityContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCOSTAPPLY: {
          if ("layout/activity_cost_apply_0".equals(tag)) {
            return new ActivityCostApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cost_apply is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYDEPARMENTCONTACTINDEX: {
          if ("layout/activity_deparment_contact_index_0".equals(tag)) {
            return new ActivityDeparmentContactIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deparment_contact_index is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFEEAPPLY: {
          if ("layout/activity_fee_apply_0".equals(tag)) {
            return new ActivityFeeApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fee_apply is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFEEREIMBURSEMENT: {
          if ("layout/activity_fee_reimbursement_0".equals(tag)) {
            return new ActivityFeeReimbursementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fee_reimbursement is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFLOWAPPROVEDETAILS: {
          if ("layout/activity_flow_approve_details_0".equals(tag)) {
            return new ActivityFlowApproveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flow_approve_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYINFOUPDATE: {
          if ("layout/activity_infoupdate_0".equals(tag)) {
            return new ActivityInfoupdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infoupdate is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYINVOICEAPPLY: {
          if ("layout/activity_invoice_apply_0".equals(tag)) {
            return new ActivityInvoiceApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_apply is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLEAVE: {
          if ("layout/activity_leave_0".equals(tag)) {
            return new ActivityLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave is invalid. Received: " + tag);
        }
        // Trace for activity_login: layoutId R.layout.activity_login maps to 22, the root's tag
        // must read "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl. A
        // root tagged "layout/activity_main_0" would throw here instead, even though that tag
        // belongs to another known layout.
        case LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMATERIALNAMESELECT: {
          if ("layout/activity_material_name_select_0".equals(tag)) {
            return new ActivityMaterialNameSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_name_select is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMATERIALPURCHASE: {
          if ("layout/activity_material_purchase_0".equals(tag)) {
            return new ActivityMaterialPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_purchase is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMATERIALPURCHASEAPPLY: {
          if ("layout/activity_material_purchase_apply_0".equals(tag)) {
            return new ActivityMaterialPurchaseApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_purchase_apply is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMATERIALUSE: {
          if ("layout/activity_material_use_0".equals(tag)) {
            return new ActivityMaterialUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_use is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYOFFICIALDOCUMENTDETAILS: {
          if ("layout/activity_official_document_details_0".equals(tag)) {
            return new ActivityOfficialDocumentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_document_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPAYMENTAPPLY: {
          if ("layout/activity_payment_apply_0".equals(tag)) {
            return new ActivityPaymentApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_apply is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPERFORMACEAPPEALPROCESS: {
          if ("layout/activity_performace_appeal_process_0".equals(tag)) {
            return new ActivityPerformaceAppealProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_performace_appeal_process is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPERFORMANCECONFIRM: {
          if ("layout/activity_performance_confirm_0".equals(tag)) {
            return new ActivityPerformanceConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_performance_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPERFORMANCESCORE: {
          if ("layout/activity_performance_score_0".equals(tag)) {
            return new ActivityPerformanceScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_performance_score is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROJECTBUILDTYPE: {
          if ("layout/activity_project_build_type_0".equals(tag)) {
            return new ActivityProjectBuildTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_build_type is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROJECTDATA: {
          if ("layout/activity_project_data_0".equals(tag)) {
            return new ActivityProjectDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_data is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROJECTDATAADD: {
          if ("layout/activity_project_data_add_0".equals(tag)) {
            return new ActivityProjectDataAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_data_add is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROJECTDATADETAILS: {
          if ("layout/activity_project_data_details_0".equals(tag)) {
            return new ActivityProjectDataDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_data_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROJECTREPORTOFWEEKLST: {
          if ("layout/activity_project_report_of_week_lst_0".equals(tag)) {
            return new ActivityProjectReportOfWeekLstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_report_of_week_lst is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROJECTSELECT: {
          if ("layout/activity_project_select_0".equals(tag)) {
            return new ActivityProjectSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_select is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPUBLISHMEETING: {
          if ("layout/activity_publish_meeting_0".equals(tag)) {
            return new ActivityPublishMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_meeting is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPUBLISHTRAINING: {
          if ("layout/activity_publish_training_0".equals(tag)) {
            return new ActivityPublishTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_training is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREJECTREASON: {
          if ("layout/activity_reject_reason_0".equals(tag)) {
            return new ActivityRejectReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reject_reason is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYRESERVEFUNDAPPLY: {
          if ("layout/activity_reserve_fund_apply_0".equals(tag)) {
            return new ActivityReserveFundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reserve_fund_apply is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSCORE: {
          if ("layout/activity_score_0".equals(tag)) {
            return new ActivityScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSCORECONFIRMDETAILS: {
          if ("layout/activity_score_confirm_details_0".equals(tag)) {
            return new ActivityScoreConfirmDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_confirm_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSEALAPPLY: {
          if ("layout/activity_seal_apply_0".equals(tag)) {
            return new ActivitySealApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seal_apply is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTENDERFILE: {
          if ("layout/activity_tender_file_0".equals(tag)) {
            return new ActivityTenderFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tender_file is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTENDERPROJECTCHECKIN: {
          if ("layout/activity_tender_project_check_in_0".equals(tag)) {
            return new ActivityTenderProjectCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tender_project_check_in is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTRAINDETAILS: {
          if ("layout/activity_train_details_0".equals(tag)) {
            return new ActivityTrainDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTRAINRECORD: {
          if ("layout/activity_train_record_0".equals(tag)) {
            return new ActivityTrainRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_record is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEEKLYDETAILS: {
          if ("layout/activity_weekly_details_0".equals(tag)) {
            return new ActivityWeeklyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weekly_details is invalid. Received: " + tag);
        }
        // Dialog cases 51 to 55 follow the same match-or-throw rule as the activity cases above.
        case  LAYOUT_DIALOGAPPENDIXSELECT: {
          if ("layout/dialog_appendix_select_0".equals(tag)) {
            return new DialogAppendixSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appendix_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTENTSELECT: {
          if ("layout/dialog_content_select_0".equals(tag)) {
            return new DialogContentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECTEDFRAGMENT: {
          if ("layout/dialog_date_selected_fragment_0".equals(tag)) {
            return new DialogDateSelectedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_selected_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEAVETYPESELECTORFRAGMENT: {
          if ("layout/dialog_leave_type_selector_fragment_0".equals(tag)) {
            return new DialogLeaveTypeSelectorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_leave_type_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCOREFILTER: {
          if ("layout/dialog_score_filter_0".equals(tag)) {
            return new DialogScoreFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score_filter is invalid. Received: " + tag);
        }
        // Fragment cases 56 to 81 also accept only their own exact tag and construct the binding
        // from the single view.
        case  LAYOUT_FRAGMENTAPPENDIXACTION: {
          if ("layout/fragment_appendix_action_0".equals(tag)) {
            return new FragmentAppendixActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appendix_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCECHECKIN: {
          if ("layout/fragment_attendance_check_in_0".equals(tag)) {
            return new FragmentAttendanceCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTINDEXMODELAYOUT: {
          if ("layout/fragment_contact_index_mode_layout_0".equals(tag)) {
            return new FragmentContactIndexModeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_index_mode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTTREEMODELAYOUT: {
          if ("layout/fragment_contact_tree_mode_layout_0".equals(tag)) {
            return new FragmentContactTreeModeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_tree_mode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEAPPLY: {
          if ("layout/fragment_invoice_apply_0".equals(tag)) {
            // fragment_invoice_apply and activity_invoice_apply, number 20, are distinct layouts
            // with distinct tags. This case accepts only the fragment one, so a root tagged for
            // the activity throws here.
            return new FragmentInvoiceApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEAPPLYFORTAX: {
          if ("layout/fragment_invoice_apply_for_tax_0".equals(tag)) {
            return new FragmentInvoiceApplyForTaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_apply_for_tax is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABORFEE: {
          if ("layout/fragment_labor_fee_0".equals(tag)) {
            return new FragmentLaborFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_labor_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLSFBASICINFO: {
          if ("layout/fragment_lsfbasic_info_0".equals(tag)) {
            return new FragmentLsfbasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lsfbasic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYATTENDANCE: {
          if ("layout/fragment_my_attendance_0".equals(tag)) {
            return new FragmentMyAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTOBEPROCESS: {
          if ("layout/fragment_my_tobe_process_0".equals(tag)) {
            return new FragmentMyTobeProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tobe_process is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENDOOR: {
          if ("layout/fragment_open_door_0".equals(tag)) {
            return new FragmentOpenDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_door is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYTAX: {
          if ("layout/fragment_pay_tax_0".equals(tag)) {
            return new FragmentPayTaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_tax is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCEGRID: {
          if ("layout/fragment_performance_grid_0".equals(tag)) {
            return new FragmentPerformanceGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALCENTER: {
          if ("layout/fragment_personal_center_0".equals(tag)) {
            return new FragmentPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTCREATEANALYSIS: {
          if ("layout/fragment_project_create_analysis_0".equals(tag)) {
            return new FragmentProjectCreateAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_create_analysis is invalid. Received: " + tag);
        }
        // The 2 and 3 variants are matched on their full tag. A root tagged
        // "layout/fragment_project_create_analysis_0" is rejected under this number even though it
        // is a prefix-like relative of the expected string.
        case  LAYOUT_FRAGMENTPROJECTCREATEANALYSIS2: {
          if ("layout/fragment_project_create_analysis2_0".equals(tag)) {
            return new FragmentProjectCreateAnalysis2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_create_analysis2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTCREATEANALYSIS3: {
          if ("layout/fragment_project_create_analysis3_0".equals(tag)) {
            return new FragmentProjectCreateAnalysis3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_create_analysis3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVERSELECTFRAGMENTDIALOG: {
          if ("layout/fragment_receiver_select_fragment_dialog_0".equals(tag)) {
            return new FragmentReceiverSelectFragmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receiver_select_fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORECONFIRM: {
          if ("layout/fragment_score_confirm_0".equals(tag)) {
            return new FragmentScoreConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAININGLIST: {
          if ("layout/fragment_training_list_0".equals(tag)) {
            return new FragmentTrainingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_training_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATECONTACT: {
          if ("layout/fragment_update_contact_0".equals(tag)) {
            return new FragmentUpdateContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPWD: {
          if ("layout/fragment_update_pwd_0".equals(tag)) {
            return new FragmentUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSTATION: {
          if ("layout/fragment_workstation_0".equals(tag)) {
            return new FragmentWorkstationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workstation is invalid. Received: " + tag);
        }
        // The five layout_ cases that follow are the View-array layouts. Their binding classes
        // take an array of roots, so the single view is wrapped before construction, and the tag
        // check still runs on that one view only.
        case  LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS2: {
          if ("layout/layout_cooperation_anchor_project_analysis2_0".equals(tag)) {
            // The one-element array contains only the view passed in. The array overload below
            // passes its caller's whole array instead.
            return new LayoutCooperationAnchorProjectAnalysis2BindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_cooperation_anchor_project_analysis2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS3: {
          if ("layout/layout_cooperation_anchor_project_analysis3_0".equals(tag)) {
            return new LayoutCooperationAnchorProjectAnalysis3BindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_cooperation_anchor_project_analysis3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEPROJECTANALYSIS2: {
          if ("layout/layout_free_project_analysis2_0".equals(tag)) {
            return new LayoutFreeProjectAnalysis2BindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_free_project_analysis2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEPROJECTANALYSIS3: {
          if ("layout/layout_free_project_analysis3_0".equals(tag)) {
            return new LayoutFreeProjectAnalysis3BindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_free_project_analysis3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWCOOPERATIONPROJECTANALYSIS3: {
          if ("layout/layout_new_cooperation_project_analysis3_0".equals(tag)) {
            return new LayoutNewCooperationProjectAnalysis3BindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_new_cooperation_project_analysis3 is invalid. Received: " + tag);
        }
        // Last case, number 87, which takes a single view like the activity layouts. Every number
        // from 1 to 87 has exactly one case in this switch, so no default branch is needed.
        case  LAYOUT_PICKERVIEWCUSTOMTIME: {
          if ("layout/pickerview_custom_time_0".equals(tag)) {
            return new PickerviewCustomTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickerview_custom_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0: every positive value the table can return has a
    // case above, and each case either returns or throws. Null here tells the caller that this
    // mapper has no binding for layoutId.
    return null;
  }

  /**
   * Builds a binding for a layout given as an array of root views. Only the five layout_ layouts
   * are accepted; for every other id, known or not, the result is null or the untagged-root
   * exception. Like the single-view overload, it reads the tag of one view, checks it against one
   * exact string and throws on a mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that the views[0] access below cannot fail on a null or empty
    // array. Both cases return null instead of throwing, even when layoutId is valid.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: for example,
    // R.layout.layout_free_project_analysis2 gives 84, and 0 again means not mapped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked, and the remaining elements go to the binding
      // constructor without a check. A null first element would throw NullPointerException on
      // getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown for any mapped layout, including the activity and fragment ones that have no case
        // below, because this check comes before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Only the five layout_ numbers, 82 to 86, have cases here. A known layout such as
      // activity_main (23) passes the guard and the null-tag check, then leaves the switch without
      // a match and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS2: {
          if ("layout/layout_cooperation_anchor_project_analysis2_0".equals(tag)) {
            // Unlike the single-view path, the whole views array is passed through, so the binding
            // receives every root the caller supplied in its original order.
            return new LayoutCooperationAnchorProjectAnalysis2BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cooperation_anchor_project_analysis2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOOPERATIONANCHORPROJECTANALYSIS3: {
          if ("layout/layout_cooperation_anchor_project_analysis3_0".equals(tag)) {
            return new LayoutCooperationAnchorProjectAnalysis3BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cooperation_anchor_project_analysis3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEPROJECTANALYSIS2: {
          if ("layout/layout_free_project_analysis2_0".equals(tag)) {
            return new LayoutFreeProjectAnalysis2BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_free_project_analysis2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEPROJECTANALYSIS3: {
          if ("layout/layout_free_project_analysis3_0".equals(tag)) {
            return new LayoutFreeProjectAnalysis3BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_free_project_analysis3 is invalid. Received: " + tag);
        }
        // The last array case, number 86, is the one layout_ layout that has only a 3 variant; the
        // same tag rule applies.
        case  LAYOUT_LAYOUTNEWCOOPERATIONPROJECTANALYSIS3: {
          if ("layout/layout_new_cooperation_project_analysis3_0".equals(tag)) {
            return new LayoutNewCooperationProjectAnalysis3BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_new_cooperation_project_analysis3 is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unmapped id, or for a mapped id with no array case, which covers every
    // activity, dialog, fragment and pickerview layout. The null-or-empty array check above also
    // returns null, before reaching this point.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, returning 0 when the tag is
   * null or is not one of this mapper's tags. It reads InnerLayoutIdLookup, whose keys are the
   * same literals the getDataBinder cases compare against. A tag accepted there therefore maps
   * back to the layout id that selects that case.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without touching InnerLayoutIdLookup, so the nested class and its map
    // are not initialized by null lookups.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly. For example, "layout/activity_login_0" yields
    // R.layout.activity_login, while the same text with different letter case or another suffix
    // yields null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing entry becomes 0 instead of being unboxed, since unboxing a null Integer would
    // throw NullPointerException. A found value is unboxed to its int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a local data binding variable id to its name using InnerBrLookup. Only id 0 has a
   * name here, "_all". Every other id gives null, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one newly constructed mapper from the library's
   * baseAdapters package. Its layouts and ids can then be resolved alongside this one's. The
   * capacity of 1 fits the single element, and each caller gets its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Because it is a separate static nested class, the JVM
   * initializes it on first use, the first call to convertBrIdToString, and not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 is only a starting size; the table holds one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only variable id this mapper names. convertBrIdToString returns "_all" for it
      // unchanged.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, initialized on the first lookup with a
   * non-null tag. Its keys must stay identical, character for character, to the tag literals in
   * the getDataBinder cases. A key that drifts from its case makes getLayoutId return 0 for a tag
   * that getDataBinder accepts, or return an id for a tag that getDataBinder rejects.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 87 keys, one per local number. Each is a "layout/..._0" string mapped to the R.layout
     * id that INTERNAL_LAYOUT_ID_LOOKUP turns back into that number. String keys in a HashMap
     * match on whole, case-sensitive equality.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Entries run in the same order as the constants. Order has no effect on HashMap lookup; it
      // only keeps the tables easy to compare row by row. A second put with an existing key would
      // replace the earlier value, so each tag must appear once.
      sKeys.put("layout/activity_add_announce_0", com.ixlalor.oa.R.layout.activity_add_announce);
      sKeys.put("layout/activity_add_project_report_0", com.ixlalor.oa.R.layout.activity_add_project_report);
      sKeys.put("layout/activity_annouce_list_0", com.ixlalor.oa.R.layout.activity_annouce_list);
      sKeys.put("layout/activity_announce_details_0", com.ixlalor.oa.R.layout.activity_announce_details);
      sKeys.put("layout/activity_appeal_commit_0", com.ixlalor.oa.R.layout.activity_appeal_commit);
      sKeys.put("layout/activity_approver_0", com.ixlalor.oa.R.layout.activity_approver);
      sKeys.put("layout/activity_attendance_month_total_0", com.ixlalor.oa.R.layout.activity_attendance_month_total);
      sKeys.put("layout/activity_attendance_staff_input_0", com.ixlalor.oa.R.layout.activity_attendance_staff_input);
      sKeys.put("layout/activity_business_trip_0", com.ixlalor.oa.R.layout.activity_business_trip);
      sKeys.put("layout/activity_calendar_view_0", com.ixlalor.oa.R.layout.activity_calendar_view);
      sKeys.put("layout/activity_check_on_work_attendance_0", com.ixlalor.oa.R.layout.activity_check_on_work_attendance);
      sKeys.put("layout/activity_contact_details_0", com.ixlalor.oa.R.layout.activity_contact_details);
      sKeys.put("layout/activity_cost_apply_0", com.ixlalor.oa.R.layout.activity_cost_apply);
      sKeys.put("layout/activity_deparment_contact_index_0", com.ixlalor.oa.R.layout.activity_deparment_contact_index);
      sKeys.put("layout/activity_fee_apply_0", com.ixlalor.oa.R.layout.activity_fee_apply);
      sKeys.put("layout/activity_fee_reimbursement_0", com.ixlalor.oa.R.layout.activity_fee_reimbursement);
      sKeys.put("layout/activity_flow_approve_details_0", com.ixlalor.oa.R.layout.activity_flow_approve_details);
      sKeys.put("layout/activity_image_viewer_0", com.ixlalor.oa.R.layout.activity_image_viewer);
      sKeys.put("layout/activity_infoupdate_0", com.ixlalor.oa.R.layout.activity_infoupdate);
      sKeys.put("layout/activity_invoice_apply_0", com.ixlalor.oa.R.layout.activity_invoice_apply);
      sKeys.put("layout/activity_leave_0", com.ixlalor.oa.R.layout.activity_leave);
      sKeys.put("layout/activity_login_0", com.ixlalor.oa.R.layout.activity_login);
      // Worked round trip: "layout/activity_main_0" gives R.layout.activity_main here,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 23, and case 23 accepts the same string and
      // builds ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", com.ixlalor.oa.R.layout.activity_main);
      sKeys.put("layout/activity_material_name_select_0", com.ixlalor.oa.R.layout.activity_material_name_select);
      sKeys.put("layout/activity_material_purchase_0", com.ixlalor.oa.R.layout.activity_material_purchase);
      sKeys.put("layout/activity_material_purchase_apply_0", com.ixlalor.oa.R.layout.activity_material_purchase_apply);
      sKeys.put("layout/activity_material_use_0", com.ixlalor.oa.R.layout.activity_material_use);
      sKeys.put("layout/activity_official_document_details_0", com.ixlalor.oa.R.layout.activity_official_document_details);
      sKeys.put("layout/activity_payment_apply_0", com.ixlalor.oa.R.layout.activity_payment_apply);
      sKeys.put("layout/activity_performace_appeal_process_0", com.ixlalor.oa.R.layout.activity_performace_appeal_process);
      sKeys.put("layout/activity_performance_confirm_0", com.ixlalor.oa.R.layout.activity_performance_confirm);
      sKeys.put("layout/activity_performance_score_0", com.ixlalor.oa.R.layout.activity_performance_score);
      sKeys.put("layout/activity_project_build_type_0", com.ixlalor.oa.R.layout.activity_project_build_type);
      sKeys.put("layout/activity_project_data_0", com.ixlalor.oa.R.layout.activity_project_data);
      sKeys.put("layout/activity_project_data_add_0", com.ixlalor.oa.R.layout.activity_project_data_add);
      sKeys.put("layout/activity_project_data_details_0", com.ixlalor.oa.R.layout.activity_project_data_details);
      sKeys.put("layout/activity_project_report_of_week_lst_0", com.ixlalor.oa.R.layout.activity_project_report_of_week_lst);
      sKeys.put("layout/activity_project_select_0", com.ixlalor.oa.R.layout.activity_project_select);
      sKeys.put("layout/activity_publish_meeting_0", com.ixlalor.oa.R.layout.activity_publish_meeting);
      sKeys.put("layout/activity_publish_training_0", com.ixlalor.oa.R.layout.activity_publish_training);
      sKeys.put("layout/activity_reject_reason_0", com.ixlalor.oa.R.layout.activity_reject_reason);
      sKeys.put("layout/activity_reserve_fund_apply_0", com.ixlalor.oa.R.layout.activity_reserve_fund_apply);
      sKeys.put("layout/activity_score_0", com.ixlalor.oa.R.layout.activity_score);
      sKeys.put("layout/activity_score_confirm_details_0", com.ixlalor.oa.R.layout.activity_score_confirm_details);
      sKeys.put("layout/activity_seal_apply_0", com.ixlalor.oa.R.layout.activity_seal_apply);
      sKeys.put("layout/activity_tender_file_0", com.ixlalor.oa.R.layout.activity_tender_file);
      sKeys.put("layout/activity_tender_project_check_in_0", com.ixlalor.oa.R.layout.activity_tender_project_check_in);
      sKeys.put("layout/activity_train_details_0", com.ixlalor.oa.R.layout.activity_train_details);
      sKeys.put("layout/activity_train_record_0", com.ixlalor.oa.R.layout.activity_train_record);
      sKeys.put("layout/activity_weekly_details_0", com.ixlalor.oa.R.layout.activity_weekly_details);
      sKeys.put("layout/dialog_appendix_select_0", com.ixlalor.oa.R.layout.dialog_appendix_select);
      sKeys.put("layout/dialog_content_select_0", com.ixlalor.oa.R.layout.dialog_content_select);
      // Dialog tags keep the full layout name inside the key, including the trailing _fragment of
      // two of them. Shortening a name here alone would make getLayoutId return 0 for that layout.
      sKeys.put("layout/dialog_date_selected_fragment_0", com.ixlalor.oa.R.layout.dialog_date_selected_fragment);
      sKeys.put("layout/dialog_leave_type_selector_fragment_0", com.ixlalor.oa.R.layout.dialog_leave_type_selector_fragment);
      sKeys.put("layout/dialog_score_filter_0", com.ixlalor.oa.R.layout.dialog_score_filter);
      sKeys.put("layout/fragment_appendix_action_0", com.ixlalor.oa.R.layout.fragment_appendix_action);
      sKeys.put("layout/fragment_attendance_check_in_0", com.ixlalor.oa.R.layout.fragment_attendance_check_in);
      // fragment_contact and its index-mode and tree-mode relatives are three unrelated keys. A
      // lookup for one never returns the id of another, because the map compares whole strings.
      sKeys.put("layout/fragment_contact_0", com.ixlalor.oa.R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_index_mode_layout_0", com.ixlalor.oa.R.layout.fragment_contact_index_mode_layout);
      sKeys.put("layout/fragment_contact_tree_mode_layout_0", com.ixlalor.oa.R.layout.fragment_contact_tree_mode_layout);
      sKeys.put("layout/fragment_invoice_apply_0", com.ixlalor.oa.R.layout.fragment_invoice_apply);
      sKeys.put("layout/fragment_invoice_apply_for_tax_0", com.ixlalor.oa.R.layout.fragment_invoice_apply_for_tax);
      sKeys.put("layout/fragment_labor_fee_0", com.ixlalor.oa.R.layout.fragment_labor_fee);
      sKeys.put("layout/fragment_lsfbasic_info_0", com.ixlalor.oa.R.layout.fragment_lsfbasic_info);
      sKeys.put("layout/fragment_message_0", com.ixlalor.oa.R.layout.fragment_message);
      sKeys.put("layout/fragment_my_attendance_0", com.ixlalor.oa.R.layout.fragment_my_attendance);
      sKeys.put("layout/fragment_my_tobe_process_0", com.ixlalor.oa.R.layout.fragment_my_tobe_process);
      sKeys.put("layout/fragment_open_door_0", com.ixlalor.oa.R.layout.fragment_open_door);
      sKeys.put("layout/fragment_pay_tax_0", com.ixlalor.oa.R.layout.fragment_pay_tax);
      sKeys.put("layout/fragment_performance_grid_0", com.ixlalor.oa.R.layout.fragment_performance_grid);
      sKeys.put("layout/fragment_personal_center_0", com.ixlalor.oa.R.layout.fragment_personal_center);
      // fragment_project_create_analysis and its 2 and 3 variants are three independent keys. The
      // shorter tag is never matched as a prefix of the longer ones.
      sKeys.put("layout/fragment_project_create_analysis_0", com.ixlalor.oa.R.layout.fragment_project_create_analysis);
      sKeys.put("layout/fragment_project_create_analysis2_0", com.ixlalor.oa.R.layout.fragment_project_create_analysis2);
      sKeys.put("layout/fragment_project_create_analysis3_0", com.ixlalor.oa.R.layout.fragment_project_create_analysis3);
      sKeys.put("layout/fragment_receiver_select_fragment_dialog_0", com.ixlalor.oa.R.layout.fragment_receiver_select_fragment_dialog);
      sKeys.put("layout/fragment_score_confirm_0", com.ixlalor.oa.R.layout.fragment_score_confirm);
      sKeys.put("layout/fragment_search_0", com.ixlalor.oa.R.layout.fragment_search);
      sKeys.put("layout/fragment_training_list_0", com.ixlalor.oa.R.layout.fragment_training_list);
      sKeys.put("layout/fragment_update_contact_0", com.ixlalor.oa.R.layout.fragment_update_contact);
      sKeys.put("layout/fragment_update_pwd_0", com.ixlalor.oa.R.layout.fragment_update_pwd);
      sKeys.put("layout/fragment_workstation_0", com.ixlalor.oa.R.layout.fragment_workstation);
      // The five layout_ tags below are also the tags that the array overload of getDataBinder
      // checks against views[0].
      sKeys.put("layout/layout_cooperation_anchor_project_analysis2_0", com.ixlalor.oa.R.layout.layout_cooperation_anchor_project_analysis2);
      sKeys.put("layout/layout_cooperation_anchor_project_analysis3_0", com.ixlalor.oa.R.layout.layout_cooperation_anchor_project_analysis3);
      sKeys.put("layout/layout_free_project_analysis2_0", com.ixlalor.oa.R.layout.layout_free_project_analysis2);
      sKeys.put("layout/layout_free_project_analysis3_0", com.ixlalor.oa.R.layout.layout_free_project_analysis3);
      sKeys.put("layout/layout_new_cooperation_project_analysis3_0", com.ixlalor.oa.R.layout.layout_new_cooperation_project_analysis3);
      // Last key, matching the final case of the single-view switch. After this block the map
      // holds 87 entries, and nothing in this class writes to it again.
      sKeys.put("layout/pickerview_custom_time_0", com.ixlalor.oa.R.layout.pickerview_custom_time);
    }
  }
}
