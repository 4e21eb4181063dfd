/*
 * Static helpers that turn millisecond or second counts into padded minute and second text, and
 * check that a dd/MM/yyyy date lies more than Constants.MIN_AGE years in the past. They also
 * format the current time with a shared formatter from Constants. Durations in seconds are read
 * through a UTC calendar, so the hour, minute and second fields show elapsed time without any
 * local offset.
 */
package com.lantevo.base.utils;

import com.lantevo.base.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MetroDateUtils {
  /**
   * The zero offset keeps the calendar fields equal to the elapsed duration rather than a local
   * clock reading.
   */
  private static TimeZone getUtcTimeZone() {
    return TimeZone.getTimeZone("GMT+00:00");
  }

  private static Calendar getUtcCalendar() {
    return Calendar.getInstance(getUtcTimeZone());
  }

  /**
   * Minutes are not capped at 59; for example, 125000 ms is 125 s, which gives "02:05", and
   * 4200000 ms gives "70:00". Zero, negative input, or more than 1000 minutes returns "00:00".
   */
  public static String generateTimeStr(int milliseconds) {
    String str = "00:00";

    if(milliseconds > 0) {
      long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);
      long uptimeMins = seconds / 60;
      long uptimeSecs = seconds % 60;

      if(uptimeMins > 1000) return str;

      str = "";
      if(uptimeMins < 10) str += "0";
      str += uptimeMins + ":";

      if(uptimeSecs < 10) str += "0";
      str += uptimeSecs;
    }

    return str;
  }

  /**
   * Same as the int overload, for long input.
   */
  public static String generateTimeStr(long milliseconds) {
    String str = "00:00";

    if(milliseconds > 0) {
      long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);
      long uptimeMins = seconds / 60;
      long uptimeSecs = seconds % 60;

      if(uptimeMins > 1000) return str;

      str = "";
      if(uptimeMins < 10) str += "0";
      str += uptimeMins + ":";

      if(uptimeSecs < 10) str += "0";
      str += uptimeSecs;
    }

    return str;
  }

  /**
   * Any fraction is dropped, so "3725.6" becomes 3725 s and gives " 1:02:05". Hours come from
   * HOUR_OF_DAY, so only 0 to 23 appear: 90000 s reads as " 1:00:00". Text that does not parse as
   * a number comes back with a space in front.
   */
  public static String processDurationInSecondsToHoursAndMinutes(String str) {
    Calendar calendar = getUtcCalendar();
    int time = 0;

    try {
      time = Double.valueOf(str).intValue();
    } catch(Exception e) {
      return " " + str;
    }

    calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(time));

    return processHoursAndMinutesString(
        calendar.get(calendar.HOUR_OF_DAY),
        calendar.get(calendar.MINUTE),
        calendar.get(calendar.SECOND)
    );
  }

  /**
   * Hours appear only when nonzero, minutes and seconds are zero-padded, and a leading space is
   * always added; (0, 5, 7) gives " 05:07".
   */
  private static String processHoursAndMinutesString(int hours, int minutes, int seconds) {
    return " " + (hours > 0 ? (hours + ":") : "")
        + (minutes < 10 ? "0" + minutes : minutes)
        + ":" + (seconds < 10 ? "0" + seconds : seconds);
  }

  /**
   * Returns true only if the text parses with the dd/MM/yyyy pattern, splits into exactly three
   * numeric parts, and the date built from them falls strictly before now minus MIN_AGE years.
   */
  public static boolean isDOBValid(String date) {
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    try {
      sdf.parse(date);
    } catch(ParseException e) {
      return false;
    }

    if(date != null && !date.isEmpty()) {
      String[] dateEntry = date.split("/");

      if(dateEntry != null && dateEntry.length == 3) {
        // The cutoff keeps the current time of day and moves back only the year.
        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.YEAR, -Constants.MIN_AGE);
        Date date13YearsBack = cal1.getTime();

        // cal2 also starts from now, so only its day, month and year are replaced, and both dates
        // compare with nearly the same time of day.
        Calendar cal2 = Calendar.getInstance();
        try {
          // Non-numeric parts make Integer.valueOf throw, which returns false.
          cal2.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateEntry[0]));
          // Calendar months are zero-based
          cal2.set(Calendar.MONTH, Integer.valueOf(dateEntry[1]) - 1);
          cal2.set(Calendar.YEAR, Integer.valueOf(dateEntry[2]));
        } catch(NumberFormatException e) {
          return false;
        }
        Date enteredDate = cal2.getTime();

        if(enteredDate.before(date13YearsBack)) return true;
      }
    }

    return false;
  }

  /**
   * The pattern and time zone come from whatever Constants.timeFormat3Input holds.
   */
  public static String getCurrentTimeFormatedForDB() {
    Calendar calendar = GregorianCalendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    return Constants.timeFormat3Input.format(calendar.getTime());
  }
}
