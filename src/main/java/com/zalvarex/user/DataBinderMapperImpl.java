/*
 * Maps this module's 37 layout resources and their root view tags to data binding classes, and
 * names three other packages' mappers for the data binding runtime to search too. A caller passes
 * a layout id to getDataBinder. layoutIndexes turns that id into a local number from 1 to 37, the
 * switch picks the binding class, and the root view's tag must equal the expected string or the
 * call throws. getLayoutId runs the same path in reverse, from a tag through InnerLayoutIdLookup
 * back to a layout id. convertBrIdToString turns a small integer id into a property name through
 * InnerBrLookup. All tables are static, filled once when their class is initialised, and only read
 * by this class afterwards.
 */
package com.zalvarex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.databinding.UserActivityAboutBindingImpl;
import com.zalvarex.user.databinding.UserActivityAlgorithmFilingBindingImpl;
import com.zalvarex.user.databinding.UserActivityCancellationAccountBindingImpl;
import com.zalvarex.user.databinding.UserActivityCancellationAccountSuccessBindingImpl;
import com.zalvarex.user.databinding.UserActivityCustomerServiceBindingImpl;
import com.zalvarex.user.databinding.UserActivityDialogLoginSuccessBindingImpl;
import com.zalvarex.user.databinding.UserActivityDialogVipBuyV1BindingImpl;
import com.zalvarex.user.databinding.UserActivityFirstUserDataSetting1BindingImpl;
import com.zalvarex.user.databinding.UserActivityFirstUserDataSetting2BindingImpl;
import com.zalvarex.user.databinding.UserActivityInvitationCodeBindingImpl;
import com.zalvarex.user.databinding.UserActivityLoginBindingImpl;
import com.zalvarex.user.databinding.UserActivityMessageContentBindingImpl;
import com.zalvarex.user.databinding.UserActivityPermissionManagerBindingImpl;
import com.zalvarex.user.databinding.UserActivityPrivacySettingBindingImpl;
import com.zalvarex.user.databinding.UserActivityScenicOrderWriteOffBindingImpl;
import com.zalvarex.user.databinding.UserActivitySettingBindingImpl;
import com.zalvarex.user.databinding.UserActivityUserDataSettingBindingImpl;
import com.zalvarex.user.databinding.UserActivityVipExchangeBindingImpl;
import com.zalvarex.user.databinding.UserDialogConponDistributionBindingImpl;
import com.zalvarex.user.databinding.UserDialogVipGiftBindingImpl;
import com.zalvarex.user.databinding.UserFragmentFeedbackBindingImpl;
import com.zalvarex.user.databinding.UserFragmentUsageGuideBindingImpl;
import com.zalvarex.user.databinding.UserFragmentUserBindingImpl;
import com.zalvarex.user.databinding.UserItemActivityDialogVipBuyBindingImpl;
import com.zalvarex.user.databinding.UserItemActivityFeedbackHistoryBindingImpl;
import com.zalvarex.user.databinding.UserItemActivityInstructionBindingImpl;
import com.zalvarex.user.databinding.UserItemActivityMessageBindingImpl;
import com.zalvarex.user.databinding.UserItemActivityMessageListBindingImpl;
import com.zalvarex.user.databinding.UserItemActivityUsageGuideBindingImpl;
import com.zalvarex.user.databinding.UserItemFragmentSettingBindingImpl;
import com.zalvarex.user.databinding.UserItemFragmentUserBindingImpl;
import com.zalvarex.user.databinding.UserItemFragmentUserVipBindingImpl;
import com.zalvarex.user.databinding.UserItemFragmentUserVipServiceBindingImpl;
import com.zalvarex.user.databinding.UserLayoutFragmentActivityDataBindingImpl;
import com.zalvarex.user.databinding.UserLayoutItemActivityFirstDataSetting1CareerBindingImpl;
import com.zalvarex.user.databinding.UserLayoutItemActivityFirstDataSetting1PreferanceBindingImpl;
import com.zalvarex.user.databinding.UserLayoutItemActivityFirstDataSetting1PreferanceTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup answers for one layout id, tag or property id at a time. An id or tag that is not
 * this module's gives null or 0 rather than an exception, which the data binding runtime's merged
 * mapper reads as "try another mapper". Exceptions come only from ids this class recognises but
 * whose view lacks the right tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder, running densely from 1 to 37. None may be 0,
   * because layoutIndexes.get returns 0 for an absent key and 0 is read as "not this module". A
   * new layout needs a constant here, a put in the static block below, a case in the switch and a
   * key in InnerLayoutIdLookup, all four kept in step.
   */
  private static final int LAYOUT_USERACTIVITYABOUT = 1;
  private static final int LAYOUT_USERACTIVITYALGORITHMFILING = 2;
  private static final int LAYOUT_USERACTIVITYCANCELLATIONACCOUNT = 3;
  private static final int LAYOUT_USERACTIVITYCANCELLATIONACCOUNTSUCCESS = 4;
  private static final int LAYOUT_USERACTIVITYCUSTOMERSERVICE = 5;
  private static final int LAYOUT_USERACTIVITYDIALOGLOGINSUCCESS = 6;
  private static final int LAYOUT_USERACTIVITYDIALOGVIPBUYV1 = 7;
  private static final int LAYOUT_USERACTIVITYFIRSTUSERDATASETTING1 = 8;
  private static final int LAYOUT_USERACTIVITYFIRSTUSERDATASETTING2 = 9;
  private static final int LAYOUT_USERACTIVITYINVITATIONCODE = 10;
  private static final int LAYOUT_USERACTIVITYLOGIN = 11;
  private static final int LAYOUT_USERACTIVITYMESSAGECONTENT = 12;
  private static final int LAYOUT_USERACTIVITYPERMISSIONMANAGER = 13;
  private static final int LAYOUT_USERACTIVITYPRIVACYSETTING = 14;
  private static final int LAYOUT_USERACTIVITYSCENICORDERWRITEOFF = 15;
  private static final int LAYOUT_USERACTIVITYSETTING = 16;
  private static final int LAYOUT_USERACTIVITYUSERDATASETTING = 17;
  private static final int LAYOUT_USERACTIVITYVIPEXCHANGE = 18;
  private static final int LAYOUT_USERDIALOGCONPONDISTRIBUTION = 19;
  private static final int LAYOUT_USERDIALOGVIPGIFT = 20;
  private static final int LAYOUT_USERFRAGMENTFEEDBACK = 21;
  private static final int LAYOUT_USERFRAGMENTUSAGEGUIDE = 22;
  private static final int LAYOUT_USERFRAGMENTUSER = 23;
  private static final int LAYOUT_USERITEMACTIVITYDIALOGVIPBUY = 24;
  private static final int LAYOUT_USERITEMACTIVITYFEEDBACKHISTORY = 25;
  private static final int LAYOUT_USERITEMACTIVITYINSTRUCTION = 26;
  private static final int LAYOUT_USERITEMACTIVITYMESSAGE = 27;
  private static final int LAYOUT_USERITEMACTIVITYMESSAGELIST = 28;
  private static final int LAYOUT_USERITEMACTIVITYUSAGEGUIDE = 29;
  private static final int LAYOUT_USERITEMFRAGMENTSETTING = 30;
  private static final int LAYOUT_USERITEMFRAGMENTUSER = 31;
  private static final int LAYOUT_USERITEMFRAGMENTUSERVIP = 32;
  private static final int LAYOUT_USERITEMFRAGMENTUSERVIPSERVICE = 33;
  private static final int LAYOUT_USERLAYOUTFRAGMENTACTIVITYDATA = 34;
  private static final int LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1CAREER = 35;
  private static final int LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1PREFERANCE = 36;
  private static final int LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1PREFERANCETEXT = 37;

  /**
   * Maps each R.layout id of this module to its local number. Both getDataBinder overloads consult
   * it first, before touching any view.
   */
  public static final SparseIntArray layoutIndexes;
  static {
    // Initial capacity 37 matches the number of puts that follow, one per local constant.
    layoutIndexes = new SparseIntArray(37);
    // Keys are resource ids from the generated R class, so their numeric values are not fixed in
    // this file; only the local number on the right is. Example: R.layout.user_activity_about maps
    // to 1, which getDataBinder sends to case LAYOUT_USERACTIVITYABOUT.
    layoutIndexes.put(R.layout.user_activity_about, LAYOUT_USERACTIVITYABOUT);
    layoutIndexes.put(R.layout.user_activity_algorithm_filing, LAYOUT_USERACTIVITYALGORITHMFILING);
    layoutIndexes.put(R.layout.user_activity_cancellation_account, LAYOUT_USERACTIVITYCANCELLATIONACCOUNT);
    layoutIndexes.put(R.layout.user_activity_cancellation_account_success, LAYOUT_USERACTIVITYCANCELLATIONACCOUNTSUCCESS);
    layoutIndexes.put(R.layout.user_activity_customer_service, LAYOUT_USERACTIVITYCUSTOMERSERVICE);
    layoutIndexes.put(R.layout.user_activity_dialog_login_success, LAYOUT_USERACTIVITYDIALOGLOGINSUCCESS);
    layoutIndexes.put(R.layout.user_activity_dialog_vip_buy_v1, LAYOUT_USERACTIVITYDIALOGVIPBUYV1);
    layoutIndexes.put(R.layout.user_activity_first_user_data_setting1, LAYOUT_USERACTIVITYFIRSTUSERDATASETTING1);
    layoutIndexes.put(R.layout.user_activity_first_user_data_setting2, LAYOUT_USERACTIVITYFIRSTUSERDATASETTING2);
    layoutIndexes.put(R.layout.user_activity_invitation_code, LAYOUT_USERACTIVITYINVITATIONCODE);
    layoutIndexes.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    layoutIndexes.put(R.layout.user_activity_message_content, LAYOUT_USERACTIVITYMESSAGECONTENT);
    layoutIndexes.put(R.layout.user_activity_permission_manager, LAYOUT_USERACTIVITYPERMISSIONMANAGER);
    layoutIndexes.put(R.layout.user_activity_privacy_setting, LAYOUT_USERACTIVITYPRIVACYSETTING);
    layoutIndexes.put(R.layout.user_activity_scenic_order_write_off, LAYOUT_USERACTIVITYSCENICORDERWRITEOFF);
    layoutIndexes.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    layoutIndexes.put(R.layout.user_activity_user_data_setting, LAYOUT_USERACTIVITYUSERDATASETTING);
    layoutIndexes.put(R.layout.user_activity_vip_exchange, LAYOUT_USERACTIVITYVIPEXCHANGE);
    layoutIndexes.put(R.layout.user_dialog_conpon_distribution, LAYOUT_USERDIALOGCONPONDISTRIBUTION);
    layoutIndexes.put(R.layout.user_dialog_vip_gift, LAYOUT_USERDIALOGVIPGIFT);
    layoutIndexes.put(R.layout.user_fragment_feedback, LAYOUT_USERFRAGMENTFEEDBACK);
    layoutIndexes.put(R.layout.user_fragment_usage_guide, LAYOUT_USERFRAGMENTUSAGEGUIDE);
    layoutIndexes.put(R.layout.user_fragment_user, LAYOUT_USERFRAGMENTUSER);
    layoutIndexes.put(R.layout.user_item_activity_dialog_vip_buy, LAYOUT_USERITEMACTIVITYDIALOGVIPBUY);
    layoutIndexes.put(R.layout.user_item_activity_feedback_history, LAYOUT_USERITEMACTIVITYFEEDBACKHISTORY);
    layoutIndexes.put(R.layout.user_item_activity_instruction, LAYOUT_USERITEMACTIVITYINSTRUCTION);
    layoutIndexes.put(R.layout.user_item_activity_message, LAYOUT_USERITEMACTIVITYMESSAGE);
    layoutIndexes.put(R.layout.user_item_activity_message_list, LAYOUT_USERITEMACTIVITYMESSAGELIST);
    layoutIndexes.put(R.layout.user_item_activity_usage_guide, LAYOUT_USERITEMACTIVITYUSAGEGUIDE);
    layoutIndexes.put(R.layout.user_item_fragment_setting, LAYOUT_USERITEMFRAGMENTSETTING);
    layoutIndexes.put(R.layout.user_item_fragment_user, LAYOUT_USERITEMFRAGMENTUSER);
    layoutIndexes.put(R.layout.user_item_fragment_user_vip, LAYOUT_USERITEMFRAGMENTUSERVIP);
    layoutIndexes.put(R.layout.user_item_fragment_user_vip_service, LAYOUT_USERITEMFRAGMENTUSERVIPSERVICE);
    layoutIndexes.put(R.layout.user_layout_fragment_activity_data, LAYOUT_USERLAYOUTFRAGMENTACTIVITYDATA);
    layoutIndexes.put(R.layout.user_layout_item_activity_first_data_setting1_career, LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1CAREER);
    layoutIndexes.put(R.layout.user_layout_item_activity_first_data_setting1_preferance, LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1PREFERANCE);
    // Final entry, local number 37. The count of entries must equal the highest constant so every
    // constant above is reachable from some layout id.
    layoutIndexes.put(R.layout.user_layout_item_activity_first_data_setting1_preferance_text, LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1PREFERANCETEXT);
  }

  /**
   * Returns fresh mapper instances for three other packages, whose layouts and property ids this
   * class holds no entries for. The runtime merges them with this mapper, so bindings declared in
   * those packages resolve too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper shipped in the androidx data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.base.library package, a separate set of layouts not listed in
    // layoutIndexes.
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    // A new list with new mapper objects is built on every call, so a caller changing the list
    // affects nothing held here.
    return result;
  }

  /**
   * Turns a binding property id into its name by reading InnerBrLookup, whose nested class is
   * first initialised on this read if no earlier access has done so.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Example: localId 5 gives "message", 11 gives
    // "vm", and 12 or any negative id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding object for one inflated root view. There are three outcomes. A known layout
   * with a matching tag gives a new binding. A layout id absent from layoutIndexes gives null. A
   * known layout whose root has a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a layout id from another module gives 0
    // here and falls through to the final return of null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's, so views from other
      // modules never need a tag for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout with no tag on its root cannot be matched to a binding class, so
        // this fails hard instead of returning null, which would make the runtime look elsewhere.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string through String.equals, which is false for
      // a non-String tag, then constructs that layout's binding from the given component and view.
      // Example: R.layout.user_activity_login gives local number 11, and the tag must be
      // "layout/user_activity_login_0" or an IllegalArgumentException naming the received tag is
      // thrown.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYABOUT: {
          // This tag string must match the key for the same layout in InnerLayoutIdLookup, since
          // getLayoutId maps exactly this string back to the layout id.
          if ("layout/user_activity_about_0".equals(tag)) {
            return new UserActivityAboutBindingImpl(component, view);
          }
          // A wrong tag means the view was not inflated as this layout, so no binding is built.
          // The message includes the received tag to show what was found instead.
          throw new IllegalArgumentException("The tag for user_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYALGORITHMFILING: {
          if ("layout/user_activity_algorithm_filing_0".equals(tag)) {
            return new UserActivityAlgorithmFilingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_algorithm_filing is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCANCELLATIONACCOUNT: {
          if ("layout/user_activity_cancellation_account_0".equals(tag)) {
            return new UserActivityCancellationAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_cancellation_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCANCELLATIONACCOUNTSUCCESS: {
          if ("layout/user_activity_cancellation_account_success_0".equals(tag)) {
            return new UserActivityCancellationAccountSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_cancellation_account_success is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCUSTOMERSERVICE: {
          if ("layout/user_activity_customer_service_0".equals(tag)) {
            return new UserActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYDIALOGLOGINSUCCESS: {
          if ("layout/user_activity_dialog_login_success_0".equals(tag)) {
            return new UserActivityDialogLoginSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_dialog_login_success is invalid. Received: " + tag);
        }
        // The v1 in the layout name is kept in the tag, the class name and the constant. Only the
        // trailing _0 is added to form the tag.
        case  LAYOUT_USERACTIVITYDIALOGVIPBUYV1: {
          if ("layout/user_activity_dialog_vip_buy_v1_0".equals(tag)) {
            return new UserActivityDialogVipBuyV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_dialog_vip_buy_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFIRSTUSERDATASETTING1: {
          if ("layout/user_activity_first_user_data_setting1_0".equals(tag)) {
            return new UserActivityFirstUserDataSetting1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_first_user_data_setting1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFIRSTUSERDATASETTING2: {
          if ("layout/user_activity_first_user_data_setting2_0".equals(tag)) {
            return new UserActivityFirstUserDataSetting2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_first_user_data_setting2 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYINVITATIONCODE: {
          if ("layout/user_activity_invitation_code_0".equals(tag)) {
            return new UserActivityInvitationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_invitation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMESSAGECONTENT: {
          if ("layout/user_activity_message_content_0".equals(tag)) {
            return new UserActivityMessageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPERMISSIONMANAGER: {
          if ("layout/user_activity_permission_manager_0".equals(tag)) {
            return new UserActivityPermissionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_permission_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPRIVACYSETTING: {
          if ("layout/user_activity_privacy_setting_0".equals(tag)) {
            return new UserActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSCENICORDERWRITEOFF: {
          if ("layout/user_activity_scenic_order_write_off_0".equals(tag)) {
            return new UserActivityScenicOrderWriteOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_scenic_order_write_off is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYUSERDATASETTING: {
          if ("layout/user_activity_user_data_setting_0".equals(tag)) {
            return new UserActivityUserDataSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user_data_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYVIPEXCHANGE: {
          if ("layout/user_activity_vip_exchange_0".equals(tag)) {
            return new UserActivityVipExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_vip_exchange is invalid. Received: " + tag);
        }
        // The conpon spelling is part of the layout file name. It must appear identically in the
        // tag, the class, the constant and InnerLayoutIdLookup, or the lookup in either direction
        // misses.
        case  LAYOUT_USERDIALOGCONPONDISTRIBUTION: {
          if ("layout/user_dialog_conpon_distribution_0".equals(tag)) {
            return new UserDialogConponDistributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_conpon_distribution is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGVIPGIFT: {
          if ("layout/user_dialog_vip_gift_0".equals(tag)) {
            return new UserDialogVipGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFEEDBACK: {
          if ("layout/user_fragment_feedback_0".equals(tag)) {
            return new UserFragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSAGEGUIDE: {
          if ("layout/user_fragment_usage_guide_0".equals(tag)) {
            return new UserFragmentUsageGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_usage_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSER: {
          if ("layout/user_fragment_user_0".equals(tag)) {
            return new UserFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMACTIVITYDIALOGVIPBUY: {
          if ("layout/user_item_activity_dialog_vip_buy_0".equals(tag)) {
            return new UserItemActivityDialogVipBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_activity_dialog_vip_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMACTIVITYFEEDBACKHISTORY: {
          if ("layout/user_item_activity_feedback_history_0".equals(tag)) {
            return new UserItemActivityFeedbackHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_activity_feedback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMACTIVITYINSTRUCTION: {
          if ("layout/user_item_activity_instruction_0".equals(tag)) {
            return new UserItemActivityInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_activity_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMACTIVITYMESSAGE: {
          if ("layout/user_item_activity_message_0".equals(tag)) {
            return new UserItemActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMACTIVITYMESSAGELIST: {
          if ("layout/user_item_activity_message_list_0".equals(tag)) {
            return new UserItemActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMACTIVITYUSAGEGUIDE: {
          if ("layout/user_item_activity_usage_guide_0".equals(tag)) {
            return new UserItemActivityUsageGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_activity_usage_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMFRAGMENTSETTING: {
          if ("layout/user_item_fragment_setting_0".equals(tag)) {
            return new UserItemFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMFRAGMENTUSER: {
          if ("layout/user_item_fragment_user_0".equals(tag)) {
            return new UserItemFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMFRAGMENTUSERVIP: {
          if ("layout/user_item_fragment_user_vip_0".equals(tag)) {
            return new UserItemFragmentUserVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_fragment_user_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMFRAGMENTUSERVIPSERVICE: {
          if ("layout/user_item_fragment_user_vip_service_0".equals(tag)) {
            return new UserItemFragmentUserVipServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_fragment_user_vip_service is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLAYOUTFRAGMENTACTIVITYDATA: {
          if ("layout/user_layout_fragment_activity_data_0".equals(tag)) {
            return new UserLayoutFragmentActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_fragment_activity_data is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1CAREER: {
          if ("layout/user_layout_item_activity_first_data_setting1_career_0".equals(tag)) {
            return new UserLayoutItemActivityFirstDataSetting1CareerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_item_activity_first_data_setting1_career is invalid. Received: " + tag);
        }
        // The preferance spelling belongs to the layout name. Renaming the layout needs the same
        // change in the import, the constant, layoutIndexes, this case and InnerLayoutIdLookup.
        case  LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1PREFERANCE: {
          if ("layout/user_layout_item_activity_first_data_setting1_preferance_0".equals(tag)) {
            return new UserLayoutItemActivityFirstDataSetting1PreferanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_item_activity_first_data_setting1_preferance is invalid. Received: " + tag);
        }
        // Last case, local number 37. A local number with no case would leave the switch without
        // matching and reach the return of null even though layoutIndexes recognised the id.
        case  LAYOUT_USERLAYOUTITEMACTIVITYFIRSTDATASETTING1PREFERANCETEXT: {
          if ("layout/user_layout_item_activity_first_data_setting1_preferance_text_0".equals(tag)) {
            return new UserLayoutItemActivityFirstDataSetting1PreferanceTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_item_activity_first_data_setting1_preferance_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIndexes has no entry for layoutId, because every case above either
    // returns or throws.
    return null;
  }

  /**
   * Reverse of getDataBinder: maps a root view tag string to its R.layout id. The result is 0 when
   * the tag is null or unknown, so 0 stands for "not one of this module's layouts", matching the
   * absent-key value of layoutIndexes.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the null test on the next line comes before
    // unboxing, which would otherwise throw NullPointerException. Example:
    // "layout/user_fragment_user_0" gives R.layout.user_fragment_user, while
    // "layout/user_fragment_user_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for an inflation that yields several root views. It reads only the first view's tag
   * and builds no binding itself.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Same test as the single-view overload: only a layout of this module requires the first view
    // to carry a tag, and a missing one throws RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw, since this overload has no case that constructs
    // a binding from a view array.
    return null;
  }

  /**
   * Holds the property id to name pairs read by convertBrIdToString. As an abstract class with
   * only a static member, it serves as a holder that cannot be instantiated directly. Its static
   * block runs the first time sKeys is read, not when the outer class loads.
   */
  public abstract static class InnerBrLookup {
    /**
     * Keys 0 to 11 with one name each. Any other id is absent, and get then returns null.
     */
    public static final SparseArray<String> sKeys;
    static {
      // Capacity 12 matches the twelve puts below.
      sKeys = new SparseArray<String>(12);
      // Id 0 is "_all". Ids 1 to 11 are assigned to the remaining names in alphabetical order,
      // from "component" to "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "component");
      sKeys.put(2, "data");
      sKeys.put(3, "image");
      sKeys.put(4, "isChecked");
      sKeys.put(5, "message");
      sKeys.put(6, "messageType");
      sKeys.put(7, "phone");
      sKeys.put(8, "tips");
      sKeys.put(9, "url");
      sKeys.put(10, "version");
      // Highest id, 11. Example: convertBrIdToString(11) returns "vm", while 12 finds no entry and
      // returns null.
      sKeys.put(11, "vm");
    }
  }

  /**
   * Tag string to layout id table read by getLayoutId. Like InnerBrLookup, its static block runs
   * on the first read of sKeys, so the map is built only if some caller asks for a layout id by
   * tag.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * One entry per layout in layoutIndexes, 37 in all. Each key is the exact tag that
     * getDataBinder accepts for that layout.
     */
    public static final HashMap<String, Integer> sKeys;
    static {
      // Initial capacity 37 is the number of entries added below.
      sKeys = new HashMap<String, Integer>(37);
      // Each key is "layout/" plus the layout name plus "_0", and each value is the same R.layout
      // id used as a key in layoutIndexes. So a layout id obtained from getLayoutId and passed to
      // getDataBinder reaches the case for that same tag.
      sKeys.put("layout/user_activity_about_0", R.layout.user_activity_about);
      sKeys.put("layout/user_activity_algorithm_filing_0", R.layout.user_activity_algorithm_filing);
      sKeys.put("layout/user_activity_cancellation_account_0", R.layout.user_activity_cancellation_account);
      sKeys.put("layout/user_activity_cancellation_account_success_0", R.layout.user_activity_cancellation_account_success);
      sKeys.put("layout/user_activity_customer_service_0", R.layout.user_activity_customer_service);
      sKeys.put("layout/user_activity_dialog_login_success_0", R.layout.user_activity_dialog_login_success);
      sKeys.put("layout/user_activity_dialog_vip_buy_v1_0", R.layout.user_activity_dialog_vip_buy_v1);
      sKeys.put("layout/user_activity_first_user_data_setting1_0", R.layout.user_activity_first_user_data_setting1);
      sKeys.put("layout/user_activity_first_user_data_setting2_0", R.layout.user_activity_first_user_data_setting2);
      sKeys.put("layout/user_activity_invitation_code_0", R.layout.user_activity_invitation_code);
      sKeys.put("layout/user_activity_login_0", R.layout.user_activity_login);
      sKeys.put("layout/user_activity_message_content_0", R.layout.user_activity_message_content);
      sKeys.put("layout/user_activity_permission_manager_0", R.layout.user_activity_permission_manager);
      sKeys.put("layout/user_activity_privacy_setting_0", R.layout.user_activity_privacy_setting);
      sKeys.put("layout/user_activity_scenic_order_write_off_0", R.layout.user_activity_scenic_order_write_off);
      sKeys.put("layout/user_activity_setting_0", R.layout.user_activity_setting);
      sKeys.put("layout/user_activity_user_data_setting_0", R.layout.user_activity_user_data_setting);
      sKeys.put("layout/user_activity_vip_exchange_0", R.layout.user_activity_vip_exchange);
      sKeys.put("layout/user_dialog_conpon_distribution_0", R.layout.user_dialog_conpon_distribution);
      sKeys.put("layout/user_dialog_vip_gift_0", R.layout.user_dialog_vip_gift);
      sKeys.put("layout/user_fragment_feedback_0", R.layout.user_fragment_feedback);
      sKeys.put("layout/user_fragment_usage_guide_0", R.layout.user_fragment_usage_guide);
      sKeys.put("layout/user_fragment_user_0", R.layout.user_fragment_user);
      sKeys.put("layout/user_item_activity_dialog_vip_buy_0", R.layout.user_item_activity_dialog_vip_buy);
      sKeys.put("layout/user_item_activity_feedback_history_0", R.layout.user_item_activity_feedback_history);
      sKeys.put("layout/user_item_activity_instruction_0", R.layout.user_item_activity_instruction);
      sKeys.put("layout/user_item_activity_message_0", R.layout.user_item_activity_message);
      sKeys.put("layout/user_item_activity_message_list_0", R.layout.user_item_activity_message_list);
      sKeys.put("layout/user_item_activity_usage_guide_0", R.layout.user_item_activity_usage_guide);
      sKeys.put("layout/user_item_fragment_setting_0", R.layout.user_item_fragment_setting);
      sKeys.put("layout/user_item_fragment_user_0", R.layout.user_item_fragment_user);
      sKeys.put("layout/user_item_fragment_user_vip_0", R.layout.user_item_fragment_user_vip);
      sKeys.put("layout/user_item_fragment_user_vip_service_0", R.layout.user_item_fragment_user_vip_service);
      sKeys.put("layout/user_layout_fragment_activity_data_0", R.layout.user_layout_fragment_activity_data);
      sKeys.put("layout/user_layout_item_activity_first_data_setting1_career_0", R.layout.user_layout_item_activity_first_data_setting1_career);
      sKeys.put("layout/user_layout_item_activity_first_data_setting1_preferance_0", R.layout.user_layout_item_activity_first_data_setting1_preferance);
      // Last of the 37 entries. A layout missing from this map would still bind through
      // getDataBinder, but getLayoutId would answer 0 for its tag.
      sKeys.put("layout/user_layout_item_activity_first_data_setting1_preferance_text_0", R.layout.user_layout_item_activity_first_data_setting1_preferance_text);
    }
  }
}
