/*
 * Derives display strings, images, progress figures and download flags for podcasts, live shows
 * and stations from state held on the MetroMainApplication singleton, the DatabaseManager and
 * MetroFileDownloadManager. Download checks pair a database record with the download manager's
 * live status. Progress and play-head lookups prefer a saved OnDemandInfo for the episode, and
 * fall back to the player's own position only when that episode is the selected one. getFilePath
 * builds on isDownloaded, and getAlphaValue on getFilePath, so the three agree on what counts as
 * downloaded. Station lines branch between the preference-station feed and the DAB feed, and treat
 * any failure as no data.
 */
package com.lantevo.base.utils;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lantevo.base.MetroMainApplication;
import com.lantevo.base.R;
import com.lantevo.base.data.DatabaseManager;
import com.lantevo.base.models.CompetitionItem;
import com.lantevo.base.models.NowLiveItem;
import com.lantevo.base.models.PodcastItem;
import com.lantevo.base.models.StationItem;
import com.lantevo.base.models.VideoItem;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.model.PlayoutItem;
import com.renvolia.framework.player.OnDemandInfo;

import java.util.Calendar;

public class MetroModelUtils {
    /**
     * Returns the app logo only when it is non-empty, so callers get null rather than "" and need
     * one null check before using a fallback image.
     */
    public static String getValidImageUrlFromDABStation(StationItem stationItem) {
        if (stationItem != null && !stationItem.getAppLogoUrl().isEmpty()) {
            return stationItem.getAppLogoUrl();
        }
        return null;
    }

    public static String getValidImageForCurrentShow(NowLiveItem nowLiveItem) {
        if (nowLiveItem != null) {
            return nowLiveItem.imageUrl;
        }
        return null;
    }

    /**
     * With a playout item, the listen_live_first_line format is filled with artist then name. With
     * none, the fixed now-playing string is returned, so the result is never null.
     */
    public static String getNowPlayingInfo(PlayoutItem item) {
        if (item != null) {
            return String.format(MetroMainApplication.getInstance().getString(R.string.listen_live_first_line), item.artist, item.name);
        }
        return MetroMainApplication.getInstance().getString(R.string.listen_now_playing);
    }

    /**
     * The database must first hold a download record. After that, either a COMPLETE_SUCCESS status
     * from the download manager or a downloaded-table entry is enough, because && binds tighter
     * than ||. A NullPointerException thrown during these lookups is logged and reported as not
     * downloaded.
     */
    public static boolean isDownloaded(String episodeId) {
        try {
            if (DatabaseManager.getInstance(MetroMainApplication.getInstance()).containsDownload(episodeId)) {
                MetroFileDownloadManager.DownloadStatus downloadStatus = MetroMainApplication.getInstance().metroFileDownloadManager.getStatus(episodeId);
                if (downloadStatus != null && downloadStatus.status == MetroFileDownloadManager.DownloadStatus.StatusType.COMPLETE_SUCCESS
                        || DatabaseManager.getInstance(MetroMainApplication.getInstance()).getDownloadedById(episodeId) != null) {
                    return true;
                }
            }
        } catch (NullPointerException e) {
            Log.e("METRO_APPS", "isDownloaded() " + e.getMessage());
        }
        return false;
    }

    /**
     * Only entries in the downloading table qualify. A missing status from the download manager
     * counts as downloading, as do IN_PROGRESS and NOT_STARTED; any other status returns false.
     */
    public static boolean isDownloading(String episodeId) {
        try {
            if (DatabaseManager.getInstance(MetroMainApplication.getInstance()).containsDownloading(episodeId)) {
                MetroFileDownloadManager.DownloadStatus downloadStatus = MetroMainApplication.getInstance().metroFileDownloadManager.getStatus(episodeId);
                return downloadStatus == null || downloadStatus.status == MetroFileDownloadManager.DownloadStatus.StatusType.IN_PROGRESS
                        || downloadStatus.status == MetroFileDownloadManager.DownloadStatus.StatusType.NOT_STARTED;
            }
        } catch (NullPointerException e) {
            Log.e("METRO_APPS", "isDownloading() " + e.getMessage());
        }
        return false;
    }

