/*
 * Holds five display strings for one element; MainActivity builds one per atomic number, and the
 * getters feed the search list rows and the extras sent to the detail screen.
 */
package com.calvino.periodic;

/**
 * One element as the search list shows it. All fields are text, the number included.
 */
public class Element {

    private String name;
    private String subtitle;
    private String subtitle2;
    private String abbreviation;
    private String number;

    /**
     * MainActivity passes the weight as subtitle and the category as subtitle2; fields are set
     * only here, and no argument is checked.
     */
    public Element(String name, String subtitle, String subtitle2, String abbreviation, String number) {
        this.name = name;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.abbreviation = abbreviation;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getNumber() {
        return number;
    }
}
