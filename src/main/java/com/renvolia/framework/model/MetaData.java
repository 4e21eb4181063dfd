package com.renvolia.framework.model;

/**
 * One metadata text received from a stream, with the time it arrived (epoch ms).
 */
public class MetaData {

    public String text;
    public long time;

    public MetaData(String text, long time) {
        this.text = text;
        this.time = time;
    }
}
