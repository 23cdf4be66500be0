/*
 * Room converter that stores a CardScheme as its constant name and reads it back with valueOf, so
 * stored text must match a constant exactly, including case.
 */
package com.evtevik.baselib.db.converter;

import androidx.room.TypeConverter;

import com.evtevik.paylibs.utils.enums.CardScheme;

public class CardSchemeConverter {
    @TypeConverter
    public static CardScheme toCardScheme(String value) {
        return CardScheme.valueOf(value);
    }

    @TypeConverter
    public String fromCardScheme(CardScheme value) {
        return value.name();
    }
}
