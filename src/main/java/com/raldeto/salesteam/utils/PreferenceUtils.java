/*
 * Reads and writes app settings in the private "sales_team" SharedPreferences file: language, the
 * intro-seen and logged-in flags, the access token and the signed-in user as Gson JSON. Writes use
 * apply, so memory updates at once while the disk write happens in the background. SaveUserInfo
 * and SaveUser both write the same key, so GetUSer reads back whichever ran last as a user object.
 */
package com.raldeto.salesteam.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.raldeto.salesteam.model.login.UserLogin;
import com.raldeto.salesteam.model.user;

public class PreferenceUtils {

    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_INTRODUCTION = "introduction";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("sales_team", Context.MODE_PRIVATE);
    }

    public static String getLanguage(Context context) {
        // Falls back to "en" when no language was saved.
        return preferences(context).getString(KEY_LANGUAGE, "en");
    }

    public static void saveIsIntroduction(boolean introduction, Context context) {
        preferences(context).edit().putBoolean(KEY_INTRODUCTION, introduction).apply();
    }

    public static boolean getIsIntroduction(Context context) {
        return preferences(context).getBoolean(KEY_INTRODUCTION, false);
    }

    public static void saveIsLoggedIn(Context context, boolean loggedIn) {
        preferences(context).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public static boolean getIsLoggedIn(Context context) {
        return preferences(context).getBoolean(KEY_LOGGED_IN, false);
    }

    public static void savetoken(String token, Context context) {
        preferences(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static String gettoken(Context context) {
        // Returns an empty string when no token was saved; callers add the "Bearer " prefix
        // themselves.
        return preferences(context).getString(KEY_TOKEN, "");
    }

    public static void SaveUserInfo(UserLogin user, Context context) {
        preferences(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static void SaveUser(user user, Context context) {
        preferences(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static user GetUSer(Context context) {
        // With nothing stored, the "{}" default makes Gson return a user object rather than null,
        // with no fields filled from JSON.
        return new Gson().fromJson(preferences(context).getString(KEY_USER, "{}"), user.class);
    }
}
