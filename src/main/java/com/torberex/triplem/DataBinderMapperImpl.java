/*
 * Answers data-binding requests for this module's layouts and property ids, and hands back four
 * further mappers as dependencies. Both layout tables are empty, so the two getDataBinder
 * overloads return null and getLayoutId returns 0 for any input, leaving binding creation to the
 * mappers from collectDependencies. convertBrIdToString turns BR integer ids back into their names
 * through InnerBrLookup, whose keys mirror the BR constants. The nested lookup classes hold static
 * tables that are filled when each class is first used.
 */
package com.torberex.triplem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and given no entries; SparseIntArray.get returns 0 for a missing key,
   * so every lookup here reads 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any layout not in the table reads as 0 and returns null; for example layoutId 5 gives 0
    // here, so the view is never inspected.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // A view reaching this point without a tag throws instead of returning null; this is checked
    // only after the layout lookup gives a positive value.
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout case follows the tag check, so a tagged view also yields null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard must come before views[0] is read: a null array would throw a
    // NullPointerException and an empty one an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; the rest of the array is not examined.
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value that means no known layout, before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw; a tag missing from the map
    // gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 112 gives null while 79 gives
    // "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.libraries.cast.companionlibrary.DataBinderMapperImpl());
    result.add(new com.lantevo.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The initial capacity of 113 covers the 112 keys from 0 to 111 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(113);

    static {
      // Every key must equal the value of the BR constant with the same name; a BR field added
      // without a matching put here makes convertBrIdToString return null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "showNewEpisodesIndicator");
      sKeys.put(3, "onStartTrackingTouch");
      sKeys.put(4, "pageTitle");
      sKeys.put(5, "scheduleItem");
      sKeys.put(6, "showGeneralEmptyState");
      sKeys.put(7, "showFavouritedItemClickListener");
      sKeys.put(8, "closeButton");
      sKeys.put(9, "showEmptyState");
      sKeys.put(10, "competitionPosition");
      sKeys.put(11, "callVisible");
      sKeys.put(12, "playerIcon");
      sKeys.put(13, "fullNameErrorEnabled");
      sKeys.put(14, "webVisible");
      sKeys.put(15, "isExpanded");
      sKeys.put(16, "song");
      sKeys.put(17, "titleActivateAccount");
      sKeys.put(18, "partOneVisible");
      sKeys.put(19, "updateProgress");
      sKeys.put(20, "showLoadingIndicator");
      sKeys.put(21, "loading");
      sKeys.put(22, "validateEmail");
      sKeys.put(23, "imageBackgroundUrl");
      sKeys.put(24, "scheduleItemClickListener");
      sKeys.put(25, "dob");
      sKeys.put(26, "showFavouritedItem");
      sKeys.put(27, "dobErrorEnabled");
      sKeys.put(28, "videoItem");
      sKeys.put(29, "activity");
      sKeys.put(30, "showBackBtn");
      sKeys.put(31, "progressVisible");
      sKeys.put(32, "onStopTrackingTouch");
      sKeys.put(33, "titleReSendEmail");
      sKeys.put(34, "podcastItemClickListener");
      sKeys.put(35, "uid");
      sKeys.put(36, "podcastPosition");
      sKeys.put(37, "stream");
      sKeys.put(38, "nowLiveItem");
      sKeys.put(39, "tooltipVisible");
      sKeys.put(40, "isSelected");
      sKeys.put(41, "competitionItem");
      sKeys.put(42, "installationID");
      sKeys.put(43, "showItemClickListener");
      sKeys.put(44, "showFavouritesEmptyState");
      sKeys.put(45, "heroStationItemClickListener");
      sKeys.put(46, "adsVisible");
      sKeys.put(47, "installationIDVisible");
      sKeys.put(48, "stationItem");
      sKeys.put(49, "facebook");
      sKeys.put(50, "networkLogoUrl");
      sKeys.put(51, "videoPosition");
      sKeys.put(52, "videoItemClickListener");
      sKeys.put(53, "timeslot");
      sKeys.put(54, "showItem");
      sKeys.put(55, "viewClicked");
      sKeys.put(56, "heroStationItem");
      sKeys.put(57, "viewPager");
      sKeys.put(58, "podcastItem");
      sKeys.put(59, "showDownloadsEmptyState");
      sKeys.put(60, "competitionItemClickListener");
      sKeys.put(61, "showPosition");
      sKeys.put(62, "showFavouritedPosition");
      sKeys.put(63, "onTabSelectedListener");
      sKeys.put(64, "downloading");
      sKeys.put(65, "showBackground");
      sKeys.put(66, "mainImageUrl");
      sKeys.put(67, "schedulePosition");
      sKeys.put(68, "isPlaying");
      sKeys.put(69, "playerVisible");
      sKeys.put(70, "selectedGender");
      sKeys.put(71, "loadingVisible");
      sKeys.put(72, "songsEmptyState");
      sKeys.put(73, "loadingIndicator");
      sKeys.put(74, "postcode");
      sKeys.put(75, "playerIconVisible");
      sKeys.put(76, "isChecked");
      sKeys.put(77, "name");
      sKeys.put(78, "isLoggedIn");
      sKeys.put(79, "viewModel");
      sKeys.put(80, "bufferingVisible");
      sKeys.put(81, "showFavouritedListener");
      sKeys.put(82, "position");
      sKeys.put(83, "debugMode");
      sKeys.put(84, "heroStationPosition");
      sKeys.put(85, "show");
      sKeys.put(86, "showViewMore");
      sKeys.put(87, "title");
      sKeys.put(88, "prodAPI");
      sKeys.put(89, "stationSelected");
      sKeys.put(90, "duration");
      sKeys.put(91, "dialog");
      sKeys.put(92, "stationPosition");
      sKeys.put(93, "imageUrl");
      sKeys.put(94, "podcast");
      sKeys.put(95, "station");
      sKeys.put(96, "partTwoVisible");
      sKeys.put(97, "nowPlayingItem");
      sKeys.put(98, "stationName");
      sKeys.put(99, "progressPercent");
      sKeys.put(100, "showName");
      sKeys.put(101, "stationMobileImages");
      sKeys.put(102, "appName");
      sKeys.put(103, "heroStationFallbackImage");
      sKeys.put(104, "fullName");
      sKeys.put(105, "postcodeErrorEnabled");
      sKeys.put(106, "fragment");
      sKeys.put(107, "stationItemClickListener");
      sKeys.put(108, "showNetworkError");
      sKeys.put(109, "autoDelete");
      sKeys.put(110, "updateValid");
      // isFavourited at 111 is the last and highest key, matching BR.isFavourited.
      sKeys.put(111, "isFavourited");
    }
  }

  /**
   * The map is empty, so getLayoutId maps every non-null tag to 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
