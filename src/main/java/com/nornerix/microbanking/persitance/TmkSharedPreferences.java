/*
 * Reads and writes a few user settings in the app-private SharedPreferences file
 * "tmk_preferences". Each setter writes one key with apply, which updates memory at once and saves
 * to disk in the background, so a read right after sees the new value. String getters return null,
 * and the mask flag returns false, when their key was never set.
 */
package com.nornerix.microbanking.persitance;

import android.content.Context;
import android.content.SharedPreferences;

public class TmkSharedPreferences {
    private static final String USER_DETAILS = "userDetails";
    private static final String BANKING_SERVICES = "bankingServices";
    private static final String BANK_NAME = "bankName";
    private static final String MASK_ACCOUNT_DETAIL = "maskAccountDetail";
    private static final String TOKEN_EXPIRED = "tokenExpired";
    private final SharedPreferences sharedPreferences;

    public TmkSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app. Instances opened with the same file name share
        // one underlying SharedPreferences object.
        sharedPreferences = context.getSharedPreferences("tmk_preferences", Context.MODE_PRIVATE);
    }

    public String getUserDetails() {
        return sharedPreferences.getString(USER_DETAILS, null);
    }

    public void setUserDetails(String userDetails) {
        sharedPreferences.edit().putString(USER_DETAILS, userDetails).apply();
    }

    public String getBankingServices() {
        return sharedPreferences.getString(BANKING_SERVICES, null);
    }

    public void setBankingServices(String bankingServices) {
        sharedPreferences.edit().putString(BANKING_SERVICES, bankingServices).apply();
    }

    public String getBankName() {
        return sharedPreferences.getString(BANK_NAME, null);
    }

    public void setBankName(String bankName) {
        sharedPreferences.edit().putString(BANK_NAME, bankName).apply();
    }

    public boolean isMaskAccountDetail() {
        return sharedPreferences.getBoolean(MASK_ACCOUNT_DETAIL, false);
    }

    public void setMaskAccountDetail(boolean mask) {
        sharedPreferences.edit().putBoolean(MASK_ACCOUNT_DETAIL, mask).apply();
    }

    public void setTokenExpired(boolean expired) {
        sharedPreferences.edit().putBoolean(TOKEN_EXPIRED, expired).apply();
    }
}
