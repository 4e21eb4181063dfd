/*
 * Station preferences with shows, videos, latest news episodes and digital sub-stations; getShows
 * builds a new filtered list of the shows.
 */
package com.lantevo.base.models;

import java.util.ArrayList;

public class PreferenceStationItem {

	public String stationCode;
	public String stationType;
	public String name;
	public String appLogoUrl;
	public String appAdTag;
	public String studioNumber;
	public ArrayList<ShowItem> shows;
	public VideoCollectionItem videos;
	public ArrayList<PodcastItem> latestNewsEpisodes;

	public ArrayList<StationItem> digitalStations;

	public ArrayList<ShowItem> getShows(boolean includeNews)
	{
		ArrayList<ShowItem> altShows = new ArrayList<>();
		if (shows != null)
		{
			for (ShowItem show : shows)
			{
				// With includeNews false, shows whose showType equals "news" in any case are
				// dropped, while a null showType is kept; the shows field itself is never changed.
				if ((!includeNews && "news".equalsIgnoreCase(show.showType)))
				{
					// not include news so do nothing
				} else {
					altShows.add(show);
				}
			}
		}

		return altShows;
	}
}
