/*
 * Describes one video and turns its publishedDate string into a Date and a display string. It
 * tries two input formats before falling back to a fixed date of one day before now.
 */
package com.lantevo.base.models;

import com.lantevo.base.Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class VideoItem {
    public String id;
    public String title;
    public String description;
    public String publishedDate;
    public String thumbnailImageUrl;

    public String getPublishDate() {
        // Formats whatever getTimeInDate returns, so a date that cannot be parsed is shown as one
        // day ago.
        return Constants.publishDateFormat.format(getTimeInDate());
    }

    public Date getTimeInDate() {
        try {
            // The shared formatter's time zone is set to UTC before each parse, so the string is
            // read as UTC.
            Constants.timeFormatInput.setTimeZone(TimeZone.getTimeZone("UTC"));
            return Constants.timeFormatInput.parse(publishedDate);
        } catch (Exception e1) {
            // fall through to try another format
            try {
                Constants.timeFormat2Input.setTimeZone(TimeZone.getTimeZone("UTC"));
                return Constants.timeFormat2Input.parse(publishedDate);
            } catch (Exception e2) {
                e2.printStackTrace();
                final Calendar fallbackDate =  Calendar.getInstance();
                fallbackDate.add(Calendar.DATE, -1);
                return fallbackDate.getTime();
            }
        }
    }
}
