/*
 * Collects the app's shared constants in one class: key strings for configuration, stored
 * preferences, intent extras, deep links and analytics payloads, plus integer option and request
 * codes, fixed durations, age limits, date-time formats and byte-size multipliers. It runs no
 * logic except its static initialisers. These build the nine SimpleDateFormat objects and the four
 * SPACE_ multipliers in the order they are declared. The static final String and int fields with
 * literal values are compile-time constants that Java copies into every class that reads them, so
 * changing one means recompiling those classes; the SimpleDateFormat and SPACE_ fields are read at
 * run time instead.
 */
package com.lantevo.base;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Has only static members and the implicit public constructor, so callers reach everything through
 * the class name or a static import and never need an instance.
 */
public class Constants {

    public static final String LOG_TAG = "METRO_APPS";
    public static final String SHARED_PREF_URLS = "sharedPrefUrls";
    /**
     * These values are key text for configuration, grouped under section keys such as
     * CONFIG_REMOTE, CONFIG_URLS and CONFIG_ADS; short field values like enabled, domain or title
     * are ordinary words that repeat across sections, so the section they are read from is what
     * tells them apart.
     */
    public static final String CONFIG_REMOTE = "remote";
    /**
     * The key text names seconds, so a value read under it needs multiplying by 1000 before it
     * goes to a millisecond API; for example, 3600 becomes 3600000.
     */
    public static final String CONFIG_REMOTE_CACHE_EXPIRATION_SECS = "cacheExpirationSecs";
    public static final String CONFIG_REMOTE_DEV_MODE_ENABLED = "isDeveloperModeEnabled";
    public static final String CONFIG_URLS = "urls";
    public static final String CONFIG_URLS_PRIVACY = "privacyUrl";
    public static final String CONFIG_URLS_TERMS = "termsUrl";
    public static final String CONFIG_URLS_CONTACT_US = "contactUsUrl";
    public static final String CONFIG_URLS_NETWORK_DOMAIN = "networkDomain";
    public static final String CONFIG_URLS_SCA_HLS_TEST_URL = "scaHLSTestUrl";
    public static final String CONFIG_URLS_OBLENO_TEST_URL = "oblenoTestUrl";
    public static final String CONFIG_URLS_API_PROD = "apiUrl";
    public static final String CONFIG_URLS_API_DEV = "apiUrlDev";
    public static final String CONFIG_ADS = "ads";
    public static final String CONFIG_ADS_PREROLL_URL = "aimAdvertsPreRollUrl";
    public static final String CONFIG_ADS_ADVERTS_URL = "aimAdvertsUrl";
    public static final String CONFIG_ADS_TTAG_VALUE = "ttagValue";
    public static final String CONFIG_ADS_AIM_ADVERTS_TEST_ID = "aimAdvertsTestId";
    public static final String CONFIG_URLS_DAB_ON_AIR = "dabIndexOnAirUrl";
    /**
     * Unlike the camelCase keys around it, this key uses snake_case, and the text has to be
     * matched exactly as written.
     */
    public static final String CONFIG_LOCAL_THRESHOLD_DURATION = "local_threshold_duration";

    // Firebase dynamic link configuration
    public static final String CONFIG_DYNAMIC_LINKS = "dynamicLinks";
    /**
     * Each dynamic-link field has a plain key and a key with the Beta suffix, for example domain
     * and domainBeta; a consistent set means taking every field from the same side.
     */
    public static final String CONFIG_DYNAMIC_LINKS_IOS_BUNDLE = "iOSBundle";
    public static final String CONFIG_DYNAMIC_LINKS_IOS_BUNDLE_BETA = "iOSBundleBeta";
    public static final String CONFIG_DYNAMIC_LINKS_DOMAIN = "domain";
    public static final String CONFIG_DYNAMIC_LINKS_DOMAIN_BETA = "domainBeta";
    public static final String CONFIG_DYNAMIC_LINKS_LINK = "link";
    public static final String CONFIG_DYNAMIC_LINKS_LINK_BETA = "linkBeta";

