package com.lantevo.base.models;

import java.util.ArrayList;
import java.util.Collections;

public class StationScheduleItem {

	public ArrayList<EventItem> events;

	/**
	 * Sorts events in place with the latest start first; events without a start time come last.
	 * Any sort failure is ignored and events is returned as it is.
	 */
	public ArrayList<EventItem> getCurrentDayEvents()
	{
		try {
			Collections.sort(events, (lhs, rhs) -> (rhs.getStartTime() != null && lhs.getStartTime() != null) ? rhs.getStartTime().compareTo(lhs.getStartTime()) : (lhs.getStartTime() == null ? (rhs.getStartTime() == null ? 0 : 1) : -1));
		} catch (Exception e)
		{

		}
		return events;
	}
}
