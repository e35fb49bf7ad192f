/*
 * Holds an OAuth error body parsed by Gson; the JSON key error_description fills errorDescription,
 * and error fills error.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.SerializedName;

public class OauthError {
    private String error;
    @SerializedName("error_description")
    private String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
