/*
 * Podcast episode model that formats its publish time and duration for display and converts itself
 * into a player OnDemandItem. Its playable address is the local download path when that path is
 * non-null and no Chromecast session is connected; otherwise it is the stream URL with a fixed
 * query suffix. Both equality and hash code rest on id alone.
 */
package com.lantevo.base.models;

import androidx.annotation.Nullable;

import com.lantevo.base.Constants;
import com.lantevo.base.utils.MetroModelUtils;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.OnDemandItem;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PodcastItem {

    public long trackId;
    public String  id;

    public String title;
    public String episodeType;

    public String description;

    public String descriptionHtml;
    public String publishedUtc;
    public String audioUrl;

    public String imageUrl;
    public String smallImageUrl;
    public String thumbnailImageUrl;
    public long audioSizeInBytes;
    public boolean news = false;

    public String season;
    public String episode;
    public Double durationSeconds;

    public ShowItem show;

    public String getPublishDate()
    {
        // getTimeInDate never returns null, so a date is always formatted, with the current time
        // as the fallback.
        return Constants.publishDateFormat.format(getTimeInDate());
    }

    public Date getTimeInDate()
    {
        try {
            Constants.timeFormat2Input.setTimeZone(TimeZone.getTimeZone("UTC"));
            return Constants.timeFormat2Input.parse(publishedUtc);
        } catch (Exception e)
        {
            try {
                Constants.timeFormat3Input.setTimeZone(TimeZone.getTimeZone("UTC"));
                return Constants.timeFormat3Input.parse(publishedUtc);
            } catch (Exception ex) {
                ex.printStackTrace();
                return Calendar.getInstance().getTime();
            }
        }
    }

    public OnDemandItem toOnDemandItem(){
        // When description is null, episodeType is used as the subtitle.
        final OnDemandItem onDemandItem = new OnDemandItem(title, description != null ? description : episodeType, getAudioUrl(), imageUrl, null);
        onDemandItem.id = getId();
        // The id and both quality URLs all receive the address from getId, which may be a local
        // path or the stream.
        onDemandItem.hqUrl = onDemandItem.id;
        onDemandItem.lqUrl = onDemandItem.id;
        // The Chromecast URL is always the remote stream, even when id is a local path.
        onDemandItem.remoteUrlForChromecast = getAudioUrl();
        return onDemandItem;
    }

    public String getDurationInMins()
    {
        String text = "0";
        if (durationSeconds != null)
        {
            try {
                text = String.valueOf(TimeUnit.SECONDS.toMinutes(durationSeconds.longValue()));
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            // For example, 150 seconds gives "2 mins", 45 gives "45 secs", 0 gives "0 secs", and a
            // null duration gives "0".
            if (Long.parseLong(text) > 0)
            {
                text = text  + " mins";
            }
            else
            {
                text = String.valueOf(durationSeconds.intValue()) + " secs";
            }
        }

        return text;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null) {
            try{
                // A non-PodcastItem argument or a null id on the other item throws here and yields
                // false, so two items with null ids are never equal even though their hash codes
                // match.
                return ((PodcastItem)obj).getIdentifier().equals(this.getIdentifier());
            }catch (Exception e){
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getAudioUrl() {
        // The suffix is always appended; a null audioUrl becomes the text "null" followed by the
        // suffix.
        return audioUrl + "?utm_source=CustomPlayer1";
    }

    public String getId(){
        // getDownloadUri is called twice, so MetroModelUtils.getFilePath runs twice for each call.
        return getDownloadUri() != null && !AimChromecast.getInstance().isConnected() ? getDownloadUri() : getAudioUrl();
    }

    public String getIdentifier(){
        return id;
    }

    public String getDownloadUri(){
        return MetroModelUtils.getFilePath(id);
    }

    /**
     * True only for a non-null id that UUID.fromString accepts; any other id gives false.
     */
    public boolean hasValidClipId(){
        if (id != null){
            try {
                UUID.fromString(id);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }
}