    public static final String CONFIG_TEXT = "text";
    public static final String CONFIG_SHARE_EMAIL_SUBJECT_BETA = "shareEmailSubjectBeta";
    public static final String CONFIG_SHARE_PODCAST_BETA = "sharePodcastBeta";
    public static final String CONFIG_SHARE_PODCAST = "sharePodcast";
    public static final String CONFIG_SHARE_EMAIL_SUBJECT = "shareEmailSubject";
    /**
     * The field names say neutral and positive, but the key texts are rateLaterText and
     * rateButtonText, and the text is what a lookup matches.
     */
    public static final String CONFIG_ATTR_CONTEXTUAL_NEUTRAL = "rateLaterText";
    public static final String CONFIG_ATTR_CONTEXTUAL_POSITIVE = "rateButtonText";
    public static final String CONFIG_GO_AWAY_DIALOG = "goAwayDialog";
    public static final String CONFIG_GO_AWAY_DIALOG_BTN_LABEL = "goToButtonLabel";
    public static final String CONFIG_GO_AWAY_DIALOG_BUNDLE_ID = "goToBundleId";
    public static final String CONFIG_GO_AWAY_DIALOG_DESC = "description";
    public static final String CONFIG_GO_AWAY_DIALOG_TITLE = "title";
    public static final String CONFIG_GO_AWAY_DIALOG_ENABLED = "appRedirectEnabled";
    /**
     * Each app-rating setting has a base key and a separate key with the _value suffix, for
     * example app_rating_title and app_rating_title_value; these are distinct strings and are read
     * independently.
     */
    public static final String CONFIG_REMOTE_APP_RATING_ENABLED = "app_rating_enabled";
    public static final String CONFIG_REMOTE_APP_RATING_ENABLED_VALUE = "app_rating_enabled_value";
    public static final String CONFIG_REMOTE_APP_RATING_PROMPT_GAP = "app_rating_prompt_gap";
    public static final String CONFIG_REMOTE_APP_RATING_PROMPT_GAP_VALUE = "app_rating_prompt_gap_value";
    public static final String CONFIG_REMOTE_APP_RATING_NAG_GAP = "app_rating_nag_gap";
    public static final String CONFIG_REMOTE_APP_RATING_NAG_GAP_VALUE = "app_rating_nag_gap_value";
    public static final String CONFIG_REMOTE_APP_RATING_TITLE = "app_rating_title";
    public static final String CONFIG_REMOTE_APP_RATING_TITLE_VALUE = "app_rating_title_value";
    public static final String CONFIG_REMOTE_APP_RATING_MSG = "app_rating_message";
    public static final String CONFIG_REMOTE_APP_RATING_MSG_VALUE = "app_rating_message_value";
    public static final String CONFIG_MISC = "misc";
    public static final String CONFIG_MISC_STREAM_DELAY = "streamDelay";
    /**
     * This key text names milliseconds, like LOCATION_TIMEOUT_DEFAULT below, while the newEpisodes
     * and schedulePool keys name minutes; for example, 15 minutes is 15 × 60000 = 900000 ms.
     */
    public static final String CONFIG_MISC_LOCATION_TIMEOUT = "locationTimeoutMS";
    public static final String CONFIG_MISC_NEW_EPISODES_INTERVAL_MIN = "newEpisodesIntervalMins";
    public static final String CONFIG_MISC_NEW_EPISODES_INTERVAL_MIN_BETA = "newEpisodesIntervalMinsBeta";
    public static final String CONFIG_MISC_SCHEDULE = "schedulePoolMins";
    public static final String CONFIG_ANALYTICS = "analytics";
    public static final String CONFIG_ANALYTICS_GFK_ENABLED = "gfkEnabled";
    public static final String CONFIG_ANALYTICS_GFK_MEDIA_ID = "gfkMediaId";
    public static final String CONFIG_ANALYTICS_GFK_CONTENT_ID = "gfkContentId";
    public static final String CONFIG_ANALYTICS_GFK_REGION = "gfkRegion";
    public static final String CONFIG_ANALYTICS_GFK_URL = "gfkUrl";
    public static final String CONFIG_ANALYTICS_FIREBASE_ENABLED = "firebaseAnalyticsEnabled";
    public static final String CONFIG_ANALYTICS_FIREBASE_ENABLED_BETA = "firebaseAnalyticsEnabledBeta";
    public static final String CONFIG_ANALYTICS_OMNY_ENABLED = "omnyAnalyticsEnabled";
    public static final String CONFIG_ANALYTICS_OMNY_URL = "omnyAnalyticsEndpointUrl";
    /**
     * The key text names seconds, but OMNY_DEFAULT_UPDATE_INTERVAL_MS is in milliseconds, so a
     * remote value of 10 equals the default only after 10 × 1000 = 10000.
     */
    public static final String CONFIG_ANALYTICS_OMNY_INTERVAL_SECS = "omnyAnalyticsUpdateIntervalSecs";
    public static final String CONFIG_ANALYTICS_OMNY_ORG_ID = "omnyOrganisationId";

