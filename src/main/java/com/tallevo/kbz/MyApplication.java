package com.tallevo.kbz;

import com.dorvidex.xpay.XPay;
import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.DeviceEngine;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.evtevik.baselib.BaseApplication;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.checkxread.CheckXRead;
import com.evtevik.checkxread.sdk.DorvoVanSDK;
import com.evtevik.ecr.ECRUtil;
import com.evtevik.paylibs.PayLibNex;
import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.utils.LogUtil;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;
import sunmi.paylib.SunmiPayKernel;

/**
 * The app's Application and Hilt root. At start-up it gives the pay library its context (the
 * stored settings use it), connects the DorvoVan device engine to every library that reads it
 * (pay library, XPay wrapper, card reading SDK) and the pay service to those that read its
 * handles, and gives the ISO socket and the ECR link their context. Once the pay service is
 * connected, it loads the EMV AIDs, CAPKs and terminal parameters into the kernels.
 */
@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {

    private static final String TAG = MyApplication.class.getSimpleName();

    @Inject
    EmvParamOperation emvParamOperation;

    /**
     * The same object as BaseApplication.getInstance(), typed as the app's class.
     */
    public static MyApplication getInstance() {
        return (MyApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // First: the stored settings (SharedPreferencesUtil, read through SystemParamsOperation
        // by everything below, ISOSocket's constructor included) use the pay library's context.
        PayLibsUtils.getInstance().initLib(this);

        initDeviceEngine();
        connectPayService();

        ISOSocket.getInstance().initContext(this);
        // ECRHelper binds the ECR service app through this context.
        ECRUtil.INSTANCE.setContext(this);
    }

    private void initDeviceEngine() {
        DeviceEngine engine = APIProxy.getDeviceEngine(this);
        deviceEngine = engine;
        PayLibNex.getInstance().initDeviceEngine(engine);
        XPay.Companion.getINSTANCE().initDorvoVan(engine);
        DorvoVanSDK.getInstance().initSDK(engine.getCardReader(), engine.getBeeper(),
                engine.getCPUCardHandler(CardSlotTypeEnum.ICC1));
        LogUtil.d(TAG, "Device engine connected");
    }

    private void connectPayService() {
        SunmiPayKernel kernel = SunmiPayKernel.getInstance();
        kernel.initPaySDK(this, new SunmiPayKernel.ConnectCallback() {
            @Override
            public void onConnectPaySDK() {
                mEMVOptV2 = kernel.mEMVOptV2;
                mPinPadOptV2 = kernel.mPinPadOptV2;
                mSecurityOptV2 = kernel.mSecurityOptV2;
                basicOptBinder = kernel.mBasicOptV2;
                basicOptV2 = kernel.mBasicOptV2;
                PayLibsUtils.getInstance().initLib(kernel.mSecurityOptV2, kernel.mEMVOptV2, kernel.mSecurityOpt,
                        kernel.mReadCardOptV2);
                CheckXRead.getInstance().initSDKService(kernel.mReadCardOptV2, kernel.mBasicOptV2);
                XPay.Companion.getINSTANCE().initSunmi(kernel);
                LogUtil.d(TAG, "Pay service connected");
                loadEmvParameters();
            }

            @Override
            public void onDisconnectPaySDK() {
                LogUtil.d(TAG, "Pay service disconnected");
            }
        });
    }

    /**
     * Loads the AIDs and RIDs, then the terminal parameters, as TMSProcessViewModel does.
     */
    private void loadEmvParameters() {
        emvParamOperation.loadAidRids();
        emvParamOperation.loadEmvTerminalParam();
    }
}
