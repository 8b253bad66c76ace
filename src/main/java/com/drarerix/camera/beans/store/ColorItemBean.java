/*
 * Value holder filled from JSON; only the id is exposed by a getter.
 */
package com.drarerix.camera.beans.store;

/**
 * One configured colour: its id and its value, e.g. "#FF5A5A".
 */
public class ColorItemBean {

    private int id;
    private String color;

    public int getId() {
        return id;
    }
}
