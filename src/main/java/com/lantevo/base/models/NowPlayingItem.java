/*
 * Song entry whose time string gives a start Date and whose duration string gives an end Date;
 * isCurrentSongPlaying compares that end with the current time.
 */
package com.lantevo.base.models;

import com.lantevo.base.Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class NowPlayingItem {
	public String title;
	public String artist;
	public String time;
	public String duration;
	public String imageUrl;
	public String status;

	public String type;


    public boolean isCurrentSongPlaying(){
        final Calendar calendar = Calendar.getInstance();
        // getEndTimeInDate never returns null, so the result depends only on whether now is before
        // the end.
        return getEndTimeInDate() != null && calendar.getTime().before(getEndTimeInDate());
    }

    public Date getEndTimeInDate(){
        Calendar calendar = Calendar.getInstance();
        if(getTimeInDate() != null) {
            calendar.setTime(getTimeInDate());
        }
        try{
            if(duration != null){
                // At least three colon-separated parts are needed, read as hours, minutes and
                // seconds: "00:03:30" adds 3 min 30 s, while "03:30" adds nothing and leaves the
                // end equal to the start.
                final String[] dures = duration.split(":");
                if(dures != null && dures.length > 2) {
                    calendar.add(Calendar.HOUR_OF_DAY,Integer.parseInt(dures[0]));
                    calendar.add(Calendar.MINUTE, Integer.parseInt(dures[1]));
                    calendar.add(Calendar.SECOND, Integer.parseInt(dures[2]));
                }
            }
        }catch (Exception e){
            // nothing to do here
        }
        return calendar.getTime();
    }
	
	public Date getTimeInDate(){
		try {
            Constants.timeFormatInput.setTimeZone(TimeZone.getTimeZone("UTC"));
			return Constants.timeFormatInput.parse(time);
		} catch (Exception e)
        {
			try {
				Constants.timeFormat2Input.setTimeZone(TimeZone.getTimeZone("UTC"));
				return Constants.timeFormat2Input.parse(time);
			} catch (Exception ex) {
				try {
					Constants.timeFormat3Input.setTimeZone(TimeZone.getTimeZone("UTC"));
					return Constants.timeFormat3Input.parse(time);
				} catch (Exception exc) {
					exc.printStackTrace();
					// When all three formats fail, the start falls back to one day before now, so
					// with a short duration the end is already past and the item reads as not
					// playing.
					final Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DATE, -1);
					return calendar.getTime();
				}
			}
        }
	}
}
