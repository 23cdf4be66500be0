/*
 * Holds the host settings screen's values as LiveData for data binding. loadConfig reads
 * SystemParamsOperation and sets the merchant and first host fields, using split to break each
 * stored address into address and port. The second host fields are filled only when a second host
 * name exists.
 */
package com.tallevo.kbz.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.net.URL;

public class HostConfigViewModel extends ViewModel {
    // ===== MERCHANT =====
    public MutableLiveData<String> merchantName = new MutableLiveData<>();
    public MutableLiveData<String> merchantPhone = new MutableLiveData<>();
    public MutableLiveData<String> merchantAddress1 = new MutableLiveData<>();
    public MutableLiveData<String> merchantAddress2 = new MutableLiveData<>();

    // ===== HOST =====
    public MutableLiveData<String> hostName = new MutableLiveData<>();
    public MutableLiveData<String> tid = new MutableLiveData<>();
    public MutableLiveData<String> mid = new MutableLiveData<>();

    // Primary
    public MutableLiveData<String> primaryIp = new MutableLiveData<>();
    public MutableLiveData<String> primaryPort = new MutableLiveData<>();

    // Secondary
    public MutableLiveData<String> secondaryIp = new MutableLiveData<>();
    public MutableLiveData<String> secondaryPort = new MutableLiveData<>();

    public MutableLiveData<String> currencyCode = new MutableLiveData<>();

    // ===== SEC HOST =====
    public MutableLiveData<String> secHostName = new MutableLiveData<>();
    public MutableLiveData<String> secHostTid = new MutableLiveData<>();
    public MutableLiveData<String> secHostMid = new MutableLiveData<>();

    public MutableLiveData<String> secHostPrimaryIp = new MutableLiveData<>();
    public MutableLiveData<String> secHostPrimaryPort = new MutableLiveData<>();

    public MutableLiveData<String> secHostSecondaryIp = new MutableLiveData<>();
    public MutableLiveData<String> secHostSecondaryPort = new MutableLiveData<>();

    /**
     * Uses setValue, so LiveData requires this to run on the main thread; the fragment calls it
     * from onViewCreated.
     */
    public void loadConfig() {

        SystemParamsOperation p = SystemParamsOperation.getInstance();

        // ===== Merchant =====
        merchantName.setValue(p.getMerchantName());
        merchantPhone.setValue(p.getMerchantPhoneNo());
        merchantAddress1.setValue(p.getMerchantAddress());
        merchantAddress2.setValue(p.getMerchantAddress2());

        // ===== Host =====
        hostName.setValue(p.getHostName());
        tid.setValue(p.getTerminalId());
        mid.setValue(p.getMerchantId());

        String[] primary = split(p.getIpAddress());
        primaryIp.setValue(primary[0]);
        primaryPort.setValue(primary[1]);

        String[] secondary = split(p.getSecIpAddress());
        secondaryIp.setValue(secondary[0]);
        secondaryPort.setValue(secondary[1]);

        // getCurrencyType's result is converted with toString, and a null result is shown as an
        // empty string.
        currencyCode.setValue(p.getCurrencyType() != null ? p.getCurrencyType().toString() : "");

        // ===== Sec Host =====
        if (p.getSecHostName() != null && !p.getSecHostName().isEmpty()) {

            secHostName.setValue(p.getSecHostName());
            secHostTid.setValue(p.getSecHostTerminalId());
            secHostMid.setValue(p.getSecHostMerchantId());

            String[] sp = split(p.getSecHostIpAddress());
            secHostPrimaryIp.setValue(sp[0]);
            secHostPrimaryPort.setValue(sp[1]);

            String[] ss = split(p.getSecHostSecIpAddress());
            secHostSecondaryIp.setValue(ss[0]);
            secHostSecondaryPort.setValue(ss[1]);
        }
    }

    // 🔥 safe split method
    private String[] split(String ipRaw) {

        if (ipRaw == null || ipRaw.trim().isEmpty()) {
            return new String[]{"", ""};
        }

        ipRaw = ipRaw.trim();

        if (ipRaw.startsWith("http://") || ipRaw.startsWith("https://")) {
            try {
                URL url = new URL(ipRaw);

                String host = url.getHost();
                int port = url.getPort();

                if (port != -1) {
                    return new String[]{host, String.valueOf(port)};
                } else {
                    return new String[]{ipRaw, ""};
                }

            } catch (Exception e) {
                return new String[]{ipRaw, ""};
            }
        }

        int index = ipRaw.lastIndexOf(":");
        if (index == -1) {
            return new String[]{ipRaw, ""};
        }

        String ip = ipRaw.substring(0, index);
        String port = ipRaw.substring(index + 1);

        return new String[]{ip, port};
    }
}
