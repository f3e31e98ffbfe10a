package com.norbelix.dycarpassenger.domain;

/**
 * One notice of the home screen's ticker: its text and an optional second text.
 */
public class MyScrollADNotice {

    private String text;
    private String second;

    public MyScrollADNotice(String text, String second) {
        this.text = text;
        this.second = second;
    }

    public String getText() {
        return text;
    }

    public String getSecond() {
        return second;
    }
}
