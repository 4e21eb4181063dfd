/*
 * Data holder for a show's identifiers, artwork URLs, type, timeslot, episodes and videos, plus a
 * selected flag and a colour position that starts at 0.
 */
package com.lantevo.base.models;

public class ShowItem {
	public String name;
	public String description;
	public String id;
    public String omnyPlaylistId;
	public String umbShowId;
	public String mainImageUrl;
	public String mainImageMediumUrl;
	public String mainImageSmallUrl;
	public String showType;
	public String omnyArtworkUrl;
    public String omnySmallArtworkUrl;
	public EpisodesItem episodes;
    public boolean selected;
    public int colourPosition = 0;
    public String slug;
    public String timeslot;
    public Integer numberOfEpisodes;
    public VideosItem videos;
}
