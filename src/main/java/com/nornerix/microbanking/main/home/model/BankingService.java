/*
 * Holds a banking service's name, type, status and image URL as strings. With only getters, the
 * values stay null unless filled reflectively.
 */
package com.nornerix.microbanking.main.home.model;

public class BankingService {
    private String name;
    private String type;
    private String status;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
