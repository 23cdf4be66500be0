/*
 * Hands out hardware and card drivers, each built on first request by reflection from an
 * implementation class name and kept in static fields, so every engine instance returns the same
 * objects. Loading the class runs the static block, which sets up the native Ddi layer, its
 * timeout, the JNI wrapper and the shared executor before any getter runs. The constructor stores
 * the application context in a static field, and later getters pass it into each implementation
 * constructor, so an engine should be built with a non-null context before handlers are requested.
 * Getters keyed by slot type, port id or package name keep one object per key in a map; the other
 * getters keep one object each. getDeviceInfo reads the serial number, key serial, OS, model,
 * firmware, kernel and secure-processor versions from native calls, system properties and
 * /proc/version, and maps the model to a fixed table of EMV kernel version strings.
 */
package com.dorvovan.oaf.apiv3;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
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
import com.dorvovan.oaf.apiv3.executor.ExecutorFactory;
import com.dorvovan.oaf.apiv3.facedetect.FaceDevice;
import com.dorvovan.oaf.apiv3.hsm.HSMDevice;
import com.dorvovan.oaf.apiv3.jni.SmartPOSJni;
import com.dorvovan.oaf.apiv3.platform.Platform;
import com.xinguodu.ddiinterface.Ddi;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

class DeviceEngineImpl implements DeviceEngine {
    /**
     * Static, so all engine instances and all later getter calls see the last non-null application
     * context passed to a constructor. Objects built earlier keep the context they were given. It
     * stays null until some constructor receives a non-null context. Until then, getters that do
     * not check it pass null into the implementation constructors.
     */
    private static Context mContext;

    static {
        // Runs once per class load, before any constructor body, so the native system is
        // initialised before any handler or getDeviceInfo reaches it.
        Ddi.ddi_ddi_sys_init();
        // 30 * 1000 = 30000 is handed to the native layer once, at class load. Nothing else in
        // this class sets the timeout again.
        Ddi.ddi_sys_set_timeout(30 * 1000);

        // Both singletons are created here, so they already exist before installApp or
        // uninstallApp submit work to the executor.
        SmartPOSJni.getInstance();
        ExecutorFactory.getInstance();
    }

