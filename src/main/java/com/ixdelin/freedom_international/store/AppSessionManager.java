package com.ixdelin.freedom_international.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in user's session, kept in shared preferences. A guest has no user id but still
 * gets the shop server's address.
 */
public class AppSessionManager {
    private static final String DEFAULT_BASE_URL = "https://shop-api.example/";
    private final SharedPreferences preferences;

    public AppSessionManager(Context context) {
        preferences = context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("isLoggedIn", false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put("userid", preferences.getString("userid", ""));
        user.put("baseURL", preferences.getString("baseURL", DEFAULT_BASE_URL));
        return user;
    }
}
