/*
 * Maps each tracked screen visit, tap, login step and playback error to the fixed lowercase string
 * that is recorded as the analytics event name. The constants fall into groups: live player,
 * catch-up player, listen, video, win, library, show, login and sign-up, password reset,
 * navigation and errors. toString returns the stored string, and FirebaseAnalyticsManager passes
 * that string to Firebase logEvent. The stored string is what reaches the dashboards, not the
 * constant's name.
 */
package com.lantevo.base.analytics;

public enum EventName {
    /**
     * Live-player events: landing on the screen, a stream starting, and the individual button taps
     * on the player.
     */
    LIVE_PLAYER_LAND("live_player_land"),
    LIVE_PLAYER_STREAM_START("live_player_stream_start"),
    LIVE_PLAYER_TAP_PLAY("live_player_tap_play"),
    LIVE_PLAYER_TAP_PAUSE("live_player_tap_pause"),
    LIVE_PLAYER_TAP_INFO("live_player_tap_info"),
    LIVE_PLAYER_TAP_CALL("live_player_tap_call"),
    LIVE_PLAYER_TAP_OTHER_STATIONS("live_player_tap_otherstations"),
    LIVE_PLAYER_TAP_OTHER_STATIONS_SELECT("live_player_tap_otherstations_select"),
    LIVE_PLAYER_TAP_SONGS_PLAYED("live_player_tap_songsplayed"),
    LIVE_PLAYER_TAP_STATIONS_SCHEDULE("live_player_tap_stationschedule"),

    /**
     * Catch-up player events; the forward and rewind constants send strings that carry the 10 step
     * in the name itself.
     */
    CATCHUP_PLAYER_LAND("catchup_player_land"),
    CATCHUP_PLAYER_STREAM_START("catchup_player_stream_start"),
    CATCHUP_PLAYER_TAP_PLAY("catchup_player_tap_play"),
    CATCHUP_PLAYER_TAP_PAUSE("catchup_player_tap_pause"),
    CATCHUP_PLAYER_TAP_SCRUB("catchup_player_tap_scrub"),
    CATCHUP_PLAYER_TAP_FF("catchup_player_tap_forward_10"),
    CATCHUP_PLAYER_TAP_RW("catchup_player_tap_rewind_10"),
    CATCHUP_PLAYER_TAP_PLAYING_NEXT("catchup_player_tap_playingnext"),
    CATCHUP_PLAYER_TAP_PLAYING_NEXT_EPISODE("catchup_player_tap_playingnext_episode"),
    CATCHUP_PLAYER_TAP_ABOUT_THIS_EPISODE("catchup_player_tap_aboutthisepisode"),


    /**
     * Listen-screen events, followed by the video screen events that share this block.
     */
    LISTEN_LAND("listen_screen_land"),
    LISTEN_TAP_SHORTCUT_STATIONS("listen_tap_shortcut_stations"),
    LISTEN_TAP_SHORTCUT_SHOWS("listen_tap_shortcut_shows"),
    LISTEN_TAP_SHORTCUT_NEWS("listen_tap_shortcut_news"),
    LISTEN_TAP_HERO_LIVE("listen_tap_hero_live"),
    LISTEN_TAP_CATCH_UP_SHOWS("listen_tap_catch_up_shows"),
    LISTEN_TAP_CATCH_UP_VIEW_ALL("listen_tap_catch_up_view_all"),
    LISTEN_TAP_NEWS_SETTINGS("listen_tap_news_settings"),
    LISTEN_TAP_NEWS_ARTICLE("listen_tap_news_audio"),
    VIDEO_LAND("videos_screen_land"),
    VIDEO_TAP("videos_screen_tap_video_clip"),
    VIDEO_START("video_stream_start"),

    /**
     * Only two win-screen events exist: landing on the screen and tapping a competition.
     */
    WIN_LAND("win_screen_land"),
    WIN_TAP("win_screen_competition_tap"),


