/*
 * Pairs a title with an int image icon for one entry. Both values are fixed by the constructor and
 * only read afterwards.
 */
package com.nornerix.microbanking.internetIsNotConnected.model;

public class MyAccountModel {
    private String title;
    private int imageIcon;

    public MyAccountModel(String title, int imageIcon) {
        this.title = title;
        this.imageIcon = imageIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getImageIcon() {
        return imageIcon;
    }
}
