/*
 * Schedule entry for a show; its start and end strings are parsed on demand into Dates, which are
 * null when parsing fails.
 */
package com.lantevo.base.models;

import com.lantevo.base.Constants;

import java.util.Date;

public class EventItem {


    public String endTime;
    public String startTime;
    public ShowItem show;

    public Date getStartTime(){
        Date date = null;
        try {
            // No time zone is set here, so parsing uses whatever zone the shared formatter last
            // held.
            date = Constants.timeFormat2Input.parse(startTime);
        } catch (Exception e) {

        }
        return date;
    }

    public Date getEndTime(){
        Date date = null;
        try {
            date = Constants.timeFormat2Input.parse(endTime);
        } catch (Exception e) {

        }
        return date;
    }
}
