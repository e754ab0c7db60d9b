/*
 * Maps form categories to short string codes and resolves them back, falling back to WINS when an
 * ordinal or code has no match.
 */
package com.caldazo.model;

public enum FormType {
    WINS("W"),
    DRAWS("D"),
    LOSSES("L"),
    GOALS_SCORED("GS"),
    GOALS_CONCEDED("GC");
    private final String code;

    FormType(String code)
    {
        this.code = code;
    }

    public static FormType get(int id)
    {
        for(FormType type : FormType.values())
        {
            // Matches on declaration position, so reordering the constants changes which type an
            // id resolves to; for example, 3 gives GOALS_SCORED.
            if(type.ordinal() == id)
                return type;
        }
        return getDefault();
    }

    public static FormType get(String code)
    {
        for(FormType type : FormType.values())
        {
            if(type.getCode().equals(code))
                return type;
        }
        return getDefault();
    }

    public static FormType getDefault()
    {
        return FormType.WINS;
    }

    public String getCode()
    {
        return code;
    }

}
