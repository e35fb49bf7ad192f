/*
 * Serializable holder for a title, an image link and an optional file link. It has no setters, so
 * its values are fixed at construction.
 */
package com.nornerix.microbanking.navigation.coopDetails.pojo;

import java.io.Serializable;

public class CoopDetails implements Serializable {
    private String title;
    private String image;
    private String file;

    public CoopDetails(String title, String image, String file) {
        this.title = title;
        this.image = image;
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getFile() {
        return file;
    }
}
