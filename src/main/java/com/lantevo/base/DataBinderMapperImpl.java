/*
 * Finds the data binding class for each layout of this module, given either an Android layout
 * resource id or a view tag, and satisfies the DataBinderMapper contract. A static SparseIntArray
 * turns each R.layout id into a local number from 1 to 68. getDataBinder looks up that number and
 * requires the root view to carry a tag. It then hands off to one of two switch methods, chosen by
 * the block of fifty the number falls in, and each case checks the tag string before constructing
 * the binding. getLayoutId maps a tag string back to an R.layout id, convertBrIdToString turns a
 * bindable-property number into its name, and collectDependencies returns the mappers of three
 * other modules.
 */
package com.lantevo.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevo.base.databinding.ActivityAccountDetailsBindingImpl;
import com.lantevo.base.databinding.ActivityAllShowsBindingImpl;
import com.lantevo.base.databinding.ActivityAllStationsBindingImpl;
import com.lantevo.base.databinding.ActivityDebugSettingsBindingImpl;
import com.lantevo.base.databinding.ActivityIntroBindingImpl;
import com.lantevo.base.databinding.ActivityLoginsignupBindingImpl;
import com.lantevo.base.databinding.ActivityMainBindingImpl;
import com.lantevo.base.databinding.ActivityOfflineBindingImpl;
import com.lantevo.base.databinding.ActivityOnBoardingIntroBindingImpl;
import com.lantevo.base.databinding.ActivityPlayerBindingImpl;
import com.lantevo.base.databinding.ActivityProfileBindingImpl;
import com.lantevo.base.databinding.ActivityShowBindingImpl;
import com.lantevo.base.databinding.ActivityShowNewsNotificationsBindingImpl;
import com.lantevo.base.databinding.ActivitySplashBindingImpl;
import com.lantevo.base.databinding.ActivityStationPreferenceBindingImpl;
import com.lantevo.base.databinding.ActivityVideoBindingImpl;
import com.lantevo.base.databinding.ActivityWebBindingImpl;
import com.lantevo.base.databinding.BottomSheetShowBindingImpl;
import com.lantevo.base.databinding.CondensedPlayerBindingImpl;
import com.lantevo.base.databinding.DialogOblenoCompanionBannerBindingImpl;
import com.lantevo.base.databinding.DialogConvertAccountBindingImpl;
import com.lantevo.base.databinding.DialogNotRegisteredUserBindingImpl;
import com.lantevo.base.databinding.DialogRemoveSocialAccountBindingImpl;
import com.lantevo.base.databinding.DialogTransferAccountBindingImpl;
import com.lantevo.base.databinding.DialogTransferNotExistingAccountBindingImpl;
import com.lantevo.base.databinding.FragmentActivateAccountBindingImpl;
import com.lantevo.base.databinding.FragmentAnonymousDetailsBindingImpl;
import com.lantevo.base.databinding.FragmentLibraryBindingImpl;
import com.lantevo.base.databinding.FragmentListenBindingImpl;
import com.lantevo.base.databinding.FragmentLoginBindingImpl;
import com.lantevo.base.databinding.FragmentPageAboutEpisodeBindingImpl;
import com.lantevo.base.databinding.FragmentPageCatchUpEpisodesBindingImpl;
import com.lantevo.base.databinding.FragmentPageOtherStationsBindingImpl;
import com.lantevo.base.databinding.FragmentPagePlayingNextBindingImpl;
import com.lantevo.base.databinding.FragmentPageSongsPlayedBindingImpl;
import com.lantevo.base.databinding.FragmentPageStationScheduleBindingImpl;
import com.lantevo.base.databinding.FragmentPageVideosBindingImpl;
import com.lantevo.base.databinding.FragmentReSendEmailBindingImpl;
import com.lantevo.base.databinding.FragmentResetPasswordBindingImpl;
import com.lantevo.base.databinding.FragmentSignUpCompleteBindingImpl;
import com.lantevo.base.databinding.FragmentSignUpConvertAccountBindingImpl;
import com.lantevo.base.databinding.FragmentSignUpConvertAccountCompletedBindingImpl;
import com.lantevo.base.databinding.FragmentSignUpMoreDetailsBindingImpl;
import com.lantevo.base.databinding.FragmentWatchBindingImpl;
import com.lantevo.base.databinding.FragmentWelcomeBindingImpl;
import com.lantevo.base.databinding.FragmentWinBindingImpl;
import com.lantevo.base.databinding.ItemCompetitionBindingImpl;
import com.lantevo.base.databinding.ItemDownloadedBindingImpl;
import com.lantevo.base.databinding.ItemHeroStationBindingImpl;
import com.lantevo.base.databinding.ItemLatestNewsEpisodeBindingImpl;
import com.lantevo.base.databinding.ItemLocalStationBindingImpl;
import com.lantevo.base.databinding.ItemNewsNotificationBindingImpl;
import com.lantevo.base.databinding.ItemOtherStationBindingImpl;
import com.lantevo.base.databinding.ItemPlayingNextBindingImpl;
import com.lantevo.base.databinding.ItemShowBindingImpl;
import com.lantevo.base.databinding.ItemShowCatchUpEpisodeBindingImpl;
import com.lantevo.base.databinding.ItemShowNotificationBindingImpl;
import com.lantevo.base.databinding.ItemShowTitleBindingImpl;
import com.lantevo.base.databinding.ItemShowVideoBindingImpl;
import com.lantevo.base.databinding.ItemSongPlayedBindingImpl;
import com.lantevo.base.databinding.ItemStationPreferenceBindingImpl;
import com.lantevo.base.databinding.ItemStationPreferenceTitleBindingImpl;
import com.lantevo.base.databinding.ItemStationScheduleBindingImpl;
import com.lantevo.base.databinding.ItemStationShowBindingImpl;
import com.lantevo.base.databinding.ItemVideoBindingImpl;
import com.lantevo.base.databinding.NowPlayingBindingImpl;
import com.lantevo.base.databinding.ToolbarBindingImpl;
import com.lantevo.base.databinding.TooltipListenMoreStationsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled once during class initialization,
 * so all instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads 0 as a layout that is not this module's. The numbers must
   * stay unique and consecutive, because each value also selects a dispatch method through (n - 1)
   * / 50.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYALLSHOWS = 2;

  private static final int LAYOUT_ACTIVITYALLSTATIONS = 3;

  private static final int LAYOUT_ACTIVITYDEBUGSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYINTRO = 5;

  private static final int LAYOUT_ACTIVITYLOGINSIGNUP = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYOFFLINE = 8;

  private static final int LAYOUT_ACTIVITYONBOARDINGINTRO = 9;

  private static final int LAYOUT_ACTIVITYPLAYER = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYSHOW = 12;

  private static final int LAYOUT_ACTIVITYSHOWNEWSNOTIFICATIONS = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYSTATIONPREFERENCE = 15;

  private static final int LAYOUT_ACTIVITYVIDEO = 16;

  private static final int LAYOUT_ACTIVITYWEB = 17;

  private static final int LAYOUT_BOTTOMSHEETSHOW = 18;

  private static final int LAYOUT_CONDENSEDPLAYER = 19;

  private static final int LAYOUT_DIALOGADSWIZZCOMPANIONBANNER = 20;

  private static final int LAYOUT_DIALOGCONVERTACCOUNT = 21;

  private static final int LAYOUT_DIALOGNOTREGISTEREDUSER = 22;

  private static final int LAYOUT_DIALOGREMOVESOCIALACCOUNT = 23;

  private static final int LAYOUT_DIALOGTRANSFERACCOUNT = 24;

  private static final int LAYOUT_DIALOGTRANSFERNOTEXISTINGACCOUNT = 25;

  private static final int LAYOUT_FRAGMENTACTIVATEACCOUNT = 26;

  private static final int LAYOUT_FRAGMENTANONYMOUSDETAILS = 27;

  private static final int LAYOUT_FRAGMENTLIBRARY = 28;

  private static final int LAYOUT_FRAGMENTLISTEN = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTPAGEABOUTEPISODE = 31;

  private static final int LAYOUT_FRAGMENTPAGECATCHUPEPISODES = 32;

  private static final int LAYOUT_FRAGMENTPAGEOTHERSTATIONS = 33;

  private static final int LAYOUT_FRAGMENTPAGEPLAYINGNEXT = 34;

  private static final int LAYOUT_FRAGMENTPAGESONGSPLAYED = 35;

  private static final int LAYOUT_FRAGMENTPAGESTATIONSCHEDULE = 36;

  private static final int LAYOUT_FRAGMENTPAGEVIDEOS = 37;

  private static final int LAYOUT_FRAGMENTRESENDEMAIL = 38;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 39;

  private static final int LAYOUT_FRAGMENTSIGNUPCOMPLETE = 40;

  private static final int LAYOUT_FRAGMENTSIGNUPCONVERTACCOUNT = 41;

  private static final int LAYOUT_FRAGMENTSIGNUPCONVERTACCOUNTCOMPLETED = 42;

  private static final int LAYOUT_FRAGMENTSIGNUPMOREDETAILS = 43;

  private static final int LAYOUT_FRAGMENTWATCH = 44;

  private static final int LAYOUT_FRAGMENTWELCOME = 45;

  private static final int LAYOUT_FRAGMENTWIN = 46;

  private static final int LAYOUT_ITEMCOMPETITION = 47;

  private static final int LAYOUT_ITEMDOWNLOADED = 48;

  private static final int LAYOUT_ITEMHEROSTATION = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMLATESTNEWSEPISODE = 50;

  /**
   * 51 is the first number that (n - 1) / 50 sends to internalGetViewDataBinding1, since (51 - 1)
   * / 50 = 1.
   */
  private static final int LAYOUT_ITEMLOCALSTATION = 51;

  private static final int LAYOUT_ITEMNEWSNOTIFICATION = 52;

  private static final int LAYOUT_ITEMOTHERSTATION = 53;

  private static final int LAYOUT_ITEMPLAYINGNEXT = 54;

  private static final int LAYOUT_ITEMSHOW = 55;

  private static final int LAYOUT_ITEMSHOWCATCHUPEPISODE = 56;

  private static final int LAYOUT_ITEMSHOWNOTIFICATION = 57;

  private static final int LAYOUT_ITEMSHOWTITLE = 58;

  private static final int LAYOUT_ITEMSHOWVIDEO = 59;

  private static final int LAYOUT_ITEMSONGPLAYED = 60;

  private static final int LAYOUT_ITEMSTATIONPREFERENCE = 61;

  private static final int LAYOUT_ITEMSTATIONPREFERENCETITLE = 62;

  private static final int LAYOUT_ITEMSTATIONSCHEDULE = 63;

  private static final int LAYOUT_ITEMSTATIONSHOW = 64;

  private static final int LAYOUT_ITEMVIDEO = 65;

  private static final int LAYOUT_NOWPLAYING = 66;

  private static final int LAYOUT_TOOLBAR = 67;

  /**
   * 68 is the highest local number and equals the count of layouts listed in both lookup tables.
   * (68 - 1) / 50 = 1 still routes it to the second dispatch method. A layout numbered 101 or
   * higher would give group 2, which getDataBinder has no case for, so the result for it would be
   * null.
   */
  private static final int LAYOUT_TOOLTIPLISTENMORESTATIONS = 68;

  /**
   * Keys are the application's R.layout resource ids and values are the local numbers above. The
   * constructor argument 68 only presizes the array to the number of entries; the array still
   * grows if more are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put ties one resource id to its local number. If a layout is left out here,
    // getDataBinder returns null for it even when a switch case exists, because the lookup yields
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_account_details, LAYOUT_ACTIVITYACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_all_shows, LAYOUT_ACTIVITYALLSHOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_all_stations, LAYOUT_ACTIVITYALLSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_debug_settings, LAYOUT_ACTIVITYDEBUGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_loginsignup, LAYOUT_ACTIVITYLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_offline, LAYOUT_ACTIVITYOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_on_boarding_intro, LAYOUT_ACTIVITYONBOARDINGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_show, LAYOUT_ACTIVITYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_show_news_notifications, LAYOUT_ACTIVITYSHOWNEWSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_station_preference, LAYOUT_ACTIVITYSTATIONPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.bottom_sheet_show, LAYOUT_BOTTOMSHEETSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.condensed_player, LAYOUT_CONDENSEDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.dialog_obleno_companion_banner, LAYOUT_DIALOGADSWIZZCOMPANIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.dialog_convert_account, LAYOUT_DIALOGCONVERTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.dialog_not_registered_user, LAYOUT_DIALOGNOTREGISTEREDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.dialog_remove_social_account, LAYOUT_DIALOGREMOVESOCIALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.dialog_transfer_account, LAYOUT_DIALOGTRANSFERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.dialog_transfer_not_existing_account, LAYOUT_DIALOGTRANSFERNOTEXISTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_activate_account, LAYOUT_FRAGMENTACTIVATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_anonymous_details, LAYOUT_FRAGMENTANONYMOUSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_listen, LAYOUT_FRAGMENTLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_page_about_episode, LAYOUT_FRAGMENTPAGEABOUTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_page_catch_up_episodes, LAYOUT_FRAGMENTPAGECATCHUPEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_page_other_stations, LAYOUT_FRAGMENTPAGEOTHERSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_page_playing_next, LAYOUT_FRAGMENTPAGEPLAYINGNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_page_songs_played, LAYOUT_FRAGMENTPAGESONGSPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_page_station_schedule, LAYOUT_FRAGMENTPAGESTATIONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_page_videos, LAYOUT_FRAGMENTPAGEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_re_send_email, LAYOUT_FRAGMENTRESENDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_sign_up_complete, LAYOUT_FRAGMENTSIGNUPCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_sign_up_convert_account, LAYOUT_FRAGMENTSIGNUPCONVERTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_sign_up_convert_account_completed, LAYOUT_FRAGMENTSIGNUPCONVERTACCOUNTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_sign_up_more_details, LAYOUT_FRAGMENTSIGNUPMOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_watch, LAYOUT_FRAGMENTWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.fragment_win, LAYOUT_FRAGMENTWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_competition, LAYOUT_ITEMCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_downloaded, LAYOUT_ITEMDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_hero_station, LAYOUT_ITEMHEROSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_latest_news_episode, LAYOUT_ITEMLATESTNEWSEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_local_station, LAYOUT_ITEMLOCALSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_news_notification, LAYOUT_ITEMNEWSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_other_station, LAYOUT_ITEMOTHERSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_playing_next, LAYOUT_ITEMPLAYINGNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_show, LAYOUT_ITEMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_show_catch_up_episode, LAYOUT_ITEMSHOWCATCHUPEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_show_notification, LAYOUT_ITEMSHOWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_show_title, LAYOUT_ITEMSHOWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_show_video, LAYOUT_ITEMSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_song_played, LAYOUT_ITEMSONGPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_station_preference, LAYOUT_ITEMSTATIONPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_station_preference_title, LAYOUT_ITEMSTATIONPREFERENCETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_station_schedule, LAYOUT_ITEMSTATIONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_station_show, LAYOUT_ITEMSTATIONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.now_playing, LAYOUT_NOWPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.toolbar, LAYOUT_TOOLBAR);
    // This is the last entry. The block runs once, when the class is initialized, before any
    // getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantevo.base.R.layout.tooltip_listen_more_stations, LAYOUT_TOOLTIPLISTENMORESTATIONS);
  }

  /**
   * Builds the binding for local numbers 1 through 50. Each case accepts only the exact tag string
   * of its layout and then passes the same component and root view to that layout's binding
   * constructor. A number with no case here reaches the final return null. getDataBinder passes
   * only group-0 numbers to this method, so that path is hit only for a constant that has no
   * matching case.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases are local numbers 1 to 50 in order. Each case block either returns or throws, so
    // no case falls through into the next.
    switch(internalId) {
      // Example: a view inflated from activity_account_details arrives with local number 1 and
      // must carry the tag layout/activity_account_details_0. Any other tag, such as one from a
      // different layout, ends in the exception below and no binding is built.
      case  LAYOUT_ACTIVITYACCOUNTDETAILS: {
        // The tag is never null here because getDataBinder rejects a null tag first. The string
        // literal is the receiver of equals, so a tag of any type is compared without a cast, and
        // a non-String tag is simply unequal.
        if ("layout/activity_account_details_0".equals(tag)) {
          return new ActivityAccountDetailsBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the tag actually received, which shows
        // when a view has been paired with the wrong layout id.
        throw new IllegalArgumentException("The tag for activity_account_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLSHOWS: {
        if ("layout/activity_all_shows_0".equals(tag)) {
          return new ActivityAllShowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_shows is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLSTATIONS: {
        if ("layout/activity_all_stations_0".equals(tag)) {
          return new ActivityAllStationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_stations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGSETTINGS: {
        if ("layout/activity_debug_settings_0".equals(tag)) {
          return new ActivityDebugSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSIGNUP: {
        if ("layout/activity_loginsignup_0".equals(tag)) {
          return new ActivityLoginsignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loginsignup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINE: {
        if ("layout/activity_offline_0".equals(tag)) {
          return new ActivityOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGINTRO: {
        if ("layout/activity_on_boarding_intro_0".equals(tag)) {
          return new ActivityOnBoardingIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOW: {
        if ("layout/activity_show_0".equals(tag)) {
          return new ActivityShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWNEWSNOTIFICATIONS: {
        if ("layout/activity_show_news_notifications_0".equals(tag)) {
          return new ActivityShowNewsNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_news_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATIONPREFERENCE: {
        if ("layout/activity_station_preference_0".equals(tag)) {
          return new ActivityStationPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOW: {
        if ("layout/bottom_sheet_show_0".equals(tag)) {
          return new BottomSheetShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_show is invalid. Received: " + tag);
      }
      case  LAYOUT_CONDENSEDPLAYER: {
        if ("layout/condensed_player_0".equals(tag)) {
          return new CondensedPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for condensed_player is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADSWIZZCOMPANIONBANNER: {
        if ("layout/dialog_obleno_companion_banner_0".equals(tag)) {
          return new DialogOblenoCompanionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_obleno_companion_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONVERTACCOUNT: {
        if ("layout/dialog_convert_account_0".equals(tag)) {
          return new DialogConvertAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_convert_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTREGISTEREDUSER: {
        if ("layout/dialog_not_registered_user_0".equals(tag)) {
          return new DialogNotRegisteredUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_registered_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMOVESOCIALACCOUNT: {
        if ("layout/dialog_remove_social_account_0".equals(tag)) {
          return new DialogRemoveSocialAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_social_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSFERACCOUNT: {
        if ("layout/dialog_transfer_account_0".equals(tag)) {
          return new DialogTransferAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSFERNOTEXISTINGACCOUNT: {
        if ("layout/dialog_transfer_not_existing_account_0".equals(tag)) {
          return new DialogTransferNotExistingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_not_existing_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVATEACCOUNT: {
        if ("layout/fragment_activate_account_0".equals(tag)) {
          return new FragmentActivateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activate_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANONYMOUSDETAILS: {
        if ("layout/fragment_anonymous_details_0".equals(tag)) {
          return new FragmentAnonymousDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anonymous_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTEN: {
        if ("layout/fragment_listen_0".equals(tag)) {
          return new FragmentListenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEABOUTEPISODE: {
        if ("layout/fragment_page_about_episode_0".equals(tag)) {
          return new FragmentPageAboutEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_about_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGECATCHUPEPISODES: {
        if ("layout/fragment_page_catch_up_episodes_0".equals(tag)) {
          return new FragmentPageCatchUpEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_catch_up_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEOTHERSTATIONS: {
        if ("layout/fragment_page_other_stations_0".equals(tag)) {
          return new FragmentPageOtherStationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_other_stations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEPLAYINGNEXT: {
        if ("layout/fragment_page_playing_next_0".equals(tag)) {
          return new FragmentPagePlayingNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_playing_next is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGESONGSPLAYED: {
        if ("layout/fragment_page_songs_played_0".equals(tag)) {
          return new FragmentPageSongsPlayedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_songs_played is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGESTATIONSCHEDULE: {
        if ("layout/fragment_page_station_schedule_0".equals(tag)) {
          return new FragmentPageStationScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_station_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEVIDEOS: {
        if ("layout/fragment_page_videos_0".equals(tag)) {
          return new FragmentPageVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESENDEMAIL: {
        if ("layout/fragment_re_send_email_0".equals(tag)) {
          return new FragmentReSendEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_re_send_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPCOMPLETE: {
        if ("layout/fragment_sign_up_complete_0".equals(tag)) {
          return new FragmentSignUpCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPCONVERTACCOUNT: {
        if ("layout/fragment_sign_up_convert_account_0".equals(tag)) {
          return new FragmentSignUpConvertAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_convert_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPCONVERTACCOUNTCOMPLETED: {
        if ("layout/fragment_sign_up_convert_account_completed_0".equals(tag)) {
          return new FragmentSignUpConvertAccountCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_convert_account_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPMOREDETAILS: {
        if ("layout/fragment_sign_up_more_details_0".equals(tag)) {
          return new FragmentSignUpMoreDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_more_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCH: {
        if ("layout/fragment_watch_0".equals(tag)) {
          return new FragmentWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIN: {
        if ("layout/fragment_win_0".equals(tag)) {
          return new FragmentWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_win is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPETITION: {
        if ("layout/item_competition_0".equals(tag)) {
          return new ItemCompetitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADED: {
        if ("layout/item_downloaded_0".equals(tag)) {
          return new ItemDownloadedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_downloaded is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEROSTATION: {
        if ("layout/item_hero_station_0".equals(tag)) {
          return new ItemHeroStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hero_station is invalid. Received: " + tag);
      }
      // This is the last case of group 0 (number 50). A layout numbered 51 or more belongs in
      // internalGetViewDataBinding1, not here.
      case  LAYOUT_ITEMLATESTNEWSEPISODE: {
        if ("layout/item_latest_news_episode_0".equals(tag)) {
          return new ItemLatestNewsEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_news_episode is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case in this switch. getDataBinder returns this null
    // to its caller unchanged.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0 for local numbers 51 through 68, which
   * are the numbers for which (n - 1) / 50 is 1. The split leaves each switch method with at most
   * fifty cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases are local numbers 51 to 68. As in the first switch, every case either returns a
    // binding or throws.
    switch(internalId) {
      // Number 51 gives (51 - 1) / 50 = 1, so this is the first case reached through
      // getDataBinder's case 1.
      case  LAYOUT_ITEMLOCALSTATION: {
        if ("layout/item_local_station_0".equals(tag)) {
          return new ItemLocalStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSNOTIFICATION: {
        if ("layout/item_news_notification_0".equals(tag)) {
          return new ItemNewsNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERSTATION: {
        if ("layout/item_other_station_0".equals(tag)) {
          return new ItemOtherStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYINGNEXT: {
        if ("layout/item_playing_next_0".equals(tag)) {
          return new ItemPlayingNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOW: {
        if ("layout/item_show_0".equals(tag)) {
          return new ItemShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCATCHUPEPISODE: {
        if ("layout/item_show_catch_up_episode_0".equals(tag)) {
          return new ItemShowCatchUpEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_catch_up_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWNOTIFICATION: {
        if ("layout/item_show_notification_0".equals(tag)) {
          return new ItemShowNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWTITLE: {
        if ("layout/item_show_title_0".equals(tag)) {
          return new ItemShowTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWVIDEO: {
        if ("layout/item_show_video_0".equals(tag)) {
          return new ItemShowVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSONGPLAYED: {
        if ("layout/item_song_played_0".equals(tag)) {
          return new ItemSongPlayedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_song_played is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATIONPREFERENCE: {
        if ("layout/item_station_preference_0".equals(tag)) {
          return new ItemStationPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATIONPREFERENCETITLE: {
        if ("layout/item_station_preference_title_0".equals(tag)) {
          return new ItemStationPreferenceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_preference_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATIONSCHEDULE: {
        if ("layout/item_station_schedule_0".equals(tag)) {
          return new ItemStationScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATIONSHOW: {
        if ("layout/item_station_show_0".equals(tag)) {
          return new ItemStationShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_NOWPLAYING: {
        if ("layout/now_playing_0".equals(tag)) {
          return new NowPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for now_playing is invalid. Received: " + tag);
      }
      // The toolbar layout binds like every other layout: its root view must carry the tag
      // layout/toolbar_0 or the call throws.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Number 68 is the last case. A layout numbered 69 to 100 needs its own case added to this
      // switch, or its lookups return null.
      case  LAYOUT_TOOLTIPLISTENMORESTATIONS: {
        if ("layout/tooltip_listen_more_stations_0".equals(tag)) {
          return new TooltipListenMoreStationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_listen_more_stations is invalid. Received: " + tag);
      }
    }
    // Reached only for a group-1 number without a case. The null passes straight back through
    // getDataBinder.
    return null;
  }

  /**
   * Resolves a single root view to its binding in three steps: map the resource id to a local
   * number, require a non-null tag, then pick the dispatch method from the number's block of
   * fifty. Layout ids of other modules map to 0 and return null without touching the view, so a
   * missing tag is an error only for this module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, which is why no local number is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout belongs to this module. A value of 0 skips straight to
    // returning null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local. For ids of other modules the view
      // is never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is a hard error rather than a miss, so the switch methods can compare the tag
        // without checking for null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts the numbers in blocks of fifty: 1 to 50 give 0 and 51 to 100 give 1.
      // For example, number 50 gives 49 / 50 = 0, number 51 gives 50 / 50 = 1, and number 68 gives
      // 67 / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        // Local numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 100. Only 51 to 68 are in use, and a number without a case there
        // comes back as null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP and for any group number without
    // a case.
    return null;
  }

  /**
   * Returns null for every input. A null or empty array returns at once. For a local layout id it
   * still checks that the first view has a tag and throws if it does not, then returns null. Ids
   * of other modules return null without any check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that reading views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so ids of other modules give 0 and skip
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to an R.layout id, using the same layout/<name>_0 strings that the
   * switch cases match. It returns 0 when the tag is null or is not one of this module's layouts,
   * the same 0 that means not found elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup, so a null tag yields 0 directly.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup.sKeys is what initializes that holder class and
    // fills its map. The 68 string keys are therefore built only when the first tag lookup
    // happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer that was found. A missing key becomes 0, which avoids the
    // NullPointerException that unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric bindable-property id to its name through InnerBrLookup, and the first call
   * initializes that holder. An id outside 0 to 111 gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on every call, with each of the three mappers newly constructed, so callers
   * never share a list instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the base adapters mapper of the data binding library itself. The two entries after
    // it come from the packages named in their constructors.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.libraries.cast.companionlibrary.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. As a nested static class it is initialized on
   * first access to sKeys, not when DataBinderMapperImpl loads, so the map is built only once a
   * tag is looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in the switch methods, and values are R.layout ids,
     * the same ids that key INTERNAL_LAYOUT_ID_LOOKUP. Both tables must list the same layouts for
     * a tag to lead, through getLayoutId and getDataBinder, to a binding. HashMap rounds the
     * requested capacity of 68 up to 128 slots, and the default 0.75 load factor gives a threshold
     * of 96, so all 68 entries fit without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Example: the tag layout/activity_account_details_0 maps to
      // R.layout.activity_account_details, which INTERNAL_LAYOUT_ID_LOOKUP turns into local number
      // 1.
      sKeys.put("layout/activity_account_details_0", com.lantevo.base.R.layout.activity_account_details);
      sKeys.put("layout/activity_all_shows_0", com.lantevo.base.R.layout.activity_all_shows);
      sKeys.put("layout/activity_all_stations_0", com.lantevo.base.R.layout.activity_all_stations);
      sKeys.put("layout/activity_debug_settings_0", com.lantevo.base.R.layout.activity_debug_settings);
      sKeys.put("layout/activity_intro_0", com.lantevo.base.R.layout.activity_intro);
      sKeys.put("layout/activity_loginsignup_0", com.lantevo.base.R.layout.activity_loginsignup);
      sKeys.put("layout/activity_main_0", com.lantevo.base.R.layout.activity_main);
      sKeys.put("layout/activity_offline_0", com.lantevo.base.R.layout.activity_offline);
      sKeys.put("layout/activity_on_boarding_intro_0", com.lantevo.base.R.layout.activity_on_boarding_intro);
      sKeys.put("layout/activity_player_0", com.lantevo.base.R.layout.activity_player);
      sKeys.put("layout/activity_profile_0", com.lantevo.base.R.layout.activity_profile);
      sKeys.put("layout/activity_show_0", com.lantevo.base.R.layout.activity_show);
      sKeys.put("layout/activity_show_news_notifications_0", com.lantevo.base.R.layout.activity_show_news_notifications);
      sKeys.put("layout/activity_splash_0", com.lantevo.base.R.layout.activity_splash);
      sKeys.put("layout/activity_station_preference_0", com.lantevo.base.R.layout.activity_station_preference);
      sKeys.put("layout/activity_video_0", com.lantevo.base.R.layout.activity_video);
      sKeys.put("layout/activity_web_0", com.lantevo.base.R.layout.activity_web);
      sKeys.put("layout/bottom_sheet_show_0", com.lantevo.base.R.layout.bottom_sheet_show);
      sKeys.put("layout/condensed_player_0", com.lantevo.base.R.layout.condensed_player);
      sKeys.put("layout/dialog_obleno_companion_banner_0", com.lantevo.base.R.layout.dialog_obleno_companion_banner);
      sKeys.put("layout/dialog_convert_account_0", com.lantevo.base.R.layout.dialog_convert_account);
      sKeys.put("layout/dialog_not_registered_user_0", com.lantevo.base.R.layout.dialog_not_registered_user);
      sKeys.put("layout/dialog_remove_social_account_0", com.lantevo.base.R.layout.dialog_remove_social_account);
      sKeys.put("layout/dialog_transfer_account_0", com.lantevo.base.R.layout.dialog_transfer_account);
      sKeys.put("layout/dialog_transfer_not_existing_account_0", com.lantevo.base.R.layout.dialog_transfer_not_existing_account);
      sKeys.put("layout/fragment_activate_account_0", com.lantevo.base.R.layout.fragment_activate_account);
      sKeys.put("layout/fragment_anonymous_details_0", com.lantevo.base.R.layout.fragment_anonymous_details);
      sKeys.put("layout/fragment_library_0", com.lantevo.base.R.layout.fragment_library);
      sKeys.put("layout/fragment_listen_0", com.lantevo.base.R.layout.fragment_listen);
      sKeys.put("layout/fragment_login_0", com.lantevo.base.R.layout.fragment_login);
      sKeys.put("layout/fragment_page_about_episode_0", com.lantevo.base.R.layout.fragment_page_about_episode);
      sKeys.put("layout/fragment_page_catch_up_episodes_0", com.lantevo.base.R.layout.fragment_page_catch_up_episodes);
      sKeys.put("layout/fragment_page_other_stations_0", com.lantevo.base.R.layout.fragment_page_other_stations);
      sKeys.put("layout/fragment_page_playing_next_0", com.lantevo.base.R.layout.fragment_page_playing_next);
      sKeys.put("layout/fragment_page_songs_played_0", com.lantevo.base.R.layout.fragment_page_songs_played);
      sKeys.put("layout/fragment_page_station_schedule_0", com.lantevo.base.R.layout.fragment_page_station_schedule);
      sKeys.put("layout/fragment_page_videos_0", com.lantevo.base.R.layout.fragment_page_videos);
      sKeys.put("layout/fragment_re_send_email_0", com.lantevo.base.R.layout.fragment_re_send_email);
      sKeys.put("layout/fragment_reset_password_0", com.lantevo.base.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_sign_up_complete_0", com.lantevo.base.R.layout.fragment_sign_up_complete);
      sKeys.put("layout/fragment_sign_up_convert_account_0", com.lantevo.base.R.layout.fragment_sign_up_convert_account);
      sKeys.put("layout/fragment_sign_up_convert_account_completed_0", com.lantevo.base.R.layout.fragment_sign_up_convert_account_completed);
      sKeys.put("layout/fragment_sign_up_more_details_0", com.lantevo.base.R.layout.fragment_sign_up_more_details);
      sKeys.put("layout/fragment_watch_0", com.lantevo.base.R.layout.fragment_watch);
      sKeys.put("layout/fragment_welcome_0", com.lantevo.base.R.layout.fragment_welcome);
      sKeys.put("layout/fragment_win_0", com.lantevo.base.R.layout.fragment_win);
      sKeys.put("layout/item_competition_0", com.lantevo.base.R.layout.item_competition);
      sKeys.put("layout/item_downloaded_0", com.lantevo.base.R.layout.item_downloaded);
      sKeys.put("layout/item_hero_station_0", com.lantevo.base.R.layout.item_hero_station);
      sKeys.put("layout/item_latest_news_episode_0", com.lantevo.base.R.layout.item_latest_news_episode);
      // From here on the layouts have local numbers 51 and up and are bound by
      // internalGetViewDataBinding1. The order of the puts does not matter to the HashMap.
      sKeys.put("layout/item_local_station_0", com.lantevo.base.R.layout.item_local_station);
      sKeys.put("layout/item_news_notification_0", com.lantevo.base.R.layout.item_news_notification);
      sKeys.put("layout/item_other_station_0", com.lantevo.base.R.layout.item_other_station);
      sKeys.put("layout/item_playing_next_0", com.lantevo.base.R.layout.item_playing_next);
      sKeys.put("layout/item_show_0", com.lantevo.base.R.layout.item_show);
      sKeys.put("layout/item_show_catch_up_episode_0", com.lantevo.base.R.layout.item_show_catch_up_episode);
      sKeys.put("layout/item_show_notification_0", com.lantevo.base.R.layout.item_show_notification);
      sKeys.put("layout/item_show_title_0", com.lantevo.base.R.layout.item_show_title);
      sKeys.put("layout/item_show_video_0", com.lantevo.base.R.layout.item_show_video);
      sKeys.put("layout/item_song_played_0", com.lantevo.base.R.layout.item_song_played);
      sKeys.put("layout/item_station_preference_0", com.lantevo.base.R.layout.item_station_preference);
      sKeys.put("layout/item_station_preference_title_0", com.lantevo.base.R.layout.item_station_preference_title);
      sKeys.put("layout/item_station_schedule_0", com.lantevo.base.R.layout.item_station_schedule);
      sKeys.put("layout/item_station_show_0", com.lantevo.base.R.layout.item_station_show);
      sKeys.put("layout/item_video_0", com.lantevo.base.R.layout.item_video);
      sKeys.put("layout/now_playing_0", com.lantevo.base.R.layout.now_playing);
      sKeys.put("layout/toolbar_0", com.lantevo.base.R.layout.toolbar);
      // This is the last of the 68 entries, one for each local layout number.
      sKeys.put("layout/tooltip_listen_more_stations_0", com.lantevo.base.R.layout.tooltip_listen_more_stations);
    }
  }

  /**
   * Holds the table read by convertBrIdToString, mapping each bindable-property number to its
   * property name. Like InnerLayoutIdLookup, it is filled only on first access.
   */
  private static class InnerBrLookup {
    /**
     * Presized to 113 slots and holding entries for keys 0 through 111. SparseArray keeps its keys
     * sorted and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(113);

    static {
      // Key 0 is _all, the id that the data binding library reserves for a change notification
      // covering every property.
      sKeys.put(0, "_all");
      // Keys 1 to 111 are fixed identifiers, not in alphabetical order. A name is found only by
      // its exact number, so any int stored elsewhere for one of these properties must use this
      // same numbering.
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
      // This is the highest key, 111, so convertBrIdToString returns null for 112 or any larger
      // id, and likewise for a negative id.
      sKeys.put(111, "isFavourited");
    }
  }
}