    public static final String CONFIG_OBLENO = "obleno";
    public static final String CONFIG_OBLENO_ENABLED = "enabled";
    public static final String CONFIG_OBLENO_INSTALLATION_ID = "installationId";
    public static final String CONFIG_OBLENO_PLAYER_ID = "playerId";
    public static final String CONFIG_OBLENO_AD_SERVER = "adServer";
    public static final String CONFIG_OBLENO_COMPANION_ZONE_ID = "companionZoneId";
    /**
     * adServerTest and companionZoneIdTest pair with adServer and companionZoneId above and differ
     * only by the Test suffix.
     */
    public static final String CONFIG_OBLENO_AD_SERVER_TEST = "adServerTest";
    public static final String CONFIG_OBLENO_COMPANION_ZONE_ID_TEST = "companionZoneIdTest";

    public static final String CONFIG_RATE_APP_ALERT = "rateAppAlert";
    /**
     * The unit is seconds, so a millisecond API needs 8 × 1000 = 8000.
     */
    public static final int DEFAULT_DISPLAY_TIME_SECS = 8;
    public static final String SHARED_PREF_NAME = "feedUrl";
    public static final String KEY_FEED = "apiFeedUrl";
    public static final String SHARED_PREF_OPTION = "sharedPrefOption";
    public static final String SHARED_PREF_API_OPTION = "sharedPrefAPIOption";
    public static final String SHARED_PREF_API = "sharedPrefAPI";
    public static final String PARAM_NETWORK = "network";
    public static final String PARAM_DISABLE_CACHE = "disableCache";
    public static final String EMPTY_STRING = "";
    /**
     * PROD and PRODUCTION are both 0, and DEV and SCA_EXAMPLE are both 1. A stored 1 therefore
     * cannot tell DEV from SCA_EXAMPLE, and a switch over these ints cannot list both names of a
     * pair as case labels, because duplicate case values do not compile.
     */
    public static final int SHARED_PREF_OPTION_PROD = 0;
    public static final int SHARED_PREF_OPTION_DEV = 1;
    public static final int SHARED_PREF_OPTION_SCA_EXAMPLE = 1;
    public static final int SHARED_PREF_OPTION_OBLENO_EXAMPLE = 2;
    /**
     * With OBLENO_EXAMPLE at 2 and DISABLED at 3, the option codes run from 0 to 3.
     */
    public static final int SHARED_PREF_OPTION_DISABLED = 3;
    public static final int SHARED_PREF_OPTION_PRODUCTION = 0;
    public static final String ON_BOARDING_INTRO_SHOWN = "on_boarding_intro_shown";
    public static final String TOOLTIP_MORE_STATIONS_SHOWN = "tooltip_more_stations_shown";
    public static final String SHOW_FORGOT_PASSWORD = "show_forgot_password";

