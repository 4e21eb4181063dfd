/*
 * Builds GraphQL query strings for a station content API by inserting caller values into fixed
 * text with String.format, and returns them for sending elsewhere. Each method requests one root
 * field, or two for the coordinate lookup, with a hand-picked field list. Those field names decide
 * what data the response carries, so removing or renaming one here changes what callers receive.
 * Two methods first join string lists into a quoted, comma-separated array, and the schedule query
 * builds a field name from today's date. No request is made here and no state is kept.
 */
package com.lantevo.base.utils;

import android.annotation.SuppressLint;

import com.lantevo.base.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MetroQueryUtils {

    /**
     * The station code is placed inside the quoted where argument. One request returns the station
     * itself, its digital stations with their audio streams, its shows, its latest news episodes
     * and the first ten videos, so one response carries all of them.
     */
    public static String getPreferenceStationQuery(String currentPreferenceStation) {
        return String.format("query { \nstation (where:{stationCode: \"%s\"}) { \n" +
                "name \n" +
                "stationCode \n" +
                "appLogoUrl \n" +
                "logoUrl \n" +
                "state \n" +
                "studioNumber \n" +
                "stationType \n" +
                "appAdTag \n" +
                "digitalStations {\n" +
                "     name \n" +
                "     appLogoUrl \n" +
                "     stationCode\n" +
                "     stationType\n" +
                "     logoUrl \n" +
                "     state \n" +
                "     headerBackgroundMobileImageUrl\n" +
                "     audioStreams {\n" +
                "        callSign \n" +
                "        state \n" +
                "        appLogoUrl\n" +
                "        appHqStreamFormat\n" +
                "        appLqStreamFormat\n" +
                "        appHqStream\n" +
                "        appLqStream\n" +
                "        chromecastStream\n" +
                "        chromecastStreamFormat\n" +
                "      }\n" +
                "   }\n" +
                "shows {\n" +
                "     id\n" +
                "     slug\n" +
                "     umbShowId\n" +
                "     name\n" +
                "     timeslot\n" +
                "     mainImageUrl\n" +
                "     mainImageSmallUrl\n" +
                "     mainImageMediumUrl\n" +
                "     omnyPlaylistId\n" +
                "     omnyArtworkUrl\n" +
                "     omnySmallArtworkUrl\n" +
                "     numberOfEpisodes\n" +
                "     showType\n" +
                "   }\n" +
                "latestNewsEpisodes {\n" +
                "     id\n" +
                "     title\n" +
                "     description\n" +
                "     season\n" +
                "     episode\n" +
                "     imageUrl\n" +
                "     smallImageUrl\n" +
                "     thumbnailImageUrl\n" +
                "     audioUrl\n" +
                "     durationSeconds\n" +
                "     audioSizeInBytes\n" +
                "     publishedUtc\n" +
                "     show {" +
                "       id\n" +
                "       name\n" +
                "     }\n" +
                "     tags\n" +
                "     episodeType\n" +
                "   }\n" +
                "videos (page:{size:10 }) {\n" +
                "     items {\n" +
                "        id\n" +
                "        title\n" +
                "        description\n" +
                "        thumbnailImageUrl\n" +
                "        channelId\n" +
                "        channelTitle\n" +
                "        }\n" +
                "      }\n" +
                "   }\n" +
                "}", currentPreferenceStation);
    }

    /**
     * The argument is named stationCodes, but the value is inserted as one quoted string. Each
     * returned item carries the live show fields (name, timeslot, images) and also the stream list
     * with high quality, low quality and Chromecast variants.
     */
    public static String getNowLiveQuery(String currentPreferenceStationCode) {
        return String.format("query {\n" +
                "  nowlive (where: {stationCodes: \"%s\"}){ " +
                "\n" +
                "    items {\n" +
                "      stationCode \n" +
                "      stationHeading \n" +
                "      stationType \n" +
                "      callSign \n" +
                "      streamUrl \n" +
                "      stationFallbackTitle\n" +
                "      description \n" +
                "      showName \n" +
                "      omnyArtworkUrl \n" +
                "      showTimeslot \n" +
                "      imageUrl  \n" +
                "      audioStreams {\n" +
                "        callSign \n" +
                "        url \n" +
                "        state \n" +
                "        appLogoUrl\n" +
                "        appHqStream \n" +
                "        appLqStream \n" +
                "        appHqStreamFormat \n" +
                "        appLqStreamFormat \n" +
                "        chromecastStream \n" +
                "        chromecastStreamFormat\n" +
                "      } \n" +
                "    }\n" +
                "  }\n" +
                "}", currentPreferenceStationCode);
    }

    /**
     * The first %s takes the slug or id. The second takes the episode page size, which is "50"
     * when isLargeEpisodePull is true and "100" when it is false. Only page 1 of episodes is
     * requested, and videos are capped at 50, with page tokens returned for paging.
     */
    public static String getShowQuery(String slugId, boolean isLargeEpisodePull) {
        return String.format("query {\n" +
                "  show (where: {slugOrId : \"%s\"}) {\n" +
                "    id \n" +
                "    slug \n" +
                "    name \n" +
                "    timeslot \n" +
                "    description \n" +
                "    mainImageUrl \n" +
                "    omnyPlaylistId \n" +
                "    omnySmallArtworkUrl \n" +
                "    numberOfEpisodes \n" +
                "    episodes (page:{size:%s, number:1}) {\n" +
                "      items {\n" +
                "        id \n" +
                "        title \n" +
                "        publishedUtc\n" +
                "        audioUrl \n" +
                "        durationSeconds\n" +
                "        description \n" +
                "        descriptionHtml \n" +
                "        imageUrl\n" +
                "        smallImageUrl\n" +
                "        audioSizeInBytes\n" +
                "        thumbnailImageUrl\n" +
                "        show {\n" +
                "          id\n" +
                "          name\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    videos(page:{size:50 }) {\n" +
                "      nextPageToken \n" +
                "      currentPageToken \n" +
                "      items {\n" +
                "        id \n" +
                "        title \n" +
                "        description \n" +
                "        thumbnailImageUrl \n" +
                "        publishedDate\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}", slugId, isLargeEpisodePull ? "50" : "100");
    }

    /**
     * The second argument becomes a prefix of a field name: today's date formatted by
     * Constants.dayFormat and lowercased, followed by "Events". The alias events gives the
     * response the same key whatever the day, so a parser needs only one name. The day is read
     * from the device clock at the moment the query is built.
     */
    public static String getStationScheduleQuery(String stationCode) {
        return String.format("query {\n" +
                "station (where:{stationCode: \"%s\"}) { \n" +
                "   stationSchedules {\n" +
                "       events: %sEvents {\n" +
                "           show {\n" +
                "               id\n" +
                "               slug\n" +
                "               umbShowId\n" +
                "               name\n" +
                "               timeslot\n" +
                "               mainImageUrl\n" +
                "               mainImageSmallUrl\n" +
                "               mainImageMediumUrl\n" +
                "               omnyArtworkUrl\n" +
                "               omnySmallArtworkUrl\n" +
                "               numberOfEpisodes\n" +
                "               showType\n" +
                "           }\n" +
                "           startTime \n" +
                "           endTime \n" +
                "       }\n" +
                "     }\n" +
                "   }\n" +
                "}", stationCode, Constants.dayFormat.format(new Date()).toLowerCase());
    }

    /**
     * The DefaultLocale lint check is suppressed here; %f uses Locale.US. Each coordinate
     * appears twice, so the arguments go latitude, longitude, latitude, longitude. %f writes six
     * decimals: 151.2093 becomes 151.209300.
     */
    @SuppressLint("DefaultLocale")
    public static String getUserLocationQuery(double latitude, double longitude) {
        // Both root fields go in one request, so the nearest station and the user's postcode come
        // back together for the same coordinates.
        return String.format(Locale.US, "query{ \n" +
                "  nearestStation(where: {latlng: {latitude: %f, longitude: %f}}){\n" +
                "    name\n" +
                "    stationCode\n" +
                "    callSign\n" +
                "    appLogoUrl\n" +
                "    appAdTag\n" +
                "    logoUrl \n" +
                "    headerBackgroundMobileImageUrl\n" +
                "    state\n" +
                "    stationType\n" +
                "    audioStreams {\n" +
                "      callSign\n" +
                "      state\n" +
                "      appLogoUrl\n" +
                "      appHqStream\n" +
                "      appHqStreamFormat\n" +
                "      appLqStream\n" +
                "      appLqStreamFormat\n" +
                "      chromecastStream\n" +
                "      chromecastStreamFormat\n" +
                "    }\n" +
                "  }\n" +
                "  userPostcode(where: {latitude: %f, longitude: %f})\n" +
                "}", latitude, longitude, latitude, longitude);
    }

    /**
     * Unlike the coordinate version, this returns only the nearest station, and it also asks for
     * studioNumber.
     */
    public static String getUserPostcodeQuery(String postCode) {
        return String.format("query {\n" +
                "  nearestStation (where: {postcode: \"%s\"}) {\n" +
                "    name\n" +
                "    stationCode\n" +
                "    callSign\n" +
                "    appLogoUrl\n" +
                "    logoUrl\n" +
                "    appAdTag\n" +
                "    headerBackgroundMobileImageUrl\n" +
                "    state\n" +
                "    stationType\n" +
                "    studioNumber \n" +
                "    audioStreams {\n" +
                "      callSign\n" +
                "      state\n" +
                "      appLogoUrl\n" +
                "      appHqStream\n" +
                "      appHqStreamFormat\n" +
                "      appLqStream\n" +
                "      appLqStreamFormat\n" +
                "      chromecastStream\n" +
                "      chromecastStreamFormat\n" +
                "    }\n" +
                "}\n" +
                "}", postCode);
    }

    /**
     * Each id is wrapped in double quotes and followed by a comma, then the last comma is dropped:
     * ids a and b give "a","b". An empty list leaves the string empty, so the query asks for
     * slugOrId_in:[]. A null list throws NullPointerException in the loop.
     */
    public static String getShowsByIds(ArrayList<String> ids) {
        String idsString = "";
        for (String id : ids) {
            idsString += "\"";
            idsString += id;
            idsString += "\",";
        }
        // The endsWith check stops the empty-list case from cutting a character off an empty
        // string.
        if (idsString.endsWith(",")) {
            idsString = idsString.substring(0, idsString.length() - 1);
        }
        return String.format("query {\n" +
                "  shows (where: {slugOrId_in:[%s]}){\n" +
                "    id \n" +
                "    name \n" +
                "    slug \n" +
                "    timeslot \n" +
                "    mainImageUrl \n" +
                "    omnyArtworkUrl \n" +
                "    omnyPlaylistId \n" +
                "    numberOfEpisodes \n" +
                "    showType \n" +
                "  }\n" +
                "}", idsString);
    }

    /**
     * Joins station codes the same way as getShowsByIds, then asks for the first page of at most
     * 20 competitions across those stations.
     */
    public static String getCompetitionsByIds(ArrayList<String> stationCodes) {
        String stationCodesString = "";
        for (String stationCode : stationCodes) {
            stationCodesString += "\"";
            stationCodesString += stationCode;
            stationCodesString += "\",";
        }
        if (stationCodesString.endsWith(",")) {
            stationCodesString = stationCodesString.substring(0, stationCodesString.length() - 1);
        }
        return String.format("query {\n" +
                "  multiStationsCompetitions(where: {stationCode_in:[%s]}   page:{number:1 size:20}){\n" +
                "  items {\n" +
                "    slug \n" +
                "    heading \n" +
                "    subHeading\n" +
                "    previewImageUrl \n" +
                "    competitionPageUrl \n" +
                "    publishedDate \n" +
                "    isNational\n" +
                "    }\n" +
                "  }\n" +
                "}", stationCodesString);
    }

    /**
     * Takes the episode id and the station code, inserted in that order into the where argument.
     */
    public static String getEpisodeById(String episodeId, String stationCode) {
        return String.format("query {\n" +
                "  episode (where:{id: \"%s\", stationCode: \"%s\"}) {\n" +
                "    id\n" +
                "    title\n" +
                "    description\n" +
                "    season\n" +
                "    episode\n" +
                "    imageUrl\n" +
                "    smallImageUrl\n" +
                "    thumbnailImageUrl\n" +
                "    audioUrl\n" +
                "    durationSeconds\n" +
                "    audioSizeInBytes\n" +
                "    publishedUtc\n" +
                "    show {\n" +
                "      id \n" +
                "      name \n" +
                "      omnyArtworkUrl \n" +
                "      omnySmallArtworkUrl\n" +
                "    }\n" +
                "    tags\n" +
                "    episodeType\n" +
                "  }\n" +
                "}", episodeId, stationCode);
    }

    /**
     * Takes no input, so the text is returned as it stands without formatting.
     */
    public static String getNetworkSettingQuery() {
        return "query { \n" +
                "  networkSettings { \n" +
                "    networkLogoUrl \n" +
                "    stationMobileImages \n" +
                "    showMobileImages \n" +
                "    talentBrandedSmallImages \n" +
                "  } \n" +
                "}";
    }

    /**
     * Lists every station with its streams. The postcode field is requested here and in no other
     * station query in this class.
     */
    public static String  getStationsQuery() {
        return "query {\n" +
                "  stations {\n" +
                "    name \n" +
                "    postcode \n" +
                "    stationType\n" +
                "    appLogoUrl \n" +
                "    appAdTag \n" +
                "    logoUrl \n" +
                "    stationCode\n" +
                "    state\n" +
                "    headerBackgroundMobileImageUrl\n" +
                "    audioStreams {\n" +
                "      callSign \n" +
                "      state \n" +
                "      appLogoUrl\n" +
                "      appHqStreamFormat\n" +
                "      appLqStreamFormat\n" +
                "      appHqStream\n" +
                "      appLqStream\n" +
                "      chromecastStream\n" +
                "      chromecastStreamFormat\n" +
                "    }\n" +
                "  }\n" +
                "}";
    }
}
