package com.caldazo.ui;

import java.util.Locale;

public class Utils
{
	public static final String NO_DATA = "-";
	/**
	 * These give "-   " and "   -" for left and right alignment.
	 */
	public static final String NO_DATA_LEFT = NO_DATA + "   ";
	public static final String NO_DATA_RIGHT = "   " + NO_DATA;

	/**
	 * Format the odds in 0.00 format; when the odd is not positive, return a dash:
	 * signal -1 means left, signal 1 means right, signal 0 means center.
	 */
	public static String formatOdd(float odd, int sig)
	{
		// Locale.ROOT always uses '.' as the decimal separator. For example, 1.5 gives "1.50", and
		// 0 with sig -1 gives "-   ".
		String result = String.format(Locale.ROOT, "%1$.2f", odd);
		if (odd <= 0)
			result = (sig < 0) ? NO_DATA_LEFT : (sig > 0) ? NO_DATA_RIGHT : NO_DATA;

		return result;
	}
	
	/**
	 * Return the string as is if not empty, otherwise a dash:
	 * signal=-1 means left, signal=1 means right, signal=0 means center.
	 */
	public static String formatOdd(String odd, int sig)
	{
		String result = odd;
		if (result == null || result.isEmpty())
		{
			result = (sig < 0) ? NO_DATA_LEFT : (sig > 0) ? NO_DATA_RIGHT : NO_DATA;
		}
		
		return result;
	}
	
	/**
	 * Format the probability in #0 format, with default value NO_DATA.
	 */
	public static String formatPercent(int probability)
	{
		// Zero or a negative value gives NO_DATA. For example, 45 gives "45".
		return (probability > 0) ? String.format(Locale.ROOT, "%d", probability) : NO_DATA;
	}

	public static String capitalizeFirst(String value)
	{
		if (value != null && !value.isEmpty())
		{
			if (value.length() == 1) value = value.toUpperCase(Locale.getDefault());
			else {
				// Only the first character changes, so "abc" becomes "Abc". null and "" are
				// returned unchanged.
				value = value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
			}
		}
		
		return value;
	}
}