    public static final String LOGIN_COMING_FROM_IN_APP = "comingFromInApp";

    public static final String DEFAULT_DOB = "01/01/1970";
    /**
     * TimeZone.getTimeZone accepts this custom GMT+hh:mm form and yields a zero offset. Setting it
     * on a format whose pattern quotes 'Z' makes that letter be read as UTC instead of the device
     * zone.
     */
    public static final String TIME_ZONE_GMT_0 = "GMT+00:00";

    /**
     * Both skips are 10000 ms, or 10 s. Subtracting from a position below 10000 ms gives a
     * negative result; for example, 4000 − 10000 = −6000.
     */
    public static final long SKIP_FORWARD = 10000; // in milliseconds
    public static final long SKIP_BACK = 10000; // in milliseconds
    /**
     * The value text differs from the field name, and the value is what gets matched.
     */
    public static final String DEEP_LINKING = "deepLining";
    /**
     * The INPUT values are short labels and each OUTPUT value is the matching standard MIME type:
     * HLS maps to application/vnd.apple.mpegurl and AAC to audio/aac.
     */
    public static final String MIME_TYPE_INPUT_HLS = "HLS";
    public static final String MIME_TYPE_OUTPUT_HLS = "application/vnd.apple.mpegurl";
    public static final String MIME_TYPE_INPUT_AAC = "AAC";
    public static final String MIME_TYPE_OUTPUT_AAC = "audio/aac";
    public static final String CURRENT_STATION_HERO = "CurrentHeroStationCode";
    public static final String CURRENT_STATION_PREFERENCE = "CurrentPreferenceStationCode";
    public static final String CURRENT_STATION_PREFERENCE_RELOAD = "CurrentPreferenceReload";
    public static final String CURRENT_STATION_PREFERENCE_LOAD = "CurrentPreferenceLoad";
    public static final String CURRENT_STATION_ID = "CurrentStationID";
    public static final String CURRENT_USER_RELOAD = "CurrentUserReload";
    /**
     * The int codes 30060, 3450, 9001, 1234, 1 and 5001 in this class are all distinct, so one
     * result handler can switch on them without clashes; a new code should avoid these values.
     */
    public static final int PERMISSIONS_REQUEST_CALL_PHONE = 30060;
    public static final String SHARED_PREF_RATING = "apprater";
    public static final String PREF_RATING_KEY_FIRST_LAUNCH = "date_firstlaunch";
    public static final String PREF_RATING_KEY_STOP_COUNT = "launch_count";
    public static final String PREF_RATING_KEY_DONT_SHOW = "dontshowagain";
    public static final String PREF_RATING_KEY_SHOW_LATER = "showlater";

    public static final String NEWS_TYPE = "news";
    public static final String DOWNLOAD_AUTO_DELETE = "downloadAutoDelete";

    public static final String STATION_VALUE_TYPE_DAB = "dab";
    /**
     * Its value "id" is the same text as INTENT_EXTRA_ID, so equals() cannot tell the two apart.
     */
    public static final String STATION_PROPERTY_ID = "id";
    public static final String STATION_PROPERTY_CALLSIGN = "scaCallsign";
    public static final String STATION_PROPERTY_PLAYOUT_URL = "playoutFeedUrl";
    public static final String STATION_PROPERTY_CODE = "stationcode";
    public static final String STATION_PROPERTY_TYPE = "type";
    public static final String STATION_PREFERENCE_TYPE_DIGITAL = "Digital";

    public static final String SUBSCRIPTION_NEWS = "-news";
    /**
     * Unlike the other two suffixes, this one also ends with a hyphen, so another part follows it;
     * for example, "x" + SUBSCRIPTION_SHOW + "42" gives "x-show-42".
     */
    public static final String SUBSCRIPTION_SHOW = "-show-";
    public static final String SUBSCRIPTION_CATCHUP = "-catchup";

