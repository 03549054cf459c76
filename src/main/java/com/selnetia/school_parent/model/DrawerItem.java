package com.selnetia.school_parent.model;

/**
 * A row of the navigation drawer. The drawer routes a tap by comparing getItemId() with the menu
 * label strings, so the id is the label; the number only states the row's place in the menu.
 */
public class DrawerItem {
    private final String itemName;
    private final int iconResId;

    public DrawerItem(int position, String itemName, int iconResId) {
        this.itemName = itemName;
        this.iconResId = iconResId;
    }

    public String getItemId() {
        return itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public int getIconResId() {
        return iconResId;
    }
}