    public DeviceEngineImpl(Context context) {
        if (context != null) {
            // Keeps the application context rather than the one passed in, so a short-lived
            // context such as an activity is not pinned by this static field for the life of the
            // process.
            mContext = context.getApplicationContext();
            // The helper gets the caller's context as given. setSystemClock later reaches the
            // system manager through this same helper.
            SystemServiceHelper.getInstance().init(context);
            final String pName = mContext.getPackageName();
            LogUtils.debug("Package name:{}", pName);

            // Records the calling package name and the SDK version on a separate thread. The
            // constructor returns without waiting for it, so the record may not exist yet when the
            // first getter runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DorvovanSdkVersion mDorvovanSdkInfo = new DorvovanSdkVersion();
                    DorvovanSdkVersion.SmartSDKInfo mSmartSDKInfo = new DorvovanSdkVersion.SmartSDKInfo();
                    mSmartSDKInfo.setpName(pName);
                    mSmartSDKInfo.setsVersion(mDorvovanSdkInfo.getSdkVersion());
                    mDorvovanSdkInfo.getDorvovanPackageUtil().writeSdkInfo(mSmartSDKInfo);
                }
            }).start();
        } else {
            // With a null context, mContext keeps any value set by an earlier engine. Getters that
            // check for a context throw only if no earlier engine ever supplied one.
            LogUtils.error("Context is null");
        }
    }

    /**
     * Each cached object below is static and shared by every engine instance. A field stays null
     * while its creation fails, and the next call to its getter tries again.
     */
    private static Beeper            sBeeper;
    private static LEDDriver         sLedDriver;
    private static Printer           sPrinter;
    /**
     * One driver per serial port id, with the int id autoboxed as the key. A failed creation
     * stores null under that id.
     */
    private static Map<Integer, SerialPortDriver> sSerialPortDriverMap = new HashMap<>();
    private static CardReader        sCardReader;
    /**
     * One CPU card handler per slot type. Null slot types are rejected before the map is touched,
     * so null is never used as a key.
     */
    private static Map<CardSlotTypeEnum, CPUCardHandler> sCpuCardHandlerMap = new HashMap<>();
    private static M1CardHandler     sM1CardHandler;
    /**
     * One memory card handler per slot type, filled in the same way as the CPU handler map.
     */
    private static Map<CardSlotTypeEnum, MemoryCardHandler> sMemoryCardHandlerMap = new HashMap<>();
    private static DesfireHandler    sDesfireHandler;
    private static PinPad            sPinPad;
    private static NumberKeyborad    sNumberKeyborad;
    /**
     * EMV handlers keyed by the package name the caller supplies, one per distinct name.
     * EmvHandler and EmvHandler2 are kept in separate maps, so one name can have one of each.
     */
    private static Map<String, EmvHandler> sEmvHandlerMap = new HashMap<>();
    private static Map<String, EmvHandler2> sEmvHandlerMap2 = new HashMap<>();
    private static Scanner           sScanner;
    private static Scanner2          sScanner2;
    private static HSMDevice         sHsmDevice;
    private static FaceDevice        sFaceDevice;
    private static QueuePrinter      sQueuePrinter;
    private static UltralightCCardHandler sUltralightCCardHandler;
    private static Rf15693CardHandler sRf15693CardHandler;
    private static Platform            sPlatform;
    private static UsbSerial           sUsbSerial;
    private static UltralightEV1CardHandler sUltralightEV1CardHandler;
    private static UltralightCardHandler sUltralightCardHandler;
    private static NTAGCardHandler sNTAGCardHandler;
    private static MdbLEDDriver sMdbLEDDriver;
    private static MdbSerialPortDriver sMdbSerialPortDriver;
    private static M1PlusCardHandler sM1PlusCardHandler;
    private static GpioDriver        sGpioDriver;
    private static ExtPinPad        sExtPinPad;
    private static ExtendLcd        sExtendLcd;
    private static CardEmulationHandler sCardEmulationHandler;

    // 通过反射调用实现类的非公开构造函数创建实例，失败时返回null
    private <T> T newInstance(Class<T> clazz, Class<?>[] parameterTypes, Object[] initargs) {
        // Looks up the constructor whose declared parameter types match parameterTypes exactly.
        // Every getter relies on this to reach an implementation constructor taking (Context),
        // (Context, int), (Context, CardSlotTypeEnum) or (Context, String).
        T logger = null;
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor(parameterTypes);
            // Lets a non-public constructor be called. The flag is set back to false only after a
            // successful call; if newInstance throws, the reset line is skipped.
            constructor.setAccessible(true);
            // Single-argument getters pass a Context[]; array covariance lets it travel as
            // Object[]. For a primitive int parameter, reflection unboxes the Integer.
            logger = clazz.cast(constructor.newInstance(initargs));
            constructor.setAccessible(false);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            // Every reflective failure ends here, including an exception thrown inside the
            // implementation's constructor, which arrives wrapped in InvocationTargetException.
            // The method then returns null, so callers get null rather than an exception.
            e.printStackTrace();
        }
        return logger;
    }

    @Override
    public Beeper getBeeper() {
        // Checks and fills the cache while holding this engine's monitor, so concurrent calls on
        // one engine build a single beeper.
        synchronized (this) {
            if (sBeeper == null) {
                try {
                    // The implementation is named by a string, so moving or renaming that class
                    // sends every call into the catch below and the getter returns null. The
                    // generic cast is unchecked.
                    Class<Beeper>   clazz =  (Class<Beeper>) Class.forName("com.dorvovan.oaf.apiv3.device.beeper.BeeperImpl");

                    // Class.cast accepts null, so a failed construction stores null here and the
                    // next call tries again.
                    sBeeper = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                    // Prints the missing-class trace. Most getters below swallow that exception
                    // without any output.
                    e.printStackTrace();
                }
            }
        }

        return sBeeper;
    }

    @Override
    public LEDDriver getLEDDriver() {
        synchronized (this) {
            // Same lazy pattern with a (Context) constructor. A missing class is silently ignored
            // and the getter returns null.
            if (sLedDriver == null) {
                try {
                    Class<LEDDriver>   clazz =  (Class<LEDDriver>) Class.forName("com.dorvovan.oaf.apiv3.device.led.LEDDriverImpl");

                    sLedDriver = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sLedDriver;
    }

    @Override
    public Printer getPrinter() {
        synchronized (this) {
            // Built with the application context. A missing implementation class is ignored and
            // null is returned.
            if (sPrinter == null) {
                try {
                    Class<Printer>   clazz =  (Class<Printer>) Class.forName("com.dorvovan.oaf.apiv3.device.printer.PrinterImpl");

                    sPrinter = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sPrinter;
    }

    @Override
    public QueuePrinter getQueuePrinter() {
        synchronized (this) {
            // Cached apart from sPrinter, so the plain printer and the queue printer are two
            // separate objects that can be used side by side.
            if (sQueuePrinter == null) {
                try {
                    Class<QueuePrinter>   clazz =  (Class<QueuePrinter>) Class.forName("com.dorvovan.oaf.apiv3.device.printer.QueuePrinterImpl");

                    sQueuePrinter = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sQueuePrinter;
    }

    @Override
    public SerialPortDriver getSerialPortDriver(int serialPortId) {
        synchronized (this) {
            // A missing key and a key mapped to null (left by a failed construction) both count as
            // absent, so creation is retried. For example, two calls with id 1 build one driver,
            // constructed with (mContext, 1); a later call with id 2 builds a second driver.
            if (sSerialPortDriverMap.get(serialPortId) == null) {
                try {
                    Class<SerialPortDriver>   clazz =  (Class<SerialPortDriver>) Class.forName("com.dorvovan.oaf.apiv3.device.serialport.SerialPortDriverImpl");

                    // The constructor is looked up with a primitive int parameter, so the
                    // implementation must declare int, not Integer.
                    SerialPortDriver serialPortDriver = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class, int.class}, new Object[]{mContext, serialPortId}));
                    sSerialPortDriverMap.put(serialPortId, serialPortDriver);
                } catch (ClassNotFoundException e) {
                }
            }
        }

        // Read after the lock is released. Returns null when construction failed or the class was
        // missing.
        return sSerialPortDriverMap.get(serialPortId);
    }

    @Override
    public CardReader getCardReader() {
        synchronized (this) {
            // One card reader for the whole process, no matter which engine instance asks for it.
            if (sCardReader == null) {
                try {
                    Class<CardReader>   clazz =  (Class<CardReader>) Class.forName("com.dorvovan.oaf.apiv3.device.reader.CardReaderImpl");

                    sCardReader = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sCardReader;
    }

    @Override
    public CPUCardHandler getCPUCardHandler(CardSlotTypeEnum cardSlotType) {
        synchronized (this) {
            // A null slot type returns null at once and leaves the map unchanged.
            if (cardSlotType == null) return null;

            if (sCpuCardHandlerMap.get(cardSlotType) == null) {
                try {
                    Class<CPUCardHandler>   clazz =  (Class<CPUCardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.cpu.CPUCardHandlerImpl");

                    // Each slot type gets its own handler, built with the application context and
                    // that slot type.
                    CPUCardHandler cpuCardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class, CardSlotTypeEnum.class}, new Object[]{mContext, cardSlotType}));
                    sCpuCardHandlerMap.put(cardSlotType, cpuCardHandler);
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sCpuCardHandlerMap.get(cardSlotType);
    }

    @Override
    public M1CardHandler getM1CardHandler() {
        synchronized (this) {
            // One shared handler, created on first request with the application context.
            if (sM1CardHandler == null) {
                try {
                    Class<M1CardHandler>   clazz =  (Class<M1CardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.mifare.M1CardHandlerImpl");

                    sM1CardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sM1CardHandler;
    }

    @Override
    public MemoryCardHandler getMemoryCardHandler(CardSlotTypeEnum cardSlotType) {
        synchronized (this) {
            // As with CPU handlers, a null slot type returns null without creating an entry.
            if (cardSlotType == null) return null;

            if (sMemoryCardHandlerMap.get(cardSlotType) == null) {
                try {
                    Class<MemoryCardHandler>   clazz =  (Class<MemoryCardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.memory.MemoryCardHandlerImpl");

                    // Built with (Context, CardSlotTypeEnum). For example, requests for two
                    // different slot types produce two independent handlers.
                    MemoryCardHandler memoryCardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class, CardSlotTypeEnum.class}, new Object[]{mContext, cardSlotType}));
                    sMemoryCardHandlerMap.put(cardSlotType, memoryCardHandler);
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sMemoryCardHandlerMap.get(cardSlotType);
    }

    @Override
    public DesfireHandler getDesfireHandler() {
        synchronized (this) {
            // One shared handler, built on first request. It stays null while the implementation
            // class cannot be loaded.
            if (sDesfireHandler == null) {
                try {
                    Class<DesfireHandler>   clazz =  (Class<DesfireHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.mifare.DesfireHandlerImpl");

                    sDesfireHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sDesfireHandler;
    }

    @Override
    public PinPad getPinPad() {
        synchronized (this) {
            // One shared pin pad. No context check is made here, so the implementation receives
            // whatever mContext holds, including null.
            if (sPinPad == null) {
                try {
                    Class<PinPad>   clazz =  (Class<PinPad>) Class.forName("com.dorvovan.oaf.apiv3.device.pinpad.PinPadImpl");

                    sPinPad = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sPinPad;
    }

    @Override
    public NumberKeyborad getNumberKeyborad() {
        // Logged at error level on every call, including calls that only return the cached
        // keyboard.
        LogUtils.error("getNumberKeyborad");
        synchronized (this) {
            if (sNumberKeyborad == null) {
                try {
                    // When this class cannot be found, the catch below prints the trace and logs
                    // an error, and the getter keeps returning null.
                    Class<NumberKeyborad>   clazz =  (Class<NumberKeyborad>) Class.forName("com.dorvovan.oaf.apiv3.device.numberkeyboard.NumberKeyboradImpl");

                    sNumberKeyborad = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                    // The exception itself is printed, since its cause may be null when it was
                    // built without one.
                    e.printStackTrace();
                    LogUtils.error("ClassNotFoundException");
                }
            }
        }

        return sNumberKeyborad;
    }

    @Override
    public EmvHandler getEmvHandler(String appPackageName) {
        LogUtils.error("getEmvHandler");
        synchronized (this) {
            // Unlike most getters, a missing application context is treated as an error here. The
            // method throws rather than build a handler with a null context.
            if (mContext == null) {
                throw new IllegalStateException("you have not supplied the global app context info from APIProxy.getDeviceEngine(Context) function.");
            }

            // A null or empty package name returns null and adds no map entry.
            if (TextUtils.isEmpty(appPackageName)) {
                return null;
            }

            // For example, two calls with the same package name share one handler, while a
            // different name gets its own handler built with (Context, String).
            if (sEmvHandlerMap.get(appPackageName) == null) {
                try {
                    Class<EmvHandler> clazz = (Class<EmvHandler>) Class.forName("com.dorvovan.oaf.apiv3.emv.EmvHandlerImpl");

                    EmvHandler emvHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class, String.class}, new Object[]{mContext, appPackageName}));
                    sEmvHandlerMap.put(appPackageName, emvHandler);
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sEmvHandlerMap.get(appPackageName);
    }

    @Override
    public EmvHandler2 getEmvHandler2(String appPackageName) {
        LogUtils.error("getEmvHandler2");
        synchronized (this) {
            // Same context requirement as getEmvHandler: the method throws before any lookup if no
            // context was ever supplied.
            if (mContext == null) {
                throw new IllegalStateException("you have not supplied the global app context info from APIProxy.getDeviceEngine(Context) function.");
            }

            if (TextUtils.isEmpty(appPackageName)) {
                return null;
            }

            // Looks only in the EmvHandler2 map, so an existing EmvHandler for the same package
            // name is neither reused nor replaced.
            if (sEmvHandlerMap2.get(appPackageName) == null) {
                // Logged only when a new handler is about to be built, which makes creations
                // visible in the log.
                LogUtils.error("====new EmvHandler2=====");
                try {
                    Class<EmvHandler2> clazz = (Class<EmvHandler2>) Class.forName("com.dorvovan.oaf.apiv3.emv.EmvHandler2Impl");

                    EmvHandler2 emvHandler2 = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class, String.class}, new Object[]{mContext, appPackageName}));
                    sEmvHandlerMap2.put(appPackageName, emvHandler2);
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sEmvHandlerMap2.get(appPackageName);
    }

    @Override
    public Scanner getScanner() {
        synchronized (this) {
            // Throws when no application context has been supplied, instead of passing null to the
            // scanner implementation.
            if(mContext == null) {
                throw new IllegalStateException("you have not supplied the global app context info from APIProxy.getDeviceEngine(Context) function.");
            }

            if (sScanner == null) {
                try {
                    Class<Scanner> clazz = (Class<Scanner>) Class.forName("com.dorvovan.oaf.apiv3.device.scanner.ScannerImpl");

                    sScanner = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sScanner;
    }

    @Override
    public Scanner2 getScanner2() {
        synchronized (this) {
            if(mContext == null) {
                throw new IllegalStateException("you have not supplied the global app context info from APIProxy.getDeviceEngine(Context) function.");
            }

            // Cached apart from sScanner, so both scanner types can exist at the same time.
            if (sScanner2 == null) {
                try {
                    Class<Scanner2> clazz = (Class<Scanner2>) Class.forName("com.dorvovan.oaf.apiv3.device.scanner.Scanner2Impl");

                    sScanner2 = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sScanner2;
    }

    @Override
    public FaceDevice getFaceDevice() {
        synchronized (this) {
            // Throws on a missing context, like the scanner and EMV getters.
            if (mContext == null) {
                throw  new IllegalStateException("you have not supplied the global app context info from APIProxy.getDeviceEngine(Context) function.");
            }

            if (sFaceDevice == null) {
                try {
                    Class<FaceDevice> clazz = (Class<FaceDevice>) Class.forName("com.dorvovan.oaf.apiv3.facedetect.FaceDeviceImpl");
                    // A missing face detection class leaves the field null, and each later call
                    // tries to load it again.
                    sFaceDevice = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {

                }
            }
        }

        return sFaceDevice;
    }

    @Override
    public HSMDevice getHSMDevice() {
        synchronized (this) {
            // No context check here. If no engine ever received a context, the implementation is
            // built with null.
            if (sHsmDevice == null) {
                try {
                    Class<HSMDevice> clazz = (Class<HSMDevice>) Class.forName("com.dorvovan.oaf.apiv3.hsm.HSMDeviceImpl");

                    sHsmDevice = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sHsmDevice;
    }

    @Override
    public void setSystemClock(String time) {
        // Checks the context even though the time is set through the system service helper, so
        // calling this before any engine had a context fails immediately.
        if(mContext == null) {
            throw new IllegalStateException("you have not supplied the global app context info from APIProxy.getDeviceEngine(Context) function.");
        }

        // Null or strings shorter than 14 characters are ignored with no error or return value.
        // The content is not checked here; it is passed on unchanged.
        if (time != null && time.length() >= 14) {
            try {
                SystemServiceHelper.getInstance().getSystemManager().setSysTime(time);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("setSystemClock service error");
            }
        }
    }

    @Override
    public int installApp(final String appFilePath, final OnAppOperatListener listener) {

        // Returns -2 at once for a null or empty path or a missing listener. A return of 0 only
        // means the job was queued, not that the install worked.
        if (TextUtils.isEmpty(appFilePath) || listener == null) {
            return -2;
        }

        // The install runs on the shared executor, so the listener is called on that thread, not
        // the caller's, with 0 for success and -1 for failure.
        ExecutorFactory.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // mContext is read when the job runs, so the install uses whichever context is
                // current at that moment.
                boolean result = AppOpHideMgr.installHideApp(mContext, appFilePath);
                listener.onOperatResult(result ? 0 : -1);
            }
        });

        return 0;
    }

    @Override
    public int uninstallApp(final String packageName, final OnAppOperatListener listener) {

        // Same contract as installApp: -2 for a null or empty package name or a missing listener,
        // otherwise 0 after the job is queued.
        if (TextUtils.isEmpty(packageName) || listener == null) {
            return -2;
        }

        ExecutorFactory.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The listener later receives 0 or -1, on the executor thread.
                boolean result = AppOpHideMgr.unInstallHideApp(mContext, packageName);
                listener.onOperatResult(result ? 0 : -1);
            }
        });

        return 0;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Builds a new DeviceInfo on every call. Nothing here is cached, so each call repeats the
        // native and property reads.
        DeviceInfo deviceInfo = new DeviceInfo();
        String osVer = android.os.Build.VERSION.RELEASE;
        String model = getModel();
        int ret = -1;
        String sn = "";
        String ksn = "";
        String firmWareVer = "";  //ro.product.firmware
        String kernelVer = "";
        // A 64-byte buffer for the serial number. On a non-zero return, sn stays the empty string.
        byte[] pData = new byte[64];
        ret = Ddi.ddi_sys_read_dsn(pData);
        if (ret == 0) {
            // Converted only when the read returns 0, so the result is either the decoded bytes or
            // the empty string.
            sn = ByteUtils.asciiByteArray2String(pData);
        }

        ksn = KsnUtils.getKSN();

        // Reads the same property as getFirmwareFullVersion, but here an empty value is stored as
        // it is, with no default.
        firmWareVer = Utils.getProperty("ro.product.firmware");

        // Yields the empty string when /proc/version cannot be read or parsed.
        kernelVer = getKernelVersion();

        deviceInfo.sn = sn;

        deviceInfo.ksn = ksn;

        deviceInfo.osVer = osVer;

        deviceInfo.model = model;

        deviceInfo.firmWareVer = firmWareVer;

        deviceInfo.kernelVer = kernelVer;

        // A fixed literal is reported as the SDK version. It is not read from the version object
        // the constructor uses.
        deviceInfo.sdkVer = "3.08.006";

        deviceInfo.vendor = "dorvovan";

        // Both secure-processor versions come from the same native call with different selectors,
        // and each may retry once.
        deviceInfo.spCoreVersion = getK21CoreVersion();

        deviceInfo.spBootVersion = getK21BootVersion();

        try {
            // Set to true only when the native read returns 0; the buffer contents are thrown
            // away. An Exception or NoSuchMethodError is caught, which leaves the flag as
            // DeviceInfo initialised it instead of ending the call.
            deviceInfo.isSupportGM = Ddi.ddi_thk88_read_version(new byte[64], 64) == 0;
        } catch (Exception | NoSuchMethodError e) {
        }

        // Uses the model already normalised by getModel, so the table sees the same value stored
        // in deviceInfo.model. The result is null for any model not in the table.
        deviceInfo.emvKernelVersionInfo = getEmvKernelVersion(model);

        // getModel runs a second time inside when the custom name property is empty.
        deviceInfo.firmWareFullVersion = getFirmwareFullVersion();

        return deviceInfo;

    }

    @Override
    public UltralightCCardHandler getUltralightCCardHandler() {
        synchronized (this) {
            if (sUltralightCCardHandler == null) {
                try {
                    Class<UltralightCCardHandler> clazz = (Class<UltralightCCardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.ultralight.UltralightCCardHandlerImpl");

                    sUltralightCCardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));

                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sUltralightCCardHandler;
    }

    @Override
    public Rf15693CardHandler getRf15693CardHandler() {
        synchronized (this) {
            if (sRf15693CardHandler == null) {
                try {
                    Class<Rf15693CardHandler> clazz = (Class<Rf15693CardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.rf15693.Rf15693CardHandlerImpl");

                    sRf15693CardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));

                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sRf15693CardHandler;
    }

    @Override
    public Platform getPlatform() {
        synchronized (this) {
            if (sPlatform == null) {
                try {
                    Class<Platform> clazz = (Class<Platform>) Class.forName("com.dorvovan.oaf.apiv3.platform.PlatformImpl");

                    sPlatform = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sPlatform;
    }

    @Override
    public UsbSerial getUsbSerial() {
        synchronized (this) {
            if (sUsbSerial == null) {
                try {
                    Class<UsbSerial> clazz = (Class<UsbSerial>) Class.forName("com.dorvovan.oaf.apiv3.device.usbserial.UsbSerialImpl");

                    sUsbSerial = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sUsbSerial;
    }

    @Override
    public UltralightEV1CardHandler getUltralightEV1CardHandler() {
        synchronized (this) {
            if (sUltralightEV1CardHandler == null) {
                try {
                    Class<UltralightEV1CardHandler> clazz = (Class<UltralightEV1CardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.ultralight.UltralightEV1CardHandlerImpl");

                    sUltralightEV1CardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));

                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sUltralightEV1CardHandler;
    }

    @Override
    public UltralightCardHandler getUltralightCardHandler() {
        synchronized (this) {
            if (sUltralightCardHandler == null) {
                try {
                    Class<UltralightCardHandler> clazz = (Class<UltralightCardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.ultralight.UltralightCardHandlerImpl");

                    sUltralightCardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));

                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sUltralightCardHandler;
    }

    @Override
    public NTAGCardHandler getNTAGCardHandler() {
        synchronized (this) {
            if (sNTAGCardHandler == null) {
                try {
                    Class<NTAGCardHandler> clazz = (Class<NTAGCardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.ntag.NTAGCardHandlerImpl");

                    sNTAGCardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));

                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sNTAGCardHandler;
    }

    @Override
    public MdbLEDDriver getMdbLEDDriver() {
        synchronized (this) {
            if (sMdbLEDDriver == null) {
                try {
                    Class<MdbLEDDriver>   clazz =  (Class<MdbLEDDriver>) Class.forName("com.dorvovan.oaf.apiv3.device.mdb.led.MdbLEDDriverImpl");

                    sMdbLEDDriver = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sMdbLEDDriver;
    }

    @Override
    public MdbSerialPortDriver getMdbSerialPortDriver() {
        synchronized (this) {
            if (sMdbSerialPortDriver == null) {
                try {
                    Class<MdbSerialPortDriver>   clazz =  (Class<MdbSerialPortDriver>) Class.forName("com.dorvovan.oaf.apiv3.device.mdb.serialport.MdbSerialPortDriverImpl");

                    sMdbSerialPortDriver = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sMdbSerialPortDriver;
    }

    @Override
    public M1PlusCardHandler getM1PlusCardHandler() {
        synchronized (this) {
            if (sM1PlusCardHandler == null) {
                try {
                    Class<M1PlusCardHandler>   clazz =  (Class<M1PlusCardHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.mifare.M1PlusCardHandlerImpl");

                    sM1PlusCardHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sM1PlusCardHandler;
    }

    @Override
    public GpioDriver getGpioDriver() {
        synchronized (this) {
            if (sGpioDriver == null) {
                try {
                    Class<GpioDriver>   clazz =  (Class<GpioDriver>) Class.forName("com.dorvovan.oaf.apiv3.device.mdb.gpio.GpioDriverImpl");

                    sGpioDriver = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sGpioDriver;
    }

    @Override
    public ExtPinPad getExtPinPad() {
        synchronized (this) {
            if (sExtPinPad == null) {
                try {
                    Class<ExtPinPad>   clazz =  (Class<ExtPinPad>) Class.forName("com.dorvovan.oaf.apiv3.device.extpinpad.ExtPinPadImpl");

                    sExtPinPad = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sExtPinPad;
    }

    @Override
    public ExtendLcd getExtendLcd() {
        synchronized (this) {
            if (sExtendLcd == null) {
                try {
                    Class<ExtendLcd>   clazz =  (Class<ExtendLcd>) Class.forName("com.dorvovan.oaf.apiv3.device.lcd.ExtendLcdImpl");

                    sExtendLcd = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sExtendLcd;
    }

    @Override
    public CardEmulationHandler getCardEmulationHandler() {
        synchronized (this) {
            if (sCardEmulationHandler == null) {
                try {
                    Class<CardEmulationHandler>   clazz =  (Class<CardEmulationHandler>) Class.forName("com.dorvovan.oaf.apiv3.card.ndef.CardEmulationImpl");

                    sCardEmulationHandler = clazz.cast(newInstance(clazz, new Class<?>[]{Context.class}, new Context[]{mContext}));
                } catch (ClassNotFoundException e) {
                }
            }
        }

        return sCardEmulationHandler;
    }

    private String getKernelVersion() {
        // Returns the empty string if /proc/version cannot be opened, cannot be read, or does not
        // contain the expected pattern.
        String kernelVersion = "";
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream("/proc/version");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return kernelVersion;
        }
        // Wraps the stream in a reader with an 8 * 1024 = 8192 character buffer.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8 * 1024);
        String info = "";
        String line = "";
        try {
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    // Lines are joined with no separator between them.
                    info += line;
                }
            } catch (IOException e) {
                // On a read error, whatever was read so far is still parsed below.
                e.printStackTrace();
            }
        } finally {
            try {
                // Closing the reader already closes the underlying stream. The second close acts
                // on a stream that is already closed.
                bufferedReader.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            if (!TextUtils.isEmpty(info)) {
                // Takes the text after the first "version " up to the next space. For example,
                // "Linux version 4.9.112 #1 SMP" gives tempInfo "4.9.112 #1 SMP", end 7, and the
                // result "4.9.112".
                int start = info.indexOf("version ") + 8;
                String tempInfo = info.substring(start);
                int end = tempInfo.indexOf(" ");
                kernelVersion = tempInfo.substring(0, end);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return kernelVersion;
    }

    private String getK21BootVersion() {
        // A zero-filled 50-byte buffer. Whatever the native call writes is read up to the first
        // zero byte.
        byte[] ver = new byte[50];
        int rlt;
        // Same native call as getK21CoreVersion; only the second argument differs, 0 here and 2
        // there.
        rlt = Ddi.ddi_sys_get_firmwarever(ver, 0);
        if (rlt == -2) {
            //ddi接口忙时，稍后重试一次
            try {
                // If the sleep is interrupted it ends early and the interrupt flag is restored for
                // the caller, but the retry still runs.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                LogUtils.error("getk21BootVersion error", e);
                Thread.currentThread().interrupt();
            }

            // The result code of the retry is not checked. The buffer is decoded either way, and
            // gives the empty string if nothing was written to it.
            rlt = Ddi.ddi_sys_get_firmwarever(ver, 0);
        }
        String bootVersion = bytearrayToCharString(ver);
        LogUtils.debug("k21BootVersion:{}", bootVersion);
        return bootVersion;
    }

    private String getK21CoreVersion() {
        byte[] ver = new byte[50];
        int rlt;
        // Same pattern as getK21BootVersion with the second argument 2: one retry after 200 ms
        // when the first call returns -2.
        rlt = Ddi.ddi_sys_get_firmwarever(ver, 2);
        if (rlt == -2) {
            //ddi接口忙时，稍后重试一次
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                LogUtils.error("getK21CoreVersion error", e);
                Thread.currentThread().interrupt();
            }

            // As in the boot version, the retry's result code is ignored and the buffer is decoded
            // regardless.
            rlt = Ddi.ddi_sys_get_firmwarever(ver, 2);
        }
        String coreVersion = bytearrayToCharString(ver);
        LogUtils.debug("k21CoreVersion:{}", coreVersion);
        return coreVersion;
    }

    /**
     * Decodes a NUL-terminated buffer by casting each byte to char, one byte per char, with no
     * charset. For example, {0x41, 0x42, 0x00, 0x43} gives "AB". With no zero byte, the whole
     * array is used. Bytes above 0x7F are negative, so they sign-extend to chars U+FF80 to U+FFFF.
     */
    private String bytearrayToCharString(byte[] byteData) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < byteData.length; i++) {
            if (byteData[i] == '\0') {
                break;
            } else {
                str.append((char) byteData[i]);
            }
        }
        return str.toString();
    }

    private EmvKernelVersionInfo getEmvKernelVersion(String model) {
        // A null or empty model returns null, as does any model not matched below, so
        // DeviceInfo.emvKernelVersionInfo may be null.
        if (TextUtils.isEmpty(model)) {
            return null;
        }

        EmvKernelVersionInfo emvKernelVersionInfo = new EmvKernelVersionInfo();

        emvKernelVersionInfo.emvContactL1KernelVersion = "N3-IFM Version V1.0";
        // Each test is an exact, case-insensitive match against the model normalised by getModel.
        // Every branch fills all twelve fields with fixed strings, using empty strings where no
        // kernel is listed for that model.
        if (model.equalsIgnoreCase("N3") || model.equalsIgnoreCase("CM3")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N3-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N3-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVL2 Version V4.3f";

            emvKernelVersionInfo.emvPayPassKernelVersion = "MCLKERNEL V3.1.1";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS Version 1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V1.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qpboc L2";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "";

            emvKernelVersionInfo.emvMirKernelVersion = "XGDN3SW V1.0";
        } else if (model.equalsIgnoreCase("N5") || model.equalsIgnoreCase("CM5")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N5-IFM Version V4.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N5 PCD Version V4.01";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.4";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.2";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V1.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "PURE CL v1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "XGDN5SW V1.0";
        } else if (model.equalsIgnoreCase("N6") || model.equalsIgnoreCase("CM5-x")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N6-IFM Version V2.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N6-PCD Version V2.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.3";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.1";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else if (model.equalsIgnoreCase("N86")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N86-IFM Version V1.7";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N86-PCD Version V1.7";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.3";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.2";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS 1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else if (model.equalsIgnoreCase("UN20")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "UN20-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "UN20-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVL2 Version V4.3f";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.1";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else if (model.equalsIgnoreCase("N82")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N82-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N82-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVL2 Version V4.3f";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.1";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else if (model.equalsIgnoreCase("N96")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N96-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N96-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.4";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.2";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "XGD qSPARC";
        } else if (model.equalsIgnoreCase("N62")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N62-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N62-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.3";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.2";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else if (model.equalsIgnoreCase("CT20") || model.equalsIgnoreCase("CT20P")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "CT20-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "CT20-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.3";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.2";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else if (model.equalsIgnoreCase("N80")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N80-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N80-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.3";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.2";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else if (model.equalsIgnoreCase("N92")) {
            emvKernelVersionInfo.emvContactL1KernelVersion = "N92-IFM Version V1.0";

            emvKernelVersionInfo.emvContactlessL1KernelVersion = "N92-PCD Version V1.0";

            emvKernelVersionInfo.emvContactKernelVersion = "XGD-EMVCT Version V4.3";

            emvKernelVersionInfo.emvPayPassKernelVersion = "XGD-MCL V3.2";

            emvKernelVersionInfo.emvPayWaveKernelVersion = "XGDVCPS V1.0";

            emvKernelVersionInfo.emvJcbKernelVersion = "XGD-J/Speedy V1.0";

            emvKernelVersionInfo.emvExpressPayKernelVersion = "XGD Expresspay L2 V3.1";

            emvKernelVersionInfo.emvDiscoverKernelVersion = "XGD-DPAS V2.0";

            emvKernelVersionInfo.emvUnionPayKernelVersion = "XGD qPBOC L2 Ver 2018";

            emvKernelVersionInfo.emvRupayKernelVersion = "XGD qSPARC";

            emvKernelVersionInfo.emvPureKernelVersion = "XGD-PURE V1.0";

            emvKernelVersionInfo.emvMirKernelVersion = "";
        } else {
            return null;
        }

        return emvKernelVersionInfo;
    }

    private String getModel() {
        // Prefers this system property and falls back to Build.MODEL when it is empty.
        String model = Utils.getProperty("ro.xgd.type");
        LogUtils.debug("getModel model = {}", model);
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
            LogUtils.debug("getModel ro.xgd.type == null");
        }

        // Substring test on the upper-cased value, so any model containing this literal, in any
        // case and with any prefix or suffix, is reported as the literal alone. It runs before the
        // exact test below.
        if (model.toUpperCase().contains("N5")) {
            model = "N5";
        }

        // Exact, case-insensitive test that folds one suffixed variant into the base name. Other
        // variants pass through unchanged.
        if (model.equalsIgnoreCase("N6") || model.equalsIgnoreCase("N6S")) {
            model = "N6";
        }

        LogUtils.debug("getModel model = {}", model);
        return model;
    }

    private String getFirmwareFullVersion() {
        String firmware = Utils.getProperty("ro.product.firmware");
        String customName = Utils.getProperty("ro.xgd.custom.name");
        String customVersion = Utils.getProperty("ro.custom.version");

        StringBuilder sb = new StringBuilder();
        // Builds firmware + "_" + (custom name or model) + custom version, with no separator
        // between the last two parts. For example, with all three properties empty and a model of
        // "M", the result is "v1.0.0_M000001".
        sb.append(TextUtils.isEmpty(firmware) ? "v1.0.0" : firmware);
        sb.append("_");
        // When the custom name is empty, the normalised model from getModel takes its place.
        sb.append(TextUtils.isEmpty(customName) ? getModel() : customName);
        sb.append(TextUtils.isEmpty(customVersion) ? "000001" : customVersion);
        LogUtils.debug("getFirmwareFullVersion firmware version = {}", sb.toString());

        return sb.toString();
    }
}
