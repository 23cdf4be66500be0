/*
 * Turns raw track data into CardDataX fields. The APDU form of fillCardData decodes the response
 * bytes from hex to ASCII and stores the text for the given track number. For track 1 it also
 * extracts the cardholder name, and for track 2 the PAN and expiry. The Bundle form reads the
 * TRACK1 to TRACK3 strings and passes track 2 parsing to Track2Util. getInstance builds a new
 * object on every call, so callers share no state.
 */
package com.evtevik.checkxread.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evtevik.checkxread.model.APDUXResponse;
import com.evtevik.checkxread.model.CardDataX;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataHelper {
    private static final String TAG = DataHelper.class.getSimpleName();

    private static DataHelper instance;
    CardDataX cardDataX = new CardDataX();
    public static DataHelper getInstance(){
        instance = new DataHelper();
        return instance;
    }

    private DataHelper() {
    }

    private void setTrack1Data(CardDataX target, String plainTrack1) {
        String regex = "^%B([0-9]{1,19})\\|([^\\^]{2,26})\\|\\||\\^([^\\^]{2,26})\\^([0-9]{4}|\\([0-9]{3}|\\^)([^\\?]+)\\?";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(plainTrack1);
        // The pattern has two alternatives: a %B form with the name between pipes, which is group
        // 2, or a caret-delimited name followed by expiry and data, which is group 3. Whichever
        // branch matched leaves the other group null, hence the fallback.
        if (matcher.find()) {
            if (matcher.group(2) == null) {
                target.cardHolderName = matcher.group(3);
            } else {
                target.cardHolderName = matcher.group(2);
            }

        } else {
            // When nothing matches, cardHolderName keeps its previous value.
            System.out.println("The group 1 PAN is not matches");
        }
    }

    private boolean setPanAndExpDate(CardDataX target, String plainTrack2) {
        String regex = "^\\;([0-9]{1,19})\\=([0-9]{4}|\\=)([0-9]{3}|\\=)([^\\?]+)\\?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(plainTrack2);
        // For ";4000=12345678?" group 1 gives pan "4000" and group 2 gives exp "1234". When the
        // expiry is absent, group 2 can be the literal "=".
        if (matcher.find()) {
            target.pan = matcher.group(1);
            target.exp= matcher.group(2);
            return true;
        }
        return false;
    }

    public void fillCardData(int track, APDUXResponse apduResponse, CardDataX target){
        // Converts the bytes to a hex string and then to ASCII text; the response data must be
        // non-null.
        String plainByte = ByteUtil.hexStr2ASCII(ByteUtil.bytes2HexStr(apduResponse.getData()));
        switch (track){
            case 1:
                target.track1 = plainByte;

                setTrack1Data(target, plainByte);
                break;
            case 2:
                // cut or zero-pad the filtered track 2 to 37 characters
                StringBuilder sb = new StringBuilder(Track2Util.stringFilter(plainByte));
                StringBuilder sb2 = new StringBuilder(sb.toString());
                if (sb2.length() >= 37) {
                    sb2 = new StringBuilder(TextUtils.substring(sb2.toString(), 0, 37));
                } else {
                    while (sb2.length() != 37) {
                        sb2.append("0");
                    }
                }

                // The parse runs on the unfiltered plainByte. track2 receives the padded text only
                // on a match and otherwise keeps its previous value, which must be non-null for
                // the replace that follows.
                if (setPanAndExpDate(target,plainByte)){
                    target.track2 = sb2.toString();
                }
                // Every D becomes =, whether or not the parse matched.
                target.track2 = target.track2.replace("D","=");
                break;
            case 3:
                target.track3 = plainByte;
                break;
        }
    }

    public void fillCardData(Bundle extras, CardDataX target){
        String track1 = extras.getString("TRACK1");
        String track2 = extras.getString("TRACK2");
        String track3 = extras.getString("TRACK3");
        if(track1 != null && !track1.isEmpty()){
            // Splits on carets and takes the second field as the name. For example, "B1^X^9"
            // yields "X".
            String[] parts = track1.split("\\^");
            if(parts.length >= 2){
                String cardHolderName = parts[1];
                target.cardHolderName = cardHolderName;

            }
        }
        Track2Util.parseTrack2(target, track2);

        // A missing Bundle key sets the matching track to null here.
        target.track1 = track1;
        target.track2 = track2;
        target.track3 = track3;
        if(track1 != null && !track1.isEmpty()){
            target.track1 = track1;
        }
        if(track2 != null && !track2.isEmpty()){
            target.track2 = track2;
        }
        if(track3 != null && !track3.isEmpty()){
            target.track3 = track3;
        }
    }

    /**
     * True only when track 1 and track 2 are both non-null. Empty strings and track 3 are not
     * checked.
     */
    public boolean isDataValid(CardDataX cardDataX) {
        if(cardDataX.getTrack1() != null && cardDataX.getTrack2() != null) {
            return true;
        } else
            return false;
    }
}
