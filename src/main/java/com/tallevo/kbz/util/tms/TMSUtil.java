package com.tallevo.kbz.util.tms;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.tallevo.kbz.MyApplication;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.data.model.Features;
import com.tallevo.kbz.config.data.model.TMSValidity;
import com.tallevo.kbz.config.data.model.ValidityStatus;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.Connectivity;
import com.tallevo.kbz.util.enums.FeaturesType;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.util.ArrayList;

/**
 * App-wide entry to the TMS setup: the download handling of TMSSetupsImpl plus the request the
 * terminal sends to terminal/sync, the parameter check that gates the home buttons and the
 * transactions menu built from the downloaded feature flags.
 */
public class TMSUtil extends TMSSetupsImpl {

    private static final String TAG = TMSUtil.class.getSimpleName();

    private static TMSUtil instance;

    private TMSUtil() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized TMSUtil getInstance() {
        if (instance == null) {
            instance = new TMSUtil();
        }
        return instance;
    }

    /**
     * SUCCESS when the terminal id, merchant id and primary host address are all stored, otherwise
     * FAILURE with a message saying so.
     */
    public TMSValidity checkParams() {
        if (checkDataExist()) {
            return new TMSValidity(ValidityStatus.SUCCESS, "");
        }
        return new TMSValidity(ValidityStatus.FAILURE, "Terminal ID, Merchant ID or Host IP is missing!");
    }

    /**
     * Refills the list in place with the transactions menu tiles; each tile is active when its
     * downloaded enable flag is on. History is always active.
     */
    public void checkFeaturesList(Activity activity, ArrayList<Features> featuresList) {
        SystemParamsOperation params = SystemParamsOperation.getInstance();
        // Cleared first, so calling this again does not duplicate tiles. The caller's list object,
        // and anything bound to it, stays the same.
        featuresList.clear();
        // The order of the adds is the order of the menu tiles.
        featuresList.add(new Features(FeaturesType.VOID, activity.getString(R.string.menu_sale_void), R.drawable.ic_void_dash, params.getVoidStatus()));
        featuresList.add(new Features(FeaturesType.SETTLEMENT, activity.getString(R.string.menu_settlement), R.drawable.ic_settlement, params.getSettlementStatus()));
        featuresList.add(new Features(FeaturesType.REFUND, activity.getString(R.string.menu_refund), R.drawable.ic_refund_dash, params.getRefundStatus()));
        featuresList.add(new Features(FeaturesType.PRE_AUTH_SALE, activity.getString(R.string.menu_pre_auth_sale), R.drawable.ic_pre_auth_dash, params.getPreAuthStatus()));
        // All four pre-auth tiles read the same flag, so they are enabled and disabled together.
        featuresList.add(new Features(FeaturesType.PRE_AUTH_VOID, activity.getString(R.string.menu_pre_auth_void), R.drawable.ic_pre_auth_dash, params.getPreAuthStatus()));
        featuresList.add(new Features(FeaturesType.PRE_AUTH_COMPLETE, activity.getString(R.string.menu_pre_auth_comp), R.drawable.ic_pre_auth_dash, params.getPreAuthStatus()));
        featuresList.add(new Features(FeaturesType.PRE_AUTH_COMPLETE_VOID, activity.getString(R.string.menu_pre_auth_comp_void), R.drawable.ic_pre_auth_dash, params.getPreAuthStatus()));
        featuresList.add(new Features(FeaturesType.CASH_ADVANCE, activity.getString(R.string.menu_cash_advance), R.drawable.ic_cash_advance, params.getCashAdvanceStatus()));
        featuresList.add(new Features(FeaturesType.HISTORY, activity.getString(R.string.menu_history), R.drawable.ic_txn_history, true));
    }

    /**
     * Builds the terminal/sync body: serial, package, Android, firmware and app versions, the
     * current network, the last transaction's name and number (or time), and the final version
     * string as value.
     */
    public SiriusRequest generateRequestParams(Context context, String lastTransaction, String lastTranTime) {
        SiriusRequest request = new SiriusRequest();
        request.setSerial(getSerialNumber());
        request.setAppPackage(context.getPackageName());
        request.setAndroidVersion(Build.VERSION.RELEASE);
        request.setFirmwareVersion(getFirmwareVersion());
        request.setApplicationVersion(getApplicationVersion(context));
        request.setCurrentNetwork(getCurrentNetwork(context));
        request.setLastTransaction(lastTransaction);
        // Long.parseLong takes an optional sign and digits only. Null, "", a decimal point, spaces
        // or a value beyond long range all end in the catch.
        try {
            request.setLastTranTime(Long.parseLong(lastTranTime));
        } catch (Exception e) {
            // A missing or non-numeric value is sent as null.
            request.setLastTranTime(null);
        }
        request.setValue(generateFinalVersion());
        return request;
    }

    /**
     * Copies the downloaded values the screens show from the shared model into it: currency,
     * merchant name, manual entry and the pre-auth void flags.
     */
    public void loadDownloadParameters(SharedViewModel sharedViewModel) {
        SystemParamsOperation params = SystemParamsOperation.getInstance();
        sharedViewModel.set_currencyText(params.getCurrencyType().name);
        sharedViewModel.merchantName.setValue(params.getMerchantName());
        sharedViewModel.setManualEntryStatus(params.getManualEntryStatus());
        sharedViewModel.fullVoidPreauthStatus.setValue(params.getFullVoidPreauthStatus());
        sharedViewModel.partialVoidPreauthStatus.setValue(params.getPartialVoidPreauthStatus());
    }

    public String getSerialNumber() {
        return TerminalUtil.getInstance().getSerialNo();
    }

    private String getFirmwareVersion() {
        // If the device engine fails, the request still goes out with "" rather than failing.
        String version = "";
        try {
            // A null engine or a null device info throws inside the try, so it also ends as "".
            version = MyApplication.getInstance().deviceEngine.getDeviceInfo().getFirmWareVer();
        } catch (Exception e) {
            LogUtil.e(TAG, "Firmware version not available: " + e.getMessage());
        }
        return version;
    }

    private String getApplicationVersion(Context context) {
        String version = "";
        try {
            // Only a thrown exception gives "". A package without a versionName returns null.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LogUtil.e(TAG, "Application version not available: " + e.getMessage());
        }
        return version;
    }

    private String getCurrentNetwork(Context context) {
        // Wi-Fi is checked first. Any other connected type, or no connection, reports "NONE".
        // These strings are what terminal/sync receives.
        if (Connectivity.isConnectedWifi(context)) {
            return "WIFI";
        } else if (Connectivity.isConnectedMobile(context)) {
            return "MOBILE";
        }
        return "NONE";
    }
}
