/*
 * Maps layout identifiers and view tags to binding objects for 110 layouts, and answers reverse
 * lookups from a tag string or a small local id back to a layout number or a name. getDataBinder
 * first turns the incoming layoutId into a local number from 1 to 110 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three range methods by splitting that number
 * into blocks of fifty, and the chosen switch checks the root view's tag against one expected
 * string before it builds the binding. getLayoutId and convertBrIdToString read two nested static
 * tables instead. All tables are filled once in static initializers and only read afterwards.
 */
package com.zalvarex.itinerary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.databinding.ActivityCustomizedItineraryV2BindingImpl;
import com.zalvarex.itinerary.databinding.ActivityCustomizeditineraryBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityDiaryDetailsBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityFootprintBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityItineraryAddSpotBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityItineraryDestinationSearchBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityItineraryListBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityItineraryPlanAnimationBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityItineraryPlaneResultBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityItineraryPlanningBindingImpl;
import com.zalvarex.itinerary.databinding.ActivityItinerarySearchLocationBindingImpl;
import com.zalvarex.itinerary.databinding.DialogCustomizedItinearayOptionalBindingImpl;
import com.zalvarex.itinerary.databinding.DialogDakasuccessBindingImpl;
import com.zalvarex.itinerary.databinding.DialogFootprintShareBindingImpl;
import com.zalvarex.itinerary.databinding.DialogImportPlaneBindingImpl;
import com.zalvarex.itinerary.databinding.DialogItinearayDataSeletetBindingImpl;
import com.zalvarex.itinerary.databinding.DialogItinearayDataSeletetV2BindingImpl;
import com.zalvarex.itinerary.databinding.DialogItinerarayEditNameBindingImpl;
import com.zalvarex.itinerary.databinding.DialogItineraryLuggageBindingImpl;
import com.zalvarex.itinerary.databinding.DialogItineraryLuggageHeaderBindingImpl;
import com.zalvarex.itinerary.databinding.DialogLuggageWarehouseBindingImpl;
import com.zalvarex.itinerary.databinding.DialogPlanenoteBindingImpl;
import com.zalvarex.itinerary.databinding.DialogPlanlistModifyBindingImpl;
import com.zalvarex.itinerary.databinding.DialogScheduleeditBindingImpl;
import com.zalvarex.itinerary.databinding.DialogTravelEditBindingImpl;
import com.zalvarex.itinerary.databinding.DiaryConentBottomBindingImpl;
import com.zalvarex.itinerary.databinding.DiaryConentBottomSpaceBindingImpl;
import com.zalvarex.itinerary.databinding.DiaryConentLineBindingImpl;
import com.zalvarex.itinerary.databinding.FragmentCustomizedItineraryStep1BindingImpl;
import com.zalvarex.itinerary.databinding.FragmentCustomizedItineraryStep2BindingImpl;
import com.zalvarex.itinerary.databinding.FragmentCustomizedItineraryStep3BindingImpl;
import com.zalvarex.itinerary.databinding.FragmentItineraryAlbumBindingImpl;
import com.zalvarex.itinerary.databinding.FragmentItineraryDiaryBindingImpl;
import com.zalvarex.itinerary.databinding.FragmentPlanresultTripOverviewBindingImpl;
import com.zalvarex.itinerary.databinding.ItemAblumPhotoBindingImpl;
import com.zalvarex.itinerary.databinding.ItemAblumSpotBindingImpl;
import com.zalvarex.itinerary.databinding.ItemDiarySpotBindingImpl;
import com.zalvarex.itinerary.databinding.ItemDirayListBindingImpl;
import com.zalvarex.itinerary.databinding.ItemFootprintContentBindingImpl;
import com.zalvarex.itinerary.databinding.ItemFootprintTitleBindingImpl;
import com.zalvarex.itinerary.databinding.ItemGoodslistSuperBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItinearayOptionBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryAddSpotBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryAlbumDayBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryAlbumStationBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryCustomerStep2HotBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryCustomiedStep2RecommedBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryDiaryAdapterBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryDiaryDayBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryListBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryPlaneBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryPlanningContentBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryPlanningTitleBindingImpl;
import com.zalvarex.itinerary.databinding.ItemItineraryplanselectedspotBindingImpl;
import com.zalvarex.itinerary.databinding.ItemLuggagewarehouseBindingImpl;
import com.zalvarex.itinerary.databinding.ItemLuggagewarehousechildadapterBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultOverviewEditBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildAddBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildContentBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildContentEidtBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildContentImageBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildFoodGroupBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildFoodItemBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildHotelGroupBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildHotelItemBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildTextContentBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildTitleBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleHeadBindingImpl;
import com.zalvarex.itinerary.databinding.ItemPlanresulttripoverviewBindingImpl;
import com.zalvarex.itinerary.databinding.ItemScenicsimplelistBindingImpl;
import com.zalvarex.itinerary.databinding.ItemSchedulePhotoBindingImpl;
import com.zalvarex.itinerary.databinding.ItemTargetLocationChildCityBindingImpl;
import com.zalvarex.itinerary.databinding.ItemTargetLocationChildHotBindingImpl;
import com.zalvarex.itinerary.databinding.ItemTargetLocationChildLineBindingImpl;
import com.zalvarex.itinerary.databinding.ItemTargetLocationHeadTitleBindingImpl;
import com.zalvarex.itinerary.databinding.ItemTargetLocationHotTitleBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryActivityPlaneDetailsBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryActivityPlanningErrorBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryComponentWaitPluginBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryFragmentPlanBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryFragmentPlanSubBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningHeaderBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryItemActivitySearchHistoryBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryItemFragmentPlanDayDefaultBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryItemFragmentPlanDayEditBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryItemFragmentPlanDayTrafficBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryItemFragmentPlanDetailsDefaultBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryItemFragmentPlanDetailsEditBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryLayoutSearchLocationBindingImpl;
import com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBindingImpl;
import com.zalvarex.itinerary.databinding.ItinetaryFragmentCustomizedSearchHotBindingImpl;
import com.zalvarex.itinerary.databinding.LauyoutDeleteConfirmDialogBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutCardMarkderBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutCustomizedItinearayVehicleBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutHeaderBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutHeaderSearchBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItemMapDataBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItineraryDestinationFuzzySearchBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItineraryDirayImgBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItineraryDirayTitleBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItineraryFootprintTitleBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItinerarySearchNothingBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItinerarySearchTitleBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutItineraryTitleBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutNothingBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBindingImpl;
import com.zalvarex.itinerary.databinding.LayoutSelectDateOrDaysBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only state is held in static tables, so any instance gives the same answers. One layout is
 * named in four separate places: its LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its
 * case in one range method, and its key in InnerLayoutIdLookup. All four must stay in step,
 * because none of them is derived from the others at run time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads any value above 0 as a hit, so a layout numbered 0 could never be
   * bound. The numbers run without gaps from here up to 110.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMIZEDITINERARYV2 = 1;

  /**
   * Each constant is used twice: once as a value stored in INTERNAL_LAYOUT_ID_LOOKUP and once as a
   * case label in exactly one range method. Case labels must be compile-time constants, which
   * static final ints with literal initialisers satisfy.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMIZEDITINERARY = 2;

  private static final int LAYOUT_ACTIVITYDIARYDETAILS = 3;

  private static final int LAYOUT_ACTIVITYFOOTPRINT = 4;

  private static final int LAYOUT_ACTIVITYITINERARYADDSPOT = 5;

  private static final int LAYOUT_ACTIVITYITINERARYDESTINATIONSEARCH = 6;

  private static final int LAYOUT_ACTIVITYITINERARYLIST = 7;

  private static final int LAYOUT_ACTIVITYITINERARYPLANANIMATION = 8;

  private static final int LAYOUT_ACTIVITYITINERARYPLANERESULT = 9;

  private static final int LAYOUT_ACTIVITYITINERARYPLANNING = 10;

  private static final int LAYOUT_ACTIVITYITINERARYSEARCHLOCATION = 11;

  private static final int LAYOUT_DIALOGCUSTOMIZEDITINEARAYOPTIONAL = 12;

  private static final int LAYOUT_DIALOGDAKASUCCESS = 13;

  private static final int LAYOUT_DIALOGFOOTPRINTSHARE = 14;

  private static final int LAYOUT_DIALOGIMPORTPLANE = 15;

  private static final int LAYOUT_DIALOGITINEARAYDATASELETET = 16;

  /**
   * Numbers 16 and 17 belong to two separate layouts whose names differ only by a '_v2' suffix.
   * Each has its own number, lookup entry, case and binding class.
   */
  private static final int LAYOUT_DIALOGITINEARAYDATASELETETV2 = 17;

  private static final int LAYOUT_DIALOGITINERARAYEDITNAME = 18;

  private static final int LAYOUT_DIALOGITINERARYLUGGAGE = 19;

  private static final int LAYOUT_DIALOGITINERARYLUGGAGEHEADER = 20;

  private static final int LAYOUT_DIALOGLUGGAGEWAREHOUSE = 21;

  private static final int LAYOUT_DIALOGPLANENOTE = 22;

  private static final int LAYOUT_DIALOGPLANLISTMODIFY = 23;

  private static final int LAYOUT_DIALOGSCHEDULEEDIT = 24;

  private static final int LAYOUT_DIALOGTRAVELEDIT = 25;

  private static final int LAYOUT_DIARYCONENTBOTTOM = 26;

  private static final int LAYOUT_DIARYCONENTBOTTOMSPACE = 27;

  private static final int LAYOUT_DIARYCONENTLINE = 28;

  /**
   * Numbers 29, 30 and 31 are three separate layouts. The step digit in each layout name must
   * match the digit in the binding class its case constructs, and only the literals in the range
   * method tie the two together.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP1 = 29;

  private static final int LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP2 = 30;

  private static final int LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP3 = 31;

  private static final int LAYOUT_FRAGMENTITINERARYALBUM = 32;

  private static final int LAYOUT_FRAGMENTITINERARYDIARY = 33;

  private static final int LAYOUT_FRAGMENTPLANRESULTTRIPOVERVIEW = 34;

  private static final int LAYOUT_ITEMABLUMPHOTO = 35;

  private static final int LAYOUT_ITEMABLUMSPOT = 36;

  private static final int LAYOUT_ITEMDIARYSPOT = 37;

  private static final int LAYOUT_ITEMDIRAYLIST = 38;

  private static final int LAYOUT_ITEMFOOTPRINTCONTENT = 39;

  private static final int LAYOUT_ITEMFOOTPRINTTITLE = 40;

  private static final int LAYOUT_ITEMGOODSLISTSUPER = 41;

  private static final int LAYOUT_ITEMITINEARAYOPTION = 42;

  private static final int LAYOUT_ITEMITINERARYADDSPOT = 43;

  private static final int LAYOUT_ITEMITINERARYALBUMDAY = 44;

  private static final int LAYOUT_ITEMITINERARYALBUMSTATION = 45;

  private static final int LAYOUT_ITEMITINERARYCUSTOMERSTEP2HOT = 46;

  private static final int LAYOUT_ITEMITINERARYCUSTOMIEDSTEP2RECOMMED = 47;

  private static final int LAYOUT_ITEMITINERARYDIARYADAPTER = 48;

  private static final int LAYOUT_ITEMITINERARYDIARYDAY = 49;

  /**
   * 50 is the last number of the first block. (50 - 1) / 50 = 0, so getDataBinder hands this
   * layout to bindingForLayouts1To50.
   */
  private static final int LAYOUT_ITEMITINERARYLIST = 50;

  /**
   * 51 starts the second block because (51 - 1) / 50 = 1. Its case therefore lives in
   * bindingForLayouts51To100. If that case were moved into the first range method it could never
   * be reached.
   */
  private static final int LAYOUT_ITEMITINERARYPLANE = 51;

  private static final int LAYOUT_ITEMITINERARYPLANNINGCONTENT = 52;

  private static final int LAYOUT_ITEMITINERARYPLANNINGTITLE = 53;

  private static final int LAYOUT_ITEMITINERARYPLANSELECTEDSPOT = 54;

  private static final int LAYOUT_ITEMLUGGAGEWAREHOUSE = 55;

  private static final int LAYOUT_ITEMLUGGAGEWAREHOUSECHILDADAPTER = 56;

  private static final int LAYOUT_ITEMPLANRESULTOVERVIEWEDIT = 57;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDADD = 58;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENT = 59;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENTEIDT = 60;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENTIMAGE = 61;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDFOODGROUP = 62;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDFOODITEM = 63;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDHOTELGROUP = 64;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDHOTELITEM = 65;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDTEXTCONTENT = 66;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULECHILDTITLE = 67;

  private static final int LAYOUT_ITEMPLANRESULTSCHEDULEHEAD = 68;

  private static final int LAYOUT_ITEMPLANRESULTTRIPOVERVIEW = 69;

  private static final int LAYOUT_ITEMSCENICSIMPLELIST = 70;

  private static final int LAYOUT_ITEMSCHEDULEPHOTO = 71;

  private static final int LAYOUT_ITEMTARGETLOCATIONCHILDCITY = 72;

  private static final int LAYOUT_ITEMTARGETLOCATIONCHILDHOT = 73;

  private static final int LAYOUT_ITEMTARGETLOCATIONCHILDLINE = 74;

  private static final int LAYOUT_ITEMTARGETLOCATIONHEADTITLE = 75;

  private static final int LAYOUT_ITEMTARGETLOCATIONHOTTITLE = 76;

  private static final int LAYOUT_ITINERARYACTIVITYPLANEDETAILS = 77;

  private static final int LAYOUT_ITINERARYACTIVITYPLANNINGERROR = 78;

  private static final int LAYOUT_ITINERARYCOMPONENTWAITPLUGIN = 79;

  private static final int LAYOUT_ITINERARYFRAGMENTPLAN = 80;

  private static final int LAYOUT_ITINERARYFRAGMENTPLANSUB = 81;

  private static final int LAYOUT_ITINERARYFRAGMENTROUTEPLANNING = 82;

  private static final int LAYOUT_ITINERARYFRAGMENTROUTEPLANNINGHEADER = 83;

  private static final int LAYOUT_ITINERARYITEMACTIVITYSEARCHHISTORY = 84;

  private static final int LAYOUT_ITINERARYITEMFRAGMENTPLANDAYDEFAULT = 85;

  private static final int LAYOUT_ITINERARYITEMFRAGMENTPLANDAYEDIT = 86;

  private static final int LAYOUT_ITINERARYITEMFRAGMENTPLANDAYTRAFFIC = 87;

  private static final int LAYOUT_ITINERARYITEMFRAGMENTPLANDETAILSDEFAULT = 88;

  private static final int LAYOUT_ITINERARYITEMFRAGMENTPLANDETAILSEDIT = 89;

  private static final int LAYOUT_ITINERARYLAYOUTSEARCHHISTORY = 90;

  private static final int LAYOUT_ITINERARYLAYOUTSEARCHLOCATION = 91;

  private static final int LAYOUT_ITINERARYLAYOUTSEARCHTITLE = 92;

  private static final int LAYOUT_ITINETARYFRAGMENTCUSTOMIZEDSEARCHHOT = 93;

  private static final int LAYOUT_LAUYOUTDELETECONFIRMDIALOG = 94;

  private static final int LAYOUT_LAYOUTCARDMARKDER = 95;

  private static final int LAYOUT_LAYOUTCUSTOMIZEDITINEARAYVEHICLE = 96;

  private static final int LAYOUT_LAYOUTHEADER = 97;

  private static final int LAYOUT_LAYOUTHEADERSEARCH = 98;

  private static final int LAYOUT_LAYOUTITEMMAPDATA = 99;

  /**
   * This is the last constant of the middle block. Every constant from 51 through this one needs a
   * case in bindingForLayouts51To100.
   */
  private static final int LAYOUT_LAYOUTITINERARYDESTINATIONFUZZYSEARCH = 100;

  /**
   * 101 is the first number after two full blocks of fifty, so from here on the third range method
   * takes over.
   */
  private static final int LAYOUT_LAYOUTITINERARYDIRAYIMG = 101;

  private static final int LAYOUT_LAYOUTITINERARYDIRAYTITLE = 102;

  private static final int LAYOUT_LAYOUTITINERARYFOOTPRINTTITLE = 103;

  private static final int LAYOUT_LAYOUTITINERARYPLANERESULTTOP = 104;

  private static final int LAYOUT_LAYOUTITINERARYSEARCHNOTHING = 105;

  private static final int LAYOUT_LAYOUTITINERARYSEARCHTITLE = 106;

  private static final int LAYOUT_LAYOUTITINERARYTITLE = 107;

  private static final int LAYOUT_LAYOUTNOTHING = 108;

  private static final int LAYOUT_LAYOUTREQUESTPLANSTEP = 109;

  /**
   * 110 is the highest local number. It equals the count of constants and the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYOUTSELECTDATEORDAYS = 110;

  /**
   * The table is keyed by the R.layout constant that arrives as layoutId, and its values are the
   * local numbers above. Its initial capacity of 110 equals the number of puts in the static
   * block. Any key that was never put reads back as 0, which is the signal getDataBinder uses for
   * layouts this mapper does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // The static block runs once, when the class is initialised, before any instance method can
    // read the table. Each line pairs one layout's R.layout constant with its local number. If a
    // line is left out, getDataBinder returns null for that layout even though its switch case
    // still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customized_itinerary_v2, LAYOUT_ACTIVITYCUSTOMIZEDITINERARYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customizeditinerary, LAYOUT_ACTIVITYCUSTOMIZEDITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary_details, LAYOUT_ACTIVITYDIARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_footprint, LAYOUT_ACTIVITYFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_add_spot, LAYOUT_ACTIVITYITINERARYADDSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_destination_search, LAYOUT_ACTIVITYITINERARYDESTINATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_list, LAYOUT_ACTIVITYITINERARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_plan_animation, LAYOUT_ACTIVITYITINERARYPLANANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_plane_result, LAYOUT_ACTIVITYITINERARYPLANERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_planning, LAYOUT_ACTIVITYITINERARYPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_search_location, LAYOUT_ACTIVITYITINERARYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customized_itinearay_optional, LAYOUT_DIALOGCUSTOMIZEDITINEARAYOPTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dakasuccess, LAYOUT_DIALOGDAKASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_footprint_share, LAYOUT_DIALOGFOOTPRINTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_import_plane, LAYOUT_DIALOGIMPORTPLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_itinearay_data_seletet, LAYOUT_DIALOGITINEARAYDATASELETET);
    // This entry pairs the '_v2' layout with 17, a different number from the entry just above it.
    // The two layouts never share a binding even though their names overlap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_itinearay_data_seletet_v2, LAYOUT_DIALOGITINEARAYDATASELETETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_itineraray_edit_name, LAYOUT_DIALOGITINERARAYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_itinerary_luggage, LAYOUT_DIALOGITINERARYLUGGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_itinerary_luggage_header, LAYOUT_DIALOGITINERARYLUGGAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_luggage_warehouse, LAYOUT_DIALOGLUGGAGEWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_planenote, LAYOUT_DIALOGPLANENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_planlist_modify, LAYOUT_DIALOGPLANLISTMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scheduleedit, LAYOUT_DIALOGSCHEDULEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_travel_edit, LAYOUT_DIALOGTRAVELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_conent_bottom, LAYOUT_DIARYCONENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_conent_bottom_space, LAYOUT_DIARYCONENTBOTTOMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_conent_line, LAYOUT_DIARYCONENTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customized_itinerary_step1, LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customized_itinerary_step2, LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customized_itinerary_step3, LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_itinerary_album, LAYOUT_FRAGMENTITINERARYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_itinerary_diary, LAYOUT_FRAGMENTITINERARYDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planresult_trip_overview, LAYOUT_FRAGMENTPLANRESULTTRIPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ablum_photo, LAYOUT_ITEMABLUMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ablum_spot, LAYOUT_ITEMABLUMSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_spot, LAYOUT_ITEMDIARYSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diray_list, LAYOUT_ITEMDIRAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footprint_content, LAYOUT_ITEMFOOTPRINTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footprint_title, LAYOUT_ITEMFOOTPRINTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goodslist_super, LAYOUT_ITEMGOODSLISTSUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinearay_option, LAYOUT_ITEMITINEARAYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_add_spot, LAYOUT_ITEMITINERARYADDSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_album_day, LAYOUT_ITEMITINERARYALBUMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_album_station, LAYOUT_ITEMITINERARYALBUMSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_customer_step2_hot, LAYOUT_ITEMITINERARYCUSTOMERSTEP2HOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_customied_step2_recommed, LAYOUT_ITEMITINERARYCUSTOMIEDSTEP2RECOMMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_diary_adapter, LAYOUT_ITEMITINERARYDIARYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_diary_day, LAYOUT_ITEMITINERARYDIARYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_list, LAYOUT_ITEMITINERARYLIST);
    // The puts are written in local-number order. SparseIntArray keeps its keys sorted by key
    // value, not by insertion order. The order of these lines therefore has no effect on lookup
    // results; it only changes how much the backing arrays shift while the block runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_plane, LAYOUT_ITEMITINERARYPLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_planning_content, LAYOUT_ITEMITINERARYPLANNINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itinerary_planning_title, LAYOUT_ITEMITINERARYPLANNINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itineraryplanselectedspot, LAYOUT_ITEMITINERARYPLANSELECTEDSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_luggagewarehouse, LAYOUT_ITEMLUGGAGEWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_luggagewarehousechildadapter, LAYOUT_ITEMLUGGAGEWAREHOUSECHILDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_overview_edit, LAYOUT_ITEMPLANRESULTOVERVIEWEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_add, LAYOUT_ITEMPLANRESULTSCHEDULECHILDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_content, LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_content_eidt, LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENTEIDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_content_image, LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_food_group, LAYOUT_ITEMPLANRESULTSCHEDULECHILDFOODGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_food_item, LAYOUT_ITEMPLANRESULTSCHEDULECHILDFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_hotel_group, LAYOUT_ITEMPLANRESULTSCHEDULECHILDHOTELGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_hotel_item, LAYOUT_ITEMPLANRESULTSCHEDULECHILDHOTELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_text_content, LAYOUT_ITEMPLANRESULTSCHEDULECHILDTEXTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_child_title, LAYOUT_ITEMPLANRESULTSCHEDULECHILDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresult_schedule_head, LAYOUT_ITEMPLANRESULTSCHEDULEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planresulttripoverview, LAYOUT_ITEMPLANRESULTTRIPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scenicsimplelist, LAYOUT_ITEMSCENICSIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_photo, LAYOUT_ITEMSCHEDULEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_location_child_city, LAYOUT_ITEMTARGETLOCATIONCHILDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_location_child_hot, LAYOUT_ITEMTARGETLOCATIONCHILDHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_location_child_line, LAYOUT_ITEMTARGETLOCATIONCHILDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_location_head_title, LAYOUT_ITEMTARGETLOCATIONHEADTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_target_location_hot_title, LAYOUT_ITEMTARGETLOCATIONHOTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_activity_plane_details, LAYOUT_ITINERARYACTIVITYPLANEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_activity_planning_error, LAYOUT_ITINERARYACTIVITYPLANNINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_component_wait_plugin, LAYOUT_ITINERARYCOMPONENTWAITPLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_fragment_plan, LAYOUT_ITINERARYFRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_fragment_plan_sub, LAYOUT_ITINERARYFRAGMENTPLANSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_fragment_route_planning, LAYOUT_ITINERARYFRAGMENTROUTEPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_fragment_route_planning_header, LAYOUT_ITINERARYFRAGMENTROUTEPLANNINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_item_activity_search_history, LAYOUT_ITINERARYITEMACTIVITYSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_item_fragment_plan_day_default, LAYOUT_ITINERARYITEMFRAGMENTPLANDAYDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_item_fragment_plan_day_edit, LAYOUT_ITINERARYITEMFRAGMENTPLANDAYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_item_fragment_plan_day_traffic, LAYOUT_ITINERARYITEMFRAGMENTPLANDAYTRAFFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_item_fragment_plan_details_default, LAYOUT_ITINERARYITEMFRAGMENTPLANDETAILSDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_item_fragment_plan_details_edit, LAYOUT_ITINERARYITEMFRAGMENTPLANDETAILSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_layout_search_history, LAYOUT_ITINERARYLAYOUTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_layout_search_location, LAYOUT_ITINERARYLAYOUTSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinerary_layout_search_title, LAYOUT_ITINERARYLAYOUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itinetary_fragment_customized_search_hot, LAYOUT_ITINETARYFRAGMENTCUSTOMIZEDSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lauyout_delete_confirm_dialog, LAYOUT_LAUYOUTDELETECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_markder, LAYOUT_LAYOUTCARDMARKDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customized_itinearay_vehicle, LAYOUT_LAYOUTCUSTOMIZEDITINEARAYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_search, LAYOUT_LAYOUTHEADERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_map_data, LAYOUT_LAYOUTITEMMAPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_destination_fuzzy_search, LAYOUT_LAYOUTITINERARYDESTINATIONFUZZYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_diray_img, LAYOUT_LAYOUTITINERARYDIRAYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_diray_title, LAYOUT_LAYOUTITINERARYDIRAYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_footprint_title, LAYOUT_LAYOUTITINERARYFOOTPRINTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_plane_result_top, LAYOUT_LAYOUTITINERARYPLANERESULTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_search_nothing, LAYOUT_LAYOUTITINERARYSEARCHNOTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_search_title, LAYOUT_LAYOUTITINERARYSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_itinerary_title, LAYOUT_LAYOUTITINERARYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nothing, LAYOUT_LAYOUTNOTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_request_plan_step, LAYOUT_LAYOUTREQUESTPLANSTEP);
    // This is the last of the 110 puts. A layout added later needs its own put here, or its lookup
    // reads 0 and getDataBinder skips it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_date_or_days, LAYOUT_LAYOUTSELECTDATEORDAYS);
  }

  /**
   * Resolves one inflated root view to its binding. The steps are: translate layoutId to a local
   * number, require a non-null tag, route by block of fifty, then let the range method compare the
   * tag and build the binding. There are three outcomes: a new binding, null for a layoutId
   * outside this table, or an exception when the tag is missing or does not belong to the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the R.layout constant of layout_nothing maps to 108. Any layoutId that was
    // never put in the static block maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. For a layoutId this table does not hold, the tag is never
    // read, so a view from elsewhere with no tag reaches the null result without an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed on to the range method, so the switch does not call
      // getTag again. Whenever the layoutId is known, view must be non-null, or this call throws
      // NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before routing. This throws a RuntimeException, a different
        // type from the IllegalArgumentException the range methods throw when a tag is present but
        // wrong.
        throw new RuntimeException("view must have a tag");
      }
      // internal layout ids are handled in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Worked cases: local 1 gives (1 - 1) / 50 = 0, local 50 gives 49 / 50 = 0, local 51 gives
      // 50 / 50 = 1, and local 108 gives 107 / 50 = 2. Subtracting 1 before dividing keeps 50 and
      // 100 at the top of their blocks instead of pushing them into the next one.
      if (group == 0) {
        return bindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Each group is tested with its own if, and every branch returns. At most one range method
      // therefore runs per call.
      if (group == 1) {
        return bindingForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Group 2 covers 101 to 110. With the constants as they stand, no local number yields a
      // group above 2, so every known layout returns or throws in one of these three branches.
      if (group == 2) {
        return bindingForLayouts101To110(component, view, localizedLayoutId, tag);
      }
    }
    // Only layoutIds absent from INTERNAL_LAYOUT_ID_LOOKUP get here. A null result tells the
    // caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, and every case has the same shape. If the tag equals the one
   * string recorded for that layout, a fresh binding is built from component and view; otherwise
   * an IllegalArgumentException is thrown that includes the received tag. The method is public, so
   * a direct caller skips getDataBinder's null-tag check. A null tag passed here fails the equals
   * test and reaches the throw with 'Received: null'.
   */
  public final ViewDataBinding bindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // The switch is on the local number rather than on layoutId, so every case label is one of
      // this class's own constants.
      switch(localizedLayoutId) {
        // Local 1. Its tag and the tag for local 2 share a long prefix. equals compares the whole
        // string, so neither layout's view is accepted by the other's case.
        case  LAYOUT_ACTIVITYCUSTOMIZEDITINERARYV2: {
          // The literal is on the left of equals, so a null tag or a tag that is not a String
          // gives false instead of throwing. A tag stored as an Integer, for instance, never
          // matches.
          if ("layout/activity_customized_itinerary_v2_0".equals(tag)) {
            // A new binding object is built on each successful call. Nothing here caches a binding
            // or reuses one for the same view.
            return new ActivityCustomizedItineraryV2BindingImpl(component, view);
          }
          // Concatenation renders the tag through String.valueOf, so the message shows the tag's
          // toString. For example, a view tagged 'layout/activity_itinerary_list_0' that reaches
          // this case produces 'Received: layout/activity_itinerary_list_0'.
          throw new IllegalArgumentException("The tag for activity_customized_itinerary_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZEDITINERARY: {
          if ("layout/activity_customizeditinerary_0".equals(tag)) {
            return new ActivityCustomizeditineraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customizeditinerary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIARYDETAILS: {
          if ("layout/activity_diary_details_0".equals(tag)) {
            return new ActivityDiaryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diary_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOTPRINT: {
          if ("layout/activity_footprint_0".equals(tag)) {
            return new ActivityFootprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_footprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYADDSPOT: {
          if ("layout/activity_itinerary_add_spot_0".equals(tag)) {
            return new ActivityItineraryAddSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_add_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYDESTINATIONSEARCH: {
          if ("layout/activity_itinerary_destination_search_0".equals(tag)) {
            return new ActivityItineraryDestinationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_destination_search is invalid. Received: " + tag);
        }
        // Trace for local 7: (7 - 1) / 50 = 0 routes it here. This case accepts only
        // 'layout/activity_itinerary_list_0', and InnerLayoutIdLookup maps that same string back
        // to the layout's R.layout constant.
        case  LAYOUT_ACTIVITYITINERARYLIST: {
          if ("layout/activity_itinerary_list_0".equals(tag)) {
            return new ActivityItineraryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYPLANANIMATION: {
          if ("layout/activity_itinerary_plan_animation_0".equals(tag)) {
            return new ActivityItineraryPlanAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_plan_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYPLANERESULT: {
          if ("layout/activity_itinerary_plane_result_0".equals(tag)) {
            return new ActivityItineraryPlaneResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_plane_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYPLANNING: {
          if ("layout/activity_itinerary_planning_0".equals(tag)) {
            return new ActivityItineraryPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYSEARCHLOCATION: {
          if ("layout/activity_itinerary_search_location_0".equals(tag)) {
            return new ActivityItinerarySearchLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_search_location is invalid. Received: " + tag);
        }
        // Trace for local 12: (12 - 1) / 50 = 0 sends it to this method. The case compares the tag
        // with 'layout/dialog_customized_itinearay_optional_0' and, on a match, returns a
        // DialogCustomizedItinearayOptionalBindingImpl wrapping the given view.
        case  LAYOUT_DIALOGCUSTOMIZEDITINEARAYOPTIONAL: {
          if ("layout/dialog_customized_itinearay_optional_0".equals(tag)) {
            return new DialogCustomizedItinearayOptionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customized_itinearay_optional is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAKASUCCESS: {
          if ("layout/dialog_dakasuccess_0".equals(tag)) {
            return new DialogDakasuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dakasuccess is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOOTPRINTSHARE: {
          if ("layout/dialog_footprint_share_0".equals(tag)) {
            return new DialogFootprintShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_footprint_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMPORTPLANE: {
          if ("layout/dialog_import_plane_0".equals(tag)) {
            return new DialogImportPlaneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_import_plane is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITINEARAYDATASELETET: {
          if ("layout/dialog_itinearay_data_seletet_0".equals(tag)) {
            return new DialogItinearayDataSeletetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_itinearay_data_seletet is invalid. Received: " + tag);
        }
        // Local 17 accepts only the tag that ends in '_v2_0'. A view inflated from the local 16
        // layout carries a tag without '_v2' and is refused here with an IllegalArgumentException,
        // even though both layouts share most of their name.
        case  LAYOUT_DIALOGITINEARAYDATASELETETV2: {
          if ("layout/dialog_itinearay_data_seletet_v2_0".equals(tag)) {
            return new DialogItinearayDataSeletetV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_itinearay_data_seletet_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITINERARAYEDITNAME: {
          if ("layout/dialog_itineraray_edit_name_0".equals(tag)) {
            return new DialogItinerarayEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_itineraray_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITINERARYLUGGAGE: {
          if ("layout/dialog_itinerary_luggage_0".equals(tag)) {
            return new DialogItineraryLuggageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_itinerary_luggage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITINERARYLUGGAGEHEADER: {
          if ("layout/dialog_itinerary_luggage_header_0".equals(tag)) {
            return new DialogItineraryLuggageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_itinerary_luggage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUGGAGEWAREHOUSE: {
          if ("layout/dialog_luggage_warehouse_0".equals(tag)) {
            return new DialogLuggageWarehouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_luggage_warehouse is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLANENOTE: {
          if ("layout/dialog_planenote_0".equals(tag)) {
            return new DialogPlanenoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_planenote is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLANLISTMODIFY: {
          if ("layout/dialog_planlist_modify_0".equals(tag)) {
            return new DialogPlanlistModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_planlist_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCHEDULEEDIT: {
          if ("layout/dialog_scheduleedit_0".equals(tag)) {
            return new DialogScheduleeditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scheduleedit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRAVELEDIT: {
          if ("layout/dialog_travel_edit_0".equals(tag)) {
            return new DialogTravelEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_travel_edit is invalid. Received: " + tag);
        }
        // Locals 26 to 28 share one name prefix, and their tags differ only in the trailing words.
        // Renaming one of these layouts means changing the tag literal, the error message text and
        // the InnerLayoutIdLookup key together.
        case  LAYOUT_DIARYCONENTBOTTOM: {
          if ("layout/diary_conent_bottom_0".equals(tag)) {
            return new DiaryConentBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_conent_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYCONENTBOTTOMSPACE: {
          if ("layout/diary_conent_bottom_space_0".equals(tag)) {
            return new DiaryConentBottomSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_conent_bottom_space is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYCONENTLINE: {
          if ("layout/diary_conent_line_0".equals(tag)) {
            return new DiaryConentLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_conent_line is invalid. Received: " + tag);
        }
        // The step digit in this tag and the step digit in the binding class name must agree. A
        // swapped literal would build the wrong binding class for a correctly tagged view, and no
        // check elsewhere would catch it.
        case  LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP1: {
          if ("layout/fragment_customized_itinerary_step1_0".equals(tag)) {
            return new FragmentCustomizedItineraryStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customized_itinerary_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP2: {
          if ("layout/fragment_customized_itinerary_step2_0".equals(tag)) {
            return new FragmentCustomizedItineraryStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customized_itinerary_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZEDITINERARYSTEP3: {
          if ("layout/fragment_customized_itinerary_step3_0".equals(tag)) {
            return new FragmentCustomizedItineraryStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customized_itinerary_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITINERARYALBUM: {
          if ("layout/fragment_itinerary_album_0".equals(tag)) {
            return new FragmentItineraryAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itinerary_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITINERARYDIARY: {
          if ("layout/fragment_itinerary_diary_0".equals(tag)) {
            return new FragmentItineraryDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itinerary_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANRESULTTRIPOVERVIEW: {
          if ("layout/fragment_planresult_trip_overview_0".equals(tag)) {
            return new FragmentPlanresultTripOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_planresult_trip_overview is invalid. Received: " + tag);
        }
        // Local 35. Its tag text is copied exactly from the layout name as written. Any difference
        // in a single letter makes every inflated view of that layout fail here.
        case  LAYOUT_ITEMABLUMPHOTO: {
          if ("layout/item_ablum_photo_0".equals(tag)) {
            return new ItemAblumPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ablum_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABLUMSPOT: {
          if ("layout/item_ablum_spot_0".equals(tag)) {
            return new ItemAblumSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ablum_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIARYSPOT: {
          if ("layout/item_diary_spot_0".equals(tag)) {
            return new ItemDiarySpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diary_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRAYLIST: {
          if ("layout/item_diray_list_0".equals(tag)) {
            return new ItemDirayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diray_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTPRINTCONTENT: {
          if ("layout/item_footprint_content_0".equals(tag)) {
            return new ItemFootprintContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footprint_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTPRINTTITLE: {
          if ("layout/item_footprint_title_0".equals(tag)) {
            return new ItemFootprintTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footprint_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSLISTSUPER: {
          if ("layout/item_goodslist_super_0".equals(tag)) {
            return new ItemGoodslistSuperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goodslist_super is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINEARAYOPTION: {
          if ("layout/item_itinearay_option_0".equals(tag)) {
            return new ItemItinearayOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinearay_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYADDSPOT: {
          if ("layout/item_itinerary_add_spot_0".equals(tag)) {
            return new ItemItineraryAddSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_add_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYALBUMDAY: {
          if ("layout/item_itinerary_album_day_0".equals(tag)) {
            return new ItemItineraryAlbumDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_album_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYALBUMSTATION: {
          if ("layout/item_itinerary_album_station_0".equals(tag)) {
            return new ItemItineraryAlbumStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_album_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYCUSTOMERSTEP2HOT: {
          if ("layout/item_itinerary_customer_step2_hot_0".equals(tag)) {
            return new ItemItineraryCustomerStep2HotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_customer_step2_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYCUSTOMIEDSTEP2RECOMMED: {
          if ("layout/item_itinerary_customied_step2_recommed_0".equals(tag)) {
            return new ItemItineraryCustomiedStep2RecommedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_customied_step2_recommed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYDIARYADAPTER: {
          if ("layout/item_itinerary_diary_adapter_0".equals(tag)) {
            return new ItemItineraryDiaryAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_diary_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYDIARYDAY: {
          if ("layout/item_itinerary_diary_day_0".equals(tag)) {
            return new ItemItineraryDiaryDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_diary_day is invalid. Received: " + tag);
        }
        // Local 50 is the final case of this range. A case for 51 or above belongs in
        // bindingForLayouts51To100, because getDataBinder never routes those numbers here.
        case  LAYOUT_ITEMITINERARYLIST: {
          if ("layout/item_itinerary_list_0".equals(tag)) {
            return new ItemItineraryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_list is invalid. Received: " + tag);
        }
      }
    // For calls routed by getDataBinder this line is not reached, since each number from 1 to 50
    // has a case. A direct caller passing 51, for example, gets null.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same accept-or-throw cases. The three range methods
   * together cover 110 numbers, and no switch holds more than fifty cases. A direct caller must
   * pass a number in this range; otherwise no case matches and the method returns null.
   */
  public final ViewDataBinding bindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Round trip for local 51: getLayoutId('layout/item_itinerary_plane_0') returns the
        // R.layout constant, INTERNAL_LAYOUT_ID_LOOKUP maps that constant to 51, (51 - 1) / 50 = 1
        // routes here, and the same string passes this equals test.
        case  LAYOUT_ITEMITINERARYPLANE: {
          if ("layout/item_itinerary_plane_0".equals(tag)) {
            return new ItemItineraryPlaneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_plane is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYPLANNINGCONTENT: {
          if ("layout/item_itinerary_planning_content_0".equals(tag)) {
            return new ItemItineraryPlanningContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_planning_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYPLANNINGTITLE: {
          if ("layout/item_itinerary_planning_title_0".equals(tag)) {
            return new ItemItineraryPlanningTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itinerary_planning_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITINERARYPLANSELECTEDSPOT: {
          if ("layout/item_itineraryplanselectedspot_0".equals(tag)) {
            return new ItemItineraryplanselectedspotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itineraryplanselectedspot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUGGAGEWAREHOUSE: {
          if ("layout/item_luggagewarehouse_0".equals(tag)) {
            return new ItemLuggagewarehouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_luggagewarehouse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUGGAGEWAREHOUSECHILDADAPTER: {
          if ("layout/item_luggagewarehousechildadapter_0".equals(tag)) {
            return new ItemLuggagewarehousechildadapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_luggagewarehousechildadapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTOVERVIEWEDIT: {
          if ("layout/item_planresult_overview_edit_0".equals(tag)) {
            return new ItemPlanresultOverviewEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_overview_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDADD: {
          if ("layout/item_planresult_schedule_child_add_0".equals(tag)) {
            return new ItemPlanresultScheduleChildAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENT: {
          if ("layout/item_planresult_schedule_child_content_0".equals(tag)) {
            return new ItemPlanresultScheduleChildContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_content is invalid. Received: " + tag);
        }
        // Local 60 is a different layout from local 59, and each accepts only its own tag. The
        // literal must match the layout name exactly as written, or every view of that layout is
        // refused here.
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENTEIDT: {
          if ("layout/item_planresult_schedule_child_content_eidt_0".equals(tag)) {
            return new ItemPlanresultScheduleChildContentEidtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_content_eidt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDCONTENTIMAGE: {
          if ("layout/item_planresult_schedule_child_content_image_0".equals(tag)) {
            return new ItemPlanresultScheduleChildContentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_content_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDFOODGROUP: {
          if ("layout/item_planresult_schedule_child_food_group_0".equals(tag)) {
            return new ItemPlanresultScheduleChildFoodGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_food_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDFOODITEM: {
          if ("layout/item_planresult_schedule_child_food_item_0".equals(tag)) {
            return new ItemPlanresultScheduleChildFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_food_item is invalid. Received: " + tag);
        }
        // Locals 62 to 65 form two group/item pairs. Each member of a pair has its own tag and
        // binding class, so a view built from a group layout never yields an item binding.
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDHOTELGROUP: {
          if ("layout/item_planresult_schedule_child_hotel_group_0".equals(tag)) {
            return new ItemPlanresultScheduleChildHotelGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_hotel_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDHOTELITEM: {
          if ("layout/item_planresult_schedule_child_hotel_item_0".equals(tag)) {
            return new ItemPlanresultScheduleChildHotelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_hotel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDTEXTCONTENT: {
          if ("layout/item_planresult_schedule_child_text_content_0".equals(tag)) {
            return new ItemPlanresultScheduleChildTextContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_text_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULECHILDTITLE: {
          if ("layout/item_planresult_schedule_child_title_0".equals(tag)) {
            return new ItemPlanresultScheduleChildTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_child_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTSCHEDULEHEAD: {
          if ("layout/item_planresult_schedule_head_0".equals(tag)) {
            return new ItemPlanresultScheduleHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresult_schedule_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANRESULTTRIPOVERVIEW: {
          if ("layout/item_planresulttripoverview_0".equals(tag)) {
            return new ItemPlanresulttripoverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planresulttripoverview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENICSIMPLELIST: {
          if ("layout/item_scenicsimplelist_0".equals(tag)) {
            return new ItemScenicsimplelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scenicsimplelist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEPHOTO: {
          if ("layout/item_schedule_photo_0".equals(tag)) {
            return new ItemSchedulePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARGETLOCATIONCHILDCITY: {
          if ("layout/item_target_location_child_city_0".equals(tag)) {
            return new ItemTargetLocationChildCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_target_location_child_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARGETLOCATIONCHILDHOT: {
          if ("layout/item_target_location_child_hot_0".equals(tag)) {
            return new ItemTargetLocationChildHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_target_location_child_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARGETLOCATIONCHILDLINE: {
          if ("layout/item_target_location_child_line_0".equals(tag)) {
            return new ItemTargetLocationChildLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_target_location_child_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARGETLOCATIONHEADTITLE: {
          if ("layout/item_target_location_head_title_0".equals(tag)) {
            return new ItemTargetLocationHeadTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_target_location_head_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARGETLOCATIONHOTTITLE: {
          if ("layout/item_target_location_hot_title_0".equals(tag)) {
            return new ItemTargetLocationHotTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_target_location_hot_title is invalid. Received: " + tag);
        }
        // From local 77 through 93 the layout names start with a common word, but routing ignores
        // that prefix entirely. Only the local number picks the case, and only the full tag
        // decides acceptance.
        case  LAYOUT_ITINERARYACTIVITYPLANEDETAILS: {
          if ("layout/itinerary_activity_plane_details_0".equals(tag)) {
            return new ItineraryActivityPlaneDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_activity_plane_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYACTIVITYPLANNINGERROR: {
          if ("layout/itinerary_activity_planning_error_0".equals(tag)) {
            return new ItineraryActivityPlanningErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_activity_planning_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYCOMPONENTWAITPLUGIN: {
          if ("layout/itinerary_component_wait_plugin_0".equals(tag)) {
            return new ItineraryComponentWaitPluginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_component_wait_plugin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYFRAGMENTPLAN: {
          if ("layout/itinerary_fragment_plan_0".equals(tag)) {
            return new ItineraryFragmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_fragment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYFRAGMENTPLANSUB: {
          if ("layout/itinerary_fragment_plan_sub_0".equals(tag)) {
            return new ItineraryFragmentPlanSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_fragment_plan_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYFRAGMENTROUTEPLANNING: {
          if ("layout/itinerary_fragment_route_planning_0".equals(tag)) {
            return new ItineraryFragmentRoutePlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_fragment_route_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYFRAGMENTROUTEPLANNINGHEADER: {
          if ("layout/itinerary_fragment_route_planning_header_0".equals(tag)) {
            return new ItineraryFragmentRoutePlanningHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_fragment_route_planning_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYITEMACTIVITYSEARCHHISTORY: {
          if ("layout/itinerary_item_activity_search_history_0".equals(tag)) {
            return new ItineraryItemActivitySearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_item_activity_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYITEMFRAGMENTPLANDAYDEFAULT: {
          if ("layout/itinerary_item_fragment_plan_day_default_0".equals(tag)) {
            return new ItineraryItemFragmentPlanDayDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_item_fragment_plan_day_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYITEMFRAGMENTPLANDAYEDIT: {
          if ("layout/itinerary_item_fragment_plan_day_edit_0".equals(tag)) {
            return new ItineraryItemFragmentPlanDayEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_item_fragment_plan_day_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYITEMFRAGMENTPLANDAYTRAFFIC: {
          if ("layout/itinerary_item_fragment_plan_day_traffic_0".equals(tag)) {
            return new ItineraryItemFragmentPlanDayTrafficBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_item_fragment_plan_day_traffic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYITEMFRAGMENTPLANDETAILSDEFAULT: {
          if ("layout/itinerary_item_fragment_plan_details_default_0".equals(tag)) {
            return new ItineraryItemFragmentPlanDetailsDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_item_fragment_plan_details_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYITEMFRAGMENTPLANDETAILSEDIT: {
          if ("layout/itinerary_item_fragment_plan_details_edit_0".equals(tag)) {
            return new ItineraryItemFragmentPlanDetailsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_item_fragment_plan_details_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYLAYOUTSEARCHHISTORY: {
          if ("layout/itinerary_layout_search_history_0".equals(tag)) {
            return new ItineraryLayoutSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_layout_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYLAYOUTSEARCHLOCATION: {
          if ("layout/itinerary_layout_search_location_0".equals(tag)) {
            return new ItineraryLayoutSearchLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_layout_search_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITINERARYLAYOUTSEARCHTITLE: {
          if ("layout/itinerary_layout_search_title_0".equals(tag)) {
            return new ItineraryLayoutSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinerary_layout_search_title is invalid. Received: " + tag);
        }
        // Local 93's tag begins 'layout/itinetary_'. The InnerLayoutIdLookup key uses the same
        // text, so getLayoutId and this case both resolve only that exact string.
        case  LAYOUT_ITINETARYFRAGMENTCUSTOMIZEDSEARCHHOT: {
          if ("layout/itinetary_fragment_customized_search_hot_0".equals(tag)) {
            return new ItinetaryFragmentCustomizedSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itinetary_fragment_customized_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUYOUTDELETECONFIRMDIALOG: {
          if ("layout/lauyout_delete_confirm_dialog_0".equals(tag)) {
            return new LauyoutDeleteConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lauyout_delete_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDMARKDER: {
          if ("layout/layout_card_markder_0".equals(tag)) {
            return new LayoutCardMarkderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_markder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMIZEDITINEARAYVEHICLE: {
          if ("layout/layout_customized_itinearay_vehicle_0".equals(tag)) {
            return new LayoutCustomizedItinearayVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_customized_itinearay_vehicle is invalid. Received: " + tag);
        }
        // Locals 97 and 98 both begin with layout_header. equals compares whole strings, so
        // 'layout/layout_header_search_0' (local 98) never satisfies the check for 97, even though
        // it starts with the same text.
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERSEARCH: {
          if ("layout/layout_header_search_0".equals(tag)) {
            return new LayoutHeaderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMAPDATA: {
          if ("layout/layout_item_map_data_0".equals(tag)) {
            return new LayoutItemMapDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_map_data is invalid. Received: " + tag);
        }
        // Local 100 is the highest number this method handles. (100 - 1) / 50 = 1, because integer
        // division drops the fraction, so it stays here rather than going to the third range
        // method.
        case  LAYOUT_LAYOUTITINERARYDESTINATIONFUZZYSEARCH: {
          if ("layout/layout_itinerary_destination_fuzzy_search_0".equals(tag)) {
            return new LayoutItineraryDestinationFuzzySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_destination_fuzzy_search is invalid. Received: " + tag);
        }
      }
    // Only a direct caller passing a number outside 51 to 100 gets here. getDataBinder sends only
    // that range to this method.
    return null;
  }

  /**
   * Handles the last ten local numbers, 101 to 110. A new layout numbered anywhere from 111 to 150
   * would still be sent here by getDataBinder's group 2 test, so its case must be added to this
   * switch. Number 151 would give group 3, which getDataBinder does not route.
   */
  public final ViewDataBinding bindingForLayouts101To110(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Trace for local 101: (101 - 1) / 50 = 2, so getDataBinder calls this method, which
        // compares the tag with 'layout/layout_itinerary_diray_img_0'.
        case  LAYOUT_LAYOUTITINERARYDIRAYIMG: {
          if ("layout/layout_itinerary_diray_img_0".equals(tag)) {
            return new LayoutItineraryDirayImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_diray_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITINERARYDIRAYTITLE: {
          if ("layout/layout_itinerary_diray_title_0".equals(tag)) {
            return new LayoutItineraryDirayTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_diray_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITINERARYFOOTPRINTTITLE: {
          if ("layout/layout_itinerary_footprint_title_0".equals(tag)) {
            return new LayoutItineraryFootprintTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_footprint_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITINERARYPLANERESULTTOP: {
          if ("layout/layout_itinerary_plane_result_top_0".equals(tag)) {
            return new LayoutItineraryPlaneResultTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_plane_result_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITINERARYSEARCHNOTHING: {
          if ("layout/layout_itinerary_search_nothing_0".equals(tag)) {
            return new LayoutItinerarySearchNothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_search_nothing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITINERARYSEARCHTITLE: {
          if ("layout/layout_itinerary_search_title_0".equals(tag)) {
            return new LayoutItinerarySearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITINERARYTITLE: {
          if ("layout/layout_itinerary_title_0".equals(tag)) {
            return new LayoutItineraryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_itinerary_title is invalid. Received: " + tag);
        }
        // Full path for local 108: getLayoutId('layout/layout_nothing_0') gives
        // R.layout.layout_nothing, the lookup turns that into 108, (108 - 1) / 50 = 2 routes here,
        // and an equal tag yields a new LayoutNothingBindingImpl.
        case  LAYOUT_LAYOUTNOTHING: {
          if ("layout/layout_nothing_0".equals(tag)) {
            return new LayoutNothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nothing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREQUESTPLANSTEP: {
          if ("layout/layout_request_plan_step_0".equals(tag)) {
            return new LayoutRequestPlanStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_plan_step is invalid. Received: " + tag);
        }
        // Local 110 is the last case of the whole mapper. Each number from 1 to 110 has exactly
        // one case across the three range methods.
        case  LAYOUT_LAYOUTSELECTDATEORDAYS: {
          if ("layout/layout_select_date_or_days_0".equals(tag)) {
            return new LayoutSelectDateOrDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_date_or_days is invalid. Received: " + tag);
        }
      }
    // A number such as 111 passed directly has no case, so it returns null here even though
    // getDataBinder's arithmetic would route it to this method.
    return null;
  }

  /**
   * This is the overload that receives an array of root views. It checks the array and, for a
   * known layoutId, requires views[0] to carry a tag. No branch builds a binding, so every path
   * that does not throw ends by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read. Otherwise that read would throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method; 0 means the layoutId is not in this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other elements are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The exception type and message match the single-view method, so a missing tag on a known
        // layout fails the same way with either overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layoutIds and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Runs the binding path in reverse, turning a tag string into the R.layout constant of its
   * layout. A null or unknown tag gives 0, the same not-found value INTERNAL_LAYOUT_ID_LOOKUP
   * returns, so 0 means absent in both directions.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so a null query never triggers
    // that nested class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The 110 tag
    // entries are therefore built on the first non-null call, not when this mapper is created. For
    // example, 'layout/layout_header_0' returns R.layout.layout_header, while
    // 'layout/layout_header_1' is absent and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before it is unboxed. Unboxing a null Integer to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name stored for localId. Ids 0 to 10 are defined. Any other id, including a
   * negative one, gets null, because SparseArray.get returns null for a missing key and nothing
   * here substitutes a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first read of InnerBrLookup.sKeys is what initialises that nested class, the same
    // deferred pattern that getLayoutId uses.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned unchanged, so the null for an unknown id goes straight to the caller.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates new mapper instances and keeps nothing. Capacity 3 matches the three adds.
    // The list holds one mapper each from the base adapters package, com.base.library and
    // com.zalvarex.common, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only static data. Because it is abstract it cannot be instantiated, and its static block
   * runs on the first access to sKeys. The keys 0 to 10 are consecutive, so the table has no gaps
   * in that range.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 11 matches the eleven puts below. SparseArray keeps its keys in a sorted array and
     * finds them by binary search. Because the puts run in ascending key order, each new key lands
     * at the end without shifting earlier entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 maps to '_all', so convertBrIdToString(0) returns that string rather than null. In
      // this table 0 is a defined key, unlike INTERNAL_LAYOUT_ID_LOOKUP, where 0 means missing.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      // 'data', 'viewmodel' and 'vm' are separate entries with distinct numbers:
      // convertBrIdToString(2) gives 'data', 9 gives 'viewmodel', and 10 gives 'vm'.
      sKeys.put(2, "data");
      sKeys.put(3, "history");
      sKeys.put(4, "image");
      sKeys.put(5, "isCheck");
      sKeys.put(6, "isSelected");
      sKeys.put(7, "text");
      sKeys.put(8, "textHint");
      sKeys.put(9, "viewmodel");
      // Key 10 is the last entry, so convertBrIdToString(11) returns null.
      sKeys.put(10, "vm");
    }
  }

  /**
   * Maps each exact tag string to the R.layout constant of its layout, the inverse of the tag
   * checks in the range methods. Like InnerBrLookup it is abstract, holds only static data, and is
   * initialised on the first access to sKeys.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 110 equals the number of tags put below. Keys are compared with
     * String.equals, so a lookup must use the exact text, including the 'layout/' prefix and the
     * '_0' suffix.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Every key follows the pattern 'layout/' + layout name + '_0', the same text the matching
      // case in the range methods accepts.
      // getLayoutId('layout/activity_customized_itinerary_v2_0') therefore returns the constant
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to local 1.
      sKeys.put("layout/activity_customized_itinerary_v2_0", com.zalvarex.itinerary.R.layout.activity_customized_itinerary_v2);
      sKeys.put("layout/activity_customizeditinerary_0", com.zalvarex.itinerary.R.layout.activity_customizeditinerary);
      sKeys.put("layout/activity_diary_details_0", com.zalvarex.itinerary.R.layout.activity_diary_details);
      sKeys.put("layout/activity_footprint_0", com.zalvarex.itinerary.R.layout.activity_footprint);
      sKeys.put("layout/activity_itinerary_add_spot_0", com.zalvarex.itinerary.R.layout.activity_itinerary_add_spot);
      sKeys.put("layout/activity_itinerary_destination_search_0", com.zalvarex.itinerary.R.layout.activity_itinerary_destination_search);
      sKeys.put("layout/activity_itinerary_list_0", com.zalvarex.itinerary.R.layout.activity_itinerary_list);
      sKeys.put("layout/activity_itinerary_plan_animation_0", com.zalvarex.itinerary.R.layout.activity_itinerary_plan_animation);
      sKeys.put("layout/activity_itinerary_plane_result_0", com.zalvarex.itinerary.R.layout.activity_itinerary_plane_result);
      sKeys.put("layout/activity_itinerary_planning_0", com.zalvarex.itinerary.R.layout.activity_itinerary_planning);
      sKeys.put("layout/activity_itinerary_search_location_0", com.zalvarex.itinerary.R.layout.activity_itinerary_search_location);
      sKeys.put("layout/dialog_customized_itinearay_optional_0", com.zalvarex.itinerary.R.layout.dialog_customized_itinearay_optional);
      sKeys.put("layout/dialog_dakasuccess_0", com.zalvarex.itinerary.R.layout.dialog_dakasuccess);
      sKeys.put("layout/dialog_footprint_share_0", com.zalvarex.itinerary.R.layout.dialog_footprint_share);
      sKeys.put("layout/dialog_import_plane_0", com.zalvarex.itinerary.R.layout.dialog_import_plane);
      sKeys.put("layout/dialog_itinearay_data_seletet_0", com.zalvarex.itinerary.R.layout.dialog_itinearay_data_seletet);
      // The '_v2' layout has its own key. A tag lookup never falls back to the entry above,
      // because HashMap matches whole keys only.
      sKeys.put("layout/dialog_itinearay_data_seletet_v2_0", com.zalvarex.itinerary.R.layout.dialog_itinearay_data_seletet_v2);
      sKeys.put("layout/dialog_itineraray_edit_name_0", com.zalvarex.itinerary.R.layout.dialog_itineraray_edit_name);
      sKeys.put("layout/dialog_itinerary_luggage_0", com.zalvarex.itinerary.R.layout.dialog_itinerary_luggage);
      sKeys.put("layout/dialog_itinerary_luggage_header_0", com.zalvarex.itinerary.R.layout.dialog_itinerary_luggage_header);
      sKeys.put("layout/dialog_luggage_warehouse_0", com.zalvarex.itinerary.R.layout.dialog_luggage_warehouse);
      sKeys.put("layout/dialog_planenote_0", com.zalvarex.itinerary.R.layout.dialog_planenote);
      sKeys.put("layout/dialog_planlist_modify_0", com.zalvarex.itinerary.R.layout.dialog_planlist_modify);
      sKeys.put("layout/dialog_scheduleedit_0", com.zalvarex.itinerary.R.layout.dialog_scheduleedit);
      sKeys.put("layout/dialog_travel_edit_0", com.zalvarex.itinerary.R.layout.dialog_travel_edit);
      sKeys.put("layout/diary_conent_bottom_0", com.zalvarex.itinerary.R.layout.diary_conent_bottom);
      sKeys.put("layout/diary_conent_bottom_space_0", com.zalvarex.itinerary.R.layout.diary_conent_bottom_space);
      sKeys.put("layout/diary_conent_line_0", com.zalvarex.itinerary.R.layout.diary_conent_line);
      sKeys.put("layout/fragment_customized_itinerary_step1_0", com.zalvarex.itinerary.R.layout.fragment_customized_itinerary_step1);
      sKeys.put("layout/fragment_customized_itinerary_step2_0", com.zalvarex.itinerary.R.layout.fragment_customized_itinerary_step2);
      sKeys.put("layout/fragment_customized_itinerary_step3_0", com.zalvarex.itinerary.R.layout.fragment_customized_itinerary_step3);
      sKeys.put("layout/fragment_itinerary_album_0", com.zalvarex.itinerary.R.layout.fragment_itinerary_album);
      sKeys.put("layout/fragment_itinerary_diary_0", com.zalvarex.itinerary.R.layout.fragment_itinerary_diary);
      sKeys.put("layout/fragment_planresult_trip_overview_0", com.zalvarex.itinerary.R.layout.fragment_planresult_trip_overview);
      sKeys.put("layout/item_ablum_photo_0", com.zalvarex.itinerary.R.layout.item_ablum_photo);
      sKeys.put("layout/item_ablum_spot_0", com.zalvarex.itinerary.R.layout.item_ablum_spot);
      sKeys.put("layout/item_diary_spot_0", com.zalvarex.itinerary.R.layout.item_diary_spot);
      sKeys.put("layout/item_diray_list_0", com.zalvarex.itinerary.R.layout.item_diray_list);
      sKeys.put("layout/item_footprint_content_0", com.zalvarex.itinerary.R.layout.item_footprint_content);
      sKeys.put("layout/item_footprint_title_0", com.zalvarex.itinerary.R.layout.item_footprint_title);
      sKeys.put("layout/item_goodslist_super_0", com.zalvarex.itinerary.R.layout.item_goodslist_super);
      sKeys.put("layout/item_itinearay_option_0", com.zalvarex.itinerary.R.layout.item_itinearay_option);
      sKeys.put("layout/item_itinerary_add_spot_0", com.zalvarex.itinerary.R.layout.item_itinerary_add_spot);
      sKeys.put("layout/item_itinerary_album_day_0", com.zalvarex.itinerary.R.layout.item_itinerary_album_day);
      sKeys.put("layout/item_itinerary_album_station_0", com.zalvarex.itinerary.R.layout.item_itinerary_album_station);
      sKeys.put("layout/item_itinerary_customer_step2_hot_0", com.zalvarex.itinerary.R.layout.item_itinerary_customer_step2_hot);
      sKeys.put("layout/item_itinerary_customied_step2_recommed_0", com.zalvarex.itinerary.R.layout.item_itinerary_customied_step2_recommed);
      sKeys.put("layout/item_itinerary_diary_adapter_0", com.zalvarex.itinerary.R.layout.item_itinerary_diary_adapter);
      sKeys.put("layout/item_itinerary_diary_day_0", com.zalvarex.itinerary.R.layout.item_itinerary_diary_day);
      sKeys.put("layout/item_itinerary_list_0", com.zalvarex.itinerary.R.layout.item_itinerary_list);
      // From here the entries follow local numbers 51 onward. A HashMap keeps no insertion order,
      // so the order of these lines only helps a reader.
      sKeys.put("layout/item_itinerary_plane_0", com.zalvarex.itinerary.R.layout.item_itinerary_plane);
      sKeys.put("layout/item_itinerary_planning_content_0", com.zalvarex.itinerary.R.layout.item_itinerary_planning_content);
      sKeys.put("layout/item_itinerary_planning_title_0", com.zalvarex.itinerary.R.layout.item_itinerary_planning_title);
      sKeys.put("layout/item_itineraryplanselectedspot_0", com.zalvarex.itinerary.R.layout.item_itineraryplanselectedspot);
      sKeys.put("layout/item_luggagewarehouse_0", com.zalvarex.itinerary.R.layout.item_luggagewarehouse);
      sKeys.put("layout/item_luggagewarehousechildadapter_0", com.zalvarex.itinerary.R.layout.item_luggagewarehousechildadapter);
      sKeys.put("layout/item_planresult_overview_edit_0", com.zalvarex.itinerary.R.layout.item_planresult_overview_edit);
      sKeys.put("layout/item_planresult_schedule_child_add_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_add);
      sKeys.put("layout/item_planresult_schedule_child_content_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_content);
      sKeys.put("layout/item_planresult_schedule_child_content_eidt_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_content_eidt);
      sKeys.put("layout/item_planresult_schedule_child_content_image_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_content_image);
      sKeys.put("layout/item_planresult_schedule_child_food_group_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_food_group);
      sKeys.put("layout/item_planresult_schedule_child_food_item_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_food_item);
      sKeys.put("layout/item_planresult_schedule_child_hotel_group_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_hotel_group);
      sKeys.put("layout/item_planresult_schedule_child_hotel_item_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_hotel_item);
      sKeys.put("layout/item_planresult_schedule_child_text_content_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_text_content);
      sKeys.put("layout/item_planresult_schedule_child_title_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_child_title);
      sKeys.put("layout/item_planresult_schedule_head_0", com.zalvarex.itinerary.R.layout.item_planresult_schedule_head);
      sKeys.put("layout/item_planresulttripoverview_0", com.zalvarex.itinerary.R.layout.item_planresulttripoverview);
      sKeys.put("layout/item_scenicsimplelist_0", com.zalvarex.itinerary.R.layout.item_scenicsimplelist);
      sKeys.put("layout/item_schedule_photo_0", com.zalvarex.itinerary.R.layout.item_schedule_photo);
      sKeys.put("layout/item_target_location_child_city_0", com.zalvarex.itinerary.R.layout.item_target_location_child_city);
      sKeys.put("layout/item_target_location_child_hot_0", com.zalvarex.itinerary.R.layout.item_target_location_child_hot);
      sKeys.put("layout/item_target_location_child_line_0", com.zalvarex.itinerary.R.layout.item_target_location_child_line);
      sKeys.put("layout/item_target_location_head_title_0", com.zalvarex.itinerary.R.layout.item_target_location_head_title);
      sKeys.put("layout/item_target_location_hot_title_0", com.zalvarex.itinerary.R.layout.item_target_location_hot_title);
      sKeys.put("layout/itinerary_activity_plane_details_0", com.zalvarex.itinerary.R.layout.itinerary_activity_plane_details);
      sKeys.put("layout/itinerary_activity_planning_error_0", com.zalvarex.itinerary.R.layout.itinerary_activity_planning_error);
      sKeys.put("layout/itinerary_component_wait_plugin_0", com.zalvarex.itinerary.R.layout.itinerary_component_wait_plugin);
      sKeys.put("layout/itinerary_fragment_plan_0", com.zalvarex.itinerary.R.layout.itinerary_fragment_plan);
      sKeys.put("layout/itinerary_fragment_plan_sub_0", com.zalvarex.itinerary.R.layout.itinerary_fragment_plan_sub);
      sKeys.put("layout/itinerary_fragment_route_planning_0", com.zalvarex.itinerary.R.layout.itinerary_fragment_route_planning);
      sKeys.put("layout/itinerary_fragment_route_planning_header_0", com.zalvarex.itinerary.R.layout.itinerary_fragment_route_planning_header);
      sKeys.put("layout/itinerary_item_activity_search_history_0", com.zalvarex.itinerary.R.layout.itinerary_item_activity_search_history);
      sKeys.put("layout/itinerary_item_fragment_plan_day_default_0", com.zalvarex.itinerary.R.layout.itinerary_item_fragment_plan_day_default);
      sKeys.put("layout/itinerary_item_fragment_plan_day_edit_0", com.zalvarex.itinerary.R.layout.itinerary_item_fragment_plan_day_edit);
      sKeys.put("layout/itinerary_item_fragment_plan_day_traffic_0", com.zalvarex.itinerary.R.layout.itinerary_item_fragment_plan_day_traffic);
      sKeys.put("layout/itinerary_item_fragment_plan_details_default_0", com.zalvarex.itinerary.R.layout.itinerary_item_fragment_plan_details_default);
      sKeys.put("layout/itinerary_item_fragment_plan_details_edit_0", com.zalvarex.itinerary.R.layout.itinerary_item_fragment_plan_details_edit);
      sKeys.put("layout/itinerary_layout_search_history_0", com.zalvarex.itinerary.R.layout.itinerary_layout_search_history);
      sKeys.put("layout/itinerary_layout_search_location_0", com.zalvarex.itinerary.R.layout.itinerary_layout_search_location);
      sKeys.put("layout/itinerary_layout_search_title_0", com.zalvarex.itinerary.R.layout.itinerary_layout_search_title);
      sKeys.put("layout/itinetary_fragment_customized_search_hot_0", com.zalvarex.itinerary.R.layout.itinetary_fragment_customized_search_hot);
      sKeys.put("layout/lauyout_delete_confirm_dialog_0", com.zalvarex.itinerary.R.layout.lauyout_delete_confirm_dialog);
      sKeys.put("layout/layout_card_markder_0", com.zalvarex.itinerary.R.layout.layout_card_markder);
      sKeys.put("layout/layout_customized_itinearay_vehicle_0", com.zalvarex.itinerary.R.layout.layout_customized_itinearay_vehicle);
      sKeys.put("layout/layout_header_0", com.zalvarex.itinerary.R.layout.layout_header);
      sKeys.put("layout/layout_header_search_0", com.zalvarex.itinerary.R.layout.layout_header_search);
      sKeys.put("layout/layout_item_map_data_0", com.zalvarex.itinerary.R.layout.layout_item_map_data);
      sKeys.put("layout/layout_itinerary_destination_fuzzy_search_0", com.zalvarex.itinerary.R.layout.layout_itinerary_destination_fuzzy_search);
      sKeys.put("layout/layout_itinerary_diray_img_0", com.zalvarex.itinerary.R.layout.layout_itinerary_diray_img);
      sKeys.put("layout/layout_itinerary_diray_title_0", com.zalvarex.itinerary.R.layout.layout_itinerary_diray_title);
      sKeys.put("layout/layout_itinerary_footprint_title_0", com.zalvarex.itinerary.R.layout.layout_itinerary_footprint_title);
      sKeys.put("layout/layout_itinerary_plane_result_top_0", com.zalvarex.itinerary.R.layout.layout_itinerary_plane_result_top);
      sKeys.put("layout/layout_itinerary_search_nothing_0", com.zalvarex.itinerary.R.layout.layout_itinerary_search_nothing);
      sKeys.put("layout/layout_itinerary_search_title_0", com.zalvarex.itinerary.R.layout.layout_itinerary_search_title);
      sKeys.put("layout/layout_itinerary_title_0", com.zalvarex.itinerary.R.layout.layout_itinerary_title);
      sKeys.put("layout/layout_nothing_0", com.zalvarex.itinerary.R.layout.layout_nothing);
      sKeys.put("layout/layout_request_plan_step_0", com.zalvarex.itinerary.R.layout.layout_request_plan_step);
      // This is the last of the 110 keys. A new layout needs a key here so getLayoutId can resolve
      // its tag, in addition to its constant, its INTERNAL_LAYOUT_ID_LOOKUP entry and its switch
      // case.
      sKeys.put("layout/layout_select_date_or_days_0", com.zalvarex.itinerary.R.layout.layout_select_date_or_days);
    }
  }
}
