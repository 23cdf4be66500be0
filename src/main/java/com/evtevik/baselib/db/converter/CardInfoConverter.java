package com.evtevik.baselib.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.evtevik.paylibs.model.CardInfo;

// Converts CardInfo to and from JSON using Gson
public class CardInfoConverter {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static CardInfo fromString(String value) {
        return gson.fromJson(value, CardInfo.class);
    }

    @TypeConverter
    public static String toString(CardInfo customObject) {
        return gson.toJson(customObject);
    }
}
