/*
 * Reads and writes the app's private preference file under fixed keys. Each getInstance call makes
 * a new wrapper over the same named file, so values written through one wrapper are seen by all of
 * them.
 */
package com.norbelix.dycarpassenger.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbelix.dycarpassenger.DYCarApplication;

/**
 * The app's preferences: user id, login status, user name and plain strings.
 */
public class SharedPreferenceUtil {

    private static final String PREFERENCES_NAME = "dycar_passenger";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LOGIN_STATUS = "loginStatus";
    private static final String KEY_USER_NAME = "userName";

    private SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance() {
        return new SharedPreferenceUtil(DYCarApplication.getInstance());
    }

    public String getUserId() {
        // Returns an empty string, not null, when no user id has been stored.
        return preferences.getString(KEY_USER_ID, "");
    }

    public void putUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public boolean getLoginStatus() {
        return preferences.getBoolean(KEY_LOGIN_STATUS, false);
    }

    public void putLoginStatus(boolean loginStatus) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putBoolean(KEY_LOGIN_STATUS, loginStatus).apply();
    }

    public String getUserName() {
        return preferences.getString(KEY_USER_NAME, "");
    }

    public void putUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
