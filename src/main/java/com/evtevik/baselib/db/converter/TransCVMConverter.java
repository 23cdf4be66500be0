/*
 * Room converter that stores a TransCVM as its constant name; reading uses valueOf, which throws
 * IllegalArgumentException for text that matches no constant.
 */
package com.evtevik.baselib.db.converter;

import androidx.room.TypeConverter;

import com.evtevik.paylibs.model.enums.TransCVM;

public class TransCVMConverter {
    @TypeConverter
    public static TransCVM toTransCVM(String value) {
        return TransCVM.valueOf(value);
    }

    @TypeConverter
    public String fromTransCVM(TransCVM value) {
        return value.name();
    }
}
