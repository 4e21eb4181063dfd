/*
 * Data holder for one stream entry: high and low quality app URLs and a Chromecast URL, each with
 * a format, plus call sign, state and logo.
 */
package com.lantevo.base.models;

public class AudioStreamItem {

    public String state;
    public String appHqStream;
    public String appHqStreamFormat;
    public String appLqStream;
    public String appLqStreamFormat;
    public String chromecastStream;
    public String chromecastStreamFormat;
    public String callSign;
    public String appLogoUrl;
    public String url;

}
