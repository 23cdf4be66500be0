package com.tallevo.kbz.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Limits an amount field to at most digitsBeforeDecimal digits before the point and
 * digitsAfterDecimal digits after it, for example (11, 2) accepts "12345678901.25" but not
 * "1.234".
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
        // Both parts may be empty, so "", "." and ".5" pass. There is no sign and no grouping;
        // only digits and one point.
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeDecimal + "}"
                + "(\\.[0-9]{0," + digitsAfterDecimal + "})?");
    }

    /**
     * Checks the text as it would read after the edit; a result that does not match is refused by
     * returning "" (the edit is dropped), otherwise null keeps the edit as typed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions are checked too. For "12.5" with the point removed, "125" is checked against
        // the digits-before limit.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!pattern.matcher(result).matches()) {
            // The whole insertion is dropped, not just the characters past the limit.
            return "";
        }
        return null;
    }
}