    /**
     * Compares with equals against the application's selected podcast item, so a null argument
     * returns false.
     */
    public static boolean isCurrentSelected(PodcastItem podcastItem) {
        return MetroMainApplication.getInstance().podcastItem != null
                && MetroMainApplication.getInstance().podcastItem.equals(podcastItem);
    }

    /**
     * A connected Chromecast counts as playing without any check of local on-demand playback. In
     * both cases the selected podcast's identifier must equal episodeId.
     */
    public static boolean isPlaying(String episodeId) {
        MetroMainApplication metroMainApplication = MetroMainApplication.getInstance();
        return (AimChromecast.getInstance().isConnected() || metroMainApplication.isOnDemandPlaying())
                && metroMainApplication.podcastItem != null
                && metroMainApplication.podcastItem.getIdentifier().equals(episodeId);
    }

    /**
     * Returns an integer percentage truncated toward zero: position 45000 of duration 60000 gives
     * 4500000 / 60000 = 75. A saved OnDemandInfo wins. Otherwise the live player values are used
     * only for the selected item with a positive duration, and every other case returns 0.
     */
    public static int getProgress(PodcastItem podcastItem) {
        MetroMainApplication metroMainApplication = MetroMainApplication.getInstance();
        if (podcastItem != null) {
            OnDemandInfo onDemandInfo = metroMainApplication.getOnDemandInfo(podcastItem.getId());
            if (onDemandInfo != null) {
                return onDemandInfo.position * 100 / onDemandInfo.duration;
            } else if (isCurrentSelected(podcastItem) && metroMainApplication.getOnDemandDuration() > 0) {
                try {
                    return metroMainApplication.getOnDemandPosition() * 100 / metroMainApplication.getOnDemandDuration();
                } catch (ArithmeticException e) {
                    Log.e("METRO_APPS", "getProgress() " + e.getMessage());
                }
            }
        }
        return 0;
    }

    /**
     * Uses the same lookup order as getProgress: the saved OnDemandInfo position first, then the
     * live player position if this item is selected, else 0.
     */
    public static long getPlayHeadPosition(PodcastItem podcastItem) {
        long playHeadPosition = 0;
        if (podcastItem != null) {
            MetroMainApplication metroMainApplication = MetroMainApplication.getInstance();
            OnDemandInfo onDemandInfo = metroMainApplication.getOnDemandInfo(podcastItem.getId());
            if (onDemandInfo != null) {
                playHeadPosition = onDemandInfo.position;
            } else if (MetroModelUtils.isCurrentSelected(podcastItem)) {
                playHeadPosition = metroMainApplication.getOnDemandPosition();
            }
        }
        return playHeadPosition;
    }

    /**
     * The threshold is 99 rather than 100 so that truncation in getProgress still marks an episode
     * finished: position 995 of 1000 gives 99.
     */
    public static boolean isCompleted(PodcastItem podcastItem) {
        return MetroModelUtils.getProgress(podcastItem) >= 99;
    }

    /**
     * Unselected items always get show_background. Selected items pick one of three backgrounds by
     * index 0 to 2, and any other index, including a negative one, reuses the index 0 variant.
     */
    public static Drawable getOnBoardingBackground(boolean selected, int index) {
        int drawableResId = R.drawable.show_background;

        if (selected) {
            switch (index) {
                case 0:
                    drawableResId = R.drawable.show_background_selected_0;
                    break;
                case 1:
                    drawableResId = R.drawable.show_background_selected_1;
                    break;
                case 2:
                    drawableResId = R.drawable.show_background_selected_2;
                    break;
                default:
                    drawableResId = R.drawable.show_background_selected_0;
                    break;
            }
        }
        return ContextCompat.getDrawable(MainApplication.getInstance().getContext(), drawableResId);
    }

    /**
     * Full opacity marks an episode with a local file and half opacity one without; the test is
     * the one getFilePath uses.
     */
    public static float getAlphaValue(String episodeId) {
        return (MetroModelUtils.getFilePath(episodeId) != null) ? 1f : 0.5f;
    }

    public static String getFilePath(String episodeId) {
        return MetroModelUtils.isDownloaded(episodeId) ? "file://" + MetroFileDownloadManager.getInstance(MetroMainApplication.getInstance()).getFilePath(episodeId) : null;
    }