    /**
     * Library events; the 3dots strings record the overflow menu on a catch-up episode and its
     * delete action.
     */
    LIBRARY_LAND("library_screen_land"),
    LIBRARY_TAP_SHOWS("library_screen_tap_fav_shows"),
    LIBRARY_TAP_SHOWS_SETTINGS("library_screen_tap_fav_shows_settings"),
    LIBRARY_TAP_EPISODE("library_screen_tap_catchup_episode"),
    LIBRARY_TAP_EPISODE_MORE("library_screen_tap_catchup_epi_3dots"),
    LIBRARY_TAP_EPISODE_MORE_DELETE("library_screen_tap_catchup_epi_3dots_del"),

    /**
     * Show-detail screen events, including the episode overflow menu, the download action and
     * download completion.
     */
    SHOW_LAND("show_screen_land"),
    SHOW_ADD_FAV("show_screen_tap_add_to_favourite"),
    SHOW_TAP_CATCHUP("show_screen_tap_catchup"),
    SHOW_TAP_VIDEOS("show_screen_tap_videos"),
    SHOW_TAP_VIDEOS_CLIP("show_screen_tap_videos_clip"),
    SHOW_TAP_EPI("show_screen_tap_epi"),
    SHOW_TAP_EPI_3DOTS("show_screen_tap_epi_3dots"),
    SHOW_TAP_EPI_3DOTS_DOWNLOAD("show_screen_tap_epi_3dots_download"),
    SHOW_TAP_EPI_DOWNLOAD_COMPLETED("show_screen_tap_epi_download_complete"),

    SHOW_LIST_LAND("show_list_screen_land"),
    SHOW_LIST_TAP_SHOW("show_list_tap_show"),

    /**
     * Login and sign-up funnel events. The numbered parts such as login_2_1_a are part of the sent
     * string, so renumbering a step changes the recorded event name even if the constant keeps its
     * name.
     */
    LOGIN_LAND_SIGN_UP_MAIN("login_1_1_land_signup_main"),
    LOGIN_LAND_SIGN_UP_MAIN_EMAIL("login_2_1_tap_signup_main_cont_email"),
    LOGIN_LAND_SIGN_UP_MAIN_GOOGLE("login_2_2_tap_signup_main_cont_goog"),
    LOGIN_LAND_SIGN_UP_MAIN_FACEBOOK("login_2_2_tap_signup_main_cont_fb"),
    LOGIN_LAND_SIGN_UP_MAIN_ANONYMOUS("login_2_3_tap_signup_main_cont_no_acc"),

    LOGIN_LAND_CREATE_ACCOUNT("login_2_1_a_land_create_account"),
    LOGIN_LAND_CREATE_ACCOUNT_CONT("login_2_1_a_i_tap_email_create_acc_cont"),
    LOGIN_LAND_CREATE_ACCOUNT_BACK("login_2_1_a_ii_tap_email_create_acc_back"),

    LOGIN_LAND_ENTER_PASS("login_2_1_b_land_enter_pwd"),
    LOGIN_LAND_ENTER_PASS_CONT("login_2_1_b_i_tap_enter_pwd_cont"),
    LOGIN_LAND_ENTER_PASS_FORGOT("login_2_1_b_ii_tap_enter_pwd_forgot"),
    LOGIN_LAND_ENTER_PASS_BACK("login_2_2_i_tap_enter_loc_allow"),

    LOGIN_SIGN_UP_MAIN_TAP_CONTINUE("login_2_4_signup_tap_cont_to_convert"),
    LOGIN_CONVERT_TO_EMAIL_NOW("login_2_4_a_tap_convert_to_email_now"),


    LOGIN_SIGN_UP_TAP_GOOGLE("login_2_5_tap_convert_google_acc"),
    LOGIN_SIGN_UP_TAP_NO_GOOGLE("login_2_5_a_tap_goback_no_google_acc"),
    LOGIN_SIGN_UP_TAP_FACEBOOK("login_2_6_tap_convert_fb_acc"),
    LOGIN_SIGN_UP_TAP_NO_FACEBOOK("login_2_6_a_tap_goback_no_fb_acc"),
    LOGIN_LAND_CREATE_EMAIL("login_2_7_land_create_email_acc"),
    LOGIN_SOCIAL_ACCOUNT_CONVERTED("login_2_8_tap_lets_go_acc_converted"),
    LOGIN_SOCIAL_ACCOUNT_SKIP("login_2_9_skip_convert_acc"),


