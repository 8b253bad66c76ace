/*
 * Mutable record with public fields; FilterSelectedListener reads filterType from the item stored
 * as a view's tag.
 */
package org.common;

/**
 * One entry of a filter strip: its filter, icon, label and whether it is the selected one.
 */
public class FilterItem {
    public FilterType filterType;
    public int iconRes;
    public String name;
    public boolean selected;

    public FilterItem(FilterType filterType, int iconRes, String name, boolean selected) {
        this.filterType = filterType;
        this.iconRes = iconRes;
        this.name = name;
        this.selected = selected;
    }
}
