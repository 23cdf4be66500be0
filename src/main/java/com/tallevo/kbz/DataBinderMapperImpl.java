/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, for the
 * androidx data binding runtime. A request arrives as a layout resource id and is turned into a
 * small internal number through a static table. That number picks one of two switch helpers, which
 * checks the root view's tag string and constructs the matching binding. Two lazily built tables
 * go the other way: from tag string to resource id, and from binding variable number to variable
 * name. The layout tables and the switch cases must agree entry for entry, and collectDependencies
 * returns further mappers from other modules for the runtime to consult as well.
 */
package com.tallevo.kbz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.databinding.ActivityMainBindingImpl;
import com.tallevo.kbz.databinding.ActivityMainNewBindingImpl;
import com.tallevo.kbz.databinding.CardTemplateBindingImpl;
import com.tallevo.kbz.databinding.EmvCardReadTemplateBindingImpl;
import com.tallevo.kbz.databinding.FragmentAmountScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentCaptureCardScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentConfigSettingsModernBindingImpl;
import com.tallevo.kbz.databinding.FragmentDashboardBottomSheetPreAuthBindingImpl;
import com.tallevo.kbz.databinding.FragmentDashboardBottomSheetPreAuthCancelBindingImpl;
import com.tallevo.kbz.databinding.FragmentDashboardScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentDashboardScreenOldBindingImpl;
import com.tallevo.kbz.databinding.FragmentDashboardTransScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentDeleteKeyBindingImpl;
import com.tallevo.kbz.databinding.FragmentDetailReportScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentDisableTerminalBindingImpl;
import com.tallevo.kbz.databinding.FragmentEditStanScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentEmvCardReadBindingImpl;
import com.tallevo.kbz.databinding.FragmentEmvInputPinBindingImpl;
import com.tallevo.kbz.databinding.FragmentErrorScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentHostConfigBindingImpl;
import com.tallevo.kbz.databinding.FragmentInjectKeyBindingImpl;
import com.tallevo.kbz.databinding.FragmentInputApprovalScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentInputInvoiceScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentInputRrnScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentManagementScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentManualEntryScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentPasswordScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentPinPadBaseBindingImpl;
import com.tallevo.kbz.databinding.FragmentPrintReceiptScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentProcessingCardScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentProcessingScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrConnectingBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrHistoryBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrInquiryResultBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrPayBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrRefundBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrRefundDeprecatedBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrRefundDetailBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrRefundProcessBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrRefundScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentQrTransactionBindingImpl;
import com.tallevo.kbz.databinding.FragmentReceiptScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentReprintReceiptScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentSelectHostScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentSelectRefundScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentSettingsModernBindingImpl;
import com.tallevo.kbz.databinding.FragmentSignOnBindingImpl;
import com.tallevo.kbz.databinding.FragmentSignatureViewBindingImpl;
import com.tallevo.kbz.databinding.FragmentSuccessScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTestBindingImpl;
import com.tallevo.kbz.databinding.FragmentTimeoutScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTipAmountScreenBackupBindingImpl;
import com.tallevo.kbz.databinding.FragmentTipAmountScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTmsProcessBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransInfoScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransNotFoundBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransResultScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransactionDetailBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransactionHistoryScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransactionReprintAnyScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransactionReprintScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentTransactionSummaryScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentVersionScreenBindingImpl;
import com.tallevo.kbz.databinding.FragmentViewBatchScreenBindingImpl;
import com.tallevo.kbz.databinding.ItemHostConfigBindingImpl;
import com.tallevo.kbz.databinding.ItemQrHistoryBindingImpl;
import com.tallevo.kbz.databinding.ItemQrPayButtonBindingImpl;
import com.tallevo.kbz.databinding.ItemQrRefundBindingImpl;
import com.tallevo.kbz.databinding.ItemRowBindingImpl;
import com.tallevo.kbz.databinding.ItemViewDashboardBindingImpl;
import com.tallevo.kbz.databinding.ItemViewDashboardOldBindingImpl;
import com.tallevo.kbz.databinding.ItemViewDashboardPremiumBindingImpl;
import com.tallevo.kbz.databinding.ItemViewDetailReportBindingImpl;
import com.tallevo.kbz.databinding.ItemViewHistoryBindingImpl;
import com.tallevo.kbz.databinding.ItemViewTransBindingImpl;
import com.tallevo.kbz.databinding.ItemViewVoidBindingImpl;
import com.tallevo.kbz.databinding.LayoutBottomSheetItemBindingImpl;
import com.tallevo.kbz.databinding.LayoutItemCaptureCardBindingImpl;
import com.tallevo.kbz.databinding.LayoutManagementItemBindingImpl;
import com.tallevo.kbz.databinding.NaviAdminLayoutBindingImpl;
import com.tallevo.kbz.databinding.NaviMainLayoutBindingImpl;
import com.tallevo.kbz.databinding.NaviSetupLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. All of its state is static, filled once during class initialization
 * and only read after that, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats 0 as "not one of these layouts", so no layout may be given 0. The
   * numbers run from 1 to 82 with no gaps and no repeats, which the switch cases rely on.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINNEW = 2;

  private static final int LAYOUT_CARDTEMPLATE = 3;

  private static final int LAYOUT_EMVCARDREADTEMPLATE = 4;

  private static final int LAYOUT_FRAGMENTAMOUNTSCREEN = 5;

  private static final int LAYOUT_FRAGMENTCAPTURECARDSCREEN = 6;

  private static final int LAYOUT_FRAGMENTCONFIGSETTINGSMODERN = 7;

  private static final int LAYOUT_FRAGMENTDASHBOARDBOTTOMSHEETPREAUTH = 8;

  /**
   * The numbers are what route a layout to a helper, so changing one means moving its case if it
   * crosses the boundary between 50 and 51. For example, this constant at 9 is handled by the
   * first helper because (9 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDBOTTOMSHEETPREAUTHCANCEL = 9;

  private static final int LAYOUT_FRAGMENTDASHBOARDSCREEN = 10;

  private static final int LAYOUT_FRAGMENTDASHBOARDSCREENOLD = 11;

  private static final int LAYOUT_FRAGMENTDASHBOARDTRANSSCREEN = 12;

  private static final int LAYOUT_FRAGMENTDELETEKEY = 13;

  private static final int LAYOUT_FRAGMENTDETAILREPORTSCREEN = 14;

  private static final int LAYOUT_FRAGMENTDISABLETERMINAL = 15;

  private static final int LAYOUT_FRAGMENTEDITSTANSCREEN = 16;

  private static final int LAYOUT_FRAGMENTEMVCARDREAD = 17;

  private static final int LAYOUT_FRAGMENTEMVINPUTPIN = 18;

  private static final int LAYOUT_FRAGMENTERRORSCREEN = 19;

  private static final int LAYOUT_FRAGMENTHOSTCONFIG = 20;

  private static final int LAYOUT_FRAGMENTINJECTKEY = 21;

  private static final int LAYOUT_FRAGMENTINPUTAPPROVALSCREEN = 22;

  private static final int LAYOUT_FRAGMENTINPUTINVOICESCREEN = 23;

  private static final int LAYOUT_FRAGMENTINPUTRRNSCREEN = 24;

  private static final int LAYOUT_FRAGMENTMANAGEMENTSCREEN = 25;

  private static final int LAYOUT_FRAGMENTMANUALENTRYSCREEN = 26;

  private static final int LAYOUT_FRAGMENTPASSWORDSCREEN = 27;

  private static final int LAYOUT_FRAGMENTPINPADBASE = 28;

  private static final int LAYOUT_FRAGMENTPRINTRECEIPTSCREEN = 29;

  private static final int LAYOUT_FRAGMENTPROCESSINGCARDSCREEN = 30;

  private static final int LAYOUT_FRAGMENTPROCESSINGSCREEN = 31;

  private static final int LAYOUT_FRAGMENTQRCONNECTING = 32;

  private static final int LAYOUT_FRAGMENTQRHISTORY = 33;

  private static final int LAYOUT_FRAGMENTQRINQUIRYRESULT = 34;

  private static final int LAYOUT_FRAGMENTQRPAY = 35;

  private static final int LAYOUT_FRAGMENTQRREFUND = 36;

  private static final int LAYOUT_FRAGMENTQRREFUNDDEPRECATED = 37;

  private static final int LAYOUT_FRAGMENTQRREFUNDDETAIL = 38;

  private static final int LAYOUT_FRAGMENTQRREFUNDPROCESS = 39;

  private static final int LAYOUT_FRAGMENTQRREFUNDSCREEN = 40;

  private static final int LAYOUT_FRAGMENTQRTRANSACTION = 41;

  private static final int LAYOUT_FRAGMENTRECEIPTSCREEN = 42;

  private static final int LAYOUT_FRAGMENTREPRINTRECEIPTSCREEN = 43;

  private static final int LAYOUT_FRAGMENTSELECTHOSTSCREEN = 44;

  private static final int LAYOUT_FRAGMENTSELECTREFUNDSCREEN = 45;

  private static final int LAYOUT_FRAGMENTSETTINGSMODERN = 46;

  /**
   * This constant is declared before LAYOUT_FRAGMENTSIGNON but is numbered 48 against that
   * constant's 47. Only the value counts, because it decides which helper's switch holds the case,
   * and both values lie in the first helper's range of 1 to 50.
   */
  private static final int LAYOUT_FRAGMENTSIGNATUREVIEW = 48;

  private static final int LAYOUT_FRAGMENTSIGNON = 47;

  private static final int LAYOUT_FRAGMENTSUCCESSSCREEN = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because getDataBinder computes
   * (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTTEST = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTTIMEOUTSCREEN = 51;

  private static final int LAYOUT_FRAGMENTTIPAMOUNTSCREEN = 52;

  private static final int LAYOUT_FRAGMENTTIPAMOUNTSCREENBACKUP = 53;

  private static final int LAYOUT_FRAGMENTTMSPROCESS = 54;

  /**
   * The five transaction constants from here on carry 58 to 62, while the three trans constants
   * declared after them carry 55 to 57. Declaration order does not follow numeric order; what must
   * hold is that each value is unique and lies in the range of the helper that holds its case.
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAIL = 58;

  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYSCREEN = 59;

  private static final int LAYOUT_FRAGMENTTRANSACTIONREPRINTANYSCREEN = 60;

  private static final int LAYOUT_FRAGMENTTRANSACTIONREPRINTSCREEN = 61;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSUMMARYSCREEN = 62;

  /**
   * 55, 56 and 57 sit between LAYOUT_FRAGMENTTMSPROCESS at 54 and LAYOUT_FRAGMENTTRANSACTIONDETAIL
   * at 58. All of them are above 50, so their cases belong in the second helper.
   */
  private static final int LAYOUT_FRAGMENTTRANSINFOSCREEN = 55;

  private static final int LAYOUT_FRAGMENTTRANSNOTFOUND = 56;

  private static final int LAYOUT_FRAGMENTTRANSRESULTSCREEN = 57;

  private static final int LAYOUT_FRAGMENTVERSIONSCREEN = 63;

  private static final int LAYOUT_FRAGMENTVIEWBATCHSCREEN = 64;

  private static final int LAYOUT_ITEMHOSTCONFIG = 65;

  private static final int LAYOUT_ITEMQRHISTORY = 66;

  private static final int LAYOUT_ITEMQRPAYBUTTON = 67;

  private static final int LAYOUT_ITEMQRREFUND = 68;

  private static final int LAYOUT_ITEMROW = 69;

  private static final int LAYOUT_ITEMVIEWDASHBOARD = 70;

  private static final int LAYOUT_ITEMVIEWDASHBOARDOLD = 71;

  private static final int LAYOUT_ITEMVIEWDASHBOARDPREMIUM = 72;

  private static final int LAYOUT_ITEMVIEWDETAILREPORT = 73;

  private static final int LAYOUT_ITEMVIEWHISTORY = 74;

  private static final int LAYOUT_ITEMVIEWTRANS = 75;

  private static final int LAYOUT_ITEMVIEWVOID = 76;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETITEM = 77;

  private static final int LAYOUT_LAYOUTITEMCAPTURECARD = 78;

  private static final int LAYOUT_LAYOUTMANAGEMENTITEM = 79;

  private static final int LAYOUT_NAVIADMINLAYOUT = 80;

  private static final int LAYOUT_NAVIMAINLAYOUT = 81;

  /**
   * 82 is the highest internal number and equals the count of layouts, which is why both layout
   * tables are created with capacity 82. A layout numbered 83 to 100 would belong in the second
   * helper. A layout numbered 101 or more would match no case of getDataBinder's outer switch and
   * would get null.
   */
  private static final int LAYOUT_NAVISETUPLAYOUT = 82;

  /**
   * Maps a resource id from R.layout to the internal number above. The keys are resource ids,
   * which are neither small nor contiguous, so a sparse array holds them; the values are the dense
   * numbers from 1 to 82 that the helpers switch on. The capacity of 82 equals the number of puts
   * in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // This block runs once when the class is initialized, so the table is full before any
    // getDataBinder call reads it. Each R.layout id may appear only once, since a second put for
    // the same key would replace the first mapping. Each layout added here also needs a case with
    // its tag in one of the helpers and a matching key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_template, LAYOUT_CARDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emv_card_read_template, LAYOUT_EMVCARDREADTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amount_screen, LAYOUT_FRAGMENTAMOUNTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_card_screen, LAYOUT_FRAGMENTCAPTURECARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_settings_modern, LAYOUT_FRAGMENTCONFIGSETTINGSMODERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_bottom_sheet_pre_auth, LAYOUT_FRAGMENTDASHBOARDBOTTOMSHEETPREAUTH);
    // The value is 9 and the neighbouring put uses 8. Two layouts whose names share a prefix still
    // get separate numbers and separate cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_bottom_sheet_pre_auth_cancel, LAYOUT_FRAGMENTDASHBOARDBOTTOMSHEETPREAUTHCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_screen, LAYOUT_FRAGMENTDASHBOARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_screen_old, LAYOUT_FRAGMENTDASHBOARDSCREENOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_trans_screen, LAYOUT_FRAGMENTDASHBOARDTRANSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_key, LAYOUT_FRAGMENTDELETEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_report_screen, LAYOUT_FRAGMENTDETAILREPORTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disable_terminal, LAYOUT_FRAGMENTDISABLETERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_stan_screen, LAYOUT_FRAGMENTEDITSTANSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emv_card_read, LAYOUT_FRAGMENTEMVCARDREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emv_input_pin, LAYOUT_FRAGMENTEMVINPUTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_screen, LAYOUT_FRAGMENTERRORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host_config, LAYOUT_FRAGMENTHOSTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inject_key, LAYOUT_FRAGMENTINJECTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_approval_screen, LAYOUT_FRAGMENTINPUTAPPROVALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_invoice_screen, LAYOUT_FRAGMENTINPUTINVOICESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_rrn_screen, LAYOUT_FRAGMENTINPUTRRNSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_management_screen, LAYOUT_FRAGMENTMANAGEMENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_entry_screen, LAYOUT_FRAGMENTMANUALENTRYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_screen, LAYOUT_FRAGMENTPASSWORDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_pad_base, LAYOUT_FRAGMENTPINPADBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_receipt_screen, LAYOUT_FRAGMENTPRINTRECEIPTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_processing_card_screen, LAYOUT_FRAGMENTPROCESSINGCARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_processing_screen, LAYOUT_FRAGMENTPROCESSINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_connecting, LAYOUT_FRAGMENTQRCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_history, LAYOUT_FRAGMENTQRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_inquiry_result, LAYOUT_FRAGMENTQRINQUIRYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_pay, LAYOUT_FRAGMENTQRPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_refund, LAYOUT_FRAGMENTQRREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_refund_deprecated, LAYOUT_FRAGMENTQRREFUNDDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_refund_detail, LAYOUT_FRAGMENTQRREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_refund_process, LAYOUT_FRAGMENTQRREFUNDPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_refund_screen, LAYOUT_FRAGMENTQRREFUNDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_transaction, LAYOUT_FRAGMENTQRTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_screen, LAYOUT_FRAGMENTRECEIPTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reprint_receipt_screen, LAYOUT_FRAGMENTREPRINTRECEIPTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_host_screen, LAYOUT_FRAGMENTSELECTHOSTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_refund_screen, LAYOUT_FRAGMENTSELECTREFUNDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_modern, LAYOUT_FRAGMENTSETTINGSMODERN);
    // fragment_sign_on is put before fragment_signature_view even though its number is lower only
    // by one. Entries are keyed by resource id, so the order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_on, LAYOUT_FRAGMENTSIGNON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signature_view, LAYOUT_FRAGMENTSIGNATUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_screen, LAYOUT_FRAGMENTSUCCESSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeout_screen, LAYOUT_FRAGMENTTIMEOUTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_amount_screen, LAYOUT_FRAGMENTTIPAMOUNTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_amount_screen_backup, LAYOUT_FRAGMENTTIPAMOUNTSCREENBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tms_process, LAYOUT_FRAGMENTTMSPROCESS);
    // This put maps to 55 although it follows the put for 54 and precedes those for 58 to 62.
    // Lookups are keyed, so that order is harmless.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trans_info_screen, LAYOUT_FRAGMENTTRANSINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trans_not_found, LAYOUT_FRAGMENTTRANSNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trans_result_screen, LAYOUT_FRAGMENTTRANSRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_detail, LAYOUT_FRAGMENTTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history_screen, LAYOUT_FRAGMENTTRANSACTIONHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_reprint_any_screen, LAYOUT_FRAGMENTTRANSACTIONREPRINTANYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_reprint_screen, LAYOUT_FRAGMENTTRANSACTIONREPRINTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_summary_screen, LAYOUT_FRAGMENTTRANSACTIONSUMMARYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_version_screen, LAYOUT_FRAGMENTVERSIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_batch_screen, LAYOUT_FRAGMENTVIEWBATCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_host_config, LAYOUT_ITEMHOSTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qr_history, LAYOUT_ITEMQRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qr_pay_button, LAYOUT_ITEMQRPAYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qr_refund, LAYOUT_ITEMQRREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row, LAYOUT_ITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_dashboard, LAYOUT_ITEMVIEWDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_dashboard_old, LAYOUT_ITEMVIEWDASHBOARDOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_dashboard_premium, LAYOUT_ITEMVIEWDASHBOARDPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_detail_report, LAYOUT_ITEMVIEWDETAILREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_history, LAYOUT_ITEMVIEWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_trans, LAYOUT_ITEMVIEWTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_void, LAYOUT_ITEMVIEWVOID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_item, LAYOUT_LAYOUTBOTTOMSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_capture_card, LAYOUT_LAYOUTITEMCAPTURECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_management_item, LAYOUT_LAYOUTMANAGEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navi_admin_layout, LAYOUT_NAVIADMINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navi_main_layout, LAYOUT_NAVIMAINLAYOUT);
    // This is the 82nd and last put, and it pairs with the highest internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navi_setup_layout, LAYOUT_NAVISETUPLAYOUT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts the view only when its tag
   * equals the exact string for that layout, including the trailing _0. Otherwise it throws
   * IllegalArgumentException naming the layout and showing the tag it received. getDataBinder has
   * already rejected a null tag, so tag is never null on that path; a tag that is not a String
   * makes equals return false and so also throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every number from 1 to 50 has a case below, so the trailing return null is reached only if
    // this helper is called with a number outside that range.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The string literal is on the left of equals, so the comparison works for a tag of any
        // type. For example, a view tagged "layout/activity_main_new_0" that reaches this case
        // fails the check and throws, rather than being wrapped in the wrong binding class.
        if ("layout/activity_main_0".equals(tag)) {
          // component is passed to the binding unchanged, and view is the root whose tag was just
          // checked.
          return new ActivityMainBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, reports a recognised layout whose root
        // carries a different tag. getDataBinder would otherwise return null for it, exactly as it
        // does for a layout that is not in its table.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINNEW: {
        if ("layout/activity_main_new_0".equals(tag)) {
          return new ActivityMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDTEMPLATE: {
        if ("layout/card_template_0".equals(tag)) {
          return new CardTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_template is invalid. Received: " + tag);
      }
      case  LAYOUT_EMVCARDREADTEMPLATE: {
        if ("layout/emv_card_read_template_0".equals(tag)) {
          return new EmvCardReadTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emv_card_read_template is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMOUNTSCREEN: {
        if ("layout/fragment_amount_screen_0".equals(tag)) {
          return new FragmentAmountScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amount_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTURECARDSCREEN: {
        if ("layout/fragment_capture_card_screen_0".equals(tag)) {
          return new FragmentCaptureCardScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_card_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGSETTINGSMODERN: {
        if ("layout/fragment_config_settings_modern_0".equals(tag)) {
          return new FragmentConfigSettingsModernBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_settings_modern is invalid. Received: " + tag);
      }
      // Whole-string equality keeps this case apart from the pre_auth_cancel case below. The
      // cancel layout's tag "layout/fragment_dashboard_bottom_sheet_pre_auth_cancel_0" differs
      // from this one's, so it never satisfies this check.
      case  LAYOUT_FRAGMENTDASHBOARDBOTTOMSHEETPREAUTH: {
        if ("layout/fragment_dashboard_bottom_sheet_pre_auth_0".equals(tag)) {
          return new FragmentDashboardBottomSheetPreAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_bottom_sheet_pre_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDBOTTOMSHEETPREAUTHCANCEL: {
        if ("layout/fragment_dashboard_bottom_sheet_pre_auth_cancel_0".equals(tag)) {
          return new FragmentDashboardBottomSheetPreAuthCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_bottom_sheet_pre_auth_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDSCREEN: {
        if ("layout/fragment_dashboard_screen_0".equals(tag)) {
          return new FragmentDashboardScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_screen is invalid. Received: " + tag);
      }
      // Same rule for a pair of names: the tag "layout/fragment_dashboard_screen_0" fails here and
      // succeeds only in the case numbered 10.
      case  LAYOUT_FRAGMENTDASHBOARDSCREENOLD: {
        if ("layout/fragment_dashboard_screen_old_0".equals(tag)) {
          return new FragmentDashboardScreenOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_screen_old is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDTRANSSCREEN: {
        if ("layout/fragment_dashboard_trans_screen_0".equals(tag)) {
          return new FragmentDashboardTransScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_trans_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEKEY: {
        if ("layout/fragment_delete_key_0".equals(tag)) {
          return new FragmentDeleteKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_key is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILREPORTSCREEN: {
        if ("layout/fragment_detail_report_screen_0".equals(tag)) {
          return new FragmentDetailReportScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_report_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISABLETERMINAL: {
        if ("layout/fragment_disable_terminal_0".equals(tag)) {
          return new FragmentDisableTerminalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disable_terminal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSTANSCREEN: {
        if ("layout/fragment_edit_stan_screen_0".equals(tag)) {
          return new FragmentEditStanScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_stan_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMVCARDREAD: {
        if ("layout/fragment_emv_card_read_0".equals(tag)) {
          return new FragmentEmvCardReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emv_card_read is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMVINPUTPIN: {
        if ("layout/fragment_emv_input_pin_0".equals(tag)) {
          return new FragmentEmvInputPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emv_input_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORSCREEN: {
        if ("layout/fragment_error_screen_0".equals(tag)) {
          return new FragmentErrorScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOSTCONFIG: {
        if ("layout/fragment_host_config_0".equals(tag)) {
          return new FragmentHostConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINJECTKEY: {
        if ("layout/fragment_inject_key_0".equals(tag)) {
          return new FragmentInjectKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inject_key is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTAPPROVALSCREEN: {
        if ("layout/fragment_input_approval_screen_0".equals(tag)) {
          return new FragmentInputApprovalScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_approval_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTINVOICESCREEN: {
        if ("layout/fragment_input_invoice_screen_0".equals(tag)) {
          return new FragmentInputInvoiceScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_invoice_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTRRNSCREEN: {
        if ("layout/fragment_input_rrn_screen_0".equals(tag)) {
          return new FragmentInputRrnScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_rrn_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEMENTSCREEN: {
        if ("layout/fragment_management_screen_0".equals(tag)) {
          return new FragmentManagementScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_management_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUALENTRYSCREEN: {
        if ("layout/fragment_manual_entry_screen_0".equals(tag)) {
          return new FragmentManualEntryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_entry_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDSCREEN: {
        if ("layout/fragment_password_screen_0".equals(tag)) {
          return new FragmentPasswordScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINPADBASE: {
        if ("layout/fragment_pin_pad_base_0".equals(tag)) {
          return new FragmentPinPadBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_pad_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTRECEIPTSCREEN: {
        if ("layout/fragment_print_receipt_screen_0".equals(tag)) {
          return new FragmentPrintReceiptScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_receipt_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROCESSINGCARDSCREEN: {
        if ("layout/fragment_processing_card_screen_0".equals(tag)) {
          return new FragmentProcessingCardScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_processing_card_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROCESSINGSCREEN: {
        if ("layout/fragment_processing_screen_0".equals(tag)) {
          return new FragmentProcessingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_processing_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCONNECTING: {
        if ("layout/fragment_qr_connecting_0".equals(tag)) {
          return new FragmentQrConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRHISTORY: {
        if ("layout/fragment_qr_history_0".equals(tag)) {
          return new FragmentQrHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRINQUIRYRESULT: {
        if ("layout/fragment_qr_inquiry_result_0".equals(tag)) {
          return new FragmentQrInquiryResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_inquiry_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRPAY: {
        if ("layout/fragment_qr_pay_0".equals(tag)) {
          return new FragmentQrPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_pay is invalid. Received: " + tag);
      }
      // The five QR refund layouts, numbered 36 to 40, each have their own case, tag and binding
      // class. A tag meant for one of them throws in any of the other four.
      case  LAYOUT_FRAGMENTQRREFUND: {
        if ("layout/fragment_qr_refund_0".equals(tag)) {
          return new FragmentQrRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRREFUNDDEPRECATED: {
        if ("layout/fragment_qr_refund_deprecated_0".equals(tag)) {
          return new FragmentQrRefundDeprecatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_refund_deprecated is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRREFUNDDETAIL: {
        if ("layout/fragment_qr_refund_detail_0".equals(tag)) {
          return new FragmentQrRefundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_refund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRREFUNDPROCESS: {
        if ("layout/fragment_qr_refund_process_0".equals(tag)) {
          return new FragmentQrRefundProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_refund_process is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRREFUNDSCREEN: {
        if ("layout/fragment_qr_refund_screen_0".equals(tag)) {
          return new FragmentQrRefundScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_refund_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRTRANSACTION: {
        if ("layout/fragment_qr_transaction_0".equals(tag)) {
          return new FragmentQrTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTSCREEN: {
        if ("layout/fragment_receipt_screen_0".equals(tag)) {
          return new FragmentReceiptScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPRINTRECEIPTSCREEN: {
        if ("layout/fragment_reprint_receipt_screen_0".equals(tag)) {
          return new FragmentReprintReceiptScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reprint_receipt_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTHOSTSCREEN: {
        if ("layout/fragment_select_host_screen_0".equals(tag)) {
          return new FragmentSelectHostScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_host_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTREFUNDSCREEN: {
        if ("layout/fragment_select_refund_screen_0".equals(tag)) {
          return new FragmentSelectRefundScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_refund_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSMODERN: {
        if ("layout/fragment_settings_modern_0".equals(tag)) {
          return new FragmentSettingsModernBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_modern is invalid. Received: " + tag);
      }
      // The case numbered 47 appears before the one numbered 48 here, which is the reverse of the
      // order in which the constants are declared. Case order inside a switch has no effect on
      // which case runs.
      case  LAYOUT_FRAGMENTSIGNON: {
        if ("layout/fragment_sign_on_0".equals(tag)) {
          return new FragmentSignOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_on is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNATUREVIEW: {
        if ("layout/fragment_signature_view_0".equals(tag)) {
          return new FragmentSignatureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signature_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCESSSCREEN: {
        if ("layout/fragment_success_screen_0".equals(tag)) {
          return new FragmentSuccessScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_screen is invalid. Received: " + tag);
      }
      // This is the last case of the first helper, numbered 50. A new layout given 51 or more must
      // go in internalGetViewDataBinding1, or getDataBinder will route it there and find no case.
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. Through getDataBinder that cannot happen,
    // because every number from 1 to 50 is covered.
    return null;
  }

  /**
   * getDataBinder sends numbers 51 to 100 here, and the cases below cover 51 to 82. The checks
   * follow the same rule as the first helper: an exact tag match builds the binding, and any other
   * non-null tag throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every number from 51 to 82 has exactly one case below.
    switch(internalId) {
      case  LAYOUT_FRAGMENTTIMEOUTSCREEN: {
        if ("layout/fragment_timeout_screen_0".equals(tag)) {
          return new FragmentTimeoutScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeout_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIPAMOUNTSCREEN: {
        if ("layout/fragment_tip_amount_screen_0".equals(tag)) {
          return new FragmentTipAmountScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tip_amount_screen is invalid. Received: " + tag);
      }
      // The backup layout is numbered 53, one above the tip amount layout at 52. Its tag differs
      // only by the _backup part, which exact equality is enough to tell apart.
      case  LAYOUT_FRAGMENTTIPAMOUNTSCREENBACKUP: {
        if ("layout/fragment_tip_amount_screen_backup_0".equals(tag)) {
          return new FragmentTipAmountScreenBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tip_amount_screen_backup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTMSPROCESS: {
        if ("layout/fragment_tms_process_0".equals(tag)) {
          return new FragmentTmsProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tms_process is invalid. Received: " + tag);
      }
      // The case numbered 55 comes after the case for 54 and before 58; its position in the switch
      // is free, and only its number decides that it is reached.
      case  LAYOUT_FRAGMENTTRANSINFOSCREEN: {
        if ("layout/fragment_trans_info_screen_0".equals(tag)) {
          return new FragmentTransInfoScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trans_info_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSNOTFOUND: {
        if ("layout/fragment_trans_not_found_0".equals(tag)) {
          return new FragmentTransNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trans_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSRESULTSCREEN: {
        if ("layout/fragment_trans_result_screen_0".equals(tag)) {
          return new FragmentTransResultScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trans_result_screen is invalid. Received: " + tag);
      }
      // The cases for 58 to 62 start here, after 55 to 57 above. Each number still reaches only
      // its own case.
      case  LAYOUT_FRAGMENTTRANSACTIONDETAIL: {
        if ("layout/fragment_transaction_detail_0".equals(tag)) {
          return new FragmentTransactionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORYSCREEN: {
        if ("layout/fragment_transaction_history_screen_0".equals(tag)) {
          return new FragmentTransactionHistoryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONREPRINTANYSCREEN: {
        if ("layout/fragment_transaction_reprint_any_screen_0".equals(tag)) {
          return new FragmentTransactionReprintAnyScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_reprint_any_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONREPRINTSCREEN: {
        if ("layout/fragment_transaction_reprint_screen_0".equals(tag)) {
          return new FragmentTransactionReprintScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_reprint_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONSUMMARYSCREEN: {
        if ("layout/fragment_transaction_summary_screen_0".equals(tag)) {
          return new FragmentTransactionSummaryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_summary_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERSIONSCREEN: {
        if ("layout/fragment_version_screen_0".equals(tag)) {
          return new FragmentVersionScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_version_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWBATCHSCREEN: {
        if ("layout/fragment_view_batch_screen_0".equals(tag)) {
          return new FragmentViewBatchScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_batch_screen is invalid. Received: " + tag);
      }
      // The item layouts start at 65. They are checked by tag in exactly the same way as the
      // screen layouts and need no other handling.
      case  LAYOUT_ITEMHOSTCONFIG: {
        if ("layout/item_host_config_0".equals(tag)) {
          return new ItemHostConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_host_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQRHISTORY: {
        if ("layout/item_qr_history_0".equals(tag)) {
          return new ItemQrHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQRPAYBUTTON: {
        if ("layout/item_qr_pay_button_0".equals(tag)) {
          return new ItemQrPayButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_pay_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQRREFUND: {
        if ("layout/item_qr_refund_0".equals(tag)) {
          return new ItemQrRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROW: {
        if ("layout/item_row_0".equals(tag)) {
          return new ItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWDASHBOARD: {
        if ("layout/item_view_dashboard_0".equals(tag)) {
          return new ItemViewDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWDASHBOARDOLD: {
        if ("layout/item_view_dashboard_old_0".equals(tag)) {
          return new ItemViewDashboardOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_dashboard_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWDASHBOARDPREMIUM: {
        if ("layout/item_view_dashboard_premium_0".equals(tag)) {
          return new ItemViewDashboardPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_dashboard_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWDETAILREPORT: {
        if ("layout/item_view_detail_report_0".equals(tag)) {
          return new ItemViewDetailReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_detail_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWHISTORY: {
        if ("layout/item_view_history_0".equals(tag)) {
          return new ItemViewHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWTRANS: {
        if ("layout/item_view_trans_0".equals(tag)) {
          return new ItemViewTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_trans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWVOID: {
        if ("layout/item_view_void_0".equals(tag)) {
          return new ItemViewVoidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_void is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETITEM: {
        if ("layout/layout_bottom_sheet_item_0".equals(tag)) {
          return new LayoutBottomSheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCAPTURECARD: {
        if ("layout/layout_item_capture_card_0".equals(tag)) {
          return new LayoutItemCaptureCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_capture_card is invalid. Received: " + tag);
      }
      // For example, internal number 79 reaches this case, and the view must carry the tag
      // "layout/layout_management_item_0" or the call throws.
      case  LAYOUT_LAYOUTMANAGEMENTITEM: {
        if ("layout/layout_management_item_0".equals(tag)) {
          return new LayoutManagementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_management_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIADMINLAYOUT: {
        if ("layout/navi_admin_layout_0".equals(tag)) {
          return new NaviAdminLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navi_admin_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIMAINLAYOUT: {
        if ("layout/navi_main_layout_0".equals(tag)) {
          return new NaviMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navi_main_layout is invalid. Received: " + tag);
      }
      // This case holds the highest number, 82. A layout added after it would take 83, and its
      // case belongs in this same helper up to number 100.
      case  LAYOUT_NAVISETUPLAYOUT: {
        if ("layout/navi_setup_layout_0".equals(tag)) {
          return new NaviSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navi_setup_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers 83 to 100, which have no case. Through getDataBinder, today's table
    // never produces them.
    return null;
  }

  /**
   * Entry point for a layout whose binding wraps a single root view. It returns null when the
   * layout is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the root has no
   * tag, throws IllegalArgumentException when the tag is wrong, and otherwise returns a new
   * binding on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 when layoutId is not a key, for instance the id of a layout from another
    // module. That 0 skips the whole block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required because both helpers match on it by string, so a missing tag on a
      // recognised layout is treated as an error and not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division in blocks of 50 selects the helper. For example, internal number 1 gives
      // 0 / 50 = 0, number 50 gives 49 / 50 = 0, number 51 gives 50 / 50 = 1, and number 82 gives
      // 81 / 50 = 1. Only blocks 0 and 1 have cases, so a number of 101 or more falls through to
      // null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts missing from the table, and for any internal number outside both blocks.
    return null;
  }

  /**
   * Overload that takes the layout's roots as an array. A null or empty array gives null before
   * any lookup. For a recognised layout, only the first view's tag is checked, and a null tag
   * throws. In every other case, including a valid tag, the method returns null, because no
   * binding is constructed from the array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check must come first, because views[0] is read below and would otherwise be out
    // of bounds for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not one of those listed in
    // this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected. If that element is itself null, getTag throws a
      // NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, so "layout/item_row_0" gives
   * R.layout.item_row. It returns 0 for a null tag and for any string that is not a key of the
   * table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static initializer.
    // The table is therefore built when a tag is first looked up, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. It is turned into 0 here instead of being unboxed, which
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable number into its name using InnerBrLookup; 0 gives "_all" and 43 gives
   * "viewModel". SparseArray.get returns null for a number outside 0 to 45, and that null is
   * returned as it is. The first call triggers the nested class's static initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules and libraries, which cover layouts and variables this class
   * does not. Every call builds a new list holding new mapper instances, and the initial capacity
   * of 3 matches the three adds. The returned list keeps the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper belongs to the signature pad library, whose layouts are listed here and not in
    // this class's tables.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.evtevik.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the table of variable numbers 0 to 45 and their names in its own nested class. As a
   * result, the table is built on first access from convertBrIdToString rather than when the outer
   * class is initialized. The capacity of 46 equals the number of puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Entries are keyed by number, so put order has no effect, and 1 is put before 0 here.
      // "KPayViewModel" at 1 and "kPayViewModel" at 16 are separate entries that differ only in
      // the case of their first letter. "pinPadViewModel" at 25 and "pinpadViewModel" at 26 differ
      // the same way.
      sKeys.put(1, "KPayViewModel");
      sKeys.put(0, "_all");
      sKeys.put(2, "adapter");
      sKeys.put(3, "approvalViewModel");
      sKeys.put(4, "cardReadViewModel");
      sKeys.put(5, "carouselAdapter");
      sKeys.put(6, "click");
      sKeys.put(7, "emv");
      sKeys.put(8, "emvTransViewModel");
      sKeys.put(9, "icon");
      sKeys.put(10, "image");
      sKeys.put(11, "inputAmountVM");
      sKeys.put(12, "inputKeyViewModel");
      sKeys.put(13, "inputRRNVM");
      sKeys.put(14, "inputTraceViewModel");
      sKeys.put(15, "item");
      sKeys.put(16, "kPayViewModel");
      sKeys.put(17, "mViewModel");
      sKeys.put(18, "mainViewModel");
      sKeys.put(19, "manageViewModel");
      sKeys.put(20, "myAdapter");
      sKeys.put(21, "name");
      sKeys.put(22, "onItemClick");
      sKeys.put(23, "passwordViewModel");
      sKeys.put(24, "payDetail");
      sKeys.put(25, "pinPadViewModel");
      sKeys.put(26, "pinpadViewModel");
      sKeys.put(27, "readCardVM");
      sKeys.put(28, "readViewModel");
      sKeys.put(29, "refundVM");
      sKeys.put(30, "settleViewModel");
      sKeys.put(31, "shareViewModel");
      sKeys.put(32, "sharedVM");
      sKeys.put(33, "sharedViewModel");
      sKeys.put(34, "signOnVM");
      sKeys.put(35, "status");
      sKeys.put(36, "summaryViewModel");
      sKeys.put(37, "text");
      sKeys.put(38, "tmsProcessViewModel");
      sKeys.put(39, "transProcessViewModel");
      sKeys.put(40, "transVM");
      sKeys.put(41, "transViewModel");
      sKeys.put(42, "versionViewModel");
      sKeys.put(43, "viewModel");
      sKeys.put(44, "vm");
      // The highest key is 45, so any larger number, or a negative one, makes convertBrIdToString
      // return null.
      sKeys.put(45, "voidViewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the inverse of the tag checks in the two helpers. Each key
   * must match, character for character, the string its case compares against; otherwise
   * getLayoutId and getDataBinder disagree about the same layout. A HashMap created with 82 rounds
   * its table up to 128 buckets, with a resize threshold of 96 at the default load factor of 0.75,
   * so the 82 puts never cause a rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // The values are fully qualified R references, the same ids used as keys of
      // INTERNAL_LAYOUT_ID_LOOKUP. Following a tag from here and then through that table leads
      // back to the case that checks that same tag.
      sKeys.put("layout/activity_main_0", com.tallevo.kbz.R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", com.tallevo.kbz.R.layout.activity_main_new);
      sKeys.put("layout/card_template_0", com.tallevo.kbz.R.layout.card_template);
      sKeys.put("layout/emv_card_read_template_0", com.tallevo.kbz.R.layout.emv_card_read_template);
      sKeys.put("layout/fragment_amount_screen_0", com.tallevo.kbz.R.layout.fragment_amount_screen);
      sKeys.put("layout/fragment_capture_card_screen_0", com.tallevo.kbz.R.layout.fragment_capture_card_screen);
      sKeys.put("layout/fragment_config_settings_modern_0", com.tallevo.kbz.R.layout.fragment_config_settings_modern);
      sKeys.put("layout/fragment_dashboard_bottom_sheet_pre_auth_0", com.tallevo.kbz.R.layout.fragment_dashboard_bottom_sheet_pre_auth);
      sKeys.put("layout/fragment_dashboard_bottom_sheet_pre_auth_cancel_0", com.tallevo.kbz.R.layout.fragment_dashboard_bottom_sheet_pre_auth_cancel);
      sKeys.put("layout/fragment_dashboard_screen_0", com.tallevo.kbz.R.layout.fragment_dashboard_screen);
      sKeys.put("layout/fragment_dashboard_screen_old_0", com.tallevo.kbz.R.layout.fragment_dashboard_screen_old);
      sKeys.put("layout/fragment_dashboard_trans_screen_0", com.tallevo.kbz.R.layout.fragment_dashboard_trans_screen);
      sKeys.put("layout/fragment_delete_key_0", com.tallevo.kbz.R.layout.fragment_delete_key);
      sKeys.put("layout/fragment_detail_report_screen_0", com.tallevo.kbz.R.layout.fragment_detail_report_screen);
      sKeys.put("layout/fragment_disable_terminal_0", com.tallevo.kbz.R.layout.fragment_disable_terminal);
      sKeys.put("layout/fragment_edit_stan_screen_0", com.tallevo.kbz.R.layout.fragment_edit_stan_screen);
      sKeys.put("layout/fragment_emv_card_read_0", com.tallevo.kbz.R.layout.fragment_emv_card_read);
      sKeys.put("layout/fragment_emv_input_pin_0", com.tallevo.kbz.R.layout.fragment_emv_input_pin);
      sKeys.put("layout/fragment_error_screen_0", com.tallevo.kbz.R.layout.fragment_error_screen);
      sKeys.put("layout/fragment_host_config_0", com.tallevo.kbz.R.layout.fragment_host_config);
      sKeys.put("layout/fragment_inject_key_0", com.tallevo.kbz.R.layout.fragment_inject_key);
      sKeys.put("layout/fragment_input_approval_screen_0", com.tallevo.kbz.R.layout.fragment_input_approval_screen);
      sKeys.put("layout/fragment_input_invoice_screen_0", com.tallevo.kbz.R.layout.fragment_input_invoice_screen);
      sKeys.put("layout/fragment_input_rrn_screen_0", com.tallevo.kbz.R.layout.fragment_input_rrn_screen);
      sKeys.put("layout/fragment_management_screen_0", com.tallevo.kbz.R.layout.fragment_management_screen);
      sKeys.put("layout/fragment_manual_entry_screen_0", com.tallevo.kbz.R.layout.fragment_manual_entry_screen);
      sKeys.put("layout/fragment_password_screen_0", com.tallevo.kbz.R.layout.fragment_password_screen);
      sKeys.put("layout/fragment_pin_pad_base_0", com.tallevo.kbz.R.layout.fragment_pin_pad_base);
      sKeys.put("layout/fragment_print_receipt_screen_0", com.tallevo.kbz.R.layout.fragment_print_receipt_screen);
      sKeys.put("layout/fragment_processing_card_screen_0", com.tallevo.kbz.R.layout.fragment_processing_card_screen);
      sKeys.put("layout/fragment_processing_screen_0", com.tallevo.kbz.R.layout.fragment_processing_screen);
      sKeys.put("layout/fragment_qr_connecting_0", com.tallevo.kbz.R.layout.fragment_qr_connecting);
      sKeys.put("layout/fragment_qr_history_0", com.tallevo.kbz.R.layout.fragment_qr_history);
      sKeys.put("layout/fragment_qr_inquiry_result_0", com.tallevo.kbz.R.layout.fragment_qr_inquiry_result);
      sKeys.put("layout/fragment_qr_pay_0", com.tallevo.kbz.R.layout.fragment_qr_pay);
      sKeys.put("layout/fragment_qr_refund_0", com.tallevo.kbz.R.layout.fragment_qr_refund);
      sKeys.put("layout/fragment_qr_refund_deprecated_0", com.tallevo.kbz.R.layout.fragment_qr_refund_deprecated);
      sKeys.put("layout/fragment_qr_refund_detail_0", com.tallevo.kbz.R.layout.fragment_qr_refund_detail);
      sKeys.put("layout/fragment_qr_refund_process_0", com.tallevo.kbz.R.layout.fragment_qr_refund_process);
      sKeys.put("layout/fragment_qr_refund_screen_0", com.tallevo.kbz.R.layout.fragment_qr_refund_screen);
      sKeys.put("layout/fragment_qr_transaction_0", com.tallevo.kbz.R.layout.fragment_qr_transaction);
      sKeys.put("layout/fragment_receipt_screen_0", com.tallevo.kbz.R.layout.fragment_receipt_screen);
      sKeys.put("layout/fragment_reprint_receipt_screen_0", com.tallevo.kbz.R.layout.fragment_reprint_receipt_screen);
      sKeys.put("layout/fragment_select_host_screen_0", com.tallevo.kbz.R.layout.fragment_select_host_screen);
      sKeys.put("layout/fragment_select_refund_screen_0", com.tallevo.kbz.R.layout.fragment_select_refund_screen);
      sKeys.put("layout/fragment_settings_modern_0", com.tallevo.kbz.R.layout.fragment_settings_modern);
      sKeys.put("layout/fragment_sign_on_0", com.tallevo.kbz.R.layout.fragment_sign_on);
      sKeys.put("layout/fragment_signature_view_0", com.tallevo.kbz.R.layout.fragment_signature_view);
      sKeys.put("layout/fragment_success_screen_0", com.tallevo.kbz.R.layout.fragment_success_screen);
      sKeys.put("layout/fragment_test_0", com.tallevo.kbz.R.layout.fragment_test);
      sKeys.put("layout/fragment_timeout_screen_0", com.tallevo.kbz.R.layout.fragment_timeout_screen);
      sKeys.put("layout/fragment_tip_amount_screen_0", com.tallevo.kbz.R.layout.fragment_tip_amount_screen);
      sKeys.put("layout/fragment_tip_amount_screen_backup_0", com.tallevo.kbz.R.layout.fragment_tip_amount_screen_backup);
      sKeys.put("layout/fragment_tms_process_0", com.tallevo.kbz.R.layout.fragment_tms_process);
      sKeys.put("layout/fragment_trans_info_screen_0", com.tallevo.kbz.R.layout.fragment_trans_info_screen);
      sKeys.put("layout/fragment_trans_not_found_0", com.tallevo.kbz.R.layout.fragment_trans_not_found);
      sKeys.put("layout/fragment_trans_result_screen_0", com.tallevo.kbz.R.layout.fragment_trans_result_screen);
      sKeys.put("layout/fragment_transaction_detail_0", com.tallevo.kbz.R.layout.fragment_transaction_detail);
      sKeys.put("layout/fragment_transaction_history_screen_0", com.tallevo.kbz.R.layout.fragment_transaction_history_screen);
      sKeys.put("layout/fragment_transaction_reprint_any_screen_0", com.tallevo.kbz.R.layout.fragment_transaction_reprint_any_screen);
      sKeys.put("layout/fragment_transaction_reprint_screen_0", com.tallevo.kbz.R.layout.fragment_transaction_reprint_screen);
      sKeys.put("layout/fragment_transaction_summary_screen_0", com.tallevo.kbz.R.layout.fragment_transaction_summary_screen);
      sKeys.put("layout/fragment_version_screen_0", com.tallevo.kbz.R.layout.fragment_version_screen);
      sKeys.put("layout/fragment_view_batch_screen_0", com.tallevo.kbz.R.layout.fragment_view_batch_screen);
      sKeys.put("layout/item_host_config_0", com.tallevo.kbz.R.layout.item_host_config);
      sKeys.put("layout/item_qr_history_0", com.tallevo.kbz.R.layout.item_qr_history);
      sKeys.put("layout/item_qr_pay_button_0", com.tallevo.kbz.R.layout.item_qr_pay_button);
      sKeys.put("layout/item_qr_refund_0", com.tallevo.kbz.R.layout.item_qr_refund);
      sKeys.put("layout/item_row_0", com.tallevo.kbz.R.layout.item_row);
      sKeys.put("layout/item_view_dashboard_0", com.tallevo.kbz.R.layout.item_view_dashboard);
      sKeys.put("layout/item_view_dashboard_old_0", com.tallevo.kbz.R.layout.item_view_dashboard_old);
      sKeys.put("layout/item_view_dashboard_premium_0", com.tallevo.kbz.R.layout.item_view_dashboard_premium);
      sKeys.put("layout/item_view_detail_report_0", com.tallevo.kbz.R.layout.item_view_detail_report);
      sKeys.put("layout/item_view_history_0", com.tallevo.kbz.R.layout.item_view_history);
      sKeys.put("layout/item_view_trans_0", com.tallevo.kbz.R.layout.item_view_trans);
      sKeys.put("layout/item_view_void_0", com.tallevo.kbz.R.layout.item_view_void);
      sKeys.put("layout/layout_bottom_sheet_item_0", com.tallevo.kbz.R.layout.layout_bottom_sheet_item);
      sKeys.put("layout/layout_item_capture_card_0", com.tallevo.kbz.R.layout.layout_item_capture_card);
      sKeys.put("layout/layout_management_item_0", com.tallevo.kbz.R.layout.layout_management_item);
      sKeys.put("layout/navi_admin_layout_0", com.tallevo.kbz.R.layout.navi_admin_layout);
      sKeys.put("layout/navi_main_layout_0", com.tallevo.kbz.R.layout.navi_main_layout);
      // This is the 82nd key, matching the 82 cases. A repeated key in this block would silently
      // replace the earlier value and leave one tag without a resolvable layout.
      sKeys.put("layout/navi_setup_layout_0", com.tallevo.kbz.R.layout.navi_setup_layout);
    }
  }
}
