/*
 * Wraps two SharedPreferences files, login and app, read through the application context. Missing
 * strings read as "", so checking token and findExamId for emptiness decides the login and exam
 * state. Maps are stored as JSON strings by Gson and read back one value at a time as a given
 * class. Writes use apply, which updates memory at once and the disk later.
 */
package library.tools.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import library.app.AppContext;

/**
 * Stored settings. The login preferences hold the user, the token, the chosen exam and the
 * permission maps, and are cleared on logout but for the agency's function maps; the app
 * preferences (start media, update state) outlive a logout.
 */
public class SpManager {

    private static final Gson gson = new Gson();

    private static SharedPreferences login() {
        // getSharedPreferences returns the same cached object for a name, so fetching it on every
        // call is cheap.
        return AppContext.appContext.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    private static SharedPreferences app() {
        return AppContext.appContext.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static String getLString(String key) {
        return login().getString(key, "");
    }

    public static void setLString(String key, String value) {
        login().edit().putString(key, value).apply();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLString("token"));
    }

    public static boolean isSelectExam() {
        return !TextUtils.isEmpty(getLString("findExamId"));
    }

    /**
     * Keeps the agency's function maps: the login screen stores them when it opens, before a login
     * as another user clears the last user's data, and the main screen builds its grid from them.
     */
    public static void clearLoginInfo() {
        SharedPreferences.Editor editor = login().edit();
        // Keys come from a snapshot map, and all removals go into one editor that is applied once.
        for (String key : login().getAll().keySet()) {
            // matches tests the whole key, so FIND is kept but FIND_1 is removed.
            if (!key.matches("FIND|QUESTIONS|STUDY|USER")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public static void putHashMapData(String key, Map<String, ?> map) {
        setLString(key, gson.toJson(map));
    }

    public static <T> HashMap<String, T> getHashMapData(String key, Class<T> clazz) {
        HashMap<String, T> map = new HashMap<>();
        String json = getLString(key);
        if (!TextUtils.isEmpty(json)) {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                // Each value is converted on its own as clazz: {"a":1} with Integer.class gives
                // a=1; stored text that is not a JSON object throws.
                map.put(entry.getKey(), gson.fromJson(entry.getValue(), clazz));
            }
        }
        return map;
    }

    public static String getAppString(String key) {
        return app().getString(key, "");
    }

    public static void setAppString(String key, String value) {
        app().edit().putString(key, value).apply();
    }

    public static boolean getIsNewVersion() {
        // Returns false when the key has never been written.
        return app().getBoolean("isNewVersion", false);
    }

    public static void setIsNewVersion(boolean isNewVersion) {
        app().edit().putBoolean("isNewVersion", isNewVersion).apply();
    }

    public static String getAppUpData() {
        return getAppString("appUpData");
    }

    public static void setAppUpData(String appUpData) {
        setAppString("appUpData", appUpData);
    }
}
