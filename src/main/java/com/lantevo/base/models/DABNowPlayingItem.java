/*
 * Data holder pairing a station's call sign and name with its now playing entries.
 */
package com.lantevo.base.models;

import java.util.ArrayList;

public class DABNowPlayingItem {
    public String callsign;
    public String name;
    public ArrayList<NowPlayingItem> nowplaying;
    public String scaCallsign;
}
