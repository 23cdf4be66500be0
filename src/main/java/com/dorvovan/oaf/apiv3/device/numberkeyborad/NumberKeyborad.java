/*
 * open takes a CommInterface and returns an int status. Keys come one at a time from getInputKey
 * with a timeout in seconds, or a whole entry runs through inputNumber and reports to
 * OnNumberInputListener. cancelInput stops that entry.
 */
package com.dorvovan.oaf.apiv3.device.numberkeyborad;

import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;

/**
 * External numeric keyboard with a line display.
 */
public interface NumberKeyborad {
    int open(CommInterface commInterface);

    byte getInputKey(int timeoutInSecond);

    int inputNumber(int timeOutSecond, OnNumberInputListener listener);

    void cancelInput();

    void clearScreen(int line);

    int setLineDisplay(int line, int alignPosition, AlignEnum align, String text);

    int setBackLightAndKeypadTone(byte backlightValue, boolean enableTone);

    int setIconDisplay(boolean isPrinter, boolean isBlink, int iconType);

    byte[] getVersion();

    void close();
}