    public static String getShowName(PodcastItem podcastItem) {
        return (podcastItem != null && podcastItem.show != null) ? podcastItem.show.name : null;
    }

    /**
     * Any podcast makes the line visible; for live content it needs a non-empty show name.
     */
    public static boolean isPlayerSecondLineVisible(PodcastItem podcastItem, NowLiveItem nowLiveItem) {
        return podcastItem != null || (nowLiveItem != null && nowLiveItem.showName != null && !nowLiveItem.showName.isEmpty());
    }

    /**
     * With a playout item, the show name and timeslot go through the same two-value format used
     * for artist and title. With no timeslot, the show name alone is returned, and it may be null;
     * with no live item the result is "". Without a playout item only the timeslot is shown, or ""
     * when it is empty.
     */
    public static String getPlayer3rdLineInfo(PlayoutItem playoutItem, NowLiveItem nowLiveItem) {
        if (playoutItem != null) {
            if (nowLiveItem != null) {
                if (nowLiveItem.showTimeslot != null && !nowLiveItem.showTimeslot.isEmpty()) {
                    return String.format(MetroMainApplication.getInstance().getString(R.string.listen_live_first_line), nowLiveItem.showName, nowLiveItem.showTimeslot);
                }
                return nowLiveItem.showName;
            }
        } else {
            if (nowLiveItem != null && nowLiveItem.showTimeslot != null && !nowLiveItem.showTimeslot.isEmpty()) {
                return nowLiveItem.showTimeslot;
            }
        }
        return "";
    }

    /**
     * A station whose code matches the preference station, ignoring case, reads the other-station
     * feed, and its song is shown only while getCurrentSong still accepts it. Every other station
     * is looked up in the DAB feed by call sign and uses the first nowplaying entry. Any
     * exception, including an empty nowplaying list at get(0), is logged and yields "".
     */
    public static String getOtherStationSecondLine(StationItem stationItem) {
        if (stationItem != null) {
            try {
                MetroMainApplication metroApp = MetroMainApplication.getInstance();
                if (metroApp.preferenceStation.stationCode.equalsIgnoreCase(stationItem.stationCode)) {
                    if (metroApp.otherStationNowPlayingFeed != null
                            && MetroModelUtils.getCurrentSong(metroApp.otherStationNowPlayingFeed.getCurrentPlayoutItem()) != null) {
                        return String.format(metroApp.getString(R.string.listen_live_first_line), metroApp.otherStationNowPlayingFeed.getCurrentPlayoutItem().artist, metroApp.otherStationNowPlayingFeed.getCurrentPlayoutItem().name);
                    } else
                        return "";
                } else {
                    if (metroApp.dabNowPlayingFeed != null
                            && metroApp.dabNowPlayingFeed.getCurrentSongByStationCode(stationItem.getCallSign()) != null
                            && metroApp.dabNowPlayingFeed.getCurrentSongByStationCode(stationItem.getCallSign()).nowplaying != null) {
                        return String.format(metroApp.getString(R.string.listen_live_first_line),
                                metroApp.dabNowPlayingFeed.getCurrentSongByStationCode(stationItem.getCallSign()).nowplaying.get(0).artist,
                                metroApp.dabNowPlayingFeed.getCurrentSongByStationCode(stationItem.getCallSign()).nowplaying.get(0).title);
                    } else
                        return "";
                }
            } catch (Exception e) {
                Log.e("METRO_APPS", "getOtherStationSecondLine() " + e.getMessage());
            }
        }
        return "";
    }

