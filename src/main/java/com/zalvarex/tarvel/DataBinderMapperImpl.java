/*
 * Resolves data binding requests for the layouts listed here. layoutIds turns a layout resource id
 * into a 1-based index, the index picks one of five creator methods in blocks of 50, and that
 * method checks the root view's tag against one exact string before constructing the layout's
 * binding class. The static tables layoutIds, LayoutTagMap.tagToLayoutId and BrIdNameMap.idToName
 * are filled in static initializers, and this class only reads them afterwards. getLayoutId goes
 * the other way, from a tag string to a resource id, and convertBrIdToString maps a bindable
 * property id to its name. collectDependencies returns three more mappers for lookups these tables
 * cannot answer.
 */
package com.zalvarex.tarvel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.databinding.TraveLayoutAudioPlayerBarBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityAudioPlayerBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityAudioStyleBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityCelebrityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityCheckInActivityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityCustomizeScenicRouteBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityGptBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityGptDialogBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityInterestSettingBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMapSearchBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumCameraBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumGptDialogBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumHallListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumHallListSearchBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumHallMapBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningAiBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoBtnBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoLayoutBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchBottomLayoutBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchLayoutBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityScenicActPlaySuccessBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityScenicBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityScenicCollectBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityScenicCorrectiveSuccessBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityScenicLevel2ListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityScenicLevel2MapBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityScenicOverviewBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivitySearchAddressBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivitySearchPathwayBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivitySearchScenicLevel2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivitySearchV2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivitySelectCityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivitySingleCopywritingBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityTestAudioSettingBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityTestLocationBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityTourGuideMapBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityUniversityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityUniversityDetailsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelActivityVideoBindingImpl;
import com.zalvarex.tarvel.databinding.TravelComponentMessageBindingImpl;
import com.zalvarex.tarvel.databinding.TravelComponentMessageCollectBindingImpl;
import com.zalvarex.tarvel.databinding.TravelComponentMessageFeedbackBindingImpl;
import com.zalvarex.tarvel.databinding.TravelComponentNearbyScenicRemindBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogAudioLyricBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogAudioStyleVipBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogBottomTipsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogCustomizeScenicLineSuccessBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogGiftVipBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogListenFreeTipBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogMuseumCameraProgressBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogMuseumFloorHallListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogMuseumRecognitionBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogOpenBgPermissionsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogPreviewScenicImageBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogProgressBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogRouteDateSelectionBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicCheckInReminderBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicFeedbackBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicFeedbackSuccessBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicFreeTipBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineListV2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineListV3BindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineRecommendBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLocationPlayChangeBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicMapZoomTipsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicMoreToolsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicShareBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicShareGiftBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicShareImageBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogScenicSubBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogSelectAudioSpeedBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogSelectDaysBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogSelectScenicBindingImpl;
import com.zalvarex.tarvel.databinding.TravelDialogSubScenicListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFloatingGptViewBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFloatingNavigationViewBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFloatingVoiceViewBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentAudioPlayerBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentAudioPlayerListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentAudioPlayerLyricBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentCheckInActivityListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentListenFreelyBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentListenFreelyListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentLocalFoodBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningAdditionalLayoutBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningBaseLayoutBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicLineBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicLinePageBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicSubMapBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentTourGuideBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentTourGuideHeaderBindingImpl;
import com.zalvarex.tarvel.databinding.TravelFragmentTourGuideTitleBarBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityAudioStyleBgmusicBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityAudioStyleBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityCelebrityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityCorrectiveFeedbackError1BindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityCorrectiveFeedbackError2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityCorrectiveFeedbackRatingBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityGptChatLeftBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityGptChatRightBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityGptQuestionBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityGptTipsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityInterestBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityItineraryBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityItineraryCreateBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallListSearchBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallListSelectBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallMapFloorBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHeaderBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumNearbyBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumShowpieceBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningDayBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningOverviewBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningOverviewSubBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningScenicBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningSearchBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicCollectBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicFeedbackHistoryBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicLevel2SelectBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewInfoBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewLableBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewPhotoBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewTicketBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewTicketTagBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicPoiBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchAddressBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchCityHistoryBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchHistoryBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchPathwayBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchV2AddressBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivitySelectCityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivitySelectCityHistoryBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityUniversityDetailsCatalogBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemActivityUniversityDetailsLableBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemComponentNearbyScenicRemindBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogAudioSpeedBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogMoreScenicMenuBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogMuseumFloorHallListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogMuseumRecognitionBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicAudioStyleBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicCollectBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicListStyleBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicSubBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicToolsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogSelectDaysBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogSelectScenicBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemDialogSubScenicListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentAudioPlayerListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentCheckInActivityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentRoutePlanningHistoryBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentRouteThemeBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicActivityDetailsBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicActivityLineBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLevel2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineDescriptionBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineEntranceAndExitBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineNoDataBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentTourGuideMenuBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemFragmentUniversityListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemListenAlbumBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemScenicActivityLineStepBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3CustomBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3CustomHourBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3DataBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3HeaderBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemSearchHotBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemSearchHotTabBindingImpl;
import com.zalvarex.tarvel.databinding.TravelItemSearchHotTitleBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraAudioBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutActivityRoutePlanningDayTitleBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutActivityScenicLevel2MapAudioBarBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutAudioControlBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutCustomizeRouteWindowEntranceExitBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutCustomizeRouteWindowRemoveBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutDialogPopuMessageBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutListenFreelyDiscBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutLocationPermissionBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutMultipleSelectCityListBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutMuseumDataBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallActivityAudioBarBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallMapMaskLayerBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutPopuMuseumHallCameraTipBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicActivityAudioBarBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicActivityCheckInBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicActivityJoinBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsLineNavigationBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsOverviewBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsOverviewSubBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsPoiWindowInfoBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsWindowInfoBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicOverviewInfoBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutSearchHistoryBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutSearchLocationBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutSearchScenicLevel2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutSearchTextScenicLevel2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleV2BindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutTourGuideCityBindingImpl;
import com.zalvarex.tarvel.databinding.TravelLayoutVideoBindingImpl;
import com.zalvarex.tarvel.databinding.TravelMarkerMuseumShowpeceAudioBindingImpl;
import com.zalvarex.tarvel.databinding.TravelScenicCorrectiveFeedbackBindingImpl;
import com.zalvarex.tarvel.databinding.TravelScenicSonMarkerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every method reads only the static tables, so any instance answers
 * every call the same way. A layout can be bound through this class only when three things agree:
 * its resource id and 1-based index in layoutIds, the case for that index in the creator method
 * covering it, and its tag string in LayoutTagMap. Changing any one of the three without the
 * others makes lookups for that layout return null, throw, or build the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Covers indices 1 to 50, the values for which getDataBinder computes (index - 1) / 50 == 0.
   * viewId is that localized index, not an R.layout value, and tag is already known to be non-null
   * because the caller rejects null first. For an index outside 1 to 50 no case matches and the
   * method returns null, which cannot happen when the call comes from getDataBinder.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int viewId, Object tag) {
    // Each case has the same shape: compare the tag, construct the binding on a match, throw
    // otherwise. Because every case either returns or throws, no case ever falls through into the
    // next one.
    switch(viewId) {
      // Index 1 comes from layoutIds for R.layout.trave_layout_audio_player_bar and is the lowest
      // index in use. Index 0 is never assigned, because layoutIds reports a missing key as 0 and
      // getDataBinder relies on that to tell listed layouts from unlisted ones.
      case 1: {
        // The string literal is the receiver of equals, so a tag of any other type, or a string
        // naming another layout or ending in anything but _0, compares false and reaches the
        // throw. A null tag cannot get here through getDataBinder, which throws before calling
        // this method.
        if ("layout/trave_layout_audio_player_bar_0".equals(tag)) {
          return new TraveLayoutAudioPlayerBarBindingImpl(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so the message shows what the view
        // actually carried, for example Received: layout/travel_activity_gpt_0 when a view of that
        // layout was passed with index 1.
        throw new IllegalArgumentException("The tag for trave_layout_audio_player_bar is invalid. Received: " + tag);
      }
      // Worked trace: getDataBinder(component, view, R.layout.travel_activity_audio_player) reads
      // 2 from layoutIds, computes (2 - 1) / 50 = 0, calls this method with viewId 2, and lands in
      // this case.
      case 2: {
        if ("layout/travel_activity_audio_player_0".equals(tag)) {
          return new TravelActivityAudioPlayerBindingImpl(bindingComponent, view);
        }
        // IllegalArgumentException is unchecked, so it propagates out of getDataBinder to whoever
        // asked for the binding without any throws clause on the way.
        throw new IllegalArgumentException("The tag for travel_activity_audio_player is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/travel_activity_audio_style_0".equals(tag)) {
          return new TravelActivityAudioStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_audio_style is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/travel_activity_celebrity_0".equals(tag)) {
          return new TravelActivityCelebrityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_celebrity is invalid. Received: " + tag);
      }
      // The binding class is picked purely by index. If layoutIds assigned 5 to a different
      // layout, a correctly tagged view of that layout would be rejected here, because its tag
      // would not equal this one.
      case 5: {
        if ("layout/travel_activity_check_in_activity_0".equals(tag)) {
          return new TravelActivityCheckInActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_check_in_activity is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/travel_activity_customize_scenic_route_0".equals(tag)) {
          return new TravelActivityCustomizeScenicRouteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_customize_scenic_route is invalid. Received: " + tag);
      }
      case 7: {
        // Cases 7 and 8 have tags that share the prefix layout/travel_activity_gpt. Equality is
        // exact, so a view tagged layout/travel_activity_gpt_dialog_0 but passed with index 7
        // throws instead of binding as either layout.
        if ("layout/travel_activity_gpt_0".equals(tag)) {
          return new TravelActivityGptBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_gpt is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/travel_activity_gpt_dialog_0".equals(tag)) {
          return new TravelActivityGptDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_gpt_dialog is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/travel_activity_interest_setting_0".equals(tag)) {
          return new TravelActivityInterestSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_interest_setting is invalid. Received: " + tag);
      }
      // Renaming a layout file changes both its R.layout constant and the tag its views carry. The
      // literal here, the matching LayoutTagMap key and the layoutIds entry would all have to
      // change together, or lookups for that layout fail.
      case 10: {
        if ("layout/travel_activity_map_search_0".equals(tag)) {
          return new TravelActivityMapSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_map_search is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/travel_activity_museum_0".equals(tag)) {
          return new TravelActivityMuseumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_museum is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/travel_activity_museum_camera_0".equals(tag)) {
          return new TravelActivityMuseumCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_museum_camera is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/travel_activity_museum_gpt_dialog_0".equals(tag)) {
          return new TravelActivityMuseumGptDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_museum_gpt_dialog is invalid. Received: " + tag);
      }
      // Indices 11 to 17 are the museum activity layouts. Each has its own case and tag, so moving
      // one to another index means moving its case as well.
      case 14: {
        if ("layout/travel_activity_museum_hall_list_0".equals(tag)) {
          return new TravelActivityMuseumHallListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_museum_hall_list is invalid. Received: " + tag);
      }
      case 15: {
        // The tag for index 14 is a prefix of this one apart from the suffix, but the comparison
        // is on the whole string, so neither tag ever satisfies the other case.
        if ("layout/travel_activity_museum_hall_list_search_0".equals(tag)) {
          return new TravelActivityMuseumHallListSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_museum_hall_list_search is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/travel_activity_museum_hall_map_0".equals(tag)) {
          return new TravelActivityMuseumHallMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_museum_hall_map is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/travel_activity_museum_list_0".equals(tag)) {
          return new TravelActivityMuseumListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_museum_list is invalid. Received: " + tag);
      }
      // Indices 18 to 23 are six separate route planning layouts. Reordering them in layoutIds
      // without moving these cases would hand each view to the wrong tag check, and the call would
      // throw.
      case 18: {
        if ("layout/travel_activity_route_planning_0".equals(tag)) {
          return new TravelActivityRoutePlanningBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_route_planning is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/travel_activity_route_planning_ai_0".equals(tag)) {
          return new TravelActivityRoutePlanningAiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_route_planning_ai is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/travel_activity_route_planning_info_btn_0".equals(tag)) {
          return new TravelActivityRoutePlanningInfoBtnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_route_planning_info_btn is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/travel_activity_route_planning_info_layout_0".equals(tag)) {
          return new TravelActivityRoutePlanningInfoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_route_planning_info_layout is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/travel_activity_route_planning_search_bottom_layout_0".equals(tag)) {
          return new TravelActivityRoutePlanningSearchBottomLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_route_planning_search_bottom_layout is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/travel_activity_route_planning_search_layout_0".equals(tag)) {
          return new TravelActivityRoutePlanningSearchLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_route_planning_search_layout is invalid. Received: " + tag);
      }
      // Index 24 is the base scenic activity layout. The six layouts at 25 to 30 extend its name,
      // but with exact matching only this tag reaches TravelActivityScenicBindingImpl.
      case 24: {
        if ("layout/travel_activity_scenic_0".equals(tag)) {
          return new TravelActivityScenicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_scenic is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/travel_activity_scenic_act_play_success_0".equals(tag)) {
          return new TravelActivityScenicActPlaySuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_scenic_act_play_success is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/travel_activity_scenic_collect_0".equals(tag)) {
          return new TravelActivityScenicCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_scenic_collect is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/travel_activity_scenic_corrective_success_0".equals(tag)) {
          return new TravelActivityScenicCorrectiveSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_scenic_corrective_success is invalid. Received: " + tag);
      }
      case 28: {
        // Index 28 uses the name form level2, while index 29 below uses level_2. The tag strings
        // follow the layout names exactly, so the two spellings are not interchangeable.
        if ("layout/travel_activity_scenic_level2_map_0".equals(tag)) {
          return new TravelActivityScenicLevel2MapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_scenic_level2_map is invalid. Received: " + tag);
      }
      case 29: {
        // The binding class name collapses level_2 into Level2, but the tag still carries the
        // underscore form of the layout name, and only the tag is compared.
        if ("layout/travel_activity_scenic_level_2_list_0".equals(tag)) {
          return new TravelActivityScenicLevel2ListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_scenic_level_2_list is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/travel_activity_scenic_overview_0".equals(tag)) {
          return new TravelActivityScenicOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_scenic_overview is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/travel_activity_search_address_0".equals(tag)) {
          return new TravelActivitySearchAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_search_address is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/travel_activity_search_pathway_0".equals(tag)) {
          return new TravelActivitySearchPathwayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_search_pathway is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/travel_activity_search_scenic_level_2_0".equals(tag)) {
          return new TravelActivitySearchScenicLevel2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_search_scenic_level_2 is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/travel_activity_search_v2_0".equals(tag)) {
          return new TravelActivitySearchV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_search_v2 is invalid. Received: " + tag);
      }
      // Worked trace: index 35 gives (35 - 1) / 50 = 0, so a view of travel_activity_select_city
      // is bound here. The item layout with the similar name travel_item_activity_select_city has
      // index 142 and is bound by createThirdGroupBinding.
      case 35: {
        if ("layout/travel_activity_select_city_0".equals(tag)) {
          return new TravelActivitySelectCityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_select_city is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/travel_activity_single_copywriting_0".equals(tag)) {
          return new TravelActivitySingleCopywritingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_single_copywriting is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/travel_activity_test_audio_setting_0".equals(tag)) {
          return new TravelActivityTestAudioSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_test_audio_setting is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/travel_activity_test_location_0".equals(tag)) {
          return new TravelActivityTestLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_test_location is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/travel_activity_tour_guide_map_0".equals(tag)) {
          return new TravelActivityTourGuideMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_tour_guide_map is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/travel_activity_university_0".equals(tag)) {
          return new TravelActivityUniversityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_university is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/travel_activity_university_details_0".equals(tag)) {
          return new TravelActivityUniversityDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_university_details is invalid. Received: " + tag);
      }
      // travel_activity_video at 42 and travel_layout_video at 217 are different layouts with
      // different tags and binding classes, handled by the first and the fifth creator methods.
      case 42: {
        if ("layout/travel_activity_video_0".equals(tag)) {
          return new TravelActivityVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_activity_video is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/travel_component_message_0".equals(tag)) {
          return new TravelComponentMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_component_message is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/travel_component_message_collect_0".equals(tag)) {
          return new TravelComponentMessageCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_component_message_collect is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/travel_component_message_feedback_0".equals(tag)) {
          return new TravelComponentMessageFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_component_message_feedback is invalid. Received: " + tag);
      }
      // travel_component_nearby_scenic_remind at 46 and travel_item_component_nearby_scenic_remind
      // at 146 are separate entries. A view of one passed with the other's index throws.
      case 46: {
        if ("layout/travel_component_nearby_scenic_remind_0".equals(tag)) {
          return new TravelComponentNearbyScenicRemindBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_component_nearby_scenic_remind is invalid. Received: " + tag);
      }
      // Worked trace: index 47 gives 46 / 50 = 0 under integer division, so this dialog layout
      // stays in the first method even though most dialog layouts fall in the second.
      case 47: {
        if ("layout/travel_dialog_audio_lyric_0".equals(tag)) {
          return new TravelDialogAudioLyricBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_audio_lyric is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/travel_dialog_audio_style_vip_0".equals(tag)) {
          return new TravelDialogAudioStyleVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_audio_style_vip is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/travel_dialog_bottom_tips_0".equals(tag)) {
          return new TravelDialogBottomTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_bottom_tips is invalid. Received: " + tag);
      }
      // Index 50 is the last one this method serves: (50 - 1) / 50 = 0, while index 51 gives 50 /
      // 50 = 1 and goes to createSecondGroupBinding. A layout given index 50 must have its case
      // here, not in the next method.
      case 50: {
        if ("layout/travel_dialog_customize_scenic_line_success_0".equals(tag)) {
          return new TravelDialogCustomizeScenicLineSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_customize_scenic_line_success is invalid. Received: " + tag);
      }
    }
    // Reached only for a viewId outside 1 to 50. getDataBinder never passes such a value to this
    // method, so callers going through it never see this null.
    return null;
  }

  /**
   * Covers indices 51 to 100, where (index - 1) / 50 == 1. Index 51 gives 50 / 50 = 1 and index
   * 100 gives 99 / 50 = 1, while 101 gives 2. The cases follow the same compare, construct or
   * throw shape as the first group, and an index outside the range returns null.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int viewId, Object tag) {
    switch(viewId) {
      // First index of this block. It lands here rather than in createFirstGroupBinding because
      // the integer division of 50 by 50 is 1.
      case 51: {
        if ("layout/travel_dialog_gift_vip_0".equals(tag)) {
          return new TravelDialogGiftVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_gift_vip is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/travel_dialog_listen_free_tip_0".equals(tag)) {
          return new TravelDialogListenFreeTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_listen_free_tip is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/travel_dialog_museum_camera_progress_0".equals(tag)) {
          return new TravelDialogMuseumCameraProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_museum_camera_progress is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/travel_dialog_museum_floor_hall_list_0".equals(tag)) {
          return new TravelDialogMuseumFloorHallListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_museum_floor_hall_list is invalid. Received: " + tag);
      }
      // The dialog at 55 and travel_item_dialog_museum_recognition at 150 differ in name and tag,
      // and are bound by the second and the third creator methods respectively.
      case 55: {
        if ("layout/travel_dialog_museum_recognition_0".equals(tag)) {
          return new TravelDialogMuseumRecognitionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_museum_recognition is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/travel_dialog_open_bg_permissions_0".equals(tag)) {
          return new TravelDialogOpenBgPermissionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_open_bg_permissions is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/travel_dialog_preview_scenic_image_0".equals(tag)) {
          return new TravelDialogPreviewScenicImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_preview_scenic_image is invalid. Received: " + tag);
      }
      // The tag for this short layout name must match in full. A view tagged with any longer name
      // that starts with travel_dialog_progress, such as the museum camera progress dialog at 53,
      // does not match.
      case 58: {
        if ("layout/travel_dialog_progress_0".equals(tag)) {
          return new TravelDialogProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_progress is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/travel_dialog_route_date_selection_0".equals(tag)) {
          return new TravelDialogRouteDateSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_route_date_selection is invalid. Received: " + tag);
      }
      // Worked trace: index 60 gives 59 / 50 = 1, so getDataBinder routes the check in reminder
      // dialog here, and the tag comparison alone decides between building the binding and
      // throwing.
      case 60: {
        if ("layout/travel_dialog_scenic_check_in_reminder_0".equals(tag)) {
          return new TravelDialogScenicCheckInReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_check_in_reminder is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/travel_dialog_scenic_feedback_0".equals(tag)) {
          return new TravelDialogScenicFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_feedback is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/travel_dialog_scenic_feedback_success_0".equals(tag)) {
          return new TravelDialogScenicFeedbackSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_feedback_success is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/travel_dialog_scenic_free_tip_0".equals(tag)) {
          return new TravelDialogScenicFreeTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_free_tip is invalid. Received: " + tag);
      }
      // travel_dialog_scenic_line_list and its two variants at 65 and 66 are three layouts. Only
      // the first one's tag lacks a version part before _0.
      case 64: {
        if ("layout/travel_dialog_scenic_line_list_0".equals(tag)) {
          return new TravelDialogScenicLineListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_line_list is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/travel_dialog_scenic_line_list_v2_0".equals(tag)) {
          return new TravelDialogScenicLineListV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_line_list_v2 is invalid. Received: " + tag);
      }
      case 66: {
        // Indices 64, 65 and 66 name layouts that differ only by a _v2 or _v3 part. Each has its
        // own tag and binding class, so a view inflated from one of them cannot be bound with
        // another's index.
        if ("layout/travel_dialog_scenic_line_list_v3_0".equals(tag)) {
          return new TravelDialogScenicLineListV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_line_list_v3 is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/travel_dialog_scenic_line_recommend_0".equals(tag)) {
          return new TravelDialogScenicLineRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_line_recommend is invalid. Received: " + tag);
      }
      // travel_dialog_scenic_list at 68 and travel_item_dialog_scenic_list at 153 are different
      // layouts. The first is built here, the second in createFourthGroupBinding.
      case 68: {
        if ("layout/travel_dialog_scenic_list_0".equals(tag)) {
          return new TravelDialogScenicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_list is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/travel_dialog_scenic_location_play_change_0".equals(tag)) {
          return new TravelDialogScenicLocationPlayChangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_location_play_change is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/travel_dialog_scenic_map_zoom_tips_0".equals(tag)) {
          return new TravelDialogScenicMapZoomTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_map_zoom_tips is invalid. Received: " + tag);
      }
      // The more tools dialog at 71 has its own tag. The item layouts
      // travel_item_dialog_more_scenic_menu at 148 and travel_item_dialog_scenic_tools at 156 are
      // matched in other methods.
      case 71: {
        if ("layout/travel_dialog_scenic_more_tools_0".equals(tag)) {
          return new TravelDialogScenicMoreToolsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_more_tools is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/travel_dialog_scenic_share_0".equals(tag)) {
          return new TravelDialogScenicShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_share is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/travel_dialog_scenic_share_gift_0".equals(tag)) {
          return new TravelDialogScenicShareGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_share_gift is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/travel_dialog_scenic_share_image_0".equals(tag)) {
          return new TravelDialogScenicShareImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_share_image is invalid. Received: " + tag);
      }
      // travel_dialog_scenic_sub here, travel_fragment_scenic_sub_map at 96 and
      // travel_item_dialog_scenic_sub at 155 all share scenic_sub, yet each reaches only its own
      // case.
      case 75: {
        if ("layout/travel_dialog_scenic_sub_0".equals(tag)) {
          return new TravelDialogScenicSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_scenic_sub is invalid. Received: " + tag);
      }
      // The dialog at 76 and the item layout travel_item_dialog_audio_speed at 147 are separate
      // entries, one bound here and one in createThirdGroupBinding.
      case 76: {
        if ("layout/travel_dialog_select_audio_speed_0".equals(tag)) {
          return new TravelDialogSelectAudioSpeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_select_audio_speed is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/travel_dialog_select_days_0".equals(tag)) {
          return new TravelDialogSelectDaysBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_select_days is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/travel_dialog_select_scenic_0".equals(tag)) {
          return new TravelDialogSelectScenicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_select_scenic is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/travel_dialog_sub_scenic_list_0".equals(tag)) {
          return new TravelDialogSubScenicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_dialog_sub_scenic_list is invalid. Received: " + tag);
      }
      // Indices 80 to 82 are the floating view layouts. They are matched like every other entry:
      // the tag read from the passed view must equal the literal exactly.
      case 80: {
        if ("layout/travel_floating_gpt_view_0".equals(tag)) {
          return new TravelFloatingGptViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_floating_gpt_view is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/travel_floating_navigation_view_0".equals(tag)) {
          return new TravelFloatingNavigationViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_floating_navigation_view is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/travel_floating_voice_view_0".equals(tag)) {
          return new TravelFloatingVoiceViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_floating_voice_view is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/travel_fragment_audio_player_0".equals(tag)) {
          return new TravelFragmentAudioPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_audio_player is invalid. Received: " + tag);
      }
      // travel_fragment_audio_player_list at 84 and travel_item_fragment_audio_player_list at 160
      // have different tags. A list fragment view can only be bound with index 84.
      case 84: {
        if ("layout/travel_fragment_audio_player_list_0".equals(tag)) {
          return new TravelFragmentAudioPlayerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_audio_player_list is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/travel_fragment_audio_player_lyric_0".equals(tag)) {
          return new TravelFragmentAudioPlayerLyricBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_audio_player_lyric is invalid. Received: " + tag);
      }
      // travel_fragment_check_in_activity_list at 86 differs from
      // travel_item_fragment_check_in_activity at 161 and from travel_activity_check_in_activity
      // at 5. Each name has its own tag and binding class.
      case 86: {
        if ("layout/travel_fragment_check_in_activity_list_0".equals(tag)) {
          return new TravelFragmentCheckInActivityListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_check_in_activity_list is invalid. Received: " + tag);
      }
      // Worked trace: index 87 gives 86 / 50 = 1. The related list layout at 88 falls in the same
      // method, since 87 / 50 = 1 as well.
      case 87: {
        if ("layout/travel_fragment_listen_freely_0".equals(tag)) {
          return new TravelFragmentListenFreelyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_listen_freely is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/travel_fragment_listen_freely_list_0".equals(tag)) {
          return new TravelFragmentListenFreelyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_listen_freely_list is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/travel_fragment_local_food_0".equals(tag)) {
          return new TravelFragmentLocalFoodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_local_food is invalid. Received: " + tag);
      }
      case 90: {
        // Index 90 is the plain route planning fragment. Indices 91 and 92 carry longer names
        // built on it, and each is matched to its own binding class.
        if ("layout/travel_fragment_route_planning_0".equals(tag)) {
          return new TravelFragmentRoutePlanningBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_route_planning is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/travel_fragment_route_planning_additional_layout_0".equals(tag)) {
          return new TravelFragmentRoutePlanningAdditionalLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_route_planning_additional_layout is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/travel_fragment_route_planning_base_layout_0".equals(tag)) {
          return new TravelFragmentRoutePlanningBaseLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_route_planning_base_layout is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/travel_fragment_scenic_line_0".equals(tag)) {
          return new TravelFragmentScenicLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_scenic_line is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/travel_fragment_scenic_line_page_0".equals(tag)) {
          return new TravelFragmentScenicLinePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_scenic_line_page is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/travel_fragment_scenic_list_0".equals(tag)) {
          return new TravelFragmentScenicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_scenic_list is invalid. Received: " + tag);
      }
      // travel_fragment_scenic_sub_map at 96 is bound here only when its tag names that exact
      // layout. The dialog at 75 with a similar name is a separate case in this same method.
      case 96: {
        if ("layout/travel_fragment_scenic_sub_map_0".equals(tag)) {
          return new TravelFragmentScenicSubMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_scenic_sub_map is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/travel_fragment_tour_guide_0".equals(tag)) {
          return new TravelFragmentTourGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_tour_guide is invalid. Received: " + tag);
      }
      // Indices 97 to 99 are the tour guide fragment and two layouts named after it. The header at
      // 98 and the title bar at 99 each need their own tag.
      case 98: {
        if ("layout/travel_fragment_tour_guide_header_0".equals(tag)) {
          return new TravelFragmentTourGuideHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_tour_guide_header is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/travel_fragment_tour_guide_title_bar_0".equals(tag)) {
          return new TravelFragmentTourGuideTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_fragment_tour_guide_title_bar is invalid. Received: " + tag);
      }
      // Index 100 is the last of this block, since (100 - 1) / 50 = 1. It is also the first of the
      // item layouts, so the item layouts are spread across this method and the next.
      case 100: {
        if ("layout/travel_item_activity_audio_style_0".equals(tag)) {
          return new TravelItemActivityAudioStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_audio_style is invalid. Received: " + tag);
      }
    }
    // Reached only for a viewId outside 51 to 100. getDataBinder calls this method only with an
    // index in that range, so the null is not seen through it.
    return null;
  }

  /**
   * Covers indices 101 to 150, selected by (index - 1) / 50 == 2. Index 101 gives 100 / 50 = 2 and
   * index 150 gives 149 / 50 = 2. As in the other creator methods, a tag mismatch throws and an
   * index outside the range returns null.
   */
  private final ViewDataBinding createThirdGroupBinding(DataBindingComponent bindingComponent, View view, int viewId, Object tag) {
    switch(viewId) {
      // This layout sits at index 101, one after travel_item_activity_audio_style at 100, so the
      // two related item layouts are served by different creator methods.
      case 101: {
        if ("layout/travel_item_activity_audio_style_bgmusic_0".equals(tag)) {
          return new TravelItemActivityAudioStyleBgmusicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_audio_style_bgmusic is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/travel_item_activity_celebrity_0".equals(tag)) {
          return new TravelItemActivityCelebrityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_celebrity is invalid. Received: " + tag);
      }
      case 103: {
        // Names ending in error1 and error2 are distinct entries. The digit is part of both the
        // tag and the binding class name, and the rating layout at 105 is a third separate case.
        if ("layout/travel_item_activity_corrective_feedback_error1_0".equals(tag)) {
          return new TravelItemActivityCorrectiveFeedbackError1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_corrective_feedback_error1 is invalid. Received: " + tag);
      }
      case 104: {
        // Worked trace: index 104 gives 103 / 50 = 2, so this case is found in this method, with
        // 103 and 105 right beside it.
        if ("layout/travel_item_activity_corrective_feedback_error2_0".equals(tag)) {
          return new TravelItemActivityCorrectiveFeedbackError2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_corrective_feedback_error2 is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/travel_item_activity_corrective_feedback_rating_0".equals(tag)) {
          return new TravelItemActivityCorrectiveFeedbackRatingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_corrective_feedback_rating is invalid. Received: " + tag);
      }
      case 106: {
        // Indices 106 and 107 are the left and right chat item layouts. A view of one passed with
        // the other's index throws, because each tag names its own layout.
        if ("layout/travel_item_activity_gpt_chat_left_0".equals(tag)) {
          return new TravelItemActivityGptChatLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_gpt_chat_left is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/travel_item_activity_gpt_chat_right_0".equals(tag)) {
          return new TravelItemActivityGptChatRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_gpt_chat_right is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/travel_item_activity_gpt_question_0".equals(tag)) {
          return new TravelItemActivityGptQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_gpt_question is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/travel_item_activity_gpt_tips_0".equals(tag)) {
          return new TravelItemActivityGptTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_gpt_tips is invalid. Received: " + tag);
      }
      // travel_item_activity_interest at 110 and travel_activity_interest_setting at 9 are
      // unrelated entries in the tables. Only a view carrying the item tag reaches this binding
      // class.
      case 110: {
        if ("layout/travel_item_activity_interest_0".equals(tag)) {
          return new TravelItemActivityInterestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_interest is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/travel_item_activity_itinerary_0".equals(tag)) {
          return new TravelItemActivityItineraryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_itinerary is invalid. Received: " + tag);
      }
      // The itinerary create item at 112 and the itinerary item at 111 have separate tags, and a
      // view of one is never bound with the other's class.
      case 112: {
        if ("layout/travel_item_activity_itinerary_create_0".equals(tag)) {
          return new TravelItemActivityItineraryCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_itinerary_create is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/travel_item_activity_museum_0".equals(tag)) {
          return new TravelItemActivityMuseumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/travel_item_activity_museum_hall_0".equals(tag)) {
          return new TravelItemActivityMuseumHallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_hall is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/travel_item_activity_museum_hall_list_0".equals(tag)) {
          return new TravelItemActivityMuseumHallListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_hall_list is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/travel_item_activity_museum_hall_list_search_0".equals(tag)) {
          return new TravelItemActivityMuseumHallListSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_hall_list_search is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/travel_item_activity_museum_hall_list_select_0".equals(tag)) {
          return new TravelItemActivityMuseumHallListSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_hall_list_select is invalid. Received: " + tag);
      }
      // travel_item_activity_museum_hall_map_floor at 118, travel_activity_museum_hall_map at 16
      // and travel_layout_museum_hall_map_mask_layer at 199 are three different layouts, handled
      // by three different creator methods.
      case 118: {
        if ("layout/travel_item_activity_museum_hall_map_floor_0".equals(tag)) {
          return new TravelItemActivityMuseumHallMapFloorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_hall_map_floor is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/travel_item_activity_museum_header_0".equals(tag)) {
          return new TravelItemActivityMuseumHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_header is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/travel_item_activity_museum_nearby_0".equals(tag)) {
          return new TravelItemActivityMuseumNearbyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_nearby is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/travel_item_activity_museum_showpiece_0".equals(tag)) {
          return new TravelItemActivityMuseumShowpieceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_museum_showpiece is invalid. Received: " + tag);
      }
      // The route planning day item at 122 and travel_layout_activity_route_planning_day_title at
      // 185 are separate layouts with separate tags.
      case 122: {
        if ("layout/travel_item_activity_route_planning_day_0".equals(tag)) {
          return new TravelItemActivityRoutePlanningDayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_route_planning_day is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/travel_item_activity_route_planning_overview_0".equals(tag)) {
          return new TravelItemActivityRoutePlanningOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_route_planning_overview is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/travel_item_activity_route_planning_overview_sub_0".equals(tag)) {
          return new TravelItemActivityRoutePlanningOverviewSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_route_planning_overview_sub is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/travel_item_activity_route_planning_scenic_0".equals(tag)) {
          return new TravelItemActivityRoutePlanningScenicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_route_planning_scenic is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/travel_item_activity_route_planning_search_0".equals(tag)) {
          return new TravelItemActivityRoutePlanningSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_route_planning_search is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/travel_item_activity_scenic_collect_0".equals(tag)) {
          return new TravelItemActivityScenicCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_collect is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/travel_item_activity_scenic_feedback_history_0".equals(tag)) {
          return new TravelItemActivityScenicFeedbackHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_feedback_history is invalid. Received: " + tag);
      }
      // Index 129 uses the level2 form of the name, while the scenic level item at 166 uses
      // level_2. Each tag must be written in its own form.
      case 129: {
        if ("layout/travel_item_activity_scenic_level2_select_0".equals(tag)) {
          return new TravelItemActivityScenicLevel2SelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_level2_select is invalid. Received: " + tag);
      }
      case 130: {
        // Indices 130 to 135 all begin with travel_item_activity_scenic_overview. With exact
        // equality, a tag for ticket_tag at 135 is rejected by the ticket check at 134 and the
        // other way round.
        if ("layout/travel_item_activity_scenic_overview_0".equals(tag)) {
          return new TravelItemActivityScenicOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_overview is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/travel_item_activity_scenic_overview_info_0".equals(tag)) {
          return new TravelItemActivityScenicOverviewInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_overview_info is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/travel_item_activity_scenic_overview_lable_0".equals(tag)) {
          return new TravelItemActivityScenicOverviewLableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_overview_lable is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/travel_item_activity_scenic_overview_photo_0".equals(tag)) {
          return new TravelItemActivityScenicOverviewPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_overview_photo is invalid. Received: " + tag);
      }
      case 134: {
        // Worked trace: index 134 gives 133 / 50 = 2, so getDataBinder sends this ticket item
        // here, and the check just above is the only one the view's tag must pass.
        if ("layout/travel_item_activity_scenic_overview_ticket_0".equals(tag)) {
          return new TravelItemActivityScenicOverviewTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_overview_ticket is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/travel_item_activity_scenic_overview_ticket_tag_0".equals(tag)) {
          return new TravelItemActivityScenicOverviewTicketTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_overview_ticket_tag is invalid. Received: " + tag);
      }
      // travel_item_activity_scenic_poi at 136 and travel_layout_scenic_details_poi_window_info at
      // 207 are separate entries, bound in this method and in the fifth.
      case 136: {
        if ("layout/travel_item_activity_scenic_poi_0".equals(tag)) {
          return new TravelItemActivityScenicPoiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_scenic_poi is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/travel_item_activity_search_address_0".equals(tag)) {
          return new TravelItemActivitySearchAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_search_address is invalid. Received: " + tag);
      }
      // The search city history item at 138 and the select city history item at 143 differ in one
      // word. Each matches only its own full tag.
      case 138: {
        if ("layout/travel_item_activity_search_city_history_0".equals(tag)) {
          return new TravelItemActivitySearchCityHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_search_city_history is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/travel_item_activity_search_history_0".equals(tag)) {
          return new TravelItemActivitySearchHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_search_history is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/travel_item_activity_search_pathway_0".equals(tag)) {
          return new TravelItemActivitySearchPathwayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_search_pathway is invalid. Received: " + tag);
      }
      case 141: {
        // The v2 address item at 141 and the plain address item at 137 are separate layouts. A tag
        // without the v2 part never selects this case.
        if ("layout/travel_item_activity_search_v2_address_0".equals(tag)) {
          return new TravelItemActivitySearchV2AddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_search_v2_address is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/travel_item_activity_select_city_0".equals(tag)) {
          return new TravelItemActivitySelectCityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_select_city is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/travel_item_activity_select_city_history_0".equals(tag)) {
          return new TravelItemActivitySelectCityHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_select_city_history is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/travel_item_activity_university_details_catalog_0".equals(tag)) {
          return new TravelItemActivityUniversityDetailsCatalogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_university_details_catalog is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/travel_item_activity_university_details_lable_0".equals(tag)) {
          return new TravelItemActivityUniversityDetailsLableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_activity_university_details_lable is invalid. Received: " + tag);
      }
      // Index 146 is the item form of the nearby scenic reminder whose component layout is at 46.
      // Only the tag with travel_item_component in it reaches this class.
      case 146: {
        if ("layout/travel_item_component_nearby_scenic_remind_0".equals(tag)) {
          return new TravelItemComponentNearbyScenicRemindBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_component_nearby_scenic_remind is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/travel_item_dialog_audio_speed_0".equals(tag)) {
          return new TravelItemDialogAudioSpeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_audio_speed is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/travel_item_dialog_more_scenic_menu_0".equals(tag)) {
          return new TravelItemDialogMoreScenicMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_more_scenic_menu is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/travel_item_dialog_museum_floor_hall_list_0".equals(tag)) {
          return new TravelItemDialogMuseumFloorHallListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_museum_floor_hall_list is invalid. Received: " + tag);
      }
      // Index 150 is the last one this method serves, since (150 - 1) / 50 = 2. Index 151 gives
      // 150 / 50 = 3 and belongs to createFourthGroupBinding.
      case 150: {
        if ("layout/travel_item_dialog_museum_recognition_0".equals(tag)) {
          return new TravelItemDialogMuseumRecognitionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_museum_recognition is invalid. Received: " + tag);
      }
    }
    // Reached only for a viewId outside 101 to 150. The call from getDataBinder always passes an
    // index inside that range.
    return null;
  }

  /**
   * Covers indices 151 to 200, where (index - 1) / 50 == 3. Unlike the first three creator methods
   * it is public, so a direct caller can pass any index: outside 151 to 200 it returns null, and
   * inside it a mismatched tag throws. A null tag, which getDataBinder screens out, would here
   * reach the throw with Received: null.
   */
  public final ViewDataBinding createFourthGroupBinding(DataBindingComponent bindingComponent, View view, int viewId, Object tag) {
    switch(viewId) {
      // First index of this block, since 150 / 50 = 3 under integer division. The audio style item
      // at 100 and this dialog item have different tags and are bound in different methods.
      case 151: {
        if ("layout/travel_item_dialog_scenic_audio_style_0".equals(tag)) {
          return new TravelItemDialogScenicAudioStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_scenic_audio_style is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/travel_item_dialog_scenic_collect_0".equals(tag)) {
          return new TravelItemDialogScenicCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_scenic_collect is invalid. Received: " + tag);
      }
      // travel_item_dialog_scenic_list at 153 and travel_item_dialog_scenic_list_style at 154
      // differ only by the _style part. Exact equality keeps them apart.
      case 153: {
        if ("layout/travel_item_dialog_scenic_list_0".equals(tag)) {
          return new TravelItemDialogScenicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_scenic_list is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/travel_item_dialog_scenic_list_style_0".equals(tag)) {
          return new TravelItemDialogScenicListStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_scenic_list_style is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/travel_item_dialog_scenic_sub_0".equals(tag)) {
          return new TravelItemDialogScenicSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_scenic_sub is invalid. Received: " + tag);
      }
      // The scenic tools item at 156 is distinct from the more tools dialog at 71 and from the
      // more scenic menu item at 148.
      case 156: {
        if ("layout/travel_item_dialog_scenic_tools_0".equals(tag)) {
          return new TravelItemDialogScenicToolsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_scenic_tools is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/travel_item_dialog_select_days_0".equals(tag)) {
          return new TravelItemDialogSelectDaysBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_select_days is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/travel_item_dialog_select_scenic_0".equals(tag)) {
          return new TravelItemDialogSelectScenicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_select_scenic is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/travel_item_dialog_sub_scenic_list_0".equals(tag)) {
          return new TravelItemDialogSubScenicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_dialog_sub_scenic_list is invalid. Received: " + tag);
      }
      // Worked trace: index 160 gives 159 / 50 = 3. The list fragment at 84 with a similar name is
      // bound by createSecondGroupBinding instead.
      case 160: {
        if ("layout/travel_item_fragment_audio_player_list_0".equals(tag)) {
          return new TravelItemFragmentAudioPlayerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_audio_player_list is invalid. Received: " + tag);
      }
      // The check in activity item at 161 has its own tag. Views from the check in activity layout
      // at 5 or the list fragment at 86 are rejected by this check.
      case 161: {
        if ("layout/travel_item_fragment_check_in_activity_0".equals(tag)) {
          return new TravelItemFragmentCheckInActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_check_in_activity is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/travel_item_fragment_route_planning_history_0".equals(tag)) {
          return new TravelItemFragmentRoutePlanningHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_route_planning_history is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/travel_item_fragment_route_theme_0".equals(tag)) {
          return new TravelItemFragmentRouteThemeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_route_theme is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/travel_item_fragment_scenic_activity_details_0".equals(tag)) {
          return new TravelItemFragmentScenicActivityDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_activity_details is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/travel_item_fragment_scenic_activity_line_0".equals(tag)) {
          return new TravelItemFragmentScenicActivityLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_activity_line is invalid. Received: " + tag);
      }
      // The tag uses the level_2 form, as in the layout name. The level2 select item at 129 uses
      // the other form and is bound elsewhere.
      case 166: {
        if ("layout/travel_item_fragment_scenic_level_2_0".equals(tag)) {
          return new TravelItemFragmentScenicLevel2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_level_2 is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/travel_item_fragment_scenic_line_0".equals(tag)) {
          return new TravelItemFragmentScenicLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_line is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/travel_item_fragment_scenic_line_description_0".equals(tag)) {
          return new TravelItemFragmentScenicLineDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_line_description is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/travel_item_fragment_scenic_line_entrance_and_exit_0".equals(tag)) {
          return new TravelItemFragmentScenicLineEntranceAndExitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_line_entrance_and_exit is invalid. Received: " + tag);
      }
      // Indices 167 to 170 are the scenic line items. The no data item at 170 needs its own tag
      // even though its name only extends the one at 167.
      case 170: {
        if ("layout/travel_item_fragment_scenic_line_no_data_0".equals(tag)) {
          return new TravelItemFragmentScenicLineNoDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_line_no_data is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/travel_item_fragment_scenic_list_0".equals(tag)) {
          return new TravelItemFragmentScenicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_scenic_list is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/travel_item_fragment_tour_guide_menu_0".equals(tag)) {
          return new TravelItemFragmentTourGuideMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_tour_guide_menu is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/travel_item_fragment_university_list_0".equals(tag)) {
          return new TravelItemFragmentUniversityListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_fragment_university_list is invalid. Received: " + tag);
      }
      // The listen album item at 174 is a separate layout from the listen freely fragments at 87
      // and 88 and the disc layout at 193.
      case 174: {
        if ("layout/travel_item_listen_album_0".equals(tag)) {
          return new TravelItemListenAlbumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_listen_album is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/travel_item_scenic_activity_line_step_0".equals(tag)) {
          return new TravelItemScenicActivityLineStepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_scenic_activity_line_step is invalid. Received: " + tag);
      }
      case 176: {
        // Indices 176 and 177 differ only by the _hour part. A view tagged for one cannot be bound
        // through the other's case.
        if ("layout/travel_item_scenic_line_v3_custom_0".equals(tag)) {
          return new TravelItemScenicLineV3CustomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_scenic_line_v3_custom is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/travel_item_scenic_line_v3_custom_hour_0".equals(tag)) {
          return new TravelItemScenicLineV3CustomHourBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_scenic_line_v3_custom_hour is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/travel_item_scenic_line_v3_data_0".equals(tag)) {
          return new TravelItemScenicLineV3DataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_scenic_line_v3_data is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/travel_item_scenic_line_v3_header_0".equals(tag)) {
          return new TravelItemScenicLineV3HeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_scenic_line_v3_header is invalid. Received: " + tag);
      }
      case 180: {
        // Indices 180, 181 and 182 are the hot search items. The plain name at 180 is a prefix of
        // the other two, but each tag only equals its own layout's full string.
        if ("layout/travel_item_search_hot_0".equals(tag)) {
          return new TravelItemSearchHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_search_hot is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/travel_item_search_hot_tab_0".equals(tag)) {
          return new TravelItemSearchHotTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_search_hot_tab is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/travel_item_search_hot_title_0".equals(tag)) {
          return new TravelItemSearchHotTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_item_search_hot_title is invalid. Received: " + tag);
      }
      case 183: {
        // travel_layout_activity_museum_camera at 183 and travel_activity_museum_camera at 12 are
        // distinct layouts. The audio layout at 184 is a third separate entry.
        if ("layout/travel_layout_activity_museum_camera_0".equals(tag)) {
          return new TravelLayoutActivityMuseumCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_activity_museum_camera is invalid. Received: " + tag);
      }
      case 184: {
        // Worked trace: index 184 gives 183 / 50 = 3, so this camera audio layout is matched here,
        // one case after the camera layout it is named after.
        if ("layout/travel_layout_activity_museum_camera_audio_0".equals(tag)) {
          return new TravelLayoutActivityMuseumCameraAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_activity_museum_camera_audio is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/travel_layout_activity_route_planning_day_title_0".equals(tag)) {
          return new TravelLayoutActivityRoutePlanningDayTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_activity_route_planning_day_title is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/travel_layout_activity_scenic_level2_map_audio_bar_0".equals(tag)) {
          return new TravelLayoutActivityScenicLevel2MapAudioBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_activity_scenic_level2_map_audio_bar is invalid. Received: " + tag);
      }
      case 187: {
        // The audio control layout at 187 and its v2 form at 188 are different layouts. The tag
        // here has no _v2 part before _0.
        if ("layout/travel_layout_audio_control_0".equals(tag)) {
          return new TravelLayoutAudioControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_audio_control is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/travel_layout_audio_control_v2_0".equals(tag)) {
          return new TravelLayoutAudioControlV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_audio_control_v2 is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/travel_layout_audio_progress_list_0".equals(tag)) {
          return new TravelLayoutAudioProgressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_audio_progress_list is invalid. Received: " + tag);
      }
      case 190: {
        // The entrance and exit window at 190 and the remove window at 191 are separate route
        // customizing layouts, each with its own binding class.
        if ("layout/travel_layout_customize_route_window_entrance_exit_0".equals(tag)) {
          return new TravelLayoutCustomizeRouteWindowEntranceExitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_customize_route_window_entrance_exit is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/travel_layout_customize_route_window_remove_0".equals(tag)) {
          return new TravelLayoutCustomizeRouteWindowRemoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_customize_route_window_remove is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/travel_layout_dialog_popu_message_0".equals(tag)) {
          return new TravelLayoutDialogPopuMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_dialog_popu_message is invalid. Received: " + tag);
      }
      case 193: {
        // The disc layout at 193 belongs to neither listen freely fragment. Its tag names
        // travel_layout_listen_freely_disc in full.
        if ("layout/travel_layout_listen_freely_disc_0".equals(tag)) {
          return new TravelLayoutListenFreelyDiscBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_listen_freely_disc is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/travel_layout_local_food_describe_0".equals(tag)) {
          return new TravelLayoutLocalFoodDescribeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_local_food_describe is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/travel_layout_location_permission_0".equals(tag)) {
          return new TravelLayoutLocationPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_location_permission is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/travel_layout_multiple_select_city_list_0".equals(tag)) {
          return new TravelLayoutMultipleSelectCityListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_multiple_select_city_list is invalid. Received: " + tag);
      }
      case 197: {
        // Index 197 is one of the last layouts in this block. The museum hall entries at 198 and
        // 199 that follow it are likewise matched only by their full tags.
        if ("layout/travel_layout_museum_data_0".equals(tag)) {
          return new TravelLayoutMuseumDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_museum_data is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/travel_layout_museum_hall_activity_audio_bar_0".equals(tag)) {
          return new TravelLayoutMuseumHallActivityAudioBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_museum_hall_activity_audio_bar is invalid. Received: " + tag);
      }
      case 199: {
        // The mask layer layout at 199 has its own tag, and the hall map activity at 16 and the
        // hall map floor item at 118 never reach this case.
        if ("layout/travel_layout_museum_hall_map_mask_layer_0".equals(tag)) {
          return new TravelLayoutMuseumHallMapMaskLayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_museum_hall_map_mask_layer is invalid. Received: " + tag);
      }
      // Index 200 is the last one this method serves, since 199 / 50 = 3. Index 201 gives 200 / 50
      // = 4 and belongs to createFifthGroupBinding.
      case 200: {
        if ("layout/travel_layout_popu_museum_hall_camera_tip_0".equals(tag)) {
          return new TravelLayoutPopuMuseumHallCameraTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_popu_museum_hall_camera_tip is invalid. Received: " + tag);
      }
    }
    // Reached for any viewId outside 151 to 200, which a direct call to this public method can
    // supply. getDataBinder itself never does.
    return null;
  }

  /**
   * Covers indices 201 to 220 through (index - 1) / 50 == 4. The formula would also send 221 to
   * 250 here, but layoutIds holds no index above 220, so every index that reaches this method from
   * getDataBinder has a case. A layout added as index 221 needs a case here as well as entries in
   * layoutIds and LayoutTagMap.
   */
  public final ViewDataBinding createFifthGroupBinding(DataBindingComponent bindingComponent, View view, int viewId, Object tag) {
    switch(viewId) {
      // First index of this block, since 200 / 50 = 4. The audio bar layouts for the scenic level
      // map at 186 and the museum hall at 198 are matched in the fourth method.
      case 201: {
        if ("layout/travel_layout_scenic_activity_audio_bar_0".equals(tag)) {
          return new TravelLayoutScenicActivityAudioBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_activity_audio_bar is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/travel_layout_scenic_activity_check_in_0".equals(tag)) {
          return new TravelLayoutScenicActivityCheckInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_activity_check_in is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/travel_layout_scenic_activity_join_0".equals(tag)) {
          return new TravelLayoutScenicActivityJoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_activity_join is invalid. Received: " + tag);
      }
      case 204: {
        // Indices 204 to 208 are the scenic details layouts. The window info at 208 and the poi
        // window info at 207 differ only by _poi, and exact matching keeps them apart.
        if ("layout/travel_layout_scenic_details_line_navigation_0".equals(tag)) {
          return new TravelLayoutScenicDetailsLineNavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_details_line_navigation is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/travel_layout_scenic_details_overview_0".equals(tag)) {
          return new TravelLayoutScenicDetailsOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_details_overview is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/travel_layout_scenic_details_overview_sub_0".equals(tag)) {
          return new TravelLayoutScenicDetailsOverviewSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_details_overview_sub is invalid. Received: " + tag);
      }
      case 207: {
        // Worked trace: index 207 gives 206 / 50 = 4, so the poi window info is bound here, while
        // the scenic poi item at 136 goes to createThirdGroupBinding.
        if ("layout/travel_layout_scenic_details_poi_window_info_0".equals(tag)) {
          return new TravelLayoutScenicDetailsPoiWindowInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_details_poi_window_info is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/travel_layout_scenic_details_window_info_0".equals(tag)) {
          return new TravelLayoutScenicDetailsWindowInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_details_window_info is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/travel_layout_scenic_overview_info_0".equals(tag)) {
          return new TravelLayoutScenicOverviewInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_scenic_overview_info is invalid. Received: " + tag);
      }
      case 210: {
        // travel_layout_search_history at 210 and the search history item at 139 are separate
        // layouts. The tag here names the layout form.
        if ("layout/travel_layout_search_history_0".equals(tag)) {
          return new TravelLayoutSearchHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_search_history is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/travel_layout_search_location_0".equals(tag)) {
          return new TravelLayoutSearchLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_search_location is invalid. Received: " + tag);
      }
      case 212: {
        // Index 212 uses the level_2 form. The text variant at 213 adds _text_ in the middle, so
        // the two tags never match each other.
        if ("layout/travel_layout_search_scenic_level_2_0".equals(tag)) {
          return new TravelLayoutSearchScenicLevel2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_search_scenic_level_2 is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/travel_layout_search_text_scenic_level_2_0".equals(tag)) {
          return new TravelLayoutSearchTextScenicLevel2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_search_text_scenic_level_2 is invalid. Received: " + tag);
      }
      case 214: {
        // The search title layout at 214 and its v2 form at 215 are distinct entries, each with
        // its own binding class.
        if ("layout/travel_layout_search_title_0".equals(tag)) {
          return new TravelLayoutSearchTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_search_title is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/travel_layout_search_title_v2_0".equals(tag)) {
          return new TravelLayoutSearchTitleV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_search_title_v2 is invalid. Received: " + tag);
      }
      case 216: {
        // The tour guide city layout at 216 is separate from the tour guide map activity at 39 and
        // the tour guide menu item at 172.
        if ("layout/travel_layout_tour_guide_city_0".equals(tag)) {
          return new TravelLayoutTourGuideCityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_tour_guide_city is invalid. Received: " + tag);
      }
      case 217: {
        // travel_layout_video at 217 and travel_activity_video at 42 are different layouts. This
        // case accepts only the layout form of the tag.
        if ("layout/travel_layout_video_0".equals(tag)) {
          return new TravelLayoutVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_layout_video is invalid. Received: " + tag);
      }
      case 218: {
        // The tag uses the layout name travel_marker_museum_showpece_audio exactly as written. It
        // is a different string from the travel_item_activity_museum_showpiece tag at index 121.
        if ("layout/travel_marker_museum_showpece_audio_0".equals(tag)) {
          return new TravelMarkerMuseumShowpeceAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_marker_museum_showpece_audio is invalid. Received: " + tag);
      }
      case 219: {
        // travel_scenic_corrective_feedback at 219 is separate from the corrective success
        // activity at 27 and from the corrective feedback items at 103 to 105.
        if ("layout/travel_scenic_corrective_feedback_0".equals(tag)) {
          return new TravelScenicCorrectiveFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_scenic_corrective_feedback is invalid. Received: " + tag);
      }
      case 220: {
        // Index 220 is the highest in layoutIds, and 219 / 50 = 4 keeps it in this method. It is
        // the last case any listed layout can reach.
        if ("layout/travel_scenic_son_marker_0".equals(tag)) {
          return new TravelScenicSonMarkerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_scenic_son_marker is invalid. Received: " + tag);
      }
    }
    // Reached only for a viewId outside 201 to 220, including 221 to 250, which the formula maps
    // here but layoutIds never holds.
    return null;
  }

  // Maps each layout resource to its 1-based index in the binding switch groups.
  public static final SparseIntArray layoutIds = new SparseIntArray(220);

  static {
    // Every value put here is also a case number in one of the five creator methods.
    // SparseIntArray.put with a key already present replaces the old value, so listing one
    // R.layout constant twice would leave only the later index reachable.
    layoutIds.put(R.layout.trave_layout_audio_player_bar, 1);
    layoutIds.put(R.layout.travel_activity_audio_player, 2);
    layoutIds.put(R.layout.travel_activity_audio_style, 3);
    layoutIds.put(R.layout.travel_activity_celebrity, 4);
    layoutIds.put(R.layout.travel_activity_check_in_activity, 5);
    layoutIds.put(R.layout.travel_activity_customize_scenic_route, 6);
    // The value 7 is the case number looked up in createFirstGroupBinding, where it selects the
    // travel_activity_gpt tag check and TravelActivityGptBindingImpl.
    layoutIds.put(R.layout.travel_activity_gpt, 7);
    layoutIds.put(R.layout.travel_activity_gpt_dialog, 8);
    layoutIds.put(R.layout.travel_activity_interest_setting, 9);
    layoutIds.put(R.layout.travel_activity_map_search, 10);
    layoutIds.put(R.layout.travel_activity_museum, 11);
    layoutIds.put(R.layout.travel_activity_museum_camera, 12);
    layoutIds.put(R.layout.travel_activity_museum_gpt_dialog, 13);
    layoutIds.put(R.layout.travel_activity_museum_hall_list, 14);
    layoutIds.put(R.layout.travel_activity_museum_hall_list_search, 15);
    layoutIds.put(R.layout.travel_activity_museum_hall_map, 16);
    layoutIds.put(R.layout.travel_activity_museum_list, 17);
    layoutIds.put(R.layout.travel_activity_route_planning, 18);
    layoutIds.put(R.layout.travel_activity_route_planning_ai, 19);
    layoutIds.put(R.layout.travel_activity_route_planning_info_btn, 20);
    layoutIds.put(R.layout.travel_activity_route_planning_info_layout, 21);
    layoutIds.put(R.layout.travel_activity_route_planning_search_bottom_layout, 22);
    layoutIds.put(R.layout.travel_activity_route_planning_search_layout, 23);
    layoutIds.put(R.layout.travel_activity_scenic, 24);
    layoutIds.put(R.layout.travel_activity_scenic_act_play_success, 25);
    layoutIds.put(R.layout.travel_activity_scenic_collect, 26);
    layoutIds.put(R.layout.travel_activity_scenic_corrective_success, 27);
    // Indices 28 and 29 keep different name forms, level2_map and level_2_list. Each R.layout
    // constant is its own key, so both entries exist side by side.
    layoutIds.put(R.layout.travel_activity_scenic_level2_map, 28);
    layoutIds.put(R.layout.travel_activity_scenic_level_2_list, 29);
    layoutIds.put(R.layout.travel_activity_scenic_overview, 30);
    layoutIds.put(R.layout.travel_activity_search_address, 31);
    layoutIds.put(R.layout.travel_activity_search_pathway, 32);
    layoutIds.put(R.layout.travel_activity_search_scenic_level_2, 33);
    layoutIds.put(R.layout.travel_activity_search_v2, 34);
    layoutIds.put(R.layout.travel_activity_select_city, 35);
    layoutIds.put(R.layout.travel_activity_single_copywriting, 36);
    layoutIds.put(R.layout.travel_activity_test_audio_setting, 37);
    layoutIds.put(R.layout.travel_activity_test_location, 38);
    layoutIds.put(R.layout.travel_activity_tour_guide_map, 39);
    layoutIds.put(R.layout.travel_activity_university, 40);
    layoutIds.put(R.layout.travel_activity_university_details, 41);
    layoutIds.put(R.layout.travel_activity_video, 42);
    layoutIds.put(R.layout.travel_component_message, 43);
    layoutIds.put(R.layout.travel_component_message_collect, 44);
    layoutIds.put(R.layout.travel_component_message_feedback, 45);
    layoutIds.put(R.layout.travel_component_nearby_scenic_remind, 46);
    layoutIds.put(R.layout.travel_dialog_audio_lyric, 47);
    layoutIds.put(R.layout.travel_dialog_audio_style_vip, 48);
    layoutIds.put(R.layout.travel_dialog_bottom_tips, 49);
    // Index 50 is the last one routed to createFirstGroupBinding, since (50 - 1) / 50 = 0.
    layoutIds.put(R.layout.travel_dialog_customize_scenic_line_success, 50);
    // Index 51 starts the second block, since 50 / 50 = 1. Moving this layout to index 50 would
    // require moving its case into createFirstGroupBinding.
    layoutIds.put(R.layout.travel_dialog_gift_vip, 51);
    layoutIds.put(R.layout.travel_dialog_listen_free_tip, 52);
    layoutIds.put(R.layout.travel_dialog_museum_camera_progress, 53);
    layoutIds.put(R.layout.travel_dialog_museum_floor_hall_list, 54);
    layoutIds.put(R.layout.travel_dialog_museum_recognition, 55);
    layoutIds.put(R.layout.travel_dialog_open_bg_permissions, 56);
    layoutIds.put(R.layout.travel_dialog_preview_scenic_image, 57);
    layoutIds.put(R.layout.travel_dialog_progress, 58);
    layoutIds.put(R.layout.travel_dialog_route_date_selection, 59);
    layoutIds.put(R.layout.travel_dialog_scenic_check_in_reminder, 60);
    layoutIds.put(R.layout.travel_dialog_scenic_feedback, 61);
    layoutIds.put(R.layout.travel_dialog_scenic_feedback_success, 62);
    layoutIds.put(R.layout.travel_dialog_scenic_free_tip, 63);
    layoutIds.put(R.layout.travel_dialog_scenic_line_list, 64);
    layoutIds.put(R.layout.travel_dialog_scenic_line_list_v2, 65);
    layoutIds.put(R.layout.travel_dialog_scenic_line_list_v3, 66);
    layoutIds.put(R.layout.travel_dialog_scenic_line_recommend, 67);
    // Worked trace: getDataBinder with R.layout.travel_dialog_scenic_list reads 68, computes 67 /
    // 50 = 1, and createSecondGroupBinding compares the tag with
    // layout/travel_dialog_scenic_list_0.
    layoutIds.put(R.layout.travel_dialog_scenic_list, 68);
    layoutIds.put(R.layout.travel_dialog_scenic_location_play_change, 69);
    layoutIds.put(R.layout.travel_dialog_scenic_map_zoom_tips, 70);
    layoutIds.put(R.layout.travel_dialog_scenic_more_tools, 71);
    layoutIds.put(R.layout.travel_dialog_scenic_share, 72);
    layoutIds.put(R.layout.travel_dialog_scenic_share_gift, 73);
    layoutIds.put(R.layout.travel_dialog_scenic_share_image, 74);
    layoutIds.put(R.layout.travel_dialog_scenic_sub, 75);
    layoutIds.put(R.layout.travel_dialog_select_audio_speed, 76);
    layoutIds.put(R.layout.travel_dialog_select_days, 77);
    layoutIds.put(R.layout.travel_dialog_select_scenic, 78);
    layoutIds.put(R.layout.travel_dialog_sub_scenic_list, 79);
    layoutIds.put(R.layout.travel_floating_gpt_view, 80);
    layoutIds.put(R.layout.travel_floating_navigation_view, 81);
    layoutIds.put(R.layout.travel_floating_voice_view, 82);
    layoutIds.put(R.layout.travel_fragment_audio_player, 83);
    layoutIds.put(R.layout.travel_fragment_audio_player_list, 84);
    layoutIds.put(R.layout.travel_fragment_audio_player_lyric, 85);
    layoutIds.put(R.layout.travel_fragment_check_in_activity_list, 86);
    layoutIds.put(R.layout.travel_fragment_listen_freely, 87);
    layoutIds.put(R.layout.travel_fragment_listen_freely_list, 88);
    layoutIds.put(R.layout.travel_fragment_local_food, 89);
    layoutIds.put(R.layout.travel_fragment_route_planning, 90);
    layoutIds.put(R.layout.travel_fragment_route_planning_additional_layout, 91);
    layoutIds.put(R.layout.travel_fragment_route_planning_base_layout, 92);
    layoutIds.put(R.layout.travel_fragment_scenic_line, 93);
    layoutIds.put(R.layout.travel_fragment_scenic_line_page, 94);
    layoutIds.put(R.layout.travel_fragment_scenic_list, 95);
    layoutIds.put(R.layout.travel_fragment_scenic_sub_map, 96);
    layoutIds.put(R.layout.travel_fragment_tour_guide, 97);
    layoutIds.put(R.layout.travel_fragment_tour_guide_header, 98);
    layoutIds.put(R.layout.travel_fragment_tour_guide_title_bar, 99);
    // Index 100 is the last routed to createSecondGroupBinding, since 99 / 50 = 1.
    layoutIds.put(R.layout.travel_item_activity_audio_style, 100);
    // Index 101 opens the third block, since 100 / 50 = 2, so neighbouring entries 100 and 101 are
    // handled by different methods.
    layoutIds.put(R.layout.travel_item_activity_audio_style_bgmusic, 101);
    layoutIds.put(R.layout.travel_item_activity_celebrity, 102);
    layoutIds.put(R.layout.travel_item_activity_corrective_feedback_error1, 103);
    layoutIds.put(R.layout.travel_item_activity_corrective_feedback_error2, 104);
    layoutIds.put(R.layout.travel_item_activity_corrective_feedback_rating, 105);
    layoutIds.put(R.layout.travel_item_activity_gpt_chat_left, 106);
    layoutIds.put(R.layout.travel_item_activity_gpt_chat_right, 107);
    layoutIds.put(R.layout.travel_item_activity_gpt_question, 108);
    layoutIds.put(R.layout.travel_item_activity_gpt_tips, 109);
    layoutIds.put(R.layout.travel_item_activity_interest, 110);
    layoutIds.put(R.layout.travel_item_activity_itinerary, 111);
    layoutIds.put(R.layout.travel_item_activity_itinerary_create, 112);
    layoutIds.put(R.layout.travel_item_activity_museum, 113);
    layoutIds.put(R.layout.travel_item_activity_museum_hall, 114);
    layoutIds.put(R.layout.travel_item_activity_museum_hall_list, 115);
    layoutIds.put(R.layout.travel_item_activity_museum_hall_list_search, 116);
    layoutIds.put(R.layout.travel_item_activity_museum_hall_list_select, 117);
    layoutIds.put(R.layout.travel_item_activity_museum_hall_map_floor, 118);
    layoutIds.put(R.layout.travel_item_activity_museum_header, 119);
    layoutIds.put(R.layout.travel_item_activity_museum_nearby, 120);
    layoutIds.put(R.layout.travel_item_activity_museum_showpiece, 121);
    layoutIds.put(R.layout.travel_item_activity_route_planning_day, 122);
    layoutIds.put(R.layout.travel_item_activity_route_planning_overview, 123);
    layoutIds.put(R.layout.travel_item_activity_route_planning_overview_sub, 124);
    layoutIds.put(R.layout.travel_item_activity_route_planning_scenic, 125);
    layoutIds.put(R.layout.travel_item_activity_route_planning_search, 126);
    layoutIds.put(R.layout.travel_item_activity_scenic_collect, 127);
    layoutIds.put(R.layout.travel_item_activity_scenic_feedback_history, 128);
    layoutIds.put(R.layout.travel_item_activity_scenic_level2_select, 129);
    layoutIds.put(R.layout.travel_item_activity_scenic_overview, 130);
    layoutIds.put(R.layout.travel_item_activity_scenic_overview_info, 131);
    layoutIds.put(R.layout.travel_item_activity_scenic_overview_lable, 132);
    layoutIds.put(R.layout.travel_item_activity_scenic_overview_photo, 133);
    layoutIds.put(R.layout.travel_item_activity_scenic_overview_ticket, 134);
    layoutIds.put(R.layout.travel_item_activity_scenic_overview_ticket_tag, 135);
    layoutIds.put(R.layout.travel_item_activity_scenic_poi, 136);
    layoutIds.put(R.layout.travel_item_activity_search_address, 137);
    layoutIds.put(R.layout.travel_item_activity_search_city_history, 138);
    layoutIds.put(R.layout.travel_item_activity_search_history, 139);
    layoutIds.put(R.layout.travel_item_activity_search_pathway, 140);
    layoutIds.put(R.layout.travel_item_activity_search_v2_address, 141);
    layoutIds.put(R.layout.travel_item_activity_select_city, 142);
    layoutIds.put(R.layout.travel_item_activity_select_city_history, 143);
    layoutIds.put(R.layout.travel_item_activity_university_details_catalog, 144);
    layoutIds.put(R.layout.travel_item_activity_university_details_lable, 145);
    layoutIds.put(R.layout.travel_item_component_nearby_scenic_remind, 146);
    layoutIds.put(R.layout.travel_item_dialog_audio_speed, 147);
    layoutIds.put(R.layout.travel_item_dialog_more_scenic_menu, 148);
    layoutIds.put(R.layout.travel_item_dialog_museum_floor_hall_list, 149);
    // Index 150 is the last routed to createThirdGroupBinding, since 149 / 50 = 2.
    layoutIds.put(R.layout.travel_item_dialog_museum_recognition, 150);
    // Index 151 opens the fourth block, since 150 / 50 = 3.
    layoutIds.put(R.layout.travel_item_dialog_scenic_audio_style, 151);
    layoutIds.put(R.layout.travel_item_dialog_scenic_collect, 152);
    layoutIds.put(R.layout.travel_item_dialog_scenic_list, 153);
    layoutIds.put(R.layout.travel_item_dialog_scenic_list_style, 154);
    layoutIds.put(R.layout.travel_item_dialog_scenic_sub, 155);
    layoutIds.put(R.layout.travel_item_dialog_scenic_tools, 156);
    layoutIds.put(R.layout.travel_item_dialog_select_days, 157);
    layoutIds.put(R.layout.travel_item_dialog_select_scenic, 158);
    layoutIds.put(R.layout.travel_item_dialog_sub_scenic_list, 159);
    layoutIds.put(R.layout.travel_item_fragment_audio_player_list, 160);
    layoutIds.put(R.layout.travel_item_fragment_check_in_activity, 161);
    layoutIds.put(R.layout.travel_item_fragment_route_planning_history, 162);
    layoutIds.put(R.layout.travel_item_fragment_route_theme, 163);
    layoutIds.put(R.layout.travel_item_fragment_scenic_activity_details, 164);
    layoutIds.put(R.layout.travel_item_fragment_scenic_activity_line, 165);
    layoutIds.put(R.layout.travel_item_fragment_scenic_level_2, 166);
    layoutIds.put(R.layout.travel_item_fragment_scenic_line, 167);
    layoutIds.put(R.layout.travel_item_fragment_scenic_line_description, 168);
    layoutIds.put(R.layout.travel_item_fragment_scenic_line_entrance_and_exit, 169);
    layoutIds.put(R.layout.travel_item_fragment_scenic_line_no_data, 170);
    layoutIds.put(R.layout.travel_item_fragment_scenic_list, 171);
    layoutIds.put(R.layout.travel_item_fragment_tour_guide_menu, 172);
    layoutIds.put(R.layout.travel_item_fragment_university_list, 173);
    layoutIds.put(R.layout.travel_item_listen_album, 174);
    layoutIds.put(R.layout.travel_item_scenic_activity_line_step, 175);
    layoutIds.put(R.layout.travel_item_scenic_line_v3_custom, 176);
    layoutIds.put(R.layout.travel_item_scenic_line_v3_custom_hour, 177);
    layoutIds.put(R.layout.travel_item_scenic_line_v3_data, 178);
    layoutIds.put(R.layout.travel_item_scenic_line_v3_header, 179);
    layoutIds.put(R.layout.travel_item_search_hot, 180);
    layoutIds.put(R.layout.travel_item_search_hot_tab, 181);
    layoutIds.put(R.layout.travel_item_search_hot_title, 182);
    layoutIds.put(R.layout.travel_layout_activity_museum_camera, 183);
    layoutIds.put(R.layout.travel_layout_activity_museum_camera_audio, 184);
    layoutIds.put(R.layout.travel_layout_activity_route_planning_day_title, 185);
    layoutIds.put(R.layout.travel_layout_activity_scenic_level2_map_audio_bar, 186);
    layoutIds.put(R.layout.travel_layout_audio_control, 187);
    layoutIds.put(R.layout.travel_layout_audio_control_v2, 188);
    layoutIds.put(R.layout.travel_layout_audio_progress_list, 189);
    layoutIds.put(R.layout.travel_layout_customize_route_window_entrance_exit, 190);
    layoutIds.put(R.layout.travel_layout_customize_route_window_remove, 191);
    layoutIds.put(R.layout.travel_layout_dialog_popu_message, 192);
    layoutIds.put(R.layout.travel_layout_listen_freely_disc, 193);
    layoutIds.put(R.layout.travel_layout_local_food_describe, 194);
    layoutIds.put(R.layout.travel_layout_location_permission, 195);
    layoutIds.put(R.layout.travel_layout_multiple_select_city_list, 196);
    layoutIds.put(R.layout.travel_layout_museum_data, 197);
    layoutIds.put(R.layout.travel_layout_museum_hall_activity_audio_bar, 198);
    layoutIds.put(R.layout.travel_layout_museum_hall_map_mask_layer, 199);
    // Index 200 is the last routed to createFourthGroupBinding, since 199 / 50 = 3.
    layoutIds.put(R.layout.travel_layout_popu_museum_hall_camera_tip, 200);
    // Index 201 opens the fifth block, since 200 / 50 = 4.
    layoutIds.put(R.layout.travel_layout_scenic_activity_audio_bar, 201);
    layoutIds.put(R.layout.travel_layout_scenic_activity_check_in, 202);
    layoutIds.put(R.layout.travel_layout_scenic_activity_join, 203);
    layoutIds.put(R.layout.travel_layout_scenic_details_line_navigation, 204);
    layoutIds.put(R.layout.travel_layout_scenic_details_overview, 205);
    layoutIds.put(R.layout.travel_layout_scenic_details_overview_sub, 206);
    layoutIds.put(R.layout.travel_layout_scenic_details_poi_window_info, 207);
    layoutIds.put(R.layout.travel_layout_scenic_details_window_info, 208);
    layoutIds.put(R.layout.travel_layout_scenic_overview_info, 209);
    layoutIds.put(R.layout.travel_layout_search_history, 210);
    layoutIds.put(R.layout.travel_layout_search_location, 211);
    layoutIds.put(R.layout.travel_layout_search_scenic_level_2, 212);
    layoutIds.put(R.layout.travel_layout_search_text_scenic_level_2, 213);
    layoutIds.put(R.layout.travel_layout_search_title, 214);
    layoutIds.put(R.layout.travel_layout_search_title_v2, 215);
    layoutIds.put(R.layout.travel_layout_tour_guide_city, 216);
    layoutIds.put(R.layout.travel_layout_video, 217);
    layoutIds.put(R.layout.travel_marker_museum_showpece_audio, 218);
    layoutIds.put(R.layout.travel_scenic_corrective_feedback, 219);
    // Index 220 is the highest value, and it matches the initial capacity of 220 given to the
    // array, one slot per layout.
    layoutIds.put(R.layout.travel_scenic_son_marker, 220);
  }

  /**
   * Turns an R.layout id into a binding. The id becomes a localized index, the index picks a
   * creator method, and that method checks the root view's tag. The result is null for layouts
   * this table does not list. For a listed layout, an untagged view throws RuntimeException and a
   * tag naming anything else throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an R.layout id of another
    // module, or any other unknown int, yields 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices are ever stored, so this check separates listed layouts from
    // everything else. Unknown ids skip straight to the final return null without reading the
    // view.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, and the creator methods compare it against a
      // string of the form layout/name_0 for the layout that the index selects.
      final Object tag = view.getTag();
      // A listed layout whose view has no tag cannot be checked against its expected string, so
      // the call fails here before any creator method runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 per creator method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: index 47 for travel_dialog_audio_lyric gives (47 - 1) / 50 = 0 and comes
        // here.
        case 0: {
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Worked example: index 77 for travel_dialog_select_days gives 76 / 50 = 1 and comes here.
        case 1: {
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Worked example: index 137 for travel_item_activity_search_address gives 136 / 50 = 2.
        // createThirdGroupBinding then compares the tag with
        // layout/travel_item_activity_search_address_0.
        case 2: {
          return createThirdGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Worked example: index 183 for travel_layout_activity_museum_camera gives 182 / 50 = 3
        // and comes here.
        case 3: {
          return createFourthGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Worked example: index 220 for travel_scenic_son_marker gives 219 / 50 = 4. No listed
        // index yields a higher quotient, so no further case is needed.
        case 4: {
          return createFifthGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutIds has no entry for layoutId. Every index from 1 to 220 falls in
    // quotients 0 to 4, and each creator method has a case for every index in its range, so a
    // listed layout always ends in a binding or an exception, never here.
    return null;
  }

  /**
   * Entry point for a layout given as several root views. A null or empty array returns null, and
   * a listed layout whose first view has no tag throws. After that check no binding is
   * constructed, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before any lookup so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single view method: an unlisted id gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout. It returns the R.layout id registered for the
   * tag, or 0 when the tag is null or not registered. For example, layout/travel_layout_video_0
   * yields R.layout.travel_layout_video.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 that an unregistered tag gets, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // Keys are full tags, including the layout/ prefix and the _0 suffix, so a bare layout name
    // such as travel_layout_video is not found and gives 0.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // A missing key gives null, which is turned into 0 here, because unboxing a null Integer would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in BrIdNameMap. Ids 0 to 31 have names, and any other id returns null, since
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameMap.idToName.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three other modules. The data binding runtime can consult them for
   * layouts and ids that the tables here do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This entry is the mapper shipped with the data binding library's base adapters package,
    // named by its fully qualified class name because it shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified names are needed here too, since each dependency class has the same simple
    // name as this one. Each call builds new instances, so repeated calls return fresh lists and
    // nothing is cached.
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of bindable property ids 0 to 31 for convertBrIdToString. Declared abstract
   * with only static members, so it cannot be instantiated directly and is used through its static
   * field.
   */
  public abstract static class BrIdNameMap {
    /**
     * The initial capacity of 32 equals the number of ids put below, 0 through 31.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(32);
    static {
      // Id 0 is named _all, the id that the data binding library uses for a change notification
      // covering every property.
      idToName.put(0, "_all");
      idToName.put(1, "audio");
      idToName.put(2, "bean");
      idToName.put(3, "city");
      idToName.put(4, "data");
      idToName.put(5, "day");
      idToName.put(6, "days");
      idToName.put(7, "details");
      idToName.put(8, "expanded");
      idToName.put(9, "history");
      idToName.put(10, "hour");
      idToName.put(11, "image");
      idToName.put(12, "imageUrl");
      // isCheck at 13 and isChecked at 14 are two different ids. A lookup of one never returns the
      // other's name.
      idToName.put(13, "isCheck");
      idToName.put(14, "isChecked");
      idToName.put(15, "isCustomer");
      idToName.put(16, "isHide");
      idToName.put(17, "isRead");
      idToName.put(18, "isSelect");
      idToName.put(19, "isShow");
      idToName.put(20, "isShowMore");
      idToName.put(21, "item");
      // The name is stored exactly as lable, so convertBrIdToString(22) returns that string.
      idToName.put(22, "lable");
      idToName.put(23, "museum");
      idToName.put(24, "name");
      idToName.put(25, "planningBean");
      idToName.put(26, "position");
      idToName.put(27, "scenic");
      idToName.put(28, "textHint");
      idToName.put(29, "type");
      // vm at 30 and vmGpt at 31 are separate ids. 31 is the highest id with a name, so
      // convertBrIdToString(32) returns null.
      idToName.put(30, "vm");
      idToName.put(31, "vmGpt");
    }
  }

  /**
   * Maps each full tag string to its R.layout id for getLayoutId. Like BrIdNameMap it has only
   * static members and cannot be instantiated directly.
   */
  public abstract static class LayoutTagMap {
    /**
     * Holds 220 entries, one for each index in layoutIds. Each key here must be the same string
     * that the creator method for that layout compares against, or getLayoutId and getDataBinder
     * disagree about the view.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(220);
    static {
      // Round trip: getLayoutId of this tag gives R.layout.trave_layout_audio_player_bar.
      // layoutIds maps that to 1, and getDataBinder then reaches case 1 of
      // createFirstGroupBinding, where the same tag passes the check.
      tagToLayoutId.put("layout/trave_layout_audio_player_bar_0", R.layout.trave_layout_audio_player_bar);
      tagToLayoutId.put("layout/travel_activity_audio_player_0", R.layout.travel_activity_audio_player);
      tagToLayoutId.put("layout/travel_activity_audio_style_0", R.layout.travel_activity_audio_style);
      tagToLayoutId.put("layout/travel_activity_celebrity_0", R.layout.travel_activity_celebrity);
      tagToLayoutId.put("layout/travel_activity_check_in_activity_0", R.layout.travel_activity_check_in_activity);
      tagToLayoutId.put("layout/travel_activity_customize_scenic_route_0", R.layout.travel_activity_customize_scenic_route);
      tagToLayoutId.put("layout/travel_activity_gpt_0", R.layout.travel_activity_gpt);
      tagToLayoutId.put("layout/travel_activity_gpt_dialog_0", R.layout.travel_activity_gpt_dialog);
      tagToLayoutId.put("layout/travel_activity_interest_setting_0", R.layout.travel_activity_interest_setting);
      tagToLayoutId.put("layout/travel_activity_map_search_0", R.layout.travel_activity_map_search);
      tagToLayoutId.put("layout/travel_activity_museum_0", R.layout.travel_activity_museum);
      tagToLayoutId.put("layout/travel_activity_museum_camera_0", R.layout.travel_activity_museum_camera);
      tagToLayoutId.put("layout/travel_activity_museum_gpt_dialog_0", R.layout.travel_activity_museum_gpt_dialog);
      tagToLayoutId.put("layout/travel_activity_museum_hall_list_0", R.layout.travel_activity_museum_hall_list);
      tagToLayoutId.put("layout/travel_activity_museum_hall_list_search_0", R.layout.travel_activity_museum_hall_list_search);
      tagToLayoutId.put("layout/travel_activity_museum_hall_map_0", R.layout.travel_activity_museum_hall_map);
      tagToLayoutId.put("layout/travel_activity_museum_list_0", R.layout.travel_activity_museum_list);
      tagToLayoutId.put("layout/travel_activity_route_planning_0", R.layout.travel_activity_route_planning);
      tagToLayoutId.put("layout/travel_activity_route_planning_ai_0", R.layout.travel_activity_route_planning_ai);
      tagToLayoutId.put("layout/travel_activity_route_planning_info_btn_0", R.layout.travel_activity_route_planning_info_btn);
      tagToLayoutId.put("layout/travel_activity_route_planning_info_layout_0", R.layout.travel_activity_route_planning_info_layout);
      tagToLayoutId.put("layout/travel_activity_route_planning_search_bottom_layout_0", R.layout.travel_activity_route_planning_search_bottom_layout);
      tagToLayoutId.put("layout/travel_activity_route_planning_search_layout_0", R.layout.travel_activity_route_planning_search_layout);
      tagToLayoutId.put("layout/travel_activity_scenic_0", R.layout.travel_activity_scenic);
      tagToLayoutId.put("layout/travel_activity_scenic_act_play_success_0", R.layout.travel_activity_scenic_act_play_success);
      tagToLayoutId.put("layout/travel_activity_scenic_collect_0", R.layout.travel_activity_scenic_collect);
      tagToLayoutId.put("layout/travel_activity_scenic_corrective_success_0", R.layout.travel_activity_scenic_corrective_success);
      tagToLayoutId.put("layout/travel_activity_scenic_level2_map_0", R.layout.travel_activity_scenic_level2_map);
      // The key keeps the level_2 form of the layout name, matching the literal in case 29 of
      // createFirstGroupBinding.
      tagToLayoutId.put("layout/travel_activity_scenic_level_2_list_0", R.layout.travel_activity_scenic_level_2_list);
      tagToLayoutId.put("layout/travel_activity_scenic_overview_0", R.layout.travel_activity_scenic_overview);
      tagToLayoutId.put("layout/travel_activity_search_address_0", R.layout.travel_activity_search_address);
      tagToLayoutId.put("layout/travel_activity_search_pathway_0", R.layout.travel_activity_search_pathway);
      tagToLayoutId.put("layout/travel_activity_search_scenic_level_2_0", R.layout.travel_activity_search_scenic_level_2);
      tagToLayoutId.put("layout/travel_activity_search_v2_0", R.layout.travel_activity_search_v2);
      tagToLayoutId.put("layout/travel_activity_select_city_0", R.layout.travel_activity_select_city);
      tagToLayoutId.put("layout/travel_activity_single_copywriting_0", R.layout.travel_activity_single_copywriting);
      tagToLayoutId.put("layout/travel_activity_test_audio_setting_0", R.layout.travel_activity_test_audio_setting);
      tagToLayoutId.put("layout/travel_activity_test_location_0", R.layout.travel_activity_test_location);
      tagToLayoutId.put("layout/travel_activity_tour_guide_map_0", R.layout.travel_activity_tour_guide_map);
      tagToLayoutId.put("layout/travel_activity_university_0", R.layout.travel_activity_university);
      tagToLayoutId.put("layout/travel_activity_university_details_0", R.layout.travel_activity_university_details);
      tagToLayoutId.put("layout/travel_activity_video_0", R.layout.travel_activity_video);
      tagToLayoutId.put("layout/travel_component_message_0", R.layout.travel_component_message);
      tagToLayoutId.put("layout/travel_component_message_collect_0", R.layout.travel_component_message_collect);
      tagToLayoutId.put("layout/travel_component_message_feedback_0", R.layout.travel_component_message_feedback);
      tagToLayoutId.put("layout/travel_component_nearby_scenic_remind_0", R.layout.travel_component_nearby_scenic_remind);
      tagToLayoutId.put("layout/travel_dialog_audio_lyric_0", R.layout.travel_dialog_audio_lyric);
      tagToLayoutId.put("layout/travel_dialog_audio_style_vip_0", R.layout.travel_dialog_audio_style_vip);
      tagToLayoutId.put("layout/travel_dialog_bottom_tips_0", R.layout.travel_dialog_bottom_tips);
      tagToLayoutId.put("layout/travel_dialog_customize_scenic_line_success_0", R.layout.travel_dialog_customize_scenic_line_success);
      // HashMap keeps no insertion order, so an entry's position in this list has no effect. Only
      // the exact key string matters, and a repeated key would leave only the later put in the
      // map.
      tagToLayoutId.put("layout/travel_dialog_gift_vip_0", R.layout.travel_dialog_gift_vip);
      tagToLayoutId.put("layout/travel_dialog_listen_free_tip_0", R.layout.travel_dialog_listen_free_tip);
      tagToLayoutId.put("layout/travel_dialog_museum_camera_progress_0", R.layout.travel_dialog_museum_camera_progress);
      tagToLayoutId.put("layout/travel_dialog_museum_floor_hall_list_0", R.layout.travel_dialog_museum_floor_hall_list);
      tagToLayoutId.put("layout/travel_dialog_museum_recognition_0", R.layout.travel_dialog_museum_recognition);
      tagToLayoutId.put("layout/travel_dialog_open_bg_permissions_0", R.layout.travel_dialog_open_bg_permissions);
      tagToLayoutId.put("layout/travel_dialog_preview_scenic_image_0", R.layout.travel_dialog_preview_scenic_image);
      tagToLayoutId.put("layout/travel_dialog_progress_0", R.layout.travel_dialog_progress);
      tagToLayoutId.put("layout/travel_dialog_route_date_selection_0", R.layout.travel_dialog_route_date_selection);
      tagToLayoutId.put("layout/travel_dialog_scenic_check_in_reminder_0", R.layout.travel_dialog_scenic_check_in_reminder);
      tagToLayoutId.put("layout/travel_dialog_scenic_feedback_0", R.layout.travel_dialog_scenic_feedback);
      tagToLayoutId.put("layout/travel_dialog_scenic_feedback_success_0", R.layout.travel_dialog_scenic_feedback_success);
      tagToLayoutId.put("layout/travel_dialog_scenic_free_tip_0", R.layout.travel_dialog_scenic_free_tip);
      tagToLayoutId.put("layout/travel_dialog_scenic_line_list_0", R.layout.travel_dialog_scenic_line_list);
      tagToLayoutId.put("layout/travel_dialog_scenic_line_list_v2_0", R.layout.travel_dialog_scenic_line_list_v2);
      tagToLayoutId.put("layout/travel_dialog_scenic_line_list_v3_0", R.layout.travel_dialog_scenic_line_list_v3);
      tagToLayoutId.put("layout/travel_dialog_scenic_line_recommend_0", R.layout.travel_dialog_scenic_line_recommend);
      tagToLayoutId.put("layout/travel_dialog_scenic_list_0", R.layout.travel_dialog_scenic_list);
      tagToLayoutId.put("layout/travel_dialog_scenic_location_play_change_0", R.layout.travel_dialog_scenic_location_play_change);
      tagToLayoutId.put("layout/travel_dialog_scenic_map_zoom_tips_0", R.layout.travel_dialog_scenic_map_zoom_tips);
      tagToLayoutId.put("layout/travel_dialog_scenic_more_tools_0", R.layout.travel_dialog_scenic_more_tools);
      tagToLayoutId.put("layout/travel_dialog_scenic_share_0", R.layout.travel_dialog_scenic_share);
      tagToLayoutId.put("layout/travel_dialog_scenic_share_gift_0", R.layout.travel_dialog_scenic_share_gift);
      tagToLayoutId.put("layout/travel_dialog_scenic_share_image_0", R.layout.travel_dialog_scenic_share_image);
      tagToLayoutId.put("layout/travel_dialog_scenic_sub_0", R.layout.travel_dialog_scenic_sub);
      tagToLayoutId.put("layout/travel_dialog_select_audio_speed_0", R.layout.travel_dialog_select_audio_speed);
      tagToLayoutId.put("layout/travel_dialog_select_days_0", R.layout.travel_dialog_select_days);
      tagToLayoutId.put("layout/travel_dialog_select_scenic_0", R.layout.travel_dialog_select_scenic);
      tagToLayoutId.put("layout/travel_dialog_sub_scenic_list_0", R.layout.travel_dialog_sub_scenic_list);
      tagToLayoutId.put("layout/travel_floating_gpt_view_0", R.layout.travel_floating_gpt_view);
      tagToLayoutId.put("layout/travel_floating_navigation_view_0", R.layout.travel_floating_navigation_view);
      tagToLayoutId.put("layout/travel_floating_voice_view_0", R.layout.travel_floating_voice_view);
      tagToLayoutId.put("layout/travel_fragment_audio_player_0", R.layout.travel_fragment_audio_player);
      tagToLayoutId.put("layout/travel_fragment_audio_player_list_0", R.layout.travel_fragment_audio_player_list);
      tagToLayoutId.put("layout/travel_fragment_audio_player_lyric_0", R.layout.travel_fragment_audio_player_lyric);
      tagToLayoutId.put("layout/travel_fragment_check_in_activity_list_0", R.layout.travel_fragment_check_in_activity_list);
      tagToLayoutId.put("layout/travel_fragment_listen_freely_0", R.layout.travel_fragment_listen_freely);
      tagToLayoutId.put("layout/travel_fragment_listen_freely_list_0", R.layout.travel_fragment_listen_freely_list);
      tagToLayoutId.put("layout/travel_fragment_local_food_0", R.layout.travel_fragment_local_food);
      tagToLayoutId.put("layout/travel_fragment_route_planning_0", R.layout.travel_fragment_route_planning);
      tagToLayoutId.put("layout/travel_fragment_route_planning_additional_layout_0", R.layout.travel_fragment_route_planning_additional_layout);
      tagToLayoutId.put("layout/travel_fragment_route_planning_base_layout_0", R.layout.travel_fragment_route_planning_base_layout);
      tagToLayoutId.put("layout/travel_fragment_scenic_line_0", R.layout.travel_fragment_scenic_line);
      tagToLayoutId.put("layout/travel_fragment_scenic_line_page_0", R.layout.travel_fragment_scenic_line_page);
      tagToLayoutId.put("layout/travel_fragment_scenic_list_0", R.layout.travel_fragment_scenic_list);
      tagToLayoutId.put("layout/travel_fragment_scenic_sub_map_0", R.layout.travel_fragment_scenic_sub_map);
      tagToLayoutId.put("layout/travel_fragment_tour_guide_0", R.layout.travel_fragment_tour_guide);
      tagToLayoutId.put("layout/travel_fragment_tour_guide_header_0", R.layout.travel_fragment_tour_guide_header);
      tagToLayoutId.put("layout/travel_fragment_tour_guide_title_bar_0", R.layout.travel_fragment_tour_guide_title_bar);
      // Round trip: getLayoutId of this tag gives R.layout.travel_item_activity_audio_style.
      // layoutIds maps that to 100, and getDataBinder sends it to createSecondGroupBinding.
      tagToLayoutId.put("layout/travel_item_activity_audio_style_0", R.layout.travel_item_activity_audio_style);
      // The neighbouring bgmusic tag resolves to index 101 and is therefore bound by
      // createThirdGroupBinding, although it sits right after the entry above.
      tagToLayoutId.put("layout/travel_item_activity_audio_style_bgmusic_0", R.layout.travel_item_activity_audio_style_bgmusic);
      tagToLayoutId.put("layout/travel_item_activity_celebrity_0", R.layout.travel_item_activity_celebrity);
      tagToLayoutId.put("layout/travel_item_activity_corrective_feedback_error1_0", R.layout.travel_item_activity_corrective_feedback_error1);
      tagToLayoutId.put("layout/travel_item_activity_corrective_feedback_error2_0", R.layout.travel_item_activity_corrective_feedback_error2);
      tagToLayoutId.put("layout/travel_item_activity_corrective_feedback_rating_0", R.layout.travel_item_activity_corrective_feedback_rating);
      tagToLayoutId.put("layout/travel_item_activity_gpt_chat_left_0", R.layout.travel_item_activity_gpt_chat_left);
      tagToLayoutId.put("layout/travel_item_activity_gpt_chat_right_0", R.layout.travel_item_activity_gpt_chat_right);
      tagToLayoutId.put("layout/travel_item_activity_gpt_question_0", R.layout.travel_item_activity_gpt_question);
      tagToLayoutId.put("layout/travel_item_activity_gpt_tips_0", R.layout.travel_item_activity_gpt_tips);
      tagToLayoutId.put("layout/travel_item_activity_interest_0", R.layout.travel_item_activity_interest);
      tagToLayoutId.put("layout/travel_item_activity_itinerary_0", R.layout.travel_item_activity_itinerary);
      tagToLayoutId.put("layout/travel_item_activity_itinerary_create_0", R.layout.travel_item_activity_itinerary_create);
      tagToLayoutId.put("layout/travel_item_activity_museum_0", R.layout.travel_item_activity_museum);
      tagToLayoutId.put("layout/travel_item_activity_museum_hall_0", R.layout.travel_item_activity_museum_hall);
      tagToLayoutId.put("layout/travel_item_activity_museum_hall_list_0", R.layout.travel_item_activity_museum_hall_list);
      tagToLayoutId.put("layout/travel_item_activity_museum_hall_list_search_0", R.layout.travel_item_activity_museum_hall_list_search);
      tagToLayoutId.put("layout/travel_item_activity_museum_hall_list_select_0", R.layout.travel_item_activity_museum_hall_list_select);
      tagToLayoutId.put("layout/travel_item_activity_museum_hall_map_floor_0", R.layout.travel_item_activity_museum_hall_map_floor);
      tagToLayoutId.put("layout/travel_item_activity_museum_header_0", R.layout.travel_item_activity_museum_header);
      tagToLayoutId.put("layout/travel_item_activity_museum_nearby_0", R.layout.travel_item_activity_museum_nearby);
      tagToLayoutId.put("layout/travel_item_activity_museum_showpiece_0", R.layout.travel_item_activity_museum_showpiece);
      tagToLayoutId.put("layout/travel_item_activity_route_planning_day_0", R.layout.travel_item_activity_route_planning_day);
      tagToLayoutId.put("layout/travel_item_activity_route_planning_overview_0", R.layout.travel_item_activity_route_planning_overview);
      tagToLayoutId.put("layout/travel_item_activity_route_planning_overview_sub_0", R.layout.travel_item_activity_route_planning_overview_sub);
      tagToLayoutId.put("layout/travel_item_activity_route_planning_scenic_0", R.layout.travel_item_activity_route_planning_scenic);
      tagToLayoutId.put("layout/travel_item_activity_route_planning_search_0", R.layout.travel_item_activity_route_planning_search);
      tagToLayoutId.put("layout/travel_item_activity_scenic_collect_0", R.layout.travel_item_activity_scenic_collect);
      tagToLayoutId.put("layout/travel_item_activity_scenic_feedback_history_0", R.layout.travel_item_activity_scenic_feedback_history);
      tagToLayoutId.put("layout/travel_item_activity_scenic_level2_select_0", R.layout.travel_item_activity_scenic_level2_select);
      tagToLayoutId.put("layout/travel_item_activity_scenic_overview_0", R.layout.travel_item_activity_scenic_overview);
      tagToLayoutId.put("layout/travel_item_activity_scenic_overview_info_0", R.layout.travel_item_activity_scenic_overview_info);
      tagToLayoutId.put("layout/travel_item_activity_scenic_overview_lable_0", R.layout.travel_item_activity_scenic_overview_lable);
      tagToLayoutId.put("layout/travel_item_activity_scenic_overview_photo_0", R.layout.travel_item_activity_scenic_overview_photo);
      tagToLayoutId.put("layout/travel_item_activity_scenic_overview_ticket_0", R.layout.travel_item_activity_scenic_overview_ticket);
      tagToLayoutId.put("layout/travel_item_activity_scenic_overview_ticket_tag_0", R.layout.travel_item_activity_scenic_overview_ticket_tag);
      tagToLayoutId.put("layout/travel_item_activity_scenic_poi_0", R.layout.travel_item_activity_scenic_poi);
      tagToLayoutId.put("layout/travel_item_activity_search_address_0", R.layout.travel_item_activity_search_address);
      tagToLayoutId.put("layout/travel_item_activity_search_city_history_0", R.layout.travel_item_activity_search_city_history);
      tagToLayoutId.put("layout/travel_item_activity_search_history_0", R.layout.travel_item_activity_search_history);
      tagToLayoutId.put("layout/travel_item_activity_search_pathway_0", R.layout.travel_item_activity_search_pathway);
      tagToLayoutId.put("layout/travel_item_activity_search_v2_address_0", R.layout.travel_item_activity_search_v2_address);
      tagToLayoutId.put("layout/travel_item_activity_select_city_0", R.layout.travel_item_activity_select_city);
      tagToLayoutId.put("layout/travel_item_activity_select_city_history_0", R.layout.travel_item_activity_select_city_history);
      tagToLayoutId.put("layout/travel_item_activity_university_details_catalog_0", R.layout.travel_item_activity_university_details_catalog);
      tagToLayoutId.put("layout/travel_item_activity_university_details_lable_0", R.layout.travel_item_activity_university_details_lable);
      tagToLayoutId.put("layout/travel_item_component_nearby_scenic_remind_0", R.layout.travel_item_component_nearby_scenic_remind);
      tagToLayoutId.put("layout/travel_item_dialog_audio_speed_0", R.layout.travel_item_dialog_audio_speed);
      tagToLayoutId.put("layout/travel_item_dialog_more_scenic_menu_0", R.layout.travel_item_dialog_more_scenic_menu);
      tagToLayoutId.put("layout/travel_item_dialog_museum_floor_hall_list_0", R.layout.travel_item_dialog_museum_floor_hall_list);
      // Round trip: this tag resolves to the layout with index 150, the last one handled by
      // createThirdGroupBinding.
      tagToLayoutId.put("layout/travel_item_dialog_museum_recognition_0", R.layout.travel_item_dialog_museum_recognition);
      // This tag resolves to index 151, the first one handled by createFourthGroupBinding.
      tagToLayoutId.put("layout/travel_item_dialog_scenic_audio_style_0", R.layout.travel_item_dialog_scenic_audio_style);
      tagToLayoutId.put("layout/travel_item_dialog_scenic_collect_0", R.layout.travel_item_dialog_scenic_collect);
      tagToLayoutId.put("layout/travel_item_dialog_scenic_list_0", R.layout.travel_item_dialog_scenic_list);
      tagToLayoutId.put("layout/travel_item_dialog_scenic_list_style_0", R.layout.travel_item_dialog_scenic_list_style);
      tagToLayoutId.put("layout/travel_item_dialog_scenic_sub_0", R.layout.travel_item_dialog_scenic_sub);
      tagToLayoutId.put("layout/travel_item_dialog_scenic_tools_0", R.layout.travel_item_dialog_scenic_tools);
      tagToLayoutId.put("layout/travel_item_dialog_select_days_0", R.layout.travel_item_dialog_select_days);
      tagToLayoutId.put("layout/travel_item_dialog_select_scenic_0", R.layout.travel_item_dialog_select_scenic);
      tagToLayoutId.put("layout/travel_item_dialog_sub_scenic_list_0", R.layout.travel_item_dialog_sub_scenic_list);
      tagToLayoutId.put("layout/travel_item_fragment_audio_player_list_0", R.layout.travel_item_fragment_audio_player_list);
      tagToLayoutId.put("layout/travel_item_fragment_check_in_activity_0", R.layout.travel_item_fragment_check_in_activity);
      tagToLayoutId.put("layout/travel_item_fragment_route_planning_history_0", R.layout.travel_item_fragment_route_planning_history);
      tagToLayoutId.put("layout/travel_item_fragment_route_theme_0", R.layout.travel_item_fragment_route_theme);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_activity_details_0", R.layout.travel_item_fragment_scenic_activity_details);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_activity_line_0", R.layout.travel_item_fragment_scenic_activity_line);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_level_2_0", R.layout.travel_item_fragment_scenic_level_2);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_line_0", R.layout.travel_item_fragment_scenic_line);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_line_description_0", R.layout.travel_item_fragment_scenic_line_description);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_line_entrance_and_exit_0", R.layout.travel_item_fragment_scenic_line_entrance_and_exit);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_line_no_data_0", R.layout.travel_item_fragment_scenic_line_no_data);
      tagToLayoutId.put("layout/travel_item_fragment_scenic_list_0", R.layout.travel_item_fragment_scenic_list);
      tagToLayoutId.put("layout/travel_item_fragment_tour_guide_menu_0", R.layout.travel_item_fragment_tour_guide_menu);
      tagToLayoutId.put("layout/travel_item_fragment_university_list_0", R.layout.travel_item_fragment_university_list);
      // A tag with the same name but a different suffix than _0 is not a key here, so getLayoutId
      // returns 0 for it.
      tagToLayoutId.put("layout/travel_item_listen_album_0", R.layout.travel_item_listen_album);
      tagToLayoutId.put("layout/travel_item_scenic_activity_line_step_0", R.layout.travel_item_scenic_activity_line_step);
      tagToLayoutId.put("layout/travel_item_scenic_line_v3_custom_0", R.layout.travel_item_scenic_line_v3_custom);
      tagToLayoutId.put("layout/travel_item_scenic_line_v3_custom_hour_0", R.layout.travel_item_scenic_line_v3_custom_hour);
      tagToLayoutId.put("layout/travel_item_scenic_line_v3_data_0", R.layout.travel_item_scenic_line_v3_data);
      tagToLayoutId.put("layout/travel_item_scenic_line_v3_header_0", R.layout.travel_item_scenic_line_v3_header);
      tagToLayoutId.put("layout/travel_item_search_hot_0", R.layout.travel_item_search_hot);
      tagToLayoutId.put("layout/travel_item_search_hot_tab_0", R.layout.travel_item_search_hot_tab);
      tagToLayoutId.put("layout/travel_item_search_hot_title_0", R.layout.travel_item_search_hot_title);
      tagToLayoutId.put("layout/travel_layout_activity_museum_camera_0", R.layout.travel_layout_activity_museum_camera);
      tagToLayoutId.put("layout/travel_layout_activity_museum_camera_audio_0", R.layout.travel_layout_activity_museum_camera_audio);
      tagToLayoutId.put("layout/travel_layout_activity_route_planning_day_title_0", R.layout.travel_layout_activity_route_planning_day_title);
      tagToLayoutId.put("layout/travel_layout_activity_scenic_level2_map_audio_bar_0", R.layout.travel_layout_activity_scenic_level2_map_audio_bar);
      tagToLayoutId.put("layout/travel_layout_audio_control_0", R.layout.travel_layout_audio_control);
      tagToLayoutId.put("layout/travel_layout_audio_control_v2_0", R.layout.travel_layout_audio_control_v2);
      tagToLayoutId.put("layout/travel_layout_audio_progress_list_0", R.layout.travel_layout_audio_progress_list);
      tagToLayoutId.put("layout/travel_layout_customize_route_window_entrance_exit_0", R.layout.travel_layout_customize_route_window_entrance_exit);
      tagToLayoutId.put("layout/travel_layout_customize_route_window_remove_0", R.layout.travel_layout_customize_route_window_remove);
      tagToLayoutId.put("layout/travel_layout_dialog_popu_message_0", R.layout.travel_layout_dialog_popu_message);
      tagToLayoutId.put("layout/travel_layout_listen_freely_disc_0", R.layout.travel_layout_listen_freely_disc);
      tagToLayoutId.put("layout/travel_layout_local_food_describe_0", R.layout.travel_layout_local_food_describe);
      tagToLayoutId.put("layout/travel_layout_location_permission_0", R.layout.travel_layout_location_permission);
      tagToLayoutId.put("layout/travel_layout_multiple_select_city_list_0", R.layout.travel_layout_multiple_select_city_list);
      tagToLayoutId.put("layout/travel_layout_museum_data_0", R.layout.travel_layout_museum_data);
      tagToLayoutId.put("layout/travel_layout_museum_hall_activity_audio_bar_0", R.layout.travel_layout_museum_hall_activity_audio_bar);
      tagToLayoutId.put("layout/travel_layout_museum_hall_map_mask_layer_0", R.layout.travel_layout_museum_hall_map_mask_layer);
      tagToLayoutId.put("layout/travel_layout_popu_museum_hall_camera_tip_0", R.layout.travel_layout_popu_museum_hall_camera_tip);
      tagToLayoutId.put("layout/travel_layout_scenic_activity_audio_bar_0", R.layout.travel_layout_scenic_activity_audio_bar);
      tagToLayoutId.put("layout/travel_layout_scenic_activity_check_in_0", R.layout.travel_layout_scenic_activity_check_in);
      tagToLayoutId.put("layout/travel_layout_scenic_activity_join_0", R.layout.travel_layout_scenic_activity_join);
      tagToLayoutId.put("layout/travel_layout_scenic_details_line_navigation_0", R.layout.travel_layout_scenic_details_line_navigation);
      tagToLayoutId.put("layout/travel_layout_scenic_details_overview_0", R.layout.travel_layout_scenic_details_overview);
      tagToLayoutId.put("layout/travel_layout_scenic_details_overview_sub_0", R.layout.travel_layout_scenic_details_overview_sub);
      tagToLayoutId.put("layout/travel_layout_scenic_details_poi_window_info_0", R.layout.travel_layout_scenic_details_poi_window_info);
      tagToLayoutId.put("layout/travel_layout_scenic_details_window_info_0", R.layout.travel_layout_scenic_details_window_info);
      tagToLayoutId.put("layout/travel_layout_scenic_overview_info_0", R.layout.travel_layout_scenic_overview_info);
      tagToLayoutId.put("layout/travel_layout_search_history_0", R.layout.travel_layout_search_history);
      tagToLayoutId.put("layout/travel_layout_search_location_0", R.layout.travel_layout_search_location);
      tagToLayoutId.put("layout/travel_layout_search_scenic_level_2_0", R.layout.travel_layout_search_scenic_level_2);
      tagToLayoutId.put("layout/travel_layout_search_text_scenic_level_2_0", R.layout.travel_layout_search_text_scenic_level_2);
      tagToLayoutId.put("layout/travel_layout_search_title_0", R.layout.travel_layout_search_title);
      tagToLayoutId.put("layout/travel_layout_search_title_v2_0", R.layout.travel_layout_search_title_v2);
      tagToLayoutId.put("layout/travel_layout_tour_guide_city_0", R.layout.travel_layout_tour_guide_city);
      tagToLayoutId.put("layout/travel_layout_video_0", R.layout.travel_layout_video);
      // The key spells showpece exactly as the layout name and the literal in case 218 do. Any
      // other spelling is a missing key and gives 0.
      tagToLayoutId.put("layout/travel_marker_museum_showpece_audio_0", R.layout.travel_marker_museum_showpece_audio);
      tagToLayoutId.put("layout/travel_scenic_corrective_feedback_0", R.layout.travel_scenic_corrective_feedback);
      // The last of the 220 keys. Its layout has index 220, the highest, and is bound by
      // createFifthGroupBinding.
      tagToLayoutId.put("layout/travel_scenic_son_marker_0", R.layout.travel_scenic_son_marker);
    }
  }
}
