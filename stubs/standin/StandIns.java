// Starts the loopback stand-ins for the terminal's outside hosts together (not part of the app):
// the bank's ISO 8583 host (standin.bank.BankHost) and the TMS / KPay / e-receipt HTTP server
// (standin.http.HttpHost), with the TMS pointing terminals at this bank host. The ECR service
// stand-in (standin.ecr.EcrServiceStandIn) is a binder the Robolectric host registers itself.
// Start: java -cp <class path> standin.StandIns [bankPort] [httpPort]
package standin;

import com.evtevik.paylibs.utils.LogUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import standin.bank.BankHost;
import standin.http.HttpHost;

public final class StandIns implements Closeable {

    public final BankHost bank;
    public final HttpHost http;

    private StandIns(BankHost bank, HttpHost http) {
        this.bank = bank;
        this.http = http;
    }

    /** Port 0 picks a free port; the TMS configuration names the bank host's real port. */
    public static StandIns start(int bankPort, int httpPort) throws IOException {
        BankHost bank = new BankHost(bankPort, new File(BankHost.KEYSTORE), BankHost.TEST_TMK).start();
        HttpHost http = new HttpHost(httpPort, "127.0.0.1:" + bank.getPort()).start();
        return new StandIns(bank, http);
    }

    @Override
    public void close() throws IOException {
        http.close();
        bank.close();
    }

    public static void main(String[] args) throws Exception {
        // android.util.Log has no native side outside Android
        LogUtil.setLevel(LogUtil.NOTHING);
        start(args.length > 0 ? Integer.parseInt(args[0]) : BankHost.DEFAULT_PORT,
                args.length > 1 ? Integer.parseInt(args[1]) : HttpHost.DEFAULT_PORT);
        Thread.currentThread().join();
    }
}
