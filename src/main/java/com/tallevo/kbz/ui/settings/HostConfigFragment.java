/*
 * Shows the stored terminal host settings on screen and prints them as a receipt. When the view is
 * created, the fragment asks HostConfigViewModel to load values from SystemParamsOperation, and
 * the layout's print button reaches startPrintProcess through ClickHandler. Printing gets the
 * device printer and stops if its status is not 0. Otherwise it appends the logo, the merchant
 * lines and the primary host block, plus a second host block only when a second host name is set,
 * then makes one startPrint call. Each raw address string is split into address and port by
 * splitIpAndPort, and printLogo relies on the printer field that startPrintProcess assigns first.
 */
package com.tallevo.kbz.ui.settings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;
import com.dorvovan.oaf.apiv3.device.printer.GrayLevelEnum;
import com.dorvovan.oaf.apiv3.device.printer.Printer;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentHostConfigBinding;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.net.URL;

public class HostConfigFragment extends DataBindingFragment {
    private HostConfigViewModel viewModel;
    protected Printer printer;
    /**
     * Font sizes passed to every appendPrnStr call; only the title line uses the larger one.
     */
    int FONT_NORMAL = 20;
    int FONT_HEADER = 28;

    @Override
    protected void initViewModel() {
        // A ViewModelProvider keyed on this fragment returns the same instance across
        // configuration changes while the fragment lives, so loaded values survive a rotation.
        viewModel = new ViewModelProvider(this).get(HostConfigViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The viewModel field is handed to the binding here, so initViewModel must already have
        // run; the layout reaches onCancel and onPrint through the click variable.
        return new DataBindingConfig(R.layout.fragment_host_config, BR.viewModel, viewModel).addBindingParam(BR.click, new ClickHandler());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHostConfigBinding fragmentHostConfigBinding = (FragmentHostConfigBinding) this.binding;
        // Reloads each time the view is created, so the screen shows the current stored parameters
        // after navigating back here.
        viewModel.loadConfig();
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon("Host Configs");

    }

    @Override
    protected int currentId() {
        return R.id.hostConfigFragment;
    }

    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    public class ClickHandler {
        public void onCancel() {
            safePopBack(R.id.hostConfigFragment, Constants.NAV_HOST_ID);
        }


        public void onPrint() {
            startPrintProcess();
        }
    }

    private void startPrintProcess() {

        // Assigned here, before printLogo runs, because printLogo returns early while printer is
        // null.
        printer = APIProxy.getDeviceEngine(requireContext()).getPrinter();

        int status = printer.getStatus();

        // A non-zero status is only logged: nothing is appended, nothing prints, and the user sees
        // no message.
        if (status != 0) {
            Log.e("Print Config", "Printer Error: " + status);
            return;
        }

        printer.setGray(GrayLevelEnum.LEVEL_2);
        printer.setTypeface(Typeface.SANS_SERIF);

        /* ================= DATA ================= */
        SystemParamsOperation params = SystemParamsOperation.getInstance();

        /* ================= LOGO ================= */
        Bitmap logo = BitmapFactory.decodeResource(
                requireContext().getResources(),
                com.evtevik.paylibs.R.drawable.print_kbz_logo
        );
        printLogo(logo);

        // The text and image built up by these append calls is sent by the single startPrint call
        // at the end, so the order of calls here is the order of lines on the receipt.
        printer.appendPrnStr("\n", FONT_NORMAL, AlignEnum.CENTER, false);
        printer.appendPrnStr("TERMINAL CONFIGURATION", FONT_HEADER, AlignEnum.CENTER, true);
        printer.appendPrnStr("\n", FONT_NORMAL, AlignEnum.CENTER, false);

        String merchantPhoneNo = params.getMerchantPhoneNo();
        printer.appendPrnStr(params.getMerchantName(), FONT_NORMAL, AlignEnum.LEFT, false);
        printer.appendPrnStr(merchantPhoneNo, FONT_NORMAL, AlignEnum.LEFT, false);
        printer.appendPrnStr(params.getMerchantAddress(), FONT_NORMAL, AlignEnum.CENTER, false);
        printer.appendPrnStr(params.getMerchantAddress2(), FONT_NORMAL, AlignEnum.CENTER, false);

        printer.appendPrnStr("\n--------------------------------\n", FONT_NORMAL, AlignEnum.LEFT, false);

        printer.appendPrnStr("PRIMARY HOST", FONT_NORMAL, AlignEnum.LEFT, true);
        printer.appendPrnStr("Name           : " + params.getHostName(), FONT_NORMAL, AlignEnum.LEFT, false);
        printer.appendPrnStr("TID            : " + params.getTerminalId(), FONT_NORMAL, AlignEnum.LEFT, false);
        printer.appendPrnStr("MID            : " + params.getMerchantId(), FONT_NORMAL, AlignEnum.LEFT, false);

        /* ================= PRIMARY ================= */

        String ipRaw = params.getIpAddress();
        String primaryAddress = "";
        String primaryPort = "";

        // A null or blank stored address leaves both printed values as empty strings without
        // calling the splitter.
        if (ipRaw != null && !ipRaw.trim().isEmpty()) {
            String[] parts = splitIpAndPort(ipRaw);
            primaryAddress = parts[0];
            primaryPort = parts[1];

        }

        printer.appendPrnStr("Primary Ip     : " + primaryAddress, FONT_NORMAL, AlignEnum.LEFT, true);
        printer.appendPrnStr("Primary Port   : " + primaryPort, FONT_NORMAL, AlignEnum.LEFT, true);

        /* ================= SECONDARY ================= */

        String server2IpRaw = params.getSecIpAddress();
        String secondaryAddress = "";
        String secondaryPort = "";

        if (server2IpRaw != null && !server2IpRaw.trim().isEmpty()) {
            String[] parts = splitIpAndPort(server2IpRaw);
            secondaryAddress = parts[0];
            secondaryPort = parts[1];
        }

        printer.appendPrnStr("Secondary Ip   : " + secondaryAddress, FONT_NORMAL, AlignEnum.LEFT, true);
        printer.appendPrnStr("Secondary Port : " + secondaryPort, FONT_NORMAL, AlignEnum.LEFT, true);

        printer.appendPrnStr("Currency Code  : " + params.getCurrencyType(), FONT_NORMAL, AlignEnum.LEFT, true);
        printer.appendPrnStr("\n--------------------------------\n", FONT_NORMAL, AlignEnum.LEFT, false);
        String secHostName = params.getSecHostName();

        // TextUtils.isEmpty treats null and empty alike, so the whole second host block is skipped
        // when no name is stored; a name made only of spaces still prints it.
        if (!TextUtils.isEmpty(secHostName)) {
            printer.appendPrnStr("SECONDARY HOST", FONT_NORMAL, AlignEnum.LEFT, true);
            printer.appendPrnStr("Name           : " + params.getSecHostName(), FONT_NORMAL, AlignEnum.LEFT, false);
            printer.appendPrnStr("TID            : " + params.getSecHostTerminalId(), FONT_NORMAL, AlignEnum.LEFT, false);
            printer.appendPrnStr("MID            : " + params.getSecHostMerchantId(), FONT_NORMAL, AlignEnum.LEFT, false);
            String ipRaw2 = params.getSecHostIpAddress();
            String primaryAddress2 = "";
            String primaryPort2 = "";

            if (ipRaw2 != null && !ipRaw2.trim().isEmpty()) {
                String[] parts = splitIpAndPort(ipRaw2);
                primaryAddress2 = parts[0];
                primaryPort2 = parts[1];
            }
            printer.appendPrnStr("Primary Ip     : " + primaryAddress2, FONT_NORMAL, AlignEnum.LEFT, true);
            printer.appendPrnStr("Primary Port   : " + primaryPort2, FONT_NORMAL, AlignEnum.LEFT, true);
            String ipRaw3 = params.getSecHostSecIpAddress();
            String primaryAddress3 = "";
            String primaryPort3 = "";

            if (ipRaw3 != null && !ipRaw3.trim().isEmpty()) {
                String[] parts = splitIpAndPort(ipRaw3);
                primaryAddress3 = parts[0];
                primaryPort3 = parts[1];
            }
            printer.appendPrnStr("Secondary Ip   : " + primaryAddress3, FONT_NORMAL, AlignEnum.LEFT, true);
            printer.appendPrnStr("Secondary Port : " + primaryPort3, FONT_NORMAL, AlignEnum.LEFT, true);

            // The currency comes from the same getter as in the first block, so both blocks show
            // the same code.
            printer.appendPrnStr("Currency Code  : " + params.getCurrencyType(), FONT_NORMAL, AlignEnum.LEFT, true);
            printer.appendPrnStr("\n--------------------------------\n", FONT_NORMAL, AlignEnum.LEFT, false);
        }

        // The print result is only logged; the screen is not updated on success or failure.
        printer.startPrint(true, result -> Log.d("Print", "Print result = " + result));
    }

    /**
     * Turns a stored address into a pair of address and port, neither of them null. Null or blank
     * input gives two empty strings. An http or https URL with an explicit port gives its host and
     * port. Without a port, or if URL parsing throws, the whole trimmed string comes back with an
     * empty port. Any other text is split at the last colon, so "host:8583" gives "host" and
     * "8583", and text with no colon comes back whole with an empty port.
     */
    private String[] splitIpAndPort(String ipRaw) {

        if (ipRaw == null || ipRaw.trim().isEmpty()) {
            return new String[]{"", ""};
        }

        ipRaw = ipRaw.trim();

        // ❗ HTTP / HTTPS handle as URL
        if (ipRaw.startsWith("http://") || ipRaw.startsWith("https://")) {
            try {
                URL url = new URL(ipRaw);

                String host = url.getHost();
                int port = url.getPort();
                String path = url.getPath();

                // URL.getPort returns -1 when the string names no port, and the scheme's default
                // port is not filled in, so that case keeps the full URL text as the address.
                if (port != -1) {
                    return new String[]{host, String.valueOf(port)};
                } else {
                    return new String[]{ipRaw, ""};
                }

            } catch (Exception e) {
                return new String[]{ipRaw, ""};
            }
        }

        // ✅ Normal IP:PORT handle
        int index = ipRaw.lastIndexOf(":");
        if (index == -1) {
            return new String[]{ipRaw, ""};
        }

        String ip = ipRaw.substring(0, index);
        String port = ipRaw.substring(index + 1);

        return new String[]{ip, port};
    }

    /**
     * Appends the logo centred between blank lines. Images wider than 384 pixels are scaled to 384
     * with the height kept in ratio: 576x200 gives 384 by (int)(200 x 0.6667) = 133. Narrower
     * images are used as they are. A null logo or printer skips the logo, and an exception is only
     * logged, so the rest of the receipt still prints.
     */
    private void printLogo(Bitmap logo) {
        try {
            if (logo == null || printer == null) return;

            Bitmap resized = logo;

            if (logo.getWidth() > 384) {
                int newHeight = (int) (logo.getHeight() * (384f / logo.getWidth()));
                resized = Bitmap.createScaledBitmap(logo, 384, newHeight, true);
            }

            printer.appendPrnStr("\n", FONT_NORMAL, AlignEnum.CENTER, false);
            printer.appendImage(resized, AlignEnum.CENTER);
            printer.appendPrnStr("\n", FONT_NORMAL, AlignEnum.CENTER, false);

        } catch (Exception e) {
            Log.e("PRINT", "Logo error: " + e.getMessage());
        }
    }

}
