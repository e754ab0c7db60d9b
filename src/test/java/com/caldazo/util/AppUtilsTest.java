/*
 * Checks the URL strings produced by AppUtils and by UrlBuilder, running under Robolectric so an
 * application context is available. Before each test the default locale and time zone are pinned,
 * and after it they are restored, so the expected language, country and zone query values stay
 * fixed. The tests compare whole URLs, and each case shows which parameters are added, defaulted
 * or dropped for given inputs.
 */
package com.caldazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldazo.model.FormType;
import com.caldazo.model.StatType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private static final String API = "https://sportsite.example/api/v1/";
    /**
     * Shared query that every API URL carries under the locale and zone pinned in fixLocale.
     */
    private static final String Q = "?lang=en&country=GB&tz=Europe%2FLondon";

    private Locale locale;
    private TimeZone zone;

    @Before
    public void fixLocale() {
        // Saved so restoreLocale can put back whatever defaults the JVM had, keeping other tests
        // unaffected.
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        Locale.setDefault(Locale.UK);
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void buildsEachApiUrl() {
        // The calendar month argument is zero-based, so the expected date parameter shows it one
        // higher.
        java.util.Date day = new GregorianCalendar(2026, 11, 17, 23, 30).getTime();
        assertEquals(API + "tips" + Q + "&of=fra&date=20261217", AppUtils.getTipsUrl(day, "fra"));
        // A null date and a blank league key drop both parameters, leaving only the shared query.
        assertEquals(API + "tips" + Q, AppUtils.getTipsUrl(null, " "));
        assertEquals(API + "tip" + Q + "&of=dec", AppUtils.getTipDetailsUrl(0, "dec", null));
        // With a context and a nonzero id, day and time formats are added and the id comes last;
        // their values depend on context settings, so only the shape is checked.
        String details = AppUtils.getTipDetailsUrl(5, "dec", RuntimeEnvironment.getApplication());
        assertTrue(details, details.startsWith(API + "tip" + Q + "&of=dec&df=") && details.contains("&tf=") && details.endsWith("&id=5"));
        assertEquals(API + "standing" + Q + "&of=ame", AppUtils.getStandingBaseUrl("ame"));
        // The leading space in the filter is kept and encoded as a plus, while the empty filter
        // below is left out.
        assertEquals(API + "standing" + Q + "&of=ame&filter=+x", AppUtils.getStandingUrl("ame", " x"));
        assertEquals(API + "standing" + Q + "&of=ame", AppUtils.getStandingUrl("ame", ""));
        assertEquals(API + "standing/england" + Q, AppUtils.getStandingDetailsUrl(null, "/england/"));
        assertEquals(API + "facts" + Q + "&date=20261217", AppUtils.getFactsUrl(day, null));
        // A null form type defaults to the W code.
        assertEquals(API + "form" + Q + "&of=dec&type=W&top=false", AppUtils.getFormUrl(null, "dec", null, false));
        assertEquals(API + "form" + Q + "&date=20261217&type=GC&top=true", AppUtils.getFormUrl(day, "", FormType.GOALS_CONCEDED, true));
        assertEquals(API + "statistics/sortby/over-25/reverse" + Q + "&of=dec", AppUtils.getStatUrl("dec", StatType.OVER25, true));
        // A null stat type sorts by league with no reverse segment.
        assertEquals(API + "statistics/sortby/league" + Q, AppUtils.getStatUrl(null, null, false));
        assertEquals("https://sportsite.example/liveresult" + Q + "&day=-1", AppUtils.getLiveUrl(-1));
        assertEquals("https://sportsite.example/service/cl?lang=en&country=GB", AppUtils.getCountryLeagueUrl());
        assertEquals("https://sportsite.example/service/clst?lang=en&country=GB", AppUtils.getCountryLeagueStandingUrl());
        assertEquals(API + "static/howtouse" + Q.substring(0, Q.indexOf("&tz")), AppUtils.getHelpUrl());
        assertEquals(API + "static/privacypolicy?lang=en&country=GB", AppUtils.getPrivacyPolicyUrl());
        assertEquals("https://sportsite.example", AppUtils.getSiteUrl("offer"));
    }

    @Test
    public void siteAddressComesFromTheSetting() {
        // The property replaces the default site base, and the finally block clears it so later
        // tests see the default again.
        System.setProperty("com.caldazo.site", "http://127.0.0.1:8000");
        try {
            assertEquals("http://127.0.0.1:8000/liveresult" + Q + "&day=0", AppUtils.getLiveUrl(0));
            assertEquals("http://127.0.0.1:8000", AppUtils.getSiteUrl(null));
        } finally {
            System.clearProperty("com.caldazo.site");
        }
    }

    @Test
    public void urlBuilderJoinsPathsAndSkipsEmptyParams() {
        // Slashes around segments are trimmed, empty segments are skipped, and parameters with a
        // blank name or empty value are dropped.
        assertEquals("base/v1/tips?a=1&c=x+y", new UrlBuilder("base", "/v1/", "/", "", "tips")
                .addParam("a", 1).addParam(" ", "b").addParam("b", "").addParam("c", "x y").build());
        try {
            new UrlBuilder("base").addParam("a", true).addPath("x");
            // Thrown outside the catch, so the test fails if no IllegalStateException occurred.
            throw new AssertionError("a path after a parameter");
        } catch (IllegalStateException expected) {
        }
        try {
            new UrlBuilder().addParam("a", 1L);
            throw new AssertionError("a parameter without a path");
        } catch (IllegalStateException expected) {
        }
    }
}
