/*
 * Builds the app's server URLs. Each getter rebases a host-prefixed constant through site(), hands
 * it and any extra path segments to UrlBuilder, then appends query parameters such as language,
 * country, time zone and odds format. All path segments must come before the first parameter,
 * because UrlBuilder rejects paths once a query has started; getStatUrl shows that ordering. The
 * methods keep no state of their own, so they can be called in any order.
 */
package com.caldazo.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.caldazo.model.FormType;
import com.caldazo.model.StatType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class for generating API specific url.
 */
public class AppUtils {

    /**
     * The site's address; the system property com.caldazo.site points the app at another one.
     */
    private static final String SITE = "https://sportsite.example";
    private static final String BASE_URL = "https://sportsite.example/api";
    private static final String COUNTRY_LEAGUE = "https://sportsite.example/service/cl";
    private static final String COUNTRY_LEAGUE_STANDING = "https://sportsite.example/service/clst";
    private static final String LIVE_SCORE = "https://sportsite.example/liveresult";

    private static final String API_VERSION = "v1";
    private static final String TIPS = "tips";
    private static final String TIP = "tip";
    private static final String STANDING = "standing";
    private static final String FACTS = "facts";
    private static final String FORM = "form";
    private static final String STAT = "statistics";
    private static final String STATIC = "static";

    /**
     * Swaps the SITE prefix for the property value by cutting SITE's length off the start, so url
     * must begin with SITE. With the property set to X, COUNTRY_LEAGUE becomes X + "/service/cl".
     */
    private static String site(String url) {
        return System.getProperty("com.caldazo.site", SITE) + url.substring(SITE.length());
    }

    public static String getSiteUrl(String offerLabel) {
        // site(SITE) yields just the host, so the result is the bare site address with no query
        // string.
        UrlBuilder builder = new UrlBuilder(site(SITE));

        return builder.build();
    }

    public static String getCountryLeagueUrl() {
        // Country comes from the default locale; when it is empty, addParam drops it and only lang
        // is sent.
        UrlBuilder builder = new UrlBuilder(site(COUNTRY_LEAGUE)).addLang();

        return builder.build();
    }

    public static String getCountryLeagueStandingUrl() {
        UrlBuilder builder = new UrlBuilder(site(COUNTRY_LEAGUE_STANDING)).addLang();

        return builder.build();
    }

    public static String getHelpUrl() {
        return getStaticUrl("howtouse");
    }

    public static String getPrivacyPolicyUrl() {
        return getStaticUrl("privacypolicy");
    }

    private static String getStaticUrl(String name) {
        // Joins four segments, so getHelpUrl yields the base + "/api/v1/static/howtouse" followed
        // by ?lang=...&country=...
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, STATIC, name).addLang();

        return builder.build();
    }

    public static String getLiveUrl(int day) {
        // day is always sent, even when it is 0 or negative, because its text is never empty.
        UrlBuilder builder = new UrlBuilder(site(LIVE_SCORE)).addLang().addTimeZone().addParam("day", day);

        return builder.build();
    }

    public static String getTipsUrl(Date date, String oddsFormat) {
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, TIPS).addLang().addTimeZone().addOddsFormat(oddsFormat);
        if (date != null) {
            // Locale.ROOT keeps the digits ASCII whatever the device locale, and the date is read
            // in the default time zone. A null date sends no date parameter.
            builder.addParam("date", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date));
        }

        return builder.build();
    }

    public static String getTipDetailsUrl(int id, String oddsFormat, Context context) {
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, TIP).addLang().addTimeZone().addOddsFormat(oddsFormat);

        if (context != null) {
            try {
                // Both casts run before either addParam, so if either one throws, neither df nor
                // tf is sent and the URL keeps only the other parameters.
                SimpleDateFormat df = (SimpleDateFormat) DateFormat.getMediumDateFormat(context);
                SimpleDateFormat tf = (SimpleDateFormat) DateFormat.getTimeFormat(context);
                builder.addParam("df", df.toPattern());
                builder.addParam("tf", tf.toPattern());
            } catch (Exception e) {
            }
        }
        // Zero or negative ids count as absent and produce no id parameter.
        if (id > 0) {
            builder.addParam("id", id);
        }

        return builder.build();
    }

    public static String getStandingBaseUrl(String oddsFormat) {
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, STANDING).addLang().addTimeZone().addOddsFormat(oddsFormat);
        return builder.build();
    }

    public static String getStandingUrl(String oddsFormat, String filter) {
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, STANDING).addLang().addTimeZone().addOddsFormat(oddsFormat);

        // A null or empty filter gives the same URL as getStandingBaseUrl.
        if (filter != null && !filter.isEmpty()) {
            builder.addParam("filter", filter);
        }

        return builder.build();
    }

    public static String getStandingDetailsUrl(String oddsFormat, String standingLabel) {
        // standingLabel becomes an unencoded path segment. A null or empty label is skipped, and
        // one leading or trailing slash is trimmed from it.
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, STANDING, standingLabel).addLang().addTimeZone().addOddsFormat(oddsFormat);

        return builder.build();
    }

    public static String getFactsUrl(Date date, String oddsFormat) {
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, FACTS).addLang().addTimeZone().addOddsFormat(oddsFormat);
        if (date != null) {
            builder.addParam("date", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date));
        }

        return builder.build();
    }

    public static String getFormUrl(Date date, String oddsFormat, FormType formType, boolean calculateByAll) {
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, FORM).addLang().addTimeZone().addOddsFormat(oddsFormat);
        if (date != null) {
            builder.addParam("date", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date));
        }
        // type always appears, falling back to the default FormType's code; top is always sent as
        // "true" or "false".
        builder.addParam("type", formType == null ? FormType.getDefault().getCode() : formType.getCode());
        builder.addParam("top", calculateByAll);

        return builder.build();
    }

    public static String getStatUrl(String oddsFormat, StatType statType, boolean top) {
        // No parameters have been added yet, so the sortby segments can still be appended; calling
        // addLang first would make addPath throw IllegalStateException.
        UrlBuilder builder = new UrlBuilder(site(BASE_URL), API_VERSION, STAT);

        statType = statType == null ? StatType.getDefault() : statType;
        builder.addPath("sortby", statType.getCode());
        if (top) {
            // With top set, the path ends in .../statistics/sortby/<code>/reverse before the query
            // starts.
            builder.addPath("reverse");
        }

        builder.addLang().addTimeZone().addOddsFormat(oddsFormat);

        return builder.build();
    }
}
