/*
 * Holder with getters only; Game.updateLive copies its hs, as and st into its own live fields.
 */
package com.caldazo.model;

public class LiveScore {

    private int id;
    private int hs;
    private int as;
    private String st;

    public int getId() {
        return id;
    }

    public int getHs() {
        return hs;
    }

    public int getAs() {
        return as;
    }

    public String getSt() {
        return st;
    }

}
