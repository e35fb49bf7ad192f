/*
 * Keeps per-permission "first time asking" flags in the app's default shared preferences, keyed by
 * the permission string. A write opens one editor with doEdit, puts the flag, then doCommit saves
 * it synchronously and drops the editor.
 */
package com.nornerix.microbanking.utility.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SessionManager {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;

    public SessionManager(Context context) {
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    void firstTimeAskingPermission(String permission, Boolean isFirstTime) {
        doEdit();
        if (editor != null)
            editor.putBoolean(permission, isFirstTime);
        doCommit();
    }

    boolean isFirstTimeAskingPermission(String permission) {
        // A permission never recorded reads as true, so the first request counts as first time.
        return sharedPreferences.getBoolean(permission, true);
    }

    void doEdit() {
        if (editor == null)
            editor = sharedPreferences.edit();
    }

    void doCommit() {
        if (editor != null) {
            editor.commit();
            // Clearing the editor makes the next doEdit create a fresh one.
            editor = null;
        }
    }
}
