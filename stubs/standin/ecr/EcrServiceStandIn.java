// Stand-in for the ECR service app (package com.pos.ecr.service), the outside app that links the
// terminal to the cash register: the service side of the com.pos.connection.bridge AIDL
// (ECRService) that the app's ECRHelper binds. It hands cash-register frames to the app's
// ECRListener and collects the app's replies. The cash register reaches it either through the
// public calls below (a test's) or over a loopback TCP port standing for the VSP/Bluetooth link,
// where each frame written is passed to the app and each reply is written back.
// Start alone (link side only, no app bound): java -cp <class path> standin.ecr.EcrServiceStandIn [port]
package standin.ecr;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.pos.connection.bridge.ECRConnection;
import com.pos.connection.bridge.ECRListener;
import com.pos.connection.bridge.ECRRequestCallback;
import com.pos.connection.bridge.ECRService;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.Terminals;

public final class EcrServiceStandIn extends ECRService.Stub implements Closeable {

    /** The package ECRHelper binds. */
    public static final String PACKAGE = "com.pos.ecr.service";
    /** The action of the Intent ECRHelper binds with. */
    public static final String ACTION = "com.pos.connection.bridge.ECRService";
    public static final int DEFAULT_PORT = 5002;
    /** The caller package the app puts into the frame hash (MainFragment). */
    public static final String CALLER_PACKAGE = "com.tallevo.kbz.sit";

    private final List<ECRListener> listeners = new CopyOnWriteArrayList<>();
    private final BlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    private volatile ECRConnection connection;
    private volatile Bundle options;
    private volatile IBinder client;
    private volatile Link link;

    // ---------------------------------------------------------------- ECRService (the app's calls)

    @Override
    public void connect(Bundle bundle, ECRConnection connection) throws RemoteException {
        this.options = bundle;
        this.connection = connection;
        System.out.println("[ecr] connect " + (bundle != null ? bundle.getString("mode") + "/" + bundle.getString("type") : "-"));
        if (connection != null) {
            connection.onConnected();
        }
    }

    @Override
    public void disconnect() throws RemoteException {
        ECRConnection c = connection;
        connection = null;
        if (c != null) {
            c.onDisconnected(0, "disconnected by the terminal");
        }
    }

    @Override
    public void extensionMethod(Bundle bundle) {
        System.out.println("[ecr] extensionMethod " + bundle);
    }

    @Override
    public void register(ECRListener listener) {
        if (listener != null && find(listener) < 0) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregister(ECRListener listener) {
        int i = find(listener);
        if (i >= 0) {
            listeners.remove(i);
        }
    }

    /** The app's reply to the cash register. */
    @Override
    public void send(byte[] bytes, ECRRequestCallback callback) throws RemoteException {
        if (connection == null) {
            if (callback != null) {
                callback.onFailure(-1, "ECR link is not connected");
            }
            return;
        }
        replies.add(bytes.clone());
        System.out.println("[ecr] reply from the app: " + new String(bytes, StandardCharsets.UTF_8));
        Link l = link;
        if (l != null) {
            l.write(bytes);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public int setBinder(IBinder client) {
        this.client = client;
        return 0;
    }

    private int find(ECRListener listener) {
        for (int i = 0; i < listeners.size(); i++) {
            ECRListener l = listeners.get(i);
            if (l == listener || (l.asBinder() != null && l.asBinder() == listener.asBinder())) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- the cash register's side

    /** Passes one cash-register frame to the app; returns how many listeners took it. */
    public int sendFrame(byte[] frame) {
        System.out.println("[ecr] frame to the app: " + new String(frame, StandardCharsets.UTF_8));
        int n = 0;
        for (ECRListener l : listeners) {
            try {
                l.onReceive(frame.clone());
                n++;
            } catch (RemoteException e) {
                listeners.remove(l);
            }
        }
        return n;
    }

    /** The next reply the app sent, or null when none came within the time. */
    public byte[] awaitReply(long timeoutMillis) throws InterruptedException {
        return replies.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public boolean isConnected() {
        return connection != null;
    }

    /**
     * A cash-register request as the app's ECRProcess parses it: the lower-case SHA-256 of
     * ecrKey (upper case) + timestamp + caller package + nonce + serial, then the JSON request.
     * transaction is a TransType name (SALE, VOID, SETTLEMENT, ECHO, QR_SALE, ...).
     */
    public static String requestFrame(String ecrKey, String serial, String transaction, Integer amount,
                                      String trace, String reference) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = String.format("%08d", new SecureRandom().nextInt(100000000));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("transaction", transaction);
        if (amount != null) {
            json.put("amount", amount);
        }
        if (trace != null) {
            json.put("trace", trace);
        }
        if (reference != null) {
            json.put("reference", reference);
        }
        json.put("appId", CALLER_PACKAGE);
        json.put("timestamp", timestamp);
        json.put("nonce", nonce);
        String hash = Terminals.sha256Hex(ecrKey.toUpperCase() + timestamp + CALLER_PACKAGE + nonce + serial);
        return hash + new Gson().toJson(json);
    }

    /**
     * Opens the loopback link a cash register connects to: what it writes is passed to the app as
     * a frame, and the app's replies are written back to it.
     */
    public EcrServiceStandIn listen(int port) throws IOException {
        link = new Link(port, this::sendFrame);
        return this;
    }

    @Override
    public void close() throws IOException {
        Link l = link;
        if (l != null) {
            l.close();
        }
    }

    /**
     * The cash register's loopback TCP link (standing for the VSP/Bluetooth port). It needs no
     * Android classes, so it also runs alone in a plain JVM.
     */
    static final class Link implements Closeable {
        interface Sink {
            int frame(byte[] frame);
        }

        private final ServerSocket server;
        private volatile OutputStream register;

        Link(int port, Sink sink) throws IOException {
            server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> {
                while (!server.isClosed()) {
                    try (Socket s = server.accept()) {
                        System.out.println("[ecr] cash register connected from " + s.getRemoteSocketAddress());
                        register = s.getOutputStream();
                        InputStream in = s.getInputStream();
                        byte[] buf = new byte[4096];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            byte[] frame = new byte[n];
                            System.arraycopy(buf, 0, frame, 0, n);
                            if (sink.frame(frame) == 0) {
                                write("{\"status\":\"CommError\",\"msg\":\"terminal app not bound\"}"
                                        .getBytes(StandardCharsets.UTF_8));
                            }
                        }
                    } catch (IOException e) {
                        if (!server.isClosed()) {
                            e.printStackTrace();
                        }
                    } finally {
                        register = null;
                    }
                }
            }, "standin-ecr");
            t.setDaemon(true);
            t.start();
            System.out.println("[ecr] cash-register link on " + server.getLocalSocketAddress());
        }

        void write(byte[] bytes) {
            OutputStream out = register;
            if (out != null) {
                try {
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    register = null;
                }
            }
        }

        @Override
        public void close() throws IOException {
            server.close();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        // alone there is no terminal app to bind the service, so frames get a CommError answer
        new Link(port, frame -> 0);
        Thread.currentThread().join();
    }
}
