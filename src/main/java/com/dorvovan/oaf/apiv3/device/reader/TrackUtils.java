/*
 * Pulls the account number, expiry date, service code and chip flag from a magnetic track string.
 * It finds the first separator, '=' or 'D' in either case, and slices at fixed offsets after it.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import android.text.TextUtils;

/**
 * Description:Track数据处理类
 */
public class TrackUtils {

    /**
     * 获取服务码
     *
     * @param track Track数据
     * @return 服务码
     */
    public static String getServiceCode(String track) {
        if (TextUtils.isEmpty(track)) {
            return null;
        }
        // For "6222=2512101" the separator is at index 4, so the service code is the three
        // characters from index 9, "101". A separator at index 0, or a string too short for the
        // slice, gives null.
        int index = track.toUpperCase().replaceAll("D", "=").indexOf('=');
        if (index > 0) {
            if (index + 4 + 4 <= track.length()) {
                return track.substring(index + 4 + 1, index + 4 + 1 + 3);
            }
        }

        return null;
    }

    /**
     * 获取失效日期
     *
     * @param track Track数据
     * @return 失效日期
     */
    public static String getExpiredDate(String track) {
        if (TextUtils.isEmpty(track)) {
            return null;
        }
        // Takes the four characters after the separator: "2512" in the example above.
        int index = track.toUpperCase().replaceAll("D", "=").indexOf('=');
        if (index > 0) {
            if (index + 1 + 4 <= track.length()) {
                return track.substring(index + 1, index + 1 + 4);
            }
        }

        return null;
    }

    /**
     * Track数据对应的卡是否带IC芯片（服务码首位为2或6）
     *
     * @param track Track数据
     * @return true-是 false-否
     */
    public static boolean isMagWithIC(String track) {
        if (TextUtils.isEmpty(track)) {
            return false;
        }
        int index = track.toUpperCase().replaceAll("D", "=").indexOf('=');
        // Tests the first service-code digit at index+5, which is '1' in the example, so the
        // result is false.
        if ((index > 0) && (index + 4 + 1 < track.length())) {
            char code = track.charAt(index + 4 + 1);
            return ((code == '2') || (code == '6'));
        }

        return false;
    }

    /**
     * 获取卡账号
     *
     * @param track Track数据
     * @return 卡账号
     */
    public static String getCardNo(String track) {
        if (TextUtils.isEmpty(track)) {
            return null;
        }
        int index = track.toUpperCase().replaceAll("D", "=").indexOf('=');
        if (index > 0) {
            // Everything before the separator is returned as the account number.
            return track.substring(0, index);
        }

        return null;
    }
}
