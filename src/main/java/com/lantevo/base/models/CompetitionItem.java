/*
 * Data holder for a competition listing; its publishedDate string becomes a Date by trying three
 * input formats in turn.
 */
package com.lantevo.base.models;

import com.lantevo.base.Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CompetitionItem {
	public String heading;
    public String subHeading;
    public String slug;
    public String previewImageUrl;
    public String competitionPageUrl;
    public boolean isNational;
    public String publishedDate;

    public Date getTimeInDate(){
        try {
            // The shared formatter is set to UTC before each parse, because the same formatter
            // object is also used by other models.
            Constants.timeFormat2Input.setTimeZone(TimeZone.getTimeZone("UTC"));
            return Constants.timeFormat2Input.parse(publishedDate);
        } catch (Exception e)
        {
            try {
                Constants.timeFormat3Input.setTimeZone(TimeZone.getTimeZone("UTC"));
                return Constants.timeFormat3Input.parse(publishedDate);
            } catch (Exception e2)
            {
                try {
                    Constants.timeFormat4Input.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return Constants.timeFormat4Input.parse(publishedDate);
                } catch (Exception e3)
                {
                    e3.printStackTrace();
                    // When none of the three formats parses, the current time is returned, so
                    // callers always get a non-null Date.
                    return Calendar.getInstance().getTime();
                }
            }
        }
    }
}