    public static final String SETTINGS_CONVERT_ACCOUNT = "setting_convert_account";
    public static final String SETTINGS_CONVERT_ACCOUNT_DIALOG = "setting_convert_account_dialog";
    public static final String SETTINGS_CONVERT_ACCOUNT_DIALOG_CHECK_NEW_USER = "setting_convert_account_dialog_check_new_user";
    public static final String SETTINGS_CREATING_EMAIL_USER = "settingsCreatingEmailUser";
    public static final String SETTINGS_LOCAL_NEWS = "settingsLocalNews";
    /**
     * SHOWS and SHOW, and DOWNLOADS and DOWNLOAD, differ only by an S.
     * "__SHOWS__".startsWith("__SHOW") is true, but startsWith("__SHOW__") is false, so prefix
     * checks need the full token, including the trailing underscores.
     */
    public static final String MEDIA_ID_STATIONS = "__STATIONS__";
    public static final String MEDIA_ID_SHOWS = "__SHOWS__";
    public static final String MEDIA_ID_SHOW = "__SHOW__";
    public static final String MEDIA_ID_DOWNLOADS = "__DOWNLOADS__";
    public static final String MEDIA_ID_DOWNLOAD = "__DOWNLOAD__";
    public static final String EXIT_APP = "exit";
    public static final String ADS_GO_TO_MAIN = "goToMain";
    public static final String ADS_AD = "ad";
    /**
     * Several extra keys share text with other constants: "id" matches STATION_PROPERTY_ID,
     * "imageUrl" matches DEEP_LINKING_IMAGE_URL, and "omnyPlaylistId" matches
     * DEEP_LINKING_OMNY_PLAYLIST_ID. Putting two of these into one Intent or Bundle stores them
     * under a single key, and the later put replaces the earlier.
     */
    public static final String INTENT_EXTRA_ID = "id";
    public static final String INTENT_EXTRA_NAME = "name";
    public static final String INTENT_EXTRA_IMAGE_URL = "imageUrl";
    public static final String INTENT_EXTRA_MAIN_IMAGE_URL = "mainImageUrl";
    public static final String INTENT_EXTRA_WEB_URL = "extra_web_url";
    public static final String INTENT_EXTRA_WEB_TITLE = "extra_web_title";
    public static final String INTENT_EXTRA_TIME_SLOT = "timeslot";
    public static final String INTENT_EXTRA_SLUG = "slug";
    public static final String DYNAMIC_LINKS_EXTRA_SHOWS = "shows";
    public static final String DYNAMIC_LINKS_EXTRA_VIDEOS = "videos";
    /**
     * The trailing slash means a slug appends directly; for example, WIN_SLUG + "abc" gives
     * "win/abc".
     */
    public static final String WIN_SLUG = "win/";
    public static final String INTENT_EXTRA_COMING_FROM_PLAYER_BAR_TAP = "expandingPlayer";
    public static final String INTENT_EXTRA_OMNY_PLAYLIST_ID = "omnyPlaylistId";
    /**
     * Each ERROR_ value equals its own field name, so it can be compared with equals against an
     * error-code string of that exact text.
     */
    public static final String ERROR_USER_NOT_FOUND = "ERROR_USER_NOT_FOUND";

    public static final String ERROR_USER_MISMATCH = "ERROR_USER_MISMATCH";
    public static final String ERROR_REQUIRES_RECENT_LOGIN = "ERROR_REQUIRES_RECENT_LOGIN";
    public static final String ERROR_EMAIL_ALREADY_IN_USE = "ERROR_EMAIL_ALREADY_IN_USE";
    public static final String ERROR_WRONG_PASSWORD = "ERROR_WRONG_PASSWORD";
    public static final String ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL = "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL";
    /**
     * A comparison against these must include the colon and space in the first value and the full
     * stop that ends the second.
     */
    public static final String FACEBOOK_ERROR_CODE_100 = "errorCode: 100";
    public static final String FACEBOOK_ERROR_USER_LOGGED_IN = "User logged in as different Facebook user.";

