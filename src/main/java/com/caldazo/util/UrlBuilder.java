/*
 * Accumulates a URL in one StringBuilder: path segments are joined with single slashes, then query
 * parameters are appended URL-encoded, with ? before the first and & after. The params flag
 * records whether a query has started. addPath throws once that flag is set, and addParam throws
 * while no path exists, so callers must add all paths first.
 */
package com.caldazo.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;

public class UrlBuilder {

    private static final char PATH_DELIMITER = '/';
    private static final String PATH_DELIMITER_STR = "/";
    private static final char QUERY_DELIMITER = '?';
    private static final char PARAMS_DELIMITER = '&';
    private static final char VALUE_DELIMITER = '=';
    private static final String QUERY_ENCODING = "UTF-8";

    private StringBuilder url = new StringBuilder();
    private boolean params = false;

    public UrlBuilder(String... paths) {
        addPath(paths);
    }

    UrlBuilder addLang() {
        Locale locale = Locale.getDefault();
        addParam("lang", locale.getLanguage());
        addParam("country", locale.getCountry());

        return this;
    }

    UrlBuilder addTimeZone() {
        addParam("tz", TimeZone.getDefault().getID());
        return this;
    }

    UrlBuilder addOddsFormat(String oddsFormat) {
        if (oddsFormat != null && !oddsFormat.trim().isEmpty()) {
            addParam("of", oddsFormat);
        }

        return this;
    }

    public UrlBuilder addParam(String name, boolean value) {
        return addParam(name, Boolean.toString(value));
    }

    public UrlBuilder addParam(String name, int value) {
        return addParam(name, Integer.toString(value));
    }

    public UrlBuilder addParam(String name, long value) {
        return addParam(name, Long.toString(value));
    }

    public UrlBuilder addParam(String name, String value) {
        if (url.length() == 0) {
            throw new IllegalStateException("Cannot add params if path is empty!");
        }

        StringBuilder p = new StringBuilder();
        // Blank names and null or empty values are skipped silently; the name is trimmed but the
        // value is sent as given.
        if (name != null && !name.trim().isEmpty() && value != null && !value.isEmpty()) {
            p.append(params ? PARAMS_DELIMITER : QUERY_DELIMITER);
            //add encoded parameters
            try {
                // UTF-8 form encoding turns "Europe/Paris" into "Europe%2FParis" and spaces into
                // +.
                p.append(URLEncoder.encode(name.trim(), QUERY_ENCODING)).append(VALUE_DELIMITER).append(URLEncoder.encode(value, QUERY_ENCODING));
            } catch (UnsupportedEncodingException e) {
                // Clearing p drops the whole pair, so a half-written parameter never reaches url.
                p.setLength(0);
            }
        }

        if (p.length() > 0) {
            url.append(p.toString());
            params = true;
        }

        return this;
    }

    public UrlBuilder addPath(String... paths) {
        if (params) {
            throw new IllegalStateException("Cannot add path after params!");
        }

        // Guarantees one separator before the new segments when url already has content.
        if (this.url.length() > 0 && this.url.charAt(this.url.length() - 1) != PATH_DELIMITER) {
            this.url.append(PATH_DELIMITER);
        }

        for (String path : paths) {
            if (path != null && !path.isEmpty() && !path.equals(PATH_DELIMITER_STR)) {
                // Only one slash is trimmed from each end, so "//a" still leaves "/a" and produces
                // a doubled separator.
                if (path.startsWith(PATH_DELIMITER_STR)) {
                    path = path.substring(1);
                }
                if (path.endsWith(PATH_DELIMITER_STR)) {
                    path = path.substring(0, path.length() - 1);
                }
                this.url.append(path).append(PATH_DELIMITER);
            }
        }

        // Removes the separator left after the last segment, so base plus "v1","tips" ends as
        // base/v1/tips. A url ending in / loses that slash even when no segment was added.
        if (this.url.length() > 0 && this.url.charAt(this.url.length() - 1) == PATH_DELIMITER) {
            this.url.deleteCharAt(this.url.length() - 1);
        }

        return this;
    }

    public String build() {
        return url.toString();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
