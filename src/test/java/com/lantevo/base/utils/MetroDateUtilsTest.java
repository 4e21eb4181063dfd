/*
 * Checks two date helpers: the date-of-birth check, which accepts a slash-separated date only when
 * it lies far enough in the past, and the formatting of millisecond and second counts as clock
 * labels.
 */
package com.lantevo.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** The sign-up forms' date-of-birth rule and the player's time labels. */
public class MetroDateUtilsTest {

  @Test
  public void dateOfBirthMustBeMoreThanThirteenYearsAgo() {
    // Years come from the current calendar, so the cases stay twenty and five years old whenever
    // the test runs. An extra field or a trailing space also makes the string invalid.
    int year = Calendar.getInstance().get(Calendar.YEAR);
    assertTrue(MetroDateUtils.isDOBValid("01/01/" + (year - 20)));
    assertFalse(MetroDateUtils.isDOBValid("01/01/" + (year - 5)));
    assertFalse(MetroDateUtils.isDOBValid("not a date"));
    assertFalse(MetroDateUtils.isDOBValid("01/01/2000/1"));
    assertFalse(MetroDateUtils.isDOBValid("01/01/" + (year - 20) + " "));
  }

  @Test
  public void timeLabelsPadMinutesAndSeconds() {
    // 125000 ms is 125 s, which is 2 minutes and 5 seconds. A negative count gives zeros.
    assertEquals("02:05", MetroDateUtils.generateTimeStr(125000));
    assertEquals("00:00", MetroDateUtils.generateTimeStr(-1L));
    // 3725.9 seconds is 1 hour, 2 minutes and 5 seconds with the fraction dropped. The hour comes
    // after a leading space.
    assertEquals(" 1:02:05", MetroDateUtils.processDurationInSecondsToHoursAndMinutes("3725.9"));
  }
}
