/*
 * Station model that reads its stream details from the first audioStreams entry only and converts
 * itself into a player Station. Each stream getter returns "" when the list is null or empty or
 * its guarding URL is null, so a missing list never gives toStation a null stream argument, though
 * an entry that is present can still give a null format.
 */
package com.lantevo.base.models;

import com.renvolia.framework.model.Station;

import java.util.ArrayList;

public class StationItem {

	public String name;
	public String logoUrl;
    public String postcode;
    public String state;
    public String stationCode;
    public ArrayList<AudioStreamItem> audioStreams;
    public String stationType;
    public String appLogoUrl;
    public String headerBackgroundMobileImageUrl;
    public String appAdTag;

    public Station toStation() {
        // The Chromecast URL and type are not constructor arguments, so they are attached
        // afterwards as named values.
        final Station station = new Station(name, state, getHQStreamUrl(), getLQStreamUrl(), getLogoUrl(), getHQStreamFormat(), getLQStreamFormat());
        station.setValue("chromecastStreamUrl", getChromecastStream());
        station.setValue("chromecastMimeType", getChromecastStreamFormat());
        return station;
    }

    public String getCallSign()
    {
        // Returns "" rather than null when there is no call sign.
        if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).callSign != null) {
            return audioStreams.get(0).callSign;
        } else {
            return "";
        }
    }

    public String getChromecastStream()
    {
        // This getter is guarded by the HQ app stream, not the Chromecast one: an entry with an HQ
        // URL but no Chromecast URL returns null, and an entry without an HQ URL returns "" even
        // when a Chromecast URL is set.
        if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appHqStream != null) {
            return audioStreams.get(0).chromecastStream;
        } else {
            return "";
        }
    }

    public String getChromecastStreamFormat()
    {
        if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appHqStream != null) {
            return audioStreams.get(0).chromecastStreamFormat;
        } else {
            return "";
        }
    }

	public String getHQStreamFormat()
	{
		// The guard tests the URL, not the format, so an HQ URL with a missing format returns
		// null.
		if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appHqStream != null) {
            return audioStreams.get(0).appHqStreamFormat;
        } else {
            return "";
        }
	}
	
	public String getHQStreamUrl()
	{
		if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appHqStream != null) {
            return audioStreams.get(0).appHqStream;
        } else {
            return "";
        }
	}

	public String getLQStreamUrl()
	{
        // The low quality getters are guarded by appLqStream independently of the HQ stream, so an
        // entry with only an HQ URL gives "" here.
        if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appLqStream != null) {
            return audioStreams.get(0).appLqStream;
        } else {
            return "";
        }
	}

    public String getLQStreamFormat()
    {
        if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appLqStream != null) {
            return audioStreams.get(0).appLqStreamFormat;
        } else {
            return "";
        }
    }

    public String getAppLogoUrl()
    {
        // Only stations whose type is "digital", in any case, prefer the first stream's logo, and
        // only when that logo is non-empty; every other station uses its own field.
        if (stationType != null && stationType.equalsIgnoreCase("digital")) {
            if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appLogoUrl != null && !audioStreams.get(0).appLogoUrl.isEmpty()) {
                return audioStreams.get(0).appLogoUrl;
            } else {
                return appLogoUrl;
            }
        } else {
            return appLogoUrl;
        }
    }

    public String getLogoUrl()
    {
        if (stationType != null && stationType.equalsIgnoreCase("digital")) {
            if (audioStreams != null && !audioStreams.isEmpty() && audioStreams.get(0).appLogoUrl != null && !audioStreams.get(0).appLogoUrl.isEmpty()) {
                return audioStreams.get(0).appLogoUrl;
            } else {
                return logoUrl;
            }
        } else {
            return logoUrl;
        }
    }

    /**
     * True only for a non-null, non-empty URL.
     */
    public boolean hasHeaderBackgroundMobileImageUrl() {
        return headerBackgroundMobileImageUrl != null && !headerBackgroundMobileImageUrl.isEmpty();
    }
}
