package com.caldazo.model.standing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Standing {

	private List<CountryLeague> countryLeagues = new ArrayList<>();
	
	/**
	 * Get the country and tournaments list, sorted.
	 */
	public List<CountryLeague> getCountryLeagues() {
		return countryLeagues;
	}
	
	/**
	 * Set the country and tournaments list. First elements are countries (alphabetically), last elements are tournaments.
	 */
	public void setCountryLeagues(List<CountryLeague> countryLeagueList)
	{
		//sort the list
		countryLeagues = new ArrayList<>(countryLeagueList);
		// This sorts a copy, so the caller's list keeps its order.
		Collections.sort(countryLeagues, new CountryLeagueComparator());
		// Callers of getCountryLeagues cannot modify the stored list.
		countryLeagues = Collections.unmodifiableList(countryLeagues);
	}
	
	public CountryLeague getCountryLeague(int index)
	{
		try {
			// Returns null for an index out of range instead of throwing.
			return countryLeagues.get(index);
		} catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}
	
	public boolean hasCountryLeagues()
	{
		return (countryLeagues != null && !countryLeagues.isEmpty());
	}
}
