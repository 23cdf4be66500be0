/*
 * Room converter that keeps a whole SettleData value in one text column, so its fields cannot be
 * filtered in SQL, and renaming a field changes the stored JSON.
 */
package com.evtevik.baselib.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.evtevik.paylibs.model.SettleData;

// Converts SettleData to and from JSON using Gson
public class SettleDataConverter {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static SettleData fromString(String value) {
        return gson.fromJson(value, SettleData.class);
    }

    @TypeConverter
    public static String toString(SettleData customObject) {
        return gson.toJson(customObject);
    }
}