    LOGIN_LAND_VERIFY_EMAIL("login_3_1_land_email_not_verified"),
    LOGIN_VERIFY_EMAIL_RESEND("login_3_1_c_tap_resend_verif_email"),
    LOGIN_VERIFY_EMAIL_CONT("login_3_1_c_tap_resend_verif_done"),
    LOGIN_VERIFY_EMAIL_ANONYMOUS("login_3_1_cx_tap_cont_without_verif"),

    /**
     * Password-reset events are not in the numbered login_ series, although they belong to the
     * same account flow.
     */
    RESET_PASSWORD_LAND("reset_password_land"),
    RESET_PASSWORD_TAP("reset_password_tap"),
    RESET_PASSWORD_GO_BACK("reset_password_tap_goback"),
    RESET_PASSWORD_CONFIRMED("reset_password_land_confirmed"),
    RESET_PASSWORD_CONFIRMED_CONT("reset_password_tap_confirmed_cont"),

    LOGIN_LAND_SUCCESSFUL_SIGN_UP("login_3_1_a_land_email_successful_signup"),
    LOGIN_LAND_SUCCESSFUL_LOGIN("login_3_1_b_land_email_successful_login"),


    LOGIN_SUCCESSFUL_FACEBOOK_SIGN_UP("login_3_2_successful_facebook_sign_up"),
    LOGIN_UNSUCCESSFUL_FACEBOOK_SIGN_UP("login_3_2x_unsuccessful_facebook_sign_up"),

    LOGIN_SUCCESSFUL_GOOGLE_SIGN_UP("login_3_2_successful_google_sign_up"),
    LOGIN_UNSUCCESSFUL_GOOGLE_SIGN_UP("login_3_2x_unsuccessful_google_sign_up"),

    LOGIN_SOCIAL_DETAILS_FACEBOOK("login_4_2_facebook_social_detail_submit"),
    LOGIN_SOCIAL_DETAILS_GOOGLE("login_4_2_google_social_detail_submit"),

    LOGIN_FINAL_STEP_GO("login_6_1_tap_email_success_letsgo"),
    LOGIN_FINAL_STEP_START_LISTEN("login_6_1_tap_social_success_startlisten"),

    LOGGED_IN("logged_in_start"),

    /**
     * The single push-notification event, recorded when a notification is opened.
     */
    PUSH_NOTIFICATION_OPEN("push_notification_open"),


    /**
     * Session-extension and bottom-navigation tap events.
     */
    EXTENDED_SESSION("extend_session"),
    NAV_TAP_LISTEN("nav_tap_listen"),
    NAV_TAP_WATCH("nav_tap_watch"),
    NAV_TAP_WIN("nav_tap_win"),
    NAV_TAP_LIBRARY("nav_tap_library"),

    /**
     * The cellular alert and the profile tap each have a single event.
     */
    CELLULAR_ALERT("cellular_alert"),

    PROFILE_TAP("profile_icon_tap"),

    /**
     * FirebaseAnalyticsManager.sendAnalyticsStreamError sends this one, with station, stream URL,
     * network and program parameters.
     */
    STREAM_ERROR("stream_error"),

    /**
     * FirebaseAnalyticsManager.sendAnalyticsOnDemandError sends this one; the string uses podcast
     * while the constant uses ON_DEMAND.
     */
    ON_DEMAND_ERROR("podcast_error"),

    /**
     * FirebaseAnalyticsManager.sendAnalyticsDataSourceError sends this one, with data source id
     * and URL.
     */
    DATA_SOURCE_ERROR("datasource_error");


    /**
     * This is the wire name, set once per constant. Enum.valueOf does not accept it, because
     * valueOf looks up the constant name.
     */
    private final String text;

    EventName(final String text) {
        this.text = text;
    }

    /**
     * Returns the wire string instead of the constant name. Any code that turns an EventName into
     * text through toString therefore gets the analytics name, for example LIVE_PLAYER_TAP_FF
     * gives catchup_player_tap_forward_10.
     */
    @Override
    public String toString() {
        return text;
    }

}
