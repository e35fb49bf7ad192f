/*
 * Immutable pair of a title and an int icon id for one item in a menu list.
 */
package com.nornerix.microbanking.more.model;

public class MoreItemsModel {
    private final String titleName;
    private final int icon;

    public MoreItemsModel(String titleName, int icon) {
        this.titleName = titleName;
        this.icon = icon;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getIcon() {
        return icon;
    }
}
