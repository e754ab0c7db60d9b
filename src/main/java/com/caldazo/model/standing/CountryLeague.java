/*
 * A node in the standings tree: it is either a country that holds a list of leagues or, when that
 * list is null, a standalone tournament. The kind is decided only by whether `leagues` is null, so
 * a country with an empty list still counts as a country, but `hasLeagues` reports false. An `id`
 * of zero marks the entry as empty. `getFilterId` prefers `topId` and falls back to `id`.
 */
package com.caldazo.model.standing;

import java.util.List;

public class CountryLeague
{
	private int id;
	private String name;
	private String code;
	//flag
	private String imageFlag;
	//leagues are subelements
	private List<League> leagues;
	
	//filter attributes
	private int topId;
	private String link;
	private String zoneCode;
	private int sortOrder;

	/**
	 * An index outside the list returns null instead of throwing, so callers must check the
	 * result.
	 */
	public League getLeague(int index)
	{
		try {
			return leagues.get(index);
		} catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}
	
	/**
	 * Zero means `topId` is unset. For example, topId 0 with id 12 gives 12, and topId 5 with id
	 * 12 gives 5.
	 */
	public int getFilterId()
	{
		//use topId when set, otherwise id
		return (topId == 0) ? id : topId;
	}
	
	/**
	 * `isCountry` and `isTournament` are exact opposites, and both depend only on whether
	 * `leagues` is null.
	 */
	public boolean isCountry()
	{
		return leagues != null;
	}
	
	public boolean isTournament()
	{
		return leagues == null;
	}
	
	public boolean isEmpty()
	{
		return id == 0;
	}
	
	public boolean hasLeagues()
	{
		return (leagues != null && !leagues.isEmpty());
	}
	
	/**
	 * Get the country (or tournament) id
	 */
	public int getId() {
		return id;
	}

	/**
	 * Set the country (or tournament) id
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getImageFlag() {
		return imageFlag;
	}

	public void setImageFlag(String imageFlag) {
		this.imageFlag = imageFlag;
	}

	public List<League> getLeagues() {
		return leagues;
	}

	public void setLeagues(List<League> leagues) {
		this.leagues = leagues;
	}

	public int getTopId() {
		return topId;
	}

	public void setTopId(int topId) {
		this.topId = topId;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
}
