/*
 * Holds three odds values as strings with plain accessors; unlike Game's float odds, nothing here
 * is parsed or checked.
 */
package com.caldazo.model;

public class GameOdds {

    private String odd1;
    private String oddX;
    private String odd2;

    public String getOdd1() {
        return odd1;
    }

    public void setOdd1(String odd1) {
        this.odd1 = odd1;
    }

    public String getOddX() {
        return oddX;
    }

    public void setOddX(String oddX) {
        this.oddX = oddX;
    }

    public String getOdd2() {
        return odd2;
    }

    public void setOdd2(String odd2) {
        this.odd2 = odd2;
    }

}