    public static final String ANALYTICS_KRUX_FACEBOOK_ID = "fb_id";
    public static final String ANALYTICS_KRUX_SUBURB = "suburb";
    public static final String ANALYTICS_KRUX_STATE = "state";
    public static final String ANALYTICS_KRUX_MARKET = "market";
    public static final String ANALYTICS_KRUX_STATION = "station";
    public static final String ANALYTICS_KRUX_APP = "app";
    public static final String ANALYTICS_KRUX_GENDER = "gender";
    public static final String ANALYTICS_KRUX_FAVS_SHOWS = "favourite_shows";
    public static final String ANALYTICS_KRUX_AGE_RANGE = "age_range";
    public static final String ANALYTICS_KRUX_DATA_COLLECTION = "dc";
    public static final String ANALYTICS_KRUX_ANALYTICS = "al";
    public static final String ANALYTICS_KRUX_CROSS_DEVICE = "cd";
    public static final String ANALYTICS_KRUX_TARGETING = "tg";
    public static final String ANALYTICS_KRUX_SHARING_DATA = "sh";
    public static final String ANALYTICS_KRUX_NOW_LIVE_STATION = "now_live_station";
    public static final String ANALYTICS_KRUX_LIVE_SHOW_NAME = "live_show_name";
    public static final String ANALYTICS_KRUX_EMAIL_SHA = "email_sha256";
    public static final String ANALYTICS_KRUX_STREAM_TYPE = "stream_type";
    public static final String ANALYTICS_KRUX_POLICY_REGIME = "pr";
    public static final String ANALYTICS_KRUX_SEGMENT = "kxsegment";
    public static final String ANALYTICS_KRUX_DOW = "dow";
    public static final String ANALYTICS_KRUX_LISTEN_METHOD = "listen_method";
    public static final String ANALYTICS_KRUX_CATCH_UP_NAME = "catchup_show_name";
    public static final String ANALYTICS_KRUX_LOCAL_DATE = "local_date";
    public static final String ANALYTICS_KRUX_LOCAL_HALF_HOUR = "local_half_hour";
    public static final String ANALYTICS_KRUX_FIREBASE_UID = "firebase_uid";
    public static final String ANALYTICS_KRUX_IS_LOGGED_IN = "is_logged_in";

    /**
     * These values are display text; the spaces in Under 18 and Over 45 and the hyphens in the
     * ranges must match exactly.
     */
    public static final String ANALYTICS_KRUX_VALUE_18_24 = "18-24";
    public static final String ANALYTICS_KRUX_VALUE_25_34 = "25-34";
    public static final String ANALYTICS_KRUX_VALUE_35_44 = "35-44";
    public static final String ANALYTICS_KRUX_VALUE_UNDER_18 = "Under 18";
    public static final String ANALYTICS_KRUX_VALUE_OVER_45 = "Over 45";
    public static final String ANALYTICS_KRUX_VALUE_CATCH_UP = "Catchup";
    public static final String ANALYTICS_KRUX_VALUE_LIVE = "Live";

    // Firebase Analytics keys
    public static final String FIREBASE_ANALYTICS_ID = "AnalyticsId";
    public static final String FIREBASE_SCREEN_NAME = "ScreenName";
    public static final String FIREBASE_STATION = "Station";
    public static final String FIREBASE_INDEX = "Index";
    public static final String FIREBASE_SHOW_NAME = "ShowName";
    /**
     * The field name says episode name, but the key text is Title.
     */
    public static final String FIREBASE_EPISODE_NAME = "Title";
    public static final String FIREBASE_PLAY_HEAD_POSITION = "PlayHeadPosition";
    public static final String FIREBASE_AUTO_STREAMING_FLAG = "AutoStreamingFlag";
    public static final String FIREBASE_LISTEN_METHOD = "ListenMethod";
    public static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 3450;

