/*
 * Data holder for what a station is airing now: the station's identity, show name and timeslot,
 * description, stream and image URLs, and its audio streams.
 */
package com.lantevo.base.models;

import java.util.ArrayList;

public class NowLiveItem {
	public String stationHeading;
    public String stationType;
    public String stationCode;
    public String stationFallbackTitle;
    public String showName;
    public String showTimeslot;
    public String description;
    public String streamUrl;
    public String imageUrl;
    public ArrayList<AudioStreamItem> audioStreams;
    public String omnyArtworkUrl;
	public String callSign;
}
