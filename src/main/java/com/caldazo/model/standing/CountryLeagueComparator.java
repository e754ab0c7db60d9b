package com.caldazo.model.standing;

import java.text.Collator;
import java.util.Comparator;

public class CountryLeagueComparator implements Comparator<CountryLeague>
{
	//order: first countries, then tournaments
	private Collator collator;
	
	public CountryLeagueComparator()
	{
		try {
			// If this fails, collator stays null and compareStrings falls back to case-insensitive
			// comparison.
			collator = Collator.getInstance();
		} catch (Exception ex) {
			//use default compare
		}
	}
	
	@Override
	public int compare(CountryLeague el1, CountryLeague el2)
	{
		int result = 0;
		int el1IsCountry = (el1.isCountry()) ? 1 : 0;
		int el2IsCountry = (el2.isCountry()) ? 1 : 0;
		
		if (el1IsCountry == 0 && el2IsCountry == 0) //both are tournament: sort by order
		{
			result = el1.getSortOrder() - el2.getSortOrder();
			if (result == 0)
				result = compareStrings(el1.getName(), el2.getName());
		} 
		else
		{
			// The value is 1 when only el1 is a country and -1 when only el2 is. A value of 0 here
			// means both are countries.
			int diff = el1IsCountry - el2IsCountry;
			if (diff > 0) 			//country first
				result = -1;
			else if (diff < 0) 		//tournament second
				result = 1;
			else 
				//both are the same type
				result = compareStrings(el1.getName(), el2.getName());
		}
		
		return result;
	}

	private int compareStrings(String str1, String str2)
	{
		// Both names must be non-null in either branch.
		if (collator == null)
			return str1.compareToIgnoreCase(str2);
		else
			return collator.compare(str1, str2);
	}
}