    /**
     * Uses the same branching and feeds as getOtherStationSecondLine but returns the image URL. It
     * returns null instead of "" when nothing applies or a lookup fails.
     */
    public static String getOtherStationArtWork(StationItem stationItem) {
        if (stationItem != null) {
            try {
                MetroMainApplication metroApp = MetroMainApplication.getInstance();
                if (metroApp.preferenceStation.stationCode.equalsIgnoreCase(stationItem.stationCode)) {
                    if (metroApp.otherStationNowPlayingFeed != null
                            && MetroModelUtils.getCurrentSong(metroApp.otherStationNowPlayingFeed.getCurrentPlayoutItem()) != null) {
                        return metroApp.otherStationNowPlayingFeed.getCurrentPlayoutItem().imageUrl;
                    } else
                        return null;
                } else {
                    if (metroApp.dabNowPlayingFeed != null
                            && metroApp.dabNowPlayingFeed.getCurrentSongByStationCode(stationItem.getCallSign()) != null
                            && metroApp.dabNowPlayingFeed.getCurrentSongByStationCode(stationItem.getCallSign()).nowplaying != null) {
                        return metroApp.dabNowPlayingFeed.getCurrentSongByStationCode(stationItem.getCallSign()).nowplaying.get(0).imageUrl;
                    } else return null;
                }
            } catch (Exception e) {
                Log.e("METRO_APPS", "getOtherStationArtWork() " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * An item counts as current only when its status is exactly "playing" and its start time plus
     * duration lies after now, compared in milliseconds. For example, start 1000 and duration
     * 180000 stay current until the clock passes 181000.
     */
    public static PlayoutItem getCurrentSong(PlayoutItem playoutItem) {
        if (playoutItem != null) {
            final long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
            if ("playing".equals(playoutItem.status) && (playoutItem.time + playoutItem.duration) > currentTimeInMillis)
                return playoutItem;
        }
        return null;
    }

    /**
     * Only episodes with a download record are updated. The stored value is the current time when
     * saved progress reaches 99 percent and 0 otherwise, so a later unfinished play overwrites an
     * earlier completion time with 0.
     */
    public static void saveDownloadedPlayedPosition(PodcastItem podcastItem) {
        long lastPlayed = 0;
        if (podcastItem != null) {
            MetroMainApplication metroMainApplication = MetroMainApplication.getInstance();
            OnDemandInfo onDemandInfo = metroMainApplication.getOnDemandInfo(podcastItem.getId());
            final int podProgress = onDemandInfo != null ? onDemandInfo.position * 100 / onDemandInfo.duration : 0;
            if (DatabaseManager.getInstance(metroMainApplication).containsDownload(podcastItem.getIdentifier())) {
                if (podProgress >= 99)
                    lastPlayed = System.currentTimeMillis();
                DatabaseManager.getInstance(metroMainApplication).updateDownloadedPlayed(podcastItem.getIdentifier(), lastPlayed);
            }
        }
    }

    /**
     * True only for a subscribed show whose subscription row carries the new-episodes flag. A null
     * id returns false before the database is touched.
     */
    public static boolean showNewEpisodesIndicator(String showId) {
        return showId != null && DatabaseManager.getInstance(MetroMainApplication.getInstance()).containsSubscription(showId) && DatabaseManager.getInstance(MetroMainApplication.getInstance()).getSubcriptionNewEpisodesById(showId);
    }

    /**
     * Titles longer than 99 characters are cut to their first 99, so a 150-character title yields
     * 99 characters. A missing item or title yields "".
     */
    public static String getValidEpisodeNameForAnalytics(PodcastItem podcastItem) {
        try {
            if (podcastItem != null && podcastItem.title != null) {
                String name = podcastItem.title;
                if (name.length() > 99) {
                    name = name.substring(0, 99);
                }
                return name;
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "getValidEpisodeNameForAnalytics() " + e.getMessage());
        }
        return "";
    }

    /**
     * Applies the same 99-character cut and "" fallback as the episode version, to the video
     * title.
     */
    public static String getValidVideoNameForAnalytics(VideoItem videoItem) {
        try {
            if (videoItem != null && videoItem.title != null) {
                String name = videoItem.title;
                if (name.length() > 99) {
                    name = name.substring(0, 99);
                }
                return name;
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "getValidVideoNameForAnalytics() " + e.getMessage());
        }
        return "";
    }

    /**
     * Applies the same rule again, to the competition heading.
     */
    public static String getValidCompetitionNameForAnalytics(CompetitionItem competitionItem) {
        try {
            if (competitionItem != null && competitionItem.heading != null) {
                String name = competitionItem.heading;
                if (name.length() > 99) {
                    name = name.substring(0, 99);
                }
                return name;
            }
        } catch (Exception e) {
            Log.e("METRO_APPS", "getValidCompetitionNameForAnalytics() " + e.getMessage());
        }
        return "";
    }
}
