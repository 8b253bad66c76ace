/*
 * Immutable pair of resource ids, icon and name, set once by the constructor and read through
 * getters.
 */
package org.common;

/**
 * A category tile of the store home: its icon and its label.
 */
public class CategoryItem {
    private int iconRes;
    private int nameRes;

    public CategoryItem(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}
