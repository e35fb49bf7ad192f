/*
 * Stores a bearer access token both as a Gson target for the token JSON (access_token, token_type)
 * and as a greenDAO entity saved in one table row. The Long id stays null until insertion assigns
 * the row id. The DAO uses the three-argument constructor when it reads a row back.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TokenResponse {
    @Id
    private Long id;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;

    public TokenResponse() {
    }

    public TokenResponse(Long id, String accessToken, String tokenType) {
        this.id = id;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
