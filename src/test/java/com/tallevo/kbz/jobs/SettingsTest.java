package com.tallevo.kbz.jobs;

import static com.tallevo.kbz.jobs.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.core_utils.SharedPreferencesUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.core_utils.SystemParamsSettings;
import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.Terminal;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.xinguodu.ddiinterface.SimTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Terminals;

/**
 * Job 19: the settings behind the drawer's "Function" and the setting password: the TMS URL,
 * the configuration update through it (confirmed over an unsettled sale), the host configuration
 * (shown and printed), the inject key screen; and the store the settings are read back from
 * after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SystemParamsOperation params;
    private MainActivity activity;

    /** Taps the TMS URL card, types the address in its dialog and saves it. */
    private void enterTmsUrl(String url) throws Exception {
        activity.findViewById(R.id.tmsAddressCard).performClick();
        run(200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(url);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(200);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void tmsUrlUpdateHostConfigInjectKeyAndStore() throws Exception {
        freshSettings();
        Terminal.startHosts();
        params = SystemParamsOperation.getInstance();
        params.setActive(true);
        params.setDownloadedParams(true);
        String tms = Terminal.hosts.http.baseUrl();
        String serial = TerminalUtil.getInstance().getSerialNo();
        activity = startMainActivity();

        // Function, the setting password (none downloaded yet: the built-in one), the settings.
        click(activity.findViewById(R.id.navi_fragment), "Function");
        assertTrue(reach(activity, "inputPasswordFragment"));
        type(activity.findViewById(R.id.passwordKeyboard), "222222");
        activity.findViewById(R.id.btnConfirm).performClick();
        assertTrue(reach(activity, "nav_settings"));
        assertTrue(texts(activity).contains(tms));

        // TMS URL: a non-http address is refused, an http one is saved and shown.
        enterTmsUrl("ftp://127.0.0.1/");
        assertTrue(dialog().contains("The TMS URL is not valid"));
        assertEquals(tms, params.getTmsAddress());
        enterTmsUrl(tms + "tms/");
        assertTrue(dialog().contains("The application will restart"));
        assertEquals(tms + "tms/", params.getTmsAddress());
        assertTrue(texts(activity).contains(tms + "tms/"));

        // Update configuration with a sale not yet settled asks first; on "Continue" it goes to
        // the new address and stores the terminal's configuration.
        PayDetail sale = new PayDetail();
        sale.setTransactionType(1);
        sale.setVoucherNo("000001");
        SharedViewModel shared = new ViewModelProvider(activity).get(SharedViewModel.class);
        Thread insert = new Thread(() -> shared.insertPayDetail(sale));
        insert.start();
        insert.join();
        activity.findViewById(R.id.updateConfigCard).performClick();
        assertTrue(until(() -> dialog().contains("If you can take your own risk!")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> dialog().contains("Configuration updated")));
        String tid = Terminals.tidForSerial(serial);
        String mid = Terminals.midForTid(tid);
        assertEquals(tid, params.getTerminalId());

        // Host configuration shows the stored host; Print prints it.
        activity.findViewById(R.id.hostConfigCard).performClick();
        assertTrue(reach(activity, "hostConfigFragment"));
        String port = String.valueOf(Terminal.hosts.bank.getPort());
        String shown = texts(activity);
        assertTrue(shown, shown.contains(tid) && shown.contains(mid) && shown.contains(port));
        // The lines are drawn with the app's typeface (Android's Paint), so the paper is read
        // back as printed strips (one a line), not as text.
        SimTerminal.getInstance().clearPrinter();
        click(activity.getWindow().getDecorView(), "Print");
        assertTrue(until(() -> SimTerminal.getInstance().getPrintedImages().size() > 20));

        // Inject key shows the identity the key loader is given.
        assertTrue(backTo(activity, "nav_settings"));
        activity.findViewById(R.id.injectKeyCard).performClick();
        assertTrue(reach(activity, "injectKeyFragment"));
        shown = texts(activity);
        assertTrue(shown, shown.contains(tid) && shown.contains(mid) && shown.contains(serial));

        // After a restart the settings are read back from the stored file.
        SystemParamsSettings stored = (SystemParamsSettings) SharedPreferencesUtil.readObj("SystemParamsSettings");
        assertEquals(tms + "tms/", stored.getTmsAddress());
        assertEquals(tid, stored.getTerminalId());
        assertEquals(mid, stored.getMerchantId());
        assertTrue(stored.isActive() && stored.isDownloadedParams());
    }
}
