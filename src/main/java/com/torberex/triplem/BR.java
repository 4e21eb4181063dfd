/*
 * Maps each bindable property name to a fixed integer id, the form that data-binding calls such as
 * notifyPropertyChanged and binding variable setters take. The values follow no order by name. Ids
 * 0 through 111 each appear once as keys in DataBinderMapperImpl's InnerBrLookup, which turns an
 * id back into the same name; for example activity is 29 here, and key 29 there holds "activity".
 * Code must refer to these ids by name, since the numbers follow no pattern a caller could rely
 * on.
 */
package com.torberex.triplem;

public class BR {
  /**
   * Id 0 stands for every property at once: androidx BaseObservable.notifyChange reports this id,
   * so a listener that receives 0 must treat all bound values as changed, not a single one.
   */
  public static final int _all = 0;

  public static final int activity = 29;

  public static final int adsVisible = 46;

  public static final int appName = 102;

  public static final int autoDelete = 109;

  public static final int bufferingVisible = 80;

  public static final int callVisible = 11;

  public static final int closeButton = 8;

  /**
   * competitionItem (41), competitionItemClickListener (60) and competitionPosition (10) are
   * separate ids with no numeric relation, so none of them can be found from another by adding an
   * offset.
   */
  public static final int competitionItem = 41;

  public static final int competitionItemClickListener = 60;

  public static final int competitionPosition = 10;

  public static final int debugMode = 83;

  public static final int dialog = 91;

  public static final int dob = 25;

  /**
   * dobErrorEnabled (27) is its own id, distinct from dob (25), so notifying a change to one of
   * them signals only that one.
   */
  public static final int dobErrorEnabled = 27;

  public static final int downloading = 64;

  public static final int duration = 90;

  public static final int facebook = 49;

  public static final int fragment = 106;

  public static final int fullName = 104;

  public static final int fullNameErrorEnabled = 13;

  /**
   * Lowest non-zero id; convertBrIdToString(1) returns "handler".
   */
  public static final int handler = 1;

  public static final int heroStationFallbackImage = 103;

  public static final int heroStationItem = 56;

  public static final int heroStationItemClickListener = 45;

  public static final int heroStationPosition = 84;

  public static final int imageBackgroundUrl = 23;

  public static final int imageUrl = 93;

  public static final int installationID = 42;

  public static final int installationIDVisible = 47;

  public static final int isChecked = 76;

  public static final int isExpanded = 15;

  /**
   * 111 is the highest id here; InnerBrLookup's table is created with room for 113, so its 112
   * keys from 0 to 111 fit without it growing.
   */
  public static final int isFavourited = 111;

  public static final int isLoggedIn = 78;

  public static final int isPlaying = 68;

  public static final int isSelected = 40;

  public static final int loading = 21;

  public static final int loadingIndicator = 73;

  public static final int loadingVisible = 71;

  public static final int mainImageUrl = 66;

  public static final int name = 77;

  public static final int networkLogoUrl = 50;

  public static final int nowLiveItem = 38;

  public static final int nowPlayingItem = 97;

  public static final int onStartTrackingTouch = 3;

  public static final int onStopTrackingTouch = 32;

  public static final int onTabSelectedListener = 63;

  public static final int pageTitle = 4;

  public static final int partOneVisible = 18;

  public static final int partTwoVisible = 96;

  public static final int playerIcon = 12;

  public static final int playerIconVisible = 75;

  public static final int playerVisible = 69;

  public static final int podcast = 94;

  public static final int podcastItem = 58;

  public static final int podcastItemClickListener = 34;

  public static final int podcastPosition = 36;

  public static final int position = 82;

  public static final int postcode = 74;

  public static final int postcodeErrorEnabled = 105;

  public static final int prodAPI = 88;

  public static final int progressPercent = 99;

  public static final int progressVisible = 31;

  public static final int scheduleItem = 5;

  public static final int scheduleItemClickListener = 24;

  public static final int schedulePosition = 67;

  public static final int selectedGender = 70;

  public static final int show = 85;

  public static final int showBackBtn = 30;

  public static final int showBackground = 65;

  public static final int showDownloadsEmptyState = 59;

  public static final int showEmptyState = 9;

  public static final int showFavouritedItem = 26;

  public static final int showFavouritedItemClickListener = 7;

  public static final int showFavouritedListener = 81;

  public static final int showFavouritedPosition = 62;

  public static final int showFavouritesEmptyState = 44;

  public static final int showGeneralEmptyState = 6;

  public static final int showItem = 54;

  public static final int showItemClickListener = 43;

  public static final int showLoadingIndicator = 20;

  public static final int showName = 100;

  public static final int showNetworkError = 108;

  public static final int showNewEpisodesIndicator = 2;

  public static final int showPosition = 61;

  public static final int showViewMore = 86;

  public static final int song = 16;

  public static final int songsEmptyState = 72;

  public static final int station = 95;

  public static final int stationItem = 48;

  public static final int stationItemClickListener = 107;

  public static final int stationMobileImages = 101;

  public static final int stationName = 98;

  public static final int stationPosition = 92;

  public static final int stationSelected = 89;

  public static final int stream = 37;

  public static final int timeslot = 53;

  public static final int title = 87;

  public static final int titleActivateAccount = 17;

  public static final int titleReSendEmail = 33;

  public static final int tooltipVisible = 39;

  public static final int uid = 35;

  public static final int updateProgress = 19;

  public static final int updateValid = 110;

  public static final int validateEmail = 22;

  public static final int videoItem = 28;

  public static final int videoItemClickListener = 52;

  public static final int videoPosition = 51;

  public static final int viewClicked = 55;

  /**
   * convertBrIdToString(79) yields "viewModel"; if this constant is renamed or renumbered, its
   * InnerBrLookup entry must change with it, or the id and its name disagree.
   */
  public static final int viewModel = 79;

  public static final int viewPager = 57;

  public static final int webVisible = 14;
}
