/*
 * One shared, eagerly created instance keeps the selected colour id in a field; it stays 0 until
 * set.
 */
package org.common;

/**
 * Holds the id of the selected colour.
 */
public class ColorManager {

    private static final ColorManager INSTANCE = new ColorManager();

    private int selectedColorId;

    public static ColorManager getInstance() {
        return INSTANCE;
    }

    public void setSelectedColorId(int selectedColorId) {
        this.selectedColorId = selectedColorId;
    }
}
