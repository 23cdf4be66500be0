/*
 * Turns payment response codes into readable messages. It does this by looking them up in a table
 * of code and string-resource pairs, resolved to text through the context held by PayLibsUtils.
 * The first call to getCode or getErrorMessage builds the single shared instance, which resolves
 * every resource once, so PayLibsUtils must already hold a usable context by then. getCode formats
 * the result by code length, while getErrorMessage returns the bare text padded with spaces.
 */
package com.evtevik.paylibs.system;

import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.R;

import java.util.HashMap;
import java.util.Map;

public class BaseErrorCode {
    /**
     * Created on the first lookup by either static method; the same instance then serves every
     * later call.
     */
    private static BaseErrorCode instance;
    /**
     * Flat pairs: each even index holds a code string and the next index holds its string resource
     * id. "00" and "000" are different keys. If a key repeated, the later pair would overwrite the
     * earlier one in the map.
     */
    private static final Object[] keyValueSet = new Object[]{
            "00", R.string.error00, "01", R.string.error01, "02", R.string.error02, "03", R.string.error03, "04", R.string.error04,
            "05", R.string.error05, "06", R.string.error06, "07", R.string.error07, "08", R.string.error08, "09", R.string.error09,
            "10", R.string.error10, "11", R.string.error11, "12", R.string.error12, "13", R.string.error13, "14", R.string.error14,
            "15", R.string.error15, "16", R.string.error16, "17", R.string.error17, "18", R.string.error18, "19", R.string.error19,
            "20", R.string.error20, "21", R.string.error21, "22", R.string.error22, "23", R.string.error23, "24", R.string.error24,
            "25", R.string.error25, "26", R.string.error26, "27", R.string.error27, "28", R.string.error28, "29", R.string.error29,
            "30", R.string.error30, "31", R.string.error31, "32", R.string.error32, "33", R.string.error33, "34", R.string.error34,
            "35", R.string.error35, "36", R.string.error36, "37", R.string.error37, "38", R.string.error38, "39", R.string.error39,
            "40", R.string.error40, "41", R.string.error41, "42", R.string.error42, "43", R.string.error43,
            "51", R.string.error51, "52", R.string.error52, "53", R.string.error53, "54", R.string.error54, "55", R.string.error55,
            "56", R.string.error56, "57", R.string.error57, "58", R.string.error58, "59", R.string.error59,
            "61", R.string.error61, "62", R.string.error62, "63", R.string.error63,
            "65", R.string.error65,
            "68", R.string.error68,
            "75", R.string.error75, "76", R.string.error76, "77", R.string.error77, "78", R.string.error78, "79", R.string.error79,
            "80", R.string.error80, "81", R.string.error81, "82", R.string.error82, "83", R.string.error83,
            "85", R.string.error85,
            "89", R.string.error89,
            "91", R.string.error91, "92", R.string.error92, "93", R.string.error93,
            "94", R.string.error94, "95", R.string.error95, "96", R.string.error96,
            "000", R.string.error000, "001", R.string.error001, "003", R.string.error003, "005", R.string.error005, "020", R.string.error020,
            "095", R.string.error095, "100", R.string.error100, "101", R.string.error101, "103", R.string.error103, "104", R.string.error104, "105", R.string.error105,
            "106", R.string.error106, "107", R.string.error107, "109", R.string.error109, "110", R.string.error110, "111", R.string.error111,
            "116", R.string.error116, "117", R.string.error117, "118", R.string.error118, "119", R.string.error119, "120", R.string.error120,
            "121", R.string.error121, "123", R.string.error123, "125", R.string.error125, "126", R.string.error126, "127", R.string.error127,
            "128", R.string.error128, "129", R.string.error129, "130", R.string.error130, "131", R.string.error131,
            "200", R.string.error200, "201", R.string.error201, "202", R.string.error202, "203", R.string.error203, "204", R.string.error204,
            "206", R.string.error206, "208", R.string.error208, "209", R.string.error209,
            "248", R.string.error248, "254", R.string.error254,
            "327", R.string.error327, "245", R.string.error245,
            "331", R.string.error331, "600", R.string.error600, "601", R.string.error601,
            "901", R.string.error901, "902", R.string.error902, "903", R.string.error903, "904", R.string.error904, "905", R.string.error905,
            "907", R.string.error907,
            "909", R.string.error909, "910", R.string.error910, "911", R.string.error911,
            "912", R.string.error912, "913", R.string.error913, "914", R.string.error914, "915", R.string.error915,
            "920", R.string.error920,

            "923", R.string.error923,
            "940", R.string.error940, "941", R.string.error941, "C1", R.string.errorC1
    };

    /**
     * Holds text already resolved at construction, so messages keep the locale active at the first
     * lookup.
     */
    private Map<String, String> errorCode = new HashMap<>();

    public static String getCode(String code) {
        if (instance == null) {
            instance = new BaseErrorCode();
        }

        // Lookup happens before the length checks; a null code would throw at code.length().
        String s = instance.errorCode.get(code);

        // Two-character codes return only the text, e.g. "05" gives its message alone. Longer
        // codes get the code prefixed, e.g. "101" gives "101 - " plus its text. Any unknown code
        // of either kind gives the generic errorOthers text without the code.
        if (code.length() == 2) {
            return s == null ? getString(R.string.errorOthers) : s;
        } else if (code.isEmpty()) {
            return "NO RESPONSE";
        } else {
            return s == null ? getString(R.string.errorOthers) : code + " - " + s;
        }
    }

    public static String getErrorMessage(String code) {
        if (instance == null) {
            instance = new BaseErrorCode();
        }

        String s = instance.errorCode.get(code);

        // Unlike getCode, no code is prefixed, and an empty code falls to the generic message.
        return s == null ? getString(R.string.errorOthers) : " " + s + " ";
    }

    protected BaseErrorCode() {
        add(keyValueSet);
    }

    /**
     * A null array is ignored. Keys must be String and values int resource ids, or the casts throw
     * ClassCastException.
     */
    protected void add(Object[] KeyValueSet) {
        if (KeyValueSet == null) return;
        int length = KeyValueSet.length;
        // An odd length is rejected before anything is put, so a bad array leaves the map
        // unchanged.
        if (length % 2 != 0) {
            throw new RuntimeException("Error code key value pairs must be even numbers");
        } else {
            for (int i = 0; i < length; i += 2) {
                errorCode.put((String) KeyValueSet[i], getString((int) KeyValueSet[i + 1]));
            }
        }
    }

    private static String getString(int id) {
        return PayLibsUtils.getInstance().context.getString(id);
    }
}
