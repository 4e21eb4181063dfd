package com.renvolia.framework.model;

/**
 * One song of a station's playout: time is its start (epoch ms), duration in ms, status "playing"
 * while it is on air.
 */
public class PlayoutItem {

    public String artist;
    public String name;
    public String imageUrl;
    public String status;
    public long time;
    public long duration;
}
