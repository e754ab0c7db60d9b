/*
 * Lists three odds display formats, each with a numeric id, a code and a cc value, and resolves a
 * format from any of them. Every lookup falls back to DECIMAL on null, unknown or unparseable
 * input.
 */
package com.caldazo.model;

public enum OddsFormat {
    DECIMAL(1, "dec", "eu"),
    FRACTIONAL(2, "fra", "uk"),
    AMERICAN(3, "ame", "us");

    private final int id;
    private final String code;
    private final String cc;

    OddsFormat(int id, String code, String cc)
    {
        this.id = id;
        this.code = code;
        this.cc = cc;
    }

    public static OddsFormat get(int id)
    {
        for(OddsFormat format : OddsFormat.values())
        {
            // Matches the declared id, not the ordinal, so 1 gives DECIMAL and 0 also falls back
            // to DECIMAL.
            if(format.getId() == id)
                return format;
        }
        return getDefault();
    }

    public static OddsFormat getByCc(String cc)
    {
        if(cc != null) {
            for (OddsFormat format : OddsFormat.values()) {
                // The match ignores case, so "UK" and "uk" both resolve to FRACTIONAL.
                if (format.getCc().equalsIgnoreCase(cc))
                    return format;
            }
        }
        return getDefault();
    }

    public static OddsFormat getByCode(String code)
    {
        if(code != null) {
            for (OddsFormat format : OddsFormat.values()) {
                if (format.getCode().equalsIgnoreCase(code))
                    return format;
            }
        }
        return getDefault();
    }

    public static OddsFormat getById(String id)
    {
        if(id != null)
        {
            try
            {
                // Parses the text and reuses get(int); "2" gives FRACTIONAL, while "abc" throws
                // NumberFormatException, which is caught and gives DECIMAL.
                return get(Integer.parseInt(id));
            }
            catch(NumberFormatException ignore) {}
        }
        return getDefault();
    }

    public static OddsFormat getDefault()
    {
        return DECIMAL;
    }

    public String getCc()
    {
        return cc;
    }

    public String getCode()
    {
        return code;
    }

    public int getId()
    {
        return id;
    }

}
