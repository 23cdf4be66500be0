// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidl;

public class AidlConstants {

    /** Card types as bit values: magnetic stripe 1, contact IC 2, contactless 4. */
    public enum CardType {
        MAGNETIC(1),
        IC(2),
        NFC(4);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
