/*
 * Adapts a remote camera-decode service and a local image decoder to the Scanner interface.
 * initScanner binds the service once; when the connection arrives, or at once if already bound, it
 * builds an init Bundle from the config, sets the symbology flags in it, sends it to the service
 * and reports through onInitResult. startScan needs a bound service and relays decode results
 * through a wrapper listener, mapping status codes with resultConvert; stopScan stops and unbinds,
 * so initScanner must run again before the next scan. The decode methods form a separate path:
 * they reuse a cached local decoder keyed by image size until closeDecoder resets it, and read the
 * stored config only for the resultBytes flag.
 */
package com.dorvovan.oaf.apiv3.device.scanner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dorvovan.cameradecode.aidl.CameraDecode;
import com.dorvovan.cameradecode.aidl.OnDecodeListener;
import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ScannerImpl implements Scanner {

    /**
     * Holds the local decoder and the image size and symbology set it was opened with, so decode
     * can reuse it while the size stays the same.
     */
    class DecoderInfo {
        Set<SymbolEnum> symbolEnums;
        int imageWidth;
        int imageHeight;
        ImageDecoder imageDecoder;
    }

    /**
     * Remote proxy; null means not yet bound, the service died or disconnected, or stopScan ran,
     * and every remote call checks it first.
     */
    private CameraDecode mCameraDecode;
    private Context mContext;
    private OnScannerListener mListener;
    /**
     * Stored by initScanner and read later, when the service connects and by decode for the
     * resultBytes flag.
     */
    private ScannerCfgEntity mScannerCfgEntity;
    private final DecoderInfo mDecoderInfo;

    private static final String IS_USE_FRONT_CCD = "is_use_front_ccd";
    private static final String IS_BLUK_MODE = "is_bluk_mode";
    private static final String INTERVAL = "interval";
    private static final String IS_AUTO_FOCUS = "is_auto_focus";
    /**
     * Written as the inverse of isNeedPreview, so true in the bundle means no preview.
     */
    private static final String IS_PREVIEW = "isNoDsp";


    /**
     * Status codes shared with the remote service; resultConvert maps the service's codes onto
     * these.
     */
    private static final int SUCCESS = 0;
    private static final int FAIL = -1;
    private static final int PARAM_INVALID = -2;
    private static final int TIMEOUT = -3;
    private static final int DEVICE_BUSY = -4;
    private static final int CANCEL = -5;

    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.error("onServiceConnected");
            try {
                // Drop the decoder reference if the remote service dies
                service.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        LogUtils.error("set mCameraDecode = null");
                        mCameraDecode = null;
                    }
                }, 0);
                // The proxy is assigned only after the death link is registered.
                mCameraDecode = CameraDecode.Stub.asInterface(service);
                Bundle bundle;
                // A custom bundle serves as the base, so the keys put below replace any entries of
                // the same name in it.
                if (mScannerCfgEntity.getCustomBundle() == null) {
                    bundle = new Bundle();
                    LogUtils.error("Scanner not custom");
                } else {
                    bundle = mScannerCfgEntity.getCustomBundle();
                    LogUtils.error("Scanner custom");
                }
                bundle.putBoolean(IS_USE_FRONT_CCD, mScannerCfgEntity.isUsedFrontCcd());
                bundle.putBoolean(IS_BLUK_MODE, mScannerCfgEntity.isBulkMode());
                bundle.putInt(INTERVAL, mScannerCfgEntity.getInterval());
                bundle.putBoolean(IS_AUTO_FOCUS, mScannerCfgEntity.isAutoFocus());
                bundle.putBoolean(IS_PREVIEW, !mScannerCfgEntity.isNeedPreview());
                Bundle bundle2 = bundleConvert(mScannerCfgEntity, bundle);
                // SUCCESS is reported only if the remote init call returns without a
                // RemoteException; on that exception nothing is reported.
                mCameraDecode.initScanner(bundle2);
                if (null != mListener) {
                    mListener.onInitResult(SUCCESS);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.error("onServiceDisconnected");
            // Clears the proxy, reports FAIL and drops the listener, so later callbacks no longer
            // reach it.
            mCameraDecode = null;
            if (null != mListener) {
                mListener.onInitResult(FAIL);
            }
            mListener = null;
        }
    };


    ScannerImpl(Context context) {
        LogUtils.error("ScannerImpl");
        mContext = context.getApplicationContext();
        mDecoderInfo = new DecoderInfo();
    }

    @Override
    public void initScanner(ScannerCfgEntity cfgEntity, OnScannerListener onScannerListener) {
        // A null config or listener is ignored without any callback.
        if (cfgEntity != null && onScannerListener != null) {
            try {
                LogUtils.error("initScanner");
                mScannerCfgEntity = cfgEntity;
                mListener = onScannerListener;
                // When unbound, only the bind request is made here; the init result arrives later
                // through the connection callback.
                if (mCameraDecode == null) {
                    LogUtils.debug("mCameraDecode == null");
                    if (mContext == null) {
                        LogUtils.debug("mContext == null");
                        mListener = null;
                        onScannerListener.onInitResult(FAIL);
                    } else {
                        LogUtils.debug("bindService");
                        Intent intent = new Intent();
                        intent.setAction("com.dorvovan.cameradecode.service");
                        intent.setPackage("com.dorvovan.cameradecode.service");
                        mContext.bindService(intent, mConn, Context.BIND_AUTO_CREATE);
                    }
                } else {
                    // Already bound: the same bundle is rebuilt and sent right away, and SUCCESS
                    // is reported synchronously.
                    Bundle bundle;
                    if (cfgEntity.getCustomBundle() == null) {
                        bundle = new Bundle();
                    } else {
                        bundle = cfgEntity.getCustomBundle();
                    }

                    bundle.putBoolean(IS_USE_FRONT_CCD, cfgEntity.isUsedFrontCcd());
                    bundle.putBoolean(IS_BLUK_MODE, cfgEntity.isBulkMode());
                    bundle.putInt(INTERVAL, cfgEntity.getInterval());
                    bundle.putBoolean(IS_AUTO_FOCUS, cfgEntity.isAutoFocus());
                    bundle.putBoolean(IS_PREVIEW, !cfgEntity.isNeedPreview());
                    Bundle bundle2 = bundleConvert(mScannerCfgEntity, bundle);


                    LogUtils.debug("initScanner IS_BLUK_MODE{}:", cfgEntity.isBulkMode());
                    LogUtils.debug("initScanner IS_BLUK_MODE{}:", bundle2.getBoolean(IS_BLUK_MODE));
                    mCameraDecode.initScanner(bundle2);
                    onScannerListener.onInitResult(SUCCESS);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A null symbology list enables every SymbolEnum key; otherwise all keys are first set false
     * and then only listed ones set true. Example: list [QR] gives QR true and every other key
     * false, and an empty list leaves all false.
     */
    private Bundle bundleConvert(ScannerCfgEntity cfgEntity, Bundle bundle) {
        List<SymbolEnum> symbolTypes = cfgEntity.getSymbolEnumList();
        if (symbolTypes == null) {
            LogUtils.debug("bundleConvert app does not config the SymbolEnumList, enable all SymbolEnum");
            for (SymbolEnum type : SymbolEnum.values()) {
                bundle.putBoolean(type.getValue(), true);
            }
        } else {
            LogUtils.debug("bundleConvert app config the SymbolEnumList, disable all SymbolEnum first");
            for (SymbolEnum type : SymbolEnum.values()) {
                bundle.putBoolean(type.getValue(), false);
            }
            LogUtils.debug("bundleConvert config the SymbolEnumList second");
            for (SymbolEnum type : cfgEntity.getSymbolEnumList()) {
                bundle.putBoolean(type.getValue(), true);
            }
        }
        return bundle;
    }

    @Override
    public int startScan(final int timeout, final OnScannerListener listener) {
        try {
            LogUtils.debug("startScan");
            // A negative timeout or null listener returns PARAM_INVALID with no callback; a
            // timeout of zero is passed through.
            if (timeout < 0 || listener == null) {
                return PARAM_INVALID;
            }
            // When unbound, the failure is both delivered to the listener and returned.
            if (null == mCameraDecode) {
                listener.onScannerResult(FAIL, null);
                return FAIL;
            }
            // The immediate return is the converted result of the remote start call; decode
            // results arrive later through this stub.
            return resultConvert(mCameraDecode.startScan(timeout, new OnDecodeListener.Stub() {
                @Override
                public void onDecodeResult(int result, String value) {

                    LogUtils.debug("startScan callback retCode:{}", result, value);
                    listener.onScannerResult(resultConvert(result), value);
                }

                @Override
                public void onDecodeResult02(int retCode, String type, String value) throws RemoteException {

                    LogUtils.debug("startScan callback02 retCode:{} type:{} value:{}", retCode, type, value);
                }

                @Override
                public void onDecodeResult03(int retCode, String type, byte[] value) throws RemoteException {

                    LogUtils.debug("startScan callback03 retCode:{} type:{} value:{}", retCode, type, ByteUtils.byteArray2HexString(value));
                    listener.onScannerResult(resultConvert(retCode), ByteUtils.byteArray2HexString(value));
                }
            }));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException.
        return FAIL;
    }

    @Override
    public void stopScan() {
        LogUtils.error("stopScan");
        try {
            if (null == mCameraDecode) {
                return;
            }
            LogUtils.error("mCameraDecode");
            mCameraDecode.stopScan();
            // With the proxy cleared, startScan reports FAIL until initScanner binds again.
            mCameraDecode = null;
            if (null != mContext) {
                LogUtils.error("unbindService");
                try {
                    mContext.unbindService(mConn);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the image data with a default set of symbologies.
     */
    @Override
    public String decode(byte[] value, int imageWidth, int imageHeight) {
        // Builds a fresh set of 14 symbologies on each call; like any set passed to decode, it
        // only takes effect when the decoder is reopened.
        Set<SymbolEnum> symbolEnums = new HashSet<>(64);
        symbolEnums.add(SymbolEnum.CODABAR);
        symbolEnums.add(SymbolEnum.CODE39);
        symbolEnums.add(SymbolEnum.CODE93);
        symbolEnums.add(SymbolEnum.CODE128);
        symbolEnums.add(SymbolEnum.PDF417);
        symbolEnums.add(SymbolEnum.QR);
        symbolEnums.add(SymbolEnum.DATAMATRIX);
        symbolEnums.add(SymbolEnum.RSS);
        symbolEnums.add(SymbolEnum.EAN8);
        symbolEnums.add(SymbolEnum.UPCE0);
        symbolEnums.add(SymbolEnum.UPCE1);
        symbolEnums.add(SymbolEnum.UPCA);
        symbolEnums.add(SymbolEnum.EAN13);
        symbolEnums.add(SymbolEnum.COMPOSITE);
        return decode(symbolEnums, value, imageWidth, imageHeight);
    }

    @Override
    public String decode(Set<SymbolEnum> symbolEnums, byte[] value, int imageWidth, int imageHeight) {

        // Null data or a negative size returns null; a zero size is passed on.
        if (value == null || imageWidth < 0 || imageHeight < 0) {
            return null;
        }

        // Reopens when the size changes or no decoder exists, as after construction or
        // closeDecoder. Example: 640x480 twice reuses the decoder, then 1280x720 reopens it; a
        // different set with an unchanged size has no effect.
        if (imageWidth != mDecoderInfo.imageWidth || imageHeight != mDecoderInfo.imageHeight ||
                mDecoderInfo.imageDecoder == null) {
            mDecoderInfo.imageWidth = imageWidth;
            mDecoderInfo.imageHeight = imageHeight;
            mDecoderInfo.imageDecoder = DecoderFactory.get(imageWidth, imageHeight);
            // A null set keeps the previous one, which may itself be null when passed to open.
            if (symbolEnums != null) {
                if (mDecoderInfo.symbolEnums == null) {
                    mDecoderInfo.symbolEnums = symbolEnums;
                }
                // The stored set is replaced only when the two sets differ in either direction.
                if (!mDecoderInfo.symbolEnums.containsAll(symbolEnums) || !symbolEnums.containsAll(mDecoderInfo.symbolEnums)) {
                    mDecoderInfo.symbolEnums = symbolEnums;
                }
            }
            mDecoderInfo.imageDecoder.open(mDecoderInfo.symbolEnums);
        }
        String decodeResult = mDecoderInfo.imageDecoder.decode(value, imageWidth, imageHeight);
        LogUtils.debug("\u89e3\u7801\u7ed3\u679c {}", decodeResult);

        // A null or empty decoder result is returned as null.
        if (TextUtils.isEmpty(decodeResult)) {
            return null;
        }
        // The decoder returns a hex string; convert it to text unless raw bytes were requested
        boolean isResultBytes = false;
        // Raw output is requested through a resultBytes boolean in the custom bundle, defaulting
        // to false when there is no config or bundle.
        if (mScannerCfgEntity != null && mScannerCfgEntity.getCustomBundle() != null) {
            isResultBytes = mScannerCfgEntity.getCustomBundle().getBoolean("resultBytes", false);
        }
        LogUtils.debug("isResultBytes:{}", isResultBytes);
        if (!isResultBytes) {
            byte[] src = ByteUtils.hexString2ByteArray(decodeResult);
            // Bytes are turned into text with the platform default charset.
            decodeResult = new String(src);
        }

        return decodeResult;
    }

    @Override
    public void closeDecoder() {
        LogUtils.debug("\u5173\u95ed\u89e3\u7801\u5668");
        if (mDecoderInfo.symbolEnums != null) {
            mDecoderInfo.symbolEnums.clear();
            mDecoderInfo.symbolEnums = null;
        }
        if (mDecoderInfo.imageDecoder != null) {
            mDecoderInfo.imageDecoder.close();
            mDecoderInfo.imageDecoder = null;
        }
        // Zero sizes together with the null decoder force the next decode to reopen.
        mDecoderInfo.imageHeight = 0;
        mDecoderInfo.imageWidth = 0;
    }

    /**
     * Passes SUCCESS, FAIL, PARAM_INVALID and TIMEOUT through unchanged, turns DEVICE_BUSY into
     * FAIL and CANCEL into -2001, and sends any other code to FAIL. Example: -4 gives -1, and -7
     * also gives -1.
     */
    private int resultConvert(int cameraDecodeResult) {
        int newResult = FAIL;
        switch (cameraDecodeResult) {
            case SUCCESS:
                newResult = SUCCESS;
                break;
            case FAIL:
                newResult = FAIL;
                break;
            case PARAM_INVALID:
                newResult = PARAM_INVALID;
                break;
            case TIMEOUT:
                newResult = TIMEOUT;
                break;
            case DEVICE_BUSY:
                newResult = FAIL;
                break;
            case CANCEL:
                newResult = -2001;
                break;
        }

        return newResult;
    }
}
