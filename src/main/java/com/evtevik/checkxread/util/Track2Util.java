/*
 * Parses card track-2 data into a card number, a four-character expiry and a three-character
 * service code. Both parseTrack2 overloads run the same steps: reject null or short input, strip
 * it with stringFilter, find the separator, then cut fields at fixed offsets from it. One overload
 * returns a new CardInfo, and the other writes into a given CardDataX.
 */
package com.evtevik.checkxread.util;

import android.util.Log;

import com.sunmi.pay.hardware.aidl.bean.CardInfo;
import com.evtevik.checkxread.model.CardDataX;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Track2Util {
    private static String TAG = Track2Util.class.getSimpleName();

    public Track2Util() {
    }

    /**
     * Returns an empty CardInfo when the input is null, shorter than 13 after trimming, or has no
     * separator. Example: "1234567890123=45678901" gives separator index 13, card number
     * "1234567890123", expiry "4567" (14 to 18) and service code "890" (18 to 21).
     */
    public static CardInfo parseTrack2(String track2) {
        Log.d(TAG, "track2 present:" + (track2 != null));
        // The 13-character minimum is checked on the raw text before filtering, so the filtered
        // string can end up shorter than 13.
        if (track2 != null && track2.trim().length() >= 13) {
            track2 = stringFilter(track2);
            int index = track2.indexOf("=");
            if (index == -1) {
                // '=' is tried first, so 'D' is used only when no '=' is present.
                index = track2.indexOf("D");
            }

            CardInfo cardInfo = new CardInfo();
            if (index == -1) {
                return cardInfo;
            } else {
                String pan = "";
                if (track2.length() > index) {
                    pan = track2.substring(0, index);
                }

                String expireDate = "";
                // The checks use a strict greater-than, so at least one character must follow the
                // field. If the text ends right after the expiry, the expiry stays empty.
                if (track2.length() > index + 5) {
                    expireDate = track2.substring(index + 1, index + 5);
                }

                String serviceCode = "";
                if (track2.length() > index + 8) {
                    serviceCode = track2.substring(index + 5, index + 8);
                }
                Log.d(TAG, "expireDate:" + expireDate + " serviceCode:" + serviceCode);
                cardInfo.cardNo = pan;
                cardInfo.expireDate = expireDate;
                cardInfo.serviceCode = serviceCode;
                return cardInfo;
            }
        } else {
            return new CardInfo();
        }
    }

    /**
     * Leaves cardDataX unchanged when the input is null, short, or has no separator. Otherwise it
     * sets pan and serviceCode from the same offsets as the other overload, and cuts any existing
     * exp longer than four characters down to its first four.
     */
    public static void parseTrack2(CardDataX cardDataX, String track2) {
        Log.d(TAG, "track2 present:" + (track2 != null));
        if (track2 != null && track2.trim().length() >= 13) {
            track2 = stringFilter(track2);
            int index = track2.indexOf("=");
            if (index == -1) {
                index = track2.indexOf("D");
            }

            CardInfo cardInfo = new CardInfo();
            if (index == -1) {
                return;
            } else {
                String pan = "";
                if (track2.length() > index) {
                    pan = track2.substring(0, index);
                }

                String expireDate = "";
                if (track2.length() > index + 5) {
                    expireDate = track2.substring(index + 1, index + 5);
                }

                String serviceCode = "";
                if (track2.length() > index + 8) {
                    serviceCode = track2.substring(index + 5, index + 8);
                }

                cardDataX.pan = pan;
                if(cardDataX.exp!=null && cardDataX.exp.length()>4) {
                    cardDataX.exp = cardDataX.exp.substring(0,4);
                }
                cardDataX.serviceCode = serviceCode;
            }
        }
    }

    /**
     * Keeps only digits, '=' and 'D', so spaces and other separators vanish before the index is
     * searched. The pattern is compiled again on each call.
     */
    public static String stringFilter(String str) {
        Pattern pattern = Pattern.compile("[^0-9=D]");
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("").trim();
    }
}
