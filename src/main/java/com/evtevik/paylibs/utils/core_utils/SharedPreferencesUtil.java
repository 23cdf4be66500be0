package com.evtevik.paylibs.utils.core_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * Keeps whole settings beans in the library's shared-preferences file, one JSON text per key:
 * {"type": class name, "value": the bean's fields}. The file lives in the app's data directory,
 * so what is saved survives a restart of the process. The context is the one given to
 * PayLibsUtils.initLib, which the application does first at start-up.
 */
public class SharedPreferencesUtil {

    private static final String TAG = SharedPreferencesUtil.class.getSimpleName();
    /**
     * Name of the preferences file every bean is stored in.
     */
    private static final String PREFERENCES_NAME = "paylibs_settings";
    private static final String TYPE = "type";
    private static final String VALUE = "value";
    private static final Gson GSON = new Gson();

    /**
     * Looked up on every call rather than kept, so each call uses whatever context PayLibsUtils
     * holds then, and fails at once before initLib.
     */
    private static SharedPreferences getPreferences() {
        Context context = PayLibsUtils.getInstance().context;
        if (context == null) {
            throw new IllegalStateException("PayLibsUtils.initLib(context) has not run");
        }
        // MODE_PRIVATE: only this app can read the file.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes the bean under key, replacing what was there. The write is committed before this
     * returns, so a process that ends right after still finds it.
     */
    public static void saveObj(Serializable obj, String key) {
        JsonObject json = new JsonObject();
        // The runtime class is stored so readObj can rebuild the exact type. If a bean class is
        // renamed or moved, older entries read back as null. A null obj throws
        // NullPointerException here.
        json.addProperty(TYPE, obj.getClass().getName());
        json.add(VALUE, GSON.toJsonTree(obj));
        // commit() blocks on the disk write, so the calling thread waits for it.
        getPreferences().edit().putString(key, json.toString()).commit();
    }

    /**
     * The bean stored under key, or null when there is none or it can no longer be read.
     */
    public static Serializable readObj(String key) {
        String text = getPreferences().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Malformed text, a missing "type" or "value", an unknown class or mismatched fields
            // all land in the catch and give null. The stored text stays in place.
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            Class<?> type = Class.forName(json.get(TYPE).getAsString());
            Object obj = GSON.fromJson(json.get(VALUE), type);
            // A stored type that is not Serializable also reads as null.
            return obj instanceof Serializable ? (Serializable) obj : null;
        } catch (Exception e) {
            LogUtil.e(TAG, "Unreadable value under " + key + ": " + e);
            return null;
        }
    }

    public static void clearByKey(String key) {
        // Removing a key that is absent does nothing. readObj then returns null for it.
        getPreferences().edit().remove(key).commit();
    }
}
