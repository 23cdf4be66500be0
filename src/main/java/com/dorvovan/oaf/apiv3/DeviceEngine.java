/*
 * Declares one getter per terminal device or card handler, plus app install and uninstall, clock
 * setting and device information. Callers get the implementation from APIProxy.getDeviceEngine,
 * which keeps a single shared engine. That method replaces the engine once, when the first
 * non-null Context arrives. Handlers taken before that replacement still belong to the earlier
 * engine.
 */
package com.dorvovan.oaf.apiv3;

import com.dorvovan.oaf.apiv3.card.cpu.CPUCardHandler;
import com.dorvovan.oaf.apiv3.card.memory.MemoryCardHandler;
import com.dorvovan.oaf.apiv3.card.mifare.DesfireHandler;
import com.dorvovan.oaf.apiv3.card.mifare.M1CardHandler;
import com.dorvovan.oaf.apiv3.card.mifare.M1PlusCardHandler;
import com.dorvovan.oaf.apiv3.card.ndef.CardEmulationHandler;
import com.dorvovan.oaf.apiv3.card.ntag.NTAGCardHandler;
import com.dorvovan.oaf.apiv3.card.rf15693.Rf15693CardHandler;
import com.dorvovan.oaf.apiv3.card.ultralight.UltralightCCardHandler;
import com.dorvovan.oaf.apiv3.card.ultralight.UltralightCardHandler;
import com.dorvovan.oaf.apiv3.card.ultralight.UltralightEV1CardHandler;
import com.dorvovan.oaf.apiv3.device.beeper.Beeper;
import com.dorvovan.oaf.apiv3.device.extpinpad.ExtPinPad;
import com.dorvovan.oaf.apiv3.device.lcd.ExtendLcd;
import com.dorvovan.oaf.apiv3.device.led.LEDDriver;
import com.dorvovan.oaf.apiv3.device.mdb.gpio.GpioDriver;
import com.dorvovan.oaf.apiv3.device.mdb.led.MdbLEDDriver;
import com.dorvovan.oaf.apiv3.device.mdb.serialport.MdbSerialPortDriver;
import com.dorvovan.oaf.apiv3.device.numberkeyborad.NumberKeyborad;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.printer.Printer;
import com.dorvovan.oaf.apiv3.device.printer.QueuePrinter;
import com.dorvovan.oaf.apiv3.device.reader.CardReader;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.scanner.Scanner;
import com.dorvovan.oaf.apiv3.device.scanner.Scanner2;
import com.dorvovan.oaf.apiv3.device.serialport.SerialPortDriver;
import com.dorvovan.oaf.apiv3.device.usbserial.UsbSerial;
import com.dorvovan.oaf.apiv3.emv.EmvHandler;
import com.dorvovan.oaf.apiv3.emv.EmvHandler2;
import com.dorvovan.oaf.apiv3.facedetect.FaceDevice;
import com.dorvovan.oaf.apiv3.hsm.HSMDevice;
import com.dorvovan.oaf.apiv3.platform.Platform;

/**
 * Entry point to the terminal's devices and card/EMV handlers; get one from APIProxy.getDeviceEngine(Context).
 */
public interface DeviceEngine {
    Beeper getBeeper();

    LEDDriver getLEDDriver();

    Printer getPrinter();

    QueuePrinter getQueuePrinter();

    /**
     * The id selects the serial port the returned driver works with.
     */
    SerialPortDriver getSerialPortDriver(int serialPortId);

    CardReader getCardReader();

    /**
     * The slot argument selects which reader the handler addresses. The memory-card getter also
     * takes a slot; the contactless handlers below take none.
     */
    CPUCardHandler getCPUCardHandler(CardSlotTypeEnum cardSlotType);

    M1CardHandler getM1CardHandler();

    MemoryCardHandler getMemoryCardHandler(CardSlotTypeEnum cardSlotType);

    DesfireHandler getDesfireHandler();

    PinPad getPinPad();

    NumberKeyborad getNumberKeyborad();

    /**
     * Both EMV getters take the calling application's package name.
     */
    EmvHandler getEmvHandler(String appPackageName);

    EmvHandler2 getEmvHandler2(String appPackageName);

    Scanner getScanner();

    Scanner2 getScanner2();

    FaceDevice getFaceDevice();

    HSMDevice getHSMDevice();

    void setSystemClock(String time);

    /**
     * Install and uninstall both return an int and also report through the listener; the
     * listener's codes are described on OnAppOperatListener.
     */
    int installApp(String appFilePath, OnAppOperatListener listener);

    int uninstallApp(String packageName, OnAppOperatListener listener);

    /**
     * DeviceInfo's fields are package-private, so only code in this package fills them.
     */
    DeviceInfo getDeviceInfo();

    UltralightCCardHandler getUltralightCCardHandler();

    Rf15693CardHandler getRf15693CardHandler();

    Platform getPlatform();

    UsbSerial getUsbSerial();

    UltralightEV1CardHandler getUltralightEV1CardHandler();

    UltralightCardHandler getUltralightCardHandler();

    NTAGCardHandler getNTAGCardHandler();

    MdbLEDDriver getMdbLEDDriver();

    MdbSerialPortDriver getMdbSerialPortDriver();

    M1PlusCardHandler getM1PlusCardHandler();

    GpioDriver getGpioDriver();

    ExtPinPad getExtPinPad();

    ExtendLcd getExtendLcd();

    CardEmulationHandler getCardEmulationHandler();
}
