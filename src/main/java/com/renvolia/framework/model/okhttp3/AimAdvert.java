package com.renvolia.framework.model.okhttp3;

import java.io.Serializable;

/**
 * An advert of one ad unit: image or video on screen for displayTime seconds, optional audio and
 * link.
 */
public class AimAdvert implements Serializable {

    String adUnitId;
    private String imageUrl;
    private String audioUrl;
    private String videoUrl;
    private String linkUrl;
    private String displayTime;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDisplayTime() {
        return displayTime;
    }
}