    /**
     * Nine SimpleDateFormat objects follow, each created once and shared by every caller. A
     * setTimeZone or setLenient call on one changes it for all users. Pattern letter Z here reads
     * a numeric offset such as +1000 from the text and applies it, so the parsed instant does not
     * depend on the format's own zone.
     */
    public static final SimpleDateFormat timeFormatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
    /**
     * Quoted 'Z' is matched as a plain letter and carries no offset, so the time is read in the
     * format's own zone, which is the JVM default unless setTimeZone is called. A dot and a
     * milliseconds field must come before that letter.
     */
    public static final SimpleDateFormat timeFormat2Input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
    /**
     * This is the same literal-Z form without milliseconds. Pairing it with TIME_ZONE_GMT_0
     * through setTimeZone reads such times as UTC.
     */
    public static final SimpleDateFormat timeFormat3Input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
    /**
     * This pattern has no zone field, and DateFormat.parse(String) stops once the pattern is
     * satisfied without requiring the whole string. It therefore also accepts text meant for the
     * formats above and silently drops their offset, so when formats are tried in turn it belongs
     * last.
     */
    public static final SimpleDateFormat timeFormat4Input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
    /**
     * This is the only pattern here that combines a milliseconds field with a parsed offset field
     * after it.
     */
    public static final SimpleDateFormat timeFormat5Input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.UK);
    /**
     * With Locale.UK, publishDateFormat gives a two-digit day, a short English month name and a
     * four-digit year, and dayFormat gives the full English day name.
     */
    public static final SimpleDateFormat publishDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.UK);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
    /**
     * HH gives the hour of the day from 00 to 23 in two digits.
     */
    public static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.UK);

    public static final String FIREBASE_PARAM_DATA_SOURCE_URL = "datasource_URL";
    public static final String FIREBASE_PARAM_DATA_SOURCE_ID = "datasource_id";
    public static final String FIREBASE_PARAM_ERROR_DESC = "error_description";
    public static final String FIREBASE_PARAM_ERROR_TRACE = "error_trace";
    public static final String FIREBASE_PARAM_PROGRAM = "program";
    public static final String FIREBASE_PARAM_PODCAST_NAME = "podcast_name";
    public static final String FIREBASE_PARAM_PODCAST_URL = "podcast_url";
    public static final String FIREBASE_PARAM_PODCAST_UPTIME = "podcast_uptime";
    public static final String FIREBASE_PARAM_STREAM_URL = "stream_url";
    public static final String FIREBASE_PARAM_NETWORK_TYPE = "network_type";

    public static final String COMPLETE_PROFILE_SHOWN_AT = "complete_profile_shown_at";

    public final static String MALE = "male";
    public final static String FEMALE = "female";
    public final static String EMAIL = "email";
    public final static String FACEBOOK = "facebook";
    public final static String FACEBOOK_DESC = "Facebook";
    public final static String GOOGLE = "google";
    public final static String GOOGLE_DESC = "Google";
    public final static String FIREBASE = "firebase";
    public static final int RC_SIGN_IN = 9001;

    public static final int CALL_STATION_DIALOG = 1234;

    /**
     * These four fields are plain static doubles rather than constants, initialised top to bottom:
     * SPACE_MB = 1024 × 1024 = 1048576, SPACE_GB = 1073741824 and SPACE_TB = 1099511627776. Moving
     * a line above the field it reads is an illegal forward reference and does not compile.
     * Reassigning SPACE_KB later does not update the others. For example, 5368709120 bytes /
     * SPACE_GB = 5.0.
     */
    public static double SPACE_KB = 1024;
    public static double SPACE_MB = SPACE_KB * SPACE_KB;
    public static double SPACE_GB = SPACE_MB * SPACE_KB;
    public static double SPACE_TB = SPACE_GB * SPACE_KB;

    /**
     * ---- Win ----
     */
    public static final String WIN_COMPETITION_GAID = "?maid=";

    /**
     * ---- OMNY ----
     */
    public static final String OMNY_SESSION_ID_NAME = "SessionId";
    /**
     * These values are capitalised field names such as SeqNumber and ClipId.
     * OMNY_ORGANISATION_ID_NAME's value is spelled OrganizationId with a z, while the field name
     * uses an s, and the value is the text used.
     */
    public static final String OMNY_SEQ_NUMBER_NAME = "SeqNumber";
    public static final String OMNY_EVENTS_ARRAY_NAME = "Events";
    public static final String OMNY_TYPE_NAME = "Type";
    public static final String OMNY_TIMESTAMP_NAME = "Timestamp";
    public static final String OMNY_POSITION_NAME = "Position";
    public static final String OMNY_CLIP_ID_NAME = "ClipId";
    public static final String OMNY_ORGANISATION_ID_NAME = "OrganizationId";
    public static final String OMNY_SOURCE_NAME = "Source";

    // Default values and options - these can be overridden by remote config
    public static final String OMNY_ORG_ID = "#ORGANIZATION_ID#";
    public static final String OMNY_DEFAULT_SOURCE = "MobileApp";
    /**
     * The value begins a query string with '?', so it fits only a URL that has no query yet; for
     * example, "clip.mp3" + OMNY_SOURCE gives "clip.mp3?utm_source=CustomPlayer1".
     */
    public static final String OMNY_SOURCE = "?utm_source=CustomPlayer1";

    /**
     * 10000 ms is 10 s.
     */
    public static final int OMNY_DEFAULT_UPDATE_INTERVAL_MS = 10000; // ms
    public static final String OMNY_DEFAULT_ORGANISATION_ID = "YOUR_OMNY_ORGANISATION_ID";
    public static final String OMNY_DEFAULT_ENDPOINT_URL = "https://traffic.omny.fm/api/consumption/events";

    public static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * The two bounds are 105 − 13 = 92 years apart; for example, 12 lies below MIN_AGE and 106
     * above MAX_AGE.
     */
    public static final int MIN_AGE = 13; // Minimum age
    public static final int MAX_AGE = 105; // Maximum age

    /**
     * 5000 ms is 5 s, in the same unit the locationTimeoutMS key text names.
     */
    public static final int LOCATION_TIMEOUT_DEFAULT = 5000; // ms

    public static final String DEEP_LINKING_ANALYTICS_ID = "analyticsId";
    public static final String DEEP_LINKING_TEXT_BODY = "textBody";
    public static final String DEEP_LINKING_IMAGE_URL = "imageUrl";
    /**
     * These deep-link keys are camelCase texts. DEEP_LINKING_NEWS has the same value "news" as
     * NEWS_TYPE, and DEEP_LINKING_SLUG's text is showSlug, not the field name.
     */
    public static final String DEEP_LINKING_LAUNCH_URL = "launchUrl";
    public static final String DEEP_LINKING_LAUNCH_PAGE = "launchPage";
    public static final String DEEP_LINKING_OMNY_PLAYLIST_ID = "omnyPlaylistId";
    public static final String DEEP_LINKING_NEWS = "news";
    public static final String DEEP_LINKING_EPISODE = "episode";
    public static final String DEEP_LINKING_EPISODE_ID = "episodeId";
    public static final String DEEP_LINKING_SHOW_DETAIL = "showDetail";
    public static final String DEEP_LINKING_SHOW_ID = "showId";
    public static final String DEEP_LINKING_SLUG = "showSlug";

    public static final int UPDATE_APP_REQUEST_CODE = 5001;
    /**
     * At 3, a podcast's automatic downloads count 1, 2 and 3 under this limit, and a fourth would
     * go past it.
     */
    public static final int MAX_AUTO_DOWNLOADS_PER_PODCAST = 3;

}
