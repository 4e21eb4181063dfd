package com.lantevo.base.models;

import java.util.ArrayList;
import java.util.Collections;

public class StationScheduleItem {

	public ArrayList<EventItem> events;

	/**
	 * Sorts events in place with the latest start first. Any sort failure is ignored and events is
	 * returned as it is.
	 */
	public ArrayList<EventItem> getCurrentDayEvents()
	{
		try {
			Collections.sort(events, (lhs, rhs) -> (rhs.getStartTime() != null && lhs.getStartTime() != null) ? rhs.getStartTime().compareTo(lhs.getStartTime()) : 0);
		} catch (Exception e)
		{

		}
		return events;
	}
}
