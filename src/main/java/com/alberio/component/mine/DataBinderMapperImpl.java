/*
 * Maps this module's data-bound layouts to their binding classes, so the data binding library can
 * build a ViewDataBinding from an inflated root view. The static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP, which maps each R.layout id to a private case number from 1 to 52.
 * getDataBinder switches on that number, checks the root view's tag string and constructs the
 * matching *BindingImpl. InnerLayoutIdLookup holds the reverse direction, from tag string to
 * R.layout id, for getLayoutId, and InnerBrLookup turns the single binding-variable id 0 into
 * "_all". collectDependencies hands the library six further mappers, which cover layouts not
 * listed here.
 */
package com.alberio.component.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.databinding.MineActivityAttendanceManageBindingImpl;
import com.alberio.component.mine.databinding.MineActivityChangePasswordBindingImpl;
import com.alberio.component.mine.databinding.MineActivityCommissionDetailsBindingImpl;
import com.alberio.component.mine.databinding.MineActivityCommissionQueryBindingImpl;
import com.alberio.component.mine.databinding.MineActivityConversionCoefficientBindingImpl;
import com.alberio.component.mine.databinding.MineActivityCustomerNotificationBindingImpl;
import com.alberio.component.mine.databinding.MineActivityExhibitionQualificationBindingImpl;
import com.alberio.component.mine.databinding.MineActivityInitialCommissionDetailBindingImpl;
import com.alberio.component.mine.databinding.MineActivityInitialCommissionPolicysBindingImpl;
import com.alberio.component.mine.databinding.MineActivityJobNumberManageBindingImpl;
import com.alberio.component.mine.databinding.MineActivityLifeInsurancePolicyBindingImpl;
import com.alberio.component.mine.databinding.MineActivityMemberPlanBindingImpl;
import com.alberio.component.mine.databinding.MineActivityMemberScoreListBindingImpl;
import com.alberio.component.mine.databinding.MineActivityMyCollectionBindingImpl;
import com.alberio.component.mine.databinding.MineActivityMyWealthBindingImpl;
import com.alberio.component.mine.databinding.MineActivityOrganizationInquiryBindingImpl;
import com.alberio.component.mine.databinding.MineActivityPersonalInfoBindingImpl;
import com.alberio.component.mine.databinding.MineActivityPlanManageBindingImpl;
import com.alberio.component.mine.databinding.MineActivityPosterBindingImpl;
import com.alberio.component.mine.databinding.MineActivityPosterDetailBindingImpl;
import com.alberio.component.mine.databinding.MineActivityPosterShareBindingImpl;
import com.alberio.component.mine.databinding.MineActivityProductPosterBindingImpl;
import com.alberio.component.mine.databinding.MineActivityQuickCheckBindingImpl;
import com.alberio.component.mine.databinding.MineActivitySettingBindingImpl;
import com.alberio.component.mine.databinding.MineActivitySignInManageBindingImpl;
import com.alberio.component.mine.databinding.MineActivityTeamManageBindingImpl;
import com.alberio.component.mine.databinding.MineActivityTeamMemberInfoBindingImpl;
import com.alberio.component.mine.databinding.MineActivityTeamPerformanceBindingImpl;
import com.alberio.component.mine.databinding.MineActivityTeamPlanBindingImpl;
import com.alberio.component.mine.databinding.MineActivityUnderMemberInfoBindingImpl;
import com.alberio.component.mine.databinding.MineActivityUrlManagerBindingImpl;
import com.alberio.component.mine.databinding.MineAttendanceManageCalendarLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineAttendanceManageTopLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentCourseCollectionBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentInactivePolicyBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentManualOrderManageBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentMemberManageBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentMineBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentMineNewBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentProductCollectionBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentTeamRecordBindingImpl;
import com.alberio.component.mine.databinding.MineFragmentValidPolicyBindingImpl;
import com.alberio.component.mine.databinding.MineItemMyAvatarLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineItemMyDailyManagementLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineItemMyPolicyLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineItemMyToolkitLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineItemMyWealthLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineMyWealthTopLayoutBindingImpl;
import com.alberio.component.mine.databinding.MinePolicyFilterLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineTeamManageItemPerformanceLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineTeamManageItemPlanLayoutBindingImpl;
import com.alberio.component.mine.databinding.MineTeamManageItemRelationLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout appears in four places that must agree: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. If a layout is missing from the first map or the switch, getDataBinder
 * returns null for it. If it is missing from InnerLayoutIdLookup, getLayoutId returns 0 for its
 * tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold. getDataBinder reads any value above 0 as a hit, so a layout numbered 0 could not be
     * told apart from an unknown one.
     */
    private static final int LAYOUT_MINEACTIVITYATTENDANCEMANAGE = 1;

    private static final int LAYOUT_MINEACTIVITYCHANGEPASSWORD = 2;

    private static final int LAYOUT_MINEACTIVITYCOMMISSIONDETAILS = 3;

    private static final int LAYOUT_MINEACTIVITYCOMMISSIONQUERY = 4;

    private static final int LAYOUT_MINEACTIVITYCONVERSIONCOEFFICIENT = 5;

    private static final int LAYOUT_MINEACTIVITYCUSTOMERNOTIFICATION = 6;

    private static final int LAYOUT_MINEACTIVITYEXHIBITIONQUALIFICATION = 7;

    private static final int LAYOUT_MINEACTIVITYINITIALCOMMISSIONDETAIL = 8;

    private static final int LAYOUT_MINEACTIVITYINITIALCOMMISSIONPOLICYS = 9;

    private static final int LAYOUT_MINEACTIVITYJOBNUMBERMANAGE = 10;

    private static final int LAYOUT_MINEACTIVITYLIFEINSURANCEPOLICY = 11;

    private static final int LAYOUT_MINEACTIVITYMEMBERPLAN = 12;

    private static final int LAYOUT_MINEACTIVITYMEMBERSCORELIST = 13;

    private static final int LAYOUT_MINEACTIVITYMYCOLLECTION = 14;

    private static final int LAYOUT_MINEACTIVITYMYWEALTH = 15;

    private static final int LAYOUT_MINEACTIVITYORGANIZATIONINQUIRY = 16;

    private static final int LAYOUT_MINEACTIVITYPERSONALINFO = 17;

    private static final int LAYOUT_MINEACTIVITYPLANMANAGE = 18;

    private static final int LAYOUT_MINEACTIVITYPOSTER = 19;

    private static final int LAYOUT_MINEACTIVITYPOSTERDETAIL = 20;

    private static final int LAYOUT_MINEACTIVITYPOSTERSHARE = 21;

    private static final int LAYOUT_MINEACTIVITYPRODUCTPOSTER = 22;

    private static final int LAYOUT_MINEACTIVITYQUICKCHECK = 23;

    private static final int LAYOUT_MINEACTIVITYSETTING = 24;

    private static final int LAYOUT_MINEACTIVITYSIGNINMANAGE = 25;

    private static final int LAYOUT_MINEACTIVITYTEAMMANAGE = 26;

    private static final int LAYOUT_MINEACTIVITYTEAMMEMBERINFO = 27;

    private static final int LAYOUT_MINEACTIVITYTEAMPERFORMANCE = 28;

    private static final int LAYOUT_MINEACTIVITYTEAMPLAN = 29;

    private static final int LAYOUT_MINEACTIVITYUNDERMEMBERINFO = 30;

    private static final int LAYOUT_MINEACTIVITYURLMANAGER = 31;

    /**
     * The numbers follow the layout file names in alphabetical order, so mine_attendance_* comes
     * after every mine_activity_* entry. The code needs only that each number is distinct and
     * above 0. Each must also stay a static final int set from a literal, because it is used as a
     * switch case label, which has to be a compile-time constant.
     */
    private static final int LAYOUT_MINEATTENDANCEMANAGECALENDARLAYOUT = 32;

    private static final int LAYOUT_MINEATTENDANCEMANAGETOPLAYOUT = 33;

    private static final int LAYOUT_MINEFRAGMENTCOURSECOLLECTION = 34;

    private static final int LAYOUT_MINEFRAGMENTINACTIVEPOLICY = 35;

    private static final int LAYOUT_MINEFRAGMENTMANUALORDERMANAGE = 36;

    private static final int LAYOUT_MINEFRAGMENTMEMBERMANAGE = 37;

    private static final int LAYOUT_MINEFRAGMENTMINE = 38;

    private static final int LAYOUT_MINEFRAGMENTMINENEW = 39;

    private static final int LAYOUT_MINEFRAGMENTPRODUCTCOLLECTION = 40;

    private static final int LAYOUT_MINEFRAGMENTTEAMRECORD = 41;

    private static final int LAYOUT_MINEFRAGMENTVALIDPOLICY = 42;

    private static final int LAYOUT_MINEITEMMYAVATARLAYOUT = 43;

    private static final int LAYOUT_MINEITEMMYDAILYMANAGEMENTLAYOUT = 44;

    private static final int LAYOUT_MINEITEMMYPOLICYLAYOUT = 45;

    private static final int LAYOUT_MINEITEMMYTOOLKITLAYOUT = 46;

    private static final int LAYOUT_MINEITEMMYWEALTHLAYOUT = 47;

    private static final int LAYOUT_MINEMYWEALTHTOPLAYOUT = 48;

    private static final int LAYOUT_MINEPOLICYFILTERLAYOUT = 49;

    private static final int LAYOUT_MINETEAMMANAGEITEMPERFORMANCELAYOUT = 50;

    private static final int LAYOUT_MINETEAMMANAGEITEMPLANLAYOUT = 51;

    /**
     * 52 is both the highest number and the count of layouts, and it matches the initial
     * capacities given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those
     * capacities only size the containers up front, so adding a 53rd layout would still work
     * without changing them.
     */
    private static final int LAYOUT_MINETEAMMANAGEITEMRELATIONLAYOUT = 52;

    /**
     * Keyed by R.layout resource id, valued by the case number above. The static block below fills
     * it once, when the class is initialised, so every entry is present before any method of this
     * class can read it.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(52);

    static {
        // Each put pairs a layout resource with its case constant. If a key were put twice, only
        // the last value would be kept. If two layouts shared one constant, both would reach the
        // same switch case, and the tag check there would reject one of them. Example:
        // R.layout.mine_activity_attendance_manage maps to 1, which sends getDataBinder to the
        // first case of its switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_attendance_manage, LAYOUT_MINEACTIVITYATTENDANCEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_change_password, LAYOUT_MINEACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_commission_details, LAYOUT_MINEACTIVITYCOMMISSIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_commission_query, LAYOUT_MINEACTIVITYCOMMISSIONQUERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_conversion_coefficient, LAYOUT_MINEACTIVITYCONVERSIONCOEFFICIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_customer_notification, LAYOUT_MINEACTIVITYCUSTOMERNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_exhibition_qualification, LAYOUT_MINEACTIVITYEXHIBITIONQUALIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_initial_commission_detail, LAYOUT_MINEACTIVITYINITIALCOMMISSIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_initial_commission_policys, LAYOUT_MINEACTIVITYINITIALCOMMISSIONPOLICYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_job_number_manage, LAYOUT_MINEACTIVITYJOBNUMBERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_life_insurance_policy, LAYOUT_MINEACTIVITYLIFEINSURANCEPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_member_plan, LAYOUT_MINEACTIVITYMEMBERPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_member_score_list, LAYOUT_MINEACTIVITYMEMBERSCORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_my_collection, LAYOUT_MINEACTIVITYMYCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_my_wealth, LAYOUT_MINEACTIVITYMYWEALTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_organization_inquiry, LAYOUT_MINEACTIVITYORGANIZATIONINQUIRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_personal_info, LAYOUT_MINEACTIVITYPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_plan_manage, LAYOUT_MINEACTIVITYPLANMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_poster, LAYOUT_MINEACTIVITYPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_poster_detail, LAYOUT_MINEACTIVITYPOSTERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_poster_share, LAYOUT_MINEACTIVITYPOSTERSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_product_poster, LAYOUT_MINEACTIVITYPRODUCTPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_quick_check, LAYOUT_MINEACTIVITYQUICKCHECK);
        // R.layout.mine_activity_setting maps to 24. With this pair, getDataBinder reaches case
        // LAYOUT_MINEACTIVITYSETTING and expects the tag "layout/mine_activity_setting_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_sign_in_manage, LAYOUT_MINEACTIVITYSIGNINMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_team_manage, LAYOUT_MINEACTIVITYTEAMMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_team_member_info, LAYOUT_MINEACTIVITYTEAMMEMBERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_team_performance, LAYOUT_MINEACTIVITYTEAMPERFORMANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_team_plan, LAYOUT_MINEACTIVITYTEAMPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_under_member_info, LAYOUT_MINEACTIVITYUNDERMEMBERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_activity_url_manager, LAYOUT_MINEACTIVITYURLMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_attendance_manage_calendar_layout, LAYOUT_MINEATTENDANCEMANAGECALENDARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_attendance_manage_top_layout, LAYOUT_MINEATTENDANCEMANAGETOPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_course_collection, LAYOUT_MINEFRAGMENTCOURSECOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_inactive_policy, LAYOUT_MINEFRAGMENTINACTIVEPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_manual_order_manage, LAYOUT_MINEFRAGMENTMANUALORDERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_member_manage, LAYOUT_MINEFRAGMENTMEMBERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_mine_new, LAYOUT_MINEFRAGMENTMINENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_product_collection, LAYOUT_MINEFRAGMENTPRODUCTCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_team_record, LAYOUT_MINEFRAGMENTTEAMRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_fragment_valid_policy, LAYOUT_MINEFRAGMENTVALIDPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_item_my_avatar_layout, LAYOUT_MINEITEMMYAVATARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_item_my_daily_management_layout, LAYOUT_MINEITEMMYDAILYMANAGEMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_item_my_policy_layout, LAYOUT_MINEITEMMYPOLICYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_item_my_toolkit_layout, LAYOUT_MINEITEMMYTOOLKITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_item_my_wealth_layout, LAYOUT_MINEITEMMYWEALTHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_my_wealth_top_layout, LAYOUT_MINEMYWEALTHTOPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_policy_filter_layout, LAYOUT_MINEPOLICYFILTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_team_manage_item_performance_layout, LAYOUT_MINETEAMMANAGEITEMPERFORMANCELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_team_manage_item_plan_layout, LAYOUT_MINETEAMMANAGEITEMPLANLAYOUT);
        // Last of the 52 puts. Because R.layout ids within one R class are distinct, the map holds
        // exactly 52 keys once this block ends.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alberio.component.mine.R.layout.mine_team_manage_item_relation_layout, LAYOUT_MINETEAMMANAGEITEMRELATIONLAYOUT);
    }

    /**
     * Builds the binding for a layout with a single root view. The layoutId is first translated to
     * a case number. An id this module does not know gives 0 and skips straight to the final
     * return null, which signals that this mapper does not handle the layout. A known id requires
     * the root view to carry a tag, and that tag must equal the layout's expected string, or an
     * exception is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 when layoutId is absent, for example a layout belonging to
        // another module. That is why the > 0 test below serves as the membership check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of this module's, so views
            // passed in for other modules' layouts are never required to carry one.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag throws RuntimeException rather than
                // returning null. A view of one of these layouts without a tag therefore shows up
                // as an exception, not as a missing binding that later code might mistake for "not
                // mine".
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with the layout's "layout/<name>_0"
            // string, construct the binding from component and view on a match, and throw
            // otherwise. Worked example: R.layout.mine_activity_setting gives 24, so case
            // LAYOUT_MINEACTIVITYSETTING checks for "layout/mine_activity_setting_0", and a match
            // returns new MineActivitySettingBindingImpl(component, view).
            switch(localizedLayoutId) {
                case  LAYOUT_MINEACTIVITYATTENDANCEMANAGE: {
                    // equals is called on the string literal, not on the tag. A tag of any other
                    // type therefore just fails the comparison instead of throwing
                    // ClassCastException, and only a String equal to the literal matches.
                    if ("layout/mine_activity_attendance_manage_0".equals(tag)) {
                        return new MineActivityAttendanceManageBindingImpl(component, view);
                    }
                    // The message appends the received tag, using string concatenation and so its
                    // toString, which shows in the log what value the root view carried in place
                    // of the expected string.
                    throw new IllegalArgumentException("The tag for mine_activity_attendance_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYCHANGEPASSWORD: {
                    if ("layout/mine_activity_change_password_0".equals(tag)) {
                        return new MineActivityChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYCOMMISSIONDETAILS: {
                    if ("layout/mine_activity_commission_details_0".equals(tag)) {
                        return new MineActivityCommissionDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_commission_details is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYCOMMISSIONQUERY: {
                    if ("layout/mine_activity_commission_query_0".equals(tag)) {
                        return new MineActivityCommissionQueryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_commission_query is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYCONVERSIONCOEFFICIENT: {
                    if ("layout/mine_activity_conversion_coefficient_0".equals(tag)) {
                        return new MineActivityConversionCoefficientBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_conversion_coefficient is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYCUSTOMERNOTIFICATION: {
                    if ("layout/mine_activity_customer_notification_0".equals(tag)) {
                        return new MineActivityCustomerNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_customer_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYEXHIBITIONQUALIFICATION: {
                    if ("layout/mine_activity_exhibition_qualification_0".equals(tag)) {
                        return new MineActivityExhibitionQualificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_exhibition_qualification is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYINITIALCOMMISSIONDETAIL: {
                    if ("layout/mine_activity_initial_commission_detail_0".equals(tag)) {
                        return new MineActivityInitialCommissionDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_initial_commission_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYINITIALCOMMISSIONPOLICYS: {
                    if ("layout/mine_activity_initial_commission_policys_0".equals(tag)) {
                        return new MineActivityInitialCommissionPolicysBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_initial_commission_policys is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYJOBNUMBERMANAGE: {
                    if ("layout/mine_activity_job_number_manage_0".equals(tag)) {
                        return new MineActivityJobNumberManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_job_number_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYLIFEINSURANCEPOLICY: {
                    if ("layout/mine_activity_life_insurance_policy_0".equals(tag)) {
                        return new MineActivityLifeInsurancePolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_life_insurance_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYMEMBERPLAN: {
                    if ("layout/mine_activity_member_plan_0".equals(tag)) {
                        return new MineActivityMemberPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_member_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYMEMBERSCORELIST: {
                    if ("layout/mine_activity_member_score_list_0".equals(tag)) {
                        return new MineActivityMemberScoreListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_member_score_list is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYMYCOLLECTION: {
                    if ("layout/mine_activity_my_collection_0".equals(tag)) {
                        return new MineActivityMyCollectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_my_collection is invalid. Received: " + tag);
                }
                // mine_activity_my_wealth (15), mine_item_my_wealth_layout (47) and
                // mine_my_wealth_top_layout (48) are separate layouts with separate cases. The
                // layoutId selects the case, and the exact tag string decides whether that case's
                // binding is built.
                case  LAYOUT_MINEACTIVITYMYWEALTH: {
                    if ("layout/mine_activity_my_wealth_0".equals(tag)) {
                        return new MineActivityMyWealthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_my_wealth is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYORGANIZATIONINQUIRY: {
                    if ("layout/mine_activity_organization_inquiry_0".equals(tag)) {
                        return new MineActivityOrganizationInquiryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_organization_inquiry is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYPERSONALINFO: {
                    if ("layout/mine_activity_personal_info_0".equals(tag)) {
                        return new MineActivityPersonalInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_personal_info is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYPLANMANAGE: {
                    if ("layout/mine_activity_plan_manage_0".equals(tag)) {
                        return new MineActivityPlanManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_plan_manage is invalid. Received: " + tag);
                }
                // mine_activity_poster, mine_activity_poster_detail and mine_activity_poster_share
                // share a prefix but are compared with exact equality. A tag of
                // "layout/mine_activity_poster_detail_0" arriving here therefore throws, even
                // though it starts with this case's name.
                case  LAYOUT_MINEACTIVITYPOSTER: {
                    if ("layout/mine_activity_poster_0".equals(tag)) {
                        return new MineActivityPosterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_poster is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYPOSTERDETAIL: {
                    if ("layout/mine_activity_poster_detail_0".equals(tag)) {
                        return new MineActivityPosterDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_poster_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYPOSTERSHARE: {
                    if ("layout/mine_activity_poster_share_0".equals(tag)) {
                        return new MineActivityPosterShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_poster_share is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYPRODUCTPOSTER: {
                    if ("layout/mine_activity_product_poster_0".equals(tag)) {
                        return new MineActivityProductPosterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_product_poster is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYQUICKCHECK: {
                    if ("layout/mine_activity_quick_check_0".equals(tag)) {
                        return new MineActivityQuickCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_quick_check is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYSETTING: {
                    if ("layout/mine_activity_setting_0".equals(tag)) {
                        return new MineActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYSIGNINMANAGE: {
                    if ("layout/mine_activity_sign_in_manage_0".equals(tag)) {
                        return new MineActivitySignInManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_sign_in_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYTEAMMANAGE: {
                    if ("layout/mine_activity_team_manage_0".equals(tag)) {
                        return new MineActivityTeamManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_team_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYTEAMMEMBERINFO: {
                    if ("layout/mine_activity_team_member_info_0".equals(tag)) {
                        return new MineActivityTeamMemberInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_team_member_info is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYTEAMPERFORMANCE: {
                    if ("layout/mine_activity_team_performance_0".equals(tag)) {
                        return new MineActivityTeamPerformanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_team_performance is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYTEAMPLAN: {
                    if ("layout/mine_activity_team_plan_0".equals(tag)) {
                        return new MineActivityTeamPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_team_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYUNDERMEMBERINFO: {
                    if ("layout/mine_activity_under_member_info_0".equals(tag)) {
                        return new MineActivityUnderMemberInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_under_member_info is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEACTIVITYURLMANAGER: {
                    if ("layout/mine_activity_url_manager_0".equals(tag)) {
                        return new MineActivityUrlManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_activity_url_manager is invalid. Received: " + tag);
                }
                // mine_attendance_manage_calendar_layout (32) and
                // mine_attendance_manage_top_layout (33) each carry their own tag. A view inflated
                // from one but passed with the other's layoutId lands in the wrong case and throws
                // IllegalArgumentException, because the tags differ.
                case  LAYOUT_MINEATTENDANCEMANAGECALENDARLAYOUT: {
                    if ("layout/mine_attendance_manage_calendar_layout_0".equals(tag)) {
                        return new MineAttendanceManageCalendarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_attendance_manage_calendar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEATTENDANCEMANAGETOPLAYOUT: {
                    if ("layout/mine_attendance_manage_top_layout_0".equals(tag)) {
                        return new MineAttendanceManageTopLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_attendance_manage_top_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTCOURSECOLLECTION: {
                    if ("layout/mine_fragment_course_collection_0".equals(tag)) {
                        return new MineFragmentCourseCollectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_course_collection is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTINACTIVEPOLICY: {
                    if ("layout/mine_fragment_inactive_policy_0".equals(tag)) {
                        return new MineFragmentInactivePolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_inactive_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTMANUALORDERMANAGE: {
                    if ("layout/mine_fragment_manual_order_manage_0".equals(tag)) {
                        return new MineFragmentManualOrderManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_manual_order_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTMEMBERMANAGE: {
                    if ("layout/mine_fragment_member_manage_0".equals(tag)) {
                        return new MineFragmentMemberManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_member_manage is invalid. Received: " + tag);
                }
                // mine_fragment_mine (38) and mine_fragment_mine_new (39) differ only by a suffix.
                // Exact equality keeps "layout/mine_fragment_mine_new_0" from matching this case's
                // string, so a view of one of these layouts is never bound with the other's class.
                case  LAYOUT_MINEFRAGMENTMINE: {
                    if ("layout/mine_fragment_mine_0".equals(tag)) {
                        return new MineFragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTMINENEW: {
                    if ("layout/mine_fragment_mine_new_0".equals(tag)) {
                        return new MineFragmentMineNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_mine_new is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTPRODUCTCOLLECTION: {
                    if ("layout/mine_fragment_product_collection_0".equals(tag)) {
                        return new MineFragmentProductCollectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_product_collection is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTTEAMRECORD: {
                    if ("layout/mine_fragment_team_record_0".equals(tag)) {
                        return new MineFragmentTeamRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_team_record is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEFRAGMENTVALIDPOLICY: {
                    if ("layout/mine_fragment_valid_policy_0".equals(tag)) {
                        return new MineFragmentValidPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment_valid_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEITEMMYAVATARLAYOUT: {
                    if ("layout/mine_item_my_avatar_layout_0".equals(tag)) {
                        return new MineItemMyAvatarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_item_my_avatar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEITEMMYDAILYMANAGEMENTLAYOUT: {
                    if ("layout/mine_item_my_daily_management_layout_0".equals(tag)) {
                        return new MineItemMyDailyManagementLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_item_my_daily_management_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEITEMMYPOLICYLAYOUT: {
                    if ("layout/mine_item_my_policy_layout_0".equals(tag)) {
                        return new MineItemMyPolicyLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_item_my_policy_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEITEMMYTOOLKITLAYOUT: {
                    if ("layout/mine_item_my_toolkit_layout_0".equals(tag)) {
                        return new MineItemMyToolkitLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_item_my_toolkit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEITEMMYWEALTHLAYOUT: {
                    if ("layout/mine_item_my_wealth_layout_0".equals(tag)) {
                        return new MineItemMyWealthLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_item_my_wealth_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEMYWEALTHTOPLAYOUT: {
                    if ("layout/mine_my_wealth_top_layout_0".equals(tag)) {
                        return new MineMyWealthTopLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_my_wealth_top_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINEPOLICYFILTERLAYOUT: {
                    if ("layout/mine_policy_filter_layout_0".equals(tag)) {
                        return new MinePolicyFilterLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_policy_filter_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINETEAMMANAGEITEMPERFORMANCELAYOUT: {
                    if ("layout/mine_team_manage_item_performance_layout_0".equals(tag)) {
                        return new MineTeamManageItemPerformanceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_team_manage_item_performance_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MINETEAMMANAGEITEMPLANLAYOUT: {
                    if ("layout/mine_team_manage_item_plan_layout_0".equals(tag)) {
                        return new MineTeamManageItemPlanLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_team_manage_item_plan_layout is invalid. Received: " + tag);
                }
                // Last case. A case number present in INTERNAL_LAYOUT_ID_LOOKUP but absent from
                // this switch would match no case and fall through to the return null below, with
                // no exception.
                case  LAYOUT_MINETEAMMANAGEITEMRELATIONLAYOUT: {
                    if ("layout/mine_team_manage_item_relation_layout_0".equals(tag)) {
                        return new MineTeamManageItemRelationLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_team_manage_item_relation_layout is invalid. Received: " + tag);
                }
            }
        }
        // Every known case either returns or throws, so control reaches this line only when the
        // case number was 0, meaning layoutId is not one of this module's 52 layouts.
        return null;
    }

    /**
     * Lists the other mappers whose layouts can be bound alongside this module's. The data binding
     * library consults them together with this one, so a layout this mapper answers with null can
     * still be resolved by one of them. Each call creates fresh instances, in the order they are
     * added below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // This first mapper comes from the data binding library itself. The remaining five are
        // DataBinderMapperImpl classes from the app's other packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.alberio.base.DataBinderMapperImpl());
        result.add(new com.alberio.common.DataBinderMapperImpl());
        result.add(new com.alberio.guide.DataBinderMapperImpl());
        result.add(new com.alberio.manager.DataBinderMapperImpl());
        result.add(new com.alberio.share.DataBinderMapperImpl());
        // (the webview module's mapper joins here once that module is in the build)
        return result;
    }

    /**
     * Variant for bindings built from several root views. A null or empty array returns null
     * before any lookup. For a known layout, the first view must carry a tag or RuntimeException
     * is thrown. After that check, the method returns null for every layout, because no layout
     * here is handled as a multi-root binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // The same lookup as in the single-view method: 0 means the layout is not one of this
        // module's, and the tag check is skipped.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the tags of the other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to its R.layout id, through InnerLayoutIdLookup. Both
     * a null tag and an unrecognised tag give 0, which is never a valid Android resource id, so
     * callers can treat 0 as not found. Example: "layout/mine_activity_setting_0" returns
     * R.layout.mine_activity_setting.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The value is held as Integer so that a missing key shows up as null. Unboxing null
        // directly would throw NullPointerException, which is why the test below maps it to 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name using InnerBrLookup. Only id 0 is registered, and
     * it gives "_all". SparseArray.get returns null for every other id, and that null is passed
     * back unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Maps tag strings to R.layout ids, the inverse of the pairing that getDataBinder checks.
     * Because it is a nested class, its HashMap and 52 puts are built only when the class is first
     * used, which is the first getLayoutId call, not when the outer class is loaded.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys must be the exact strings that getDataBinder compares tags against. If a key here
         * differed from its case's literal, getLayoutId would find a layout whose binding then
         * fails with IllegalArgumentException.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

        static {
            // Example: "layout/mine_activity_attendance_manage_0" maps to
            // R.layout.mine_activity_attendance_manage. That id has case number 1 in
            // INTERNAL_LAYOUT_ID_LOOKUP, so a tag found here leads back to the first switch case
            // in getDataBinder.
            sKeys.put("layout/mine_activity_attendance_manage_0", com.alberio.component.mine.R.layout.mine_activity_attendance_manage);
            sKeys.put("layout/mine_activity_change_password_0", com.alberio.component.mine.R.layout.mine_activity_change_password);
            sKeys.put("layout/mine_activity_commission_details_0", com.alberio.component.mine.R.layout.mine_activity_commission_details);
            sKeys.put("layout/mine_activity_commission_query_0", com.alberio.component.mine.R.layout.mine_activity_commission_query);
            sKeys.put("layout/mine_activity_conversion_coefficient_0", com.alberio.component.mine.R.layout.mine_activity_conversion_coefficient);
            sKeys.put("layout/mine_activity_customer_notification_0", com.alberio.component.mine.R.layout.mine_activity_customer_notification);
            sKeys.put("layout/mine_activity_exhibition_qualification_0", com.alberio.component.mine.R.layout.mine_activity_exhibition_qualification);
            sKeys.put("layout/mine_activity_initial_commission_detail_0", com.alberio.component.mine.R.layout.mine_activity_initial_commission_detail);
            sKeys.put("layout/mine_activity_initial_commission_policys_0", com.alberio.component.mine.R.layout.mine_activity_initial_commission_policys);
            sKeys.put("layout/mine_activity_job_number_manage_0", com.alberio.component.mine.R.layout.mine_activity_job_number_manage);
            sKeys.put("layout/mine_activity_life_insurance_policy_0", com.alberio.component.mine.R.layout.mine_activity_life_insurance_policy);
            sKeys.put("layout/mine_activity_member_plan_0", com.alberio.component.mine.R.layout.mine_activity_member_plan);
            sKeys.put("layout/mine_activity_member_score_list_0", com.alberio.component.mine.R.layout.mine_activity_member_score_list);
            sKeys.put("layout/mine_activity_my_collection_0", com.alberio.component.mine.R.layout.mine_activity_my_collection);
            sKeys.put("layout/mine_activity_my_wealth_0", com.alberio.component.mine.R.layout.mine_activity_my_wealth);
            sKeys.put("layout/mine_activity_organization_inquiry_0", com.alberio.component.mine.R.layout.mine_activity_organization_inquiry);
            sKeys.put("layout/mine_activity_personal_info_0", com.alberio.component.mine.R.layout.mine_activity_personal_info);
            sKeys.put("layout/mine_activity_plan_manage_0", com.alberio.component.mine.R.layout.mine_activity_plan_manage);
            sKeys.put("layout/mine_activity_poster_0", com.alberio.component.mine.R.layout.mine_activity_poster);
            sKeys.put("layout/mine_activity_poster_detail_0", com.alberio.component.mine.R.layout.mine_activity_poster_detail);
            sKeys.put("layout/mine_activity_poster_share_0", com.alberio.component.mine.R.layout.mine_activity_poster_share);
            sKeys.put("layout/mine_activity_product_poster_0", com.alberio.component.mine.R.layout.mine_activity_product_poster);
            sKeys.put("layout/mine_activity_quick_check_0", com.alberio.component.mine.R.layout.mine_activity_quick_check);
            sKeys.put("layout/mine_activity_setting_0", com.alberio.component.mine.R.layout.mine_activity_setting);
            sKeys.put("layout/mine_activity_sign_in_manage_0", com.alberio.component.mine.R.layout.mine_activity_sign_in_manage);
            sKeys.put("layout/mine_activity_team_manage_0", com.alberio.component.mine.R.layout.mine_activity_team_manage);
            sKeys.put("layout/mine_activity_team_member_info_0", com.alberio.component.mine.R.layout.mine_activity_team_member_info);
            sKeys.put("layout/mine_activity_team_performance_0", com.alberio.component.mine.R.layout.mine_activity_team_performance);
            sKeys.put("layout/mine_activity_team_plan_0", com.alberio.component.mine.R.layout.mine_activity_team_plan);
            sKeys.put("layout/mine_activity_under_member_info_0", com.alberio.component.mine.R.layout.mine_activity_under_member_info);
            sKeys.put("layout/mine_activity_url_manager_0", com.alberio.component.mine.R.layout.mine_activity_url_manager);
            sKeys.put("layout/mine_attendance_manage_calendar_layout_0", com.alberio.component.mine.R.layout.mine_attendance_manage_calendar_layout);
            sKeys.put("layout/mine_attendance_manage_top_layout_0", com.alberio.component.mine.R.layout.mine_attendance_manage_top_layout);
            sKeys.put("layout/mine_fragment_course_collection_0", com.alberio.component.mine.R.layout.mine_fragment_course_collection);
            sKeys.put("layout/mine_fragment_inactive_policy_0", com.alberio.component.mine.R.layout.mine_fragment_inactive_policy);
            sKeys.put("layout/mine_fragment_manual_order_manage_0", com.alberio.component.mine.R.layout.mine_fragment_manual_order_manage);
            sKeys.put("layout/mine_fragment_member_manage_0", com.alberio.component.mine.R.layout.mine_fragment_member_manage);
            // "layout/mine_fragment_mine_0" and "layout/mine_fragment_mine_new_0" are distinct
            // keys. HashMap matches keys by full equality, so neither tag can shadow the other.
            sKeys.put("layout/mine_fragment_mine_0", com.alberio.component.mine.R.layout.mine_fragment_mine);
            sKeys.put("layout/mine_fragment_mine_new_0", com.alberio.component.mine.R.layout.mine_fragment_mine_new);
            sKeys.put("layout/mine_fragment_product_collection_0", com.alberio.component.mine.R.layout.mine_fragment_product_collection);
            sKeys.put("layout/mine_fragment_team_record_0", com.alberio.component.mine.R.layout.mine_fragment_team_record);
            sKeys.put("layout/mine_fragment_valid_policy_0", com.alberio.component.mine.R.layout.mine_fragment_valid_policy);
            sKeys.put("layout/mine_item_my_avatar_layout_0", com.alberio.component.mine.R.layout.mine_item_my_avatar_layout);
            sKeys.put("layout/mine_item_my_daily_management_layout_0", com.alberio.component.mine.R.layout.mine_item_my_daily_management_layout);
            sKeys.put("layout/mine_item_my_policy_layout_0", com.alberio.component.mine.R.layout.mine_item_my_policy_layout);
            sKeys.put("layout/mine_item_my_toolkit_layout_0", com.alberio.component.mine.R.layout.mine_item_my_toolkit_layout);
            sKeys.put("layout/mine_item_my_wealth_layout_0", com.alberio.component.mine.R.layout.mine_item_my_wealth_layout);
            sKeys.put("layout/mine_my_wealth_top_layout_0", com.alberio.component.mine.R.layout.mine_my_wealth_top_layout);
            sKeys.put("layout/mine_policy_filter_layout_0", com.alberio.component.mine.R.layout.mine_policy_filter_layout);
            sKeys.put("layout/mine_team_manage_item_performance_layout_0", com.alberio.component.mine.R.layout.mine_team_manage_item_performance_layout);
            sKeys.put("layout/mine_team_manage_item_plan_layout_0", com.alberio.component.mine.R.layout.mine_team_manage_item_plan_layout);
            // Last of the 52 puts. Every tag string above is distinct, so the map ends with the
            // same 52 layouts that INTERNAL_LAYOUT_ID_LOOKUP holds.
            sKeys.put("layout/mine_team_manage_item_relation_layout_0", com.alberio.component.mine.R.layout.mine_team_manage_item_relation_layout);
        }
    }

    /**
     * Maps binding-variable ids to names. It has one entry, so the SparseArray is sized 1. Like
     * InnerLayoutIdLookup, it is filled on first use of the nested class, which here is the first
     * convertBrIdToString call.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 maps to "_all". No other id is put, so convertBrIdToString returns null for any
            // id other than 0.
            sKeys.put(0, "_all");
        }
    }
}
