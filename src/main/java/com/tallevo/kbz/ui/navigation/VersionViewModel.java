/*
 * Holds the device and version strings that the version screen binds to. loadDeviceInfo reads all
 * seven fields from the device engine in one call. initData fills five of them from the
 * system-parameter binder and SystemParamsOperation instead.
 */
package com.tallevo.kbz.ui.navigation;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.ViewModel;

import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.DeviceInfo;
import com.tallevo.kbz.MyApplication;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

public class VersionViewModel extends ViewModel {
    /**
     * SingleLiveEvent holders; each one is set with setValue, so they must be written on the main
     * thread.
     */
    public SingleLiveEvent<String> swFinalVersion = new SingleLiveEvent<>();
    public SingleLiveEvent<String> hardwareVersion = new SingleLiveEvent<>();
    public SingleLiveEvent<String> firmwareVersion = new SingleLiveEvent<>();
    public SingleLiveEvent<String> deviceModel = new SingleLiveEvent<>();
    public SingleLiveEvent<String> serialNumber = new SingleLiveEvent<>();
    public SingleLiveEvent<String> payHardwareVersion = new SingleLiveEvent<>();
    public SingleLiveEvent<String> romVersion = new SingleLiveEvent<>();

    /**
     * Reads each value through getParams, so a failed remote read leaves that field empty instead
     * of throwing.
     */
    private void initData() {
        hardwareVersion.setValue(getParams("HardwareVersion"));
        firmwareVersion.setValue(getParams("FirmwareVersion"));
        String sn = getParams("SN");
        serialNumber.setValue(sn);
        deviceModel.setValue(getParams("DeviceModel"));
        swFinalVersion.setValue(SystemParamsOperation.getInstance().getFinalVersion());
    }

    private String getParams(String key){
        String result = "";
        try {
            // basicOptBinder is a remote service binder, so the call can throw RemoteException,
            // which is caught below.
            result = MyApplication.getInstance().basicOptBinder.getSysParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void loadDeviceInfo(Context context) {
        try {
            // Reads everything from a single DeviceInfo: hardwareVersion gets the kernel version,
            // and swFinalVersion gets the full firmware version.
            DeviceInfo deviceInfo = APIProxy.getDeviceEngine(context).getDeviceInfo();
            serialNumber.setValue(deviceInfo.getSn());
            deviceModel.setValue(deviceInfo.getModel());
            hardwareVersion.setValue(deviceInfo.getKernelVer());
            firmwareVersion.setValue(deviceInfo.getFirmWareVer());
            swFinalVersion.setValue(deviceInfo.getFirmWareFullVersion());
            payHardwareVersion.setValue(deviceInfo.getSpCoreVersion());
            romVersion.setValue(deviceInfo.getOsVer());
        } catch (Exception e) {
            // Any failure, including getting the engine, is rethrown unchecked to the caller;
            // fields set before the failure keep their new values.
            throw new RuntimeException(e);
        }

    }
}
