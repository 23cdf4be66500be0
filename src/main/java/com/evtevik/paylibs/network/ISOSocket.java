/*
 * Sends a pre-built request over plain TCP or TLS to a host address read from
 * SystemParamsOperation, and reads back a response framed by a 2-byte length prefix. The shared
 * instance from getInstance keeps the address, the open socket and its streams, and the reversal
 * flags between calls. Each exchange opens a fresh socket, and closeSocket closes it and nulls
 * those fields. enqueue picks TLS or TCP from settings, does the work on an io thread and reports
 * to an ISOCallback on the main thread. A failure after the request was written is reported as
 * REVERSAL instead of the error text. Transaction does a blocking exchange on the caller's thread,
 * and initContext must run before any TLS exchange.
 */
package com.evtevik.paylibs.network;

import android.content.Context;
import android.text.TextUtils;

import com.evtevik.paylibs.R;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.core_utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class ISOSocket {

    /**
     * Created lazily by getInstance, so every caller of getInstance shares this instance's
     * address, socket and flag fields.
     */
    private static ISOSocket INSTANCE;

    /**
     * Plain TCP socket of the current exchange, also set by isOnline; closeSocket closes it and
     * sets it back to null.
     */
    private Socket socket;
    /**
     * Upper bound in ms that initTimeout applies to connectTimeout.
     */
    private static final int DEFAULT_TIMEOUT = 30000; // 30s

    /**
     * Streams of whichever socket is open; readFrame reads inputStream, so a socket must be
     * connected and its streams taken before readFrame runs.
     */
    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    /**
     * The initial 20 is replaced by initTimeout in the constructor; the TLS path uses the result
     * as its connect timeout in ms.
     */
    private int connectTimeout = 20;
    private int socketTimeout = 10;

    /**
     * Transaction waits until more than this many bytes, so at least 22, are buffered before it
     * starts reading.
     */
    private int receiveDataLen = 21;

    /**
     * Target host and port; enqueue reloads both from the primary setting on each call, unless
     * switchIp set the secondary just before.
     */
    private String serverIP;
    private int serverPort;
    private Context context;

    /**
     * Holds the callback from the latest enqueue call; the observer inside enqueue calls the
     * captured parameter of that call.
     */
    ISOCallback listener;

    /**
     * Byte count of the last response, or -1 when nothing was read; it is written on the io thread
     * and read in onNext to pass to the listener.
     */
    int rLen = 0;

    private SSLSocket sslSocket;
    /**
     * Passed to ISOCallback.onError when a failure happens after the request bytes were written,
     * so the caller can tell a request that was sent from one that was not.
     */
    private static final String REVERSAL = "REVERSAL";
    private static final String TAG = ISOSocket.class.getSimpleName();

    private boolean isBackupIp = false;
    /**
     * Set by switchIp so that the next enqueue keeps the secondary address; enqueue clears it, so
     * it lasts for one exchange only.
     */
    private boolean isSwitchIp = false;
    /**
     * True from the moment the request is written until the outcome is delivered; onError reads it
     * to choose between REVERSAL and the exception message.
     */
    private boolean isReversal = false;
    /**
     * Decides whether enqueue reads a response at all; when false, the read is skipped and the
     * exchange fails with "length -1" after the write.
     */
    boolean reversalTestCaseFlag = false;
    /**
     * Copy of the isReversalOn setting, taken at the start of each enqueue.
     */
    boolean reversalSwitchFlag = false;

    /**
     * Reads the primary address and fixes the timeouts at construction, so SystemParamsOperation
     * must be usable before the first getInstance call.
     */
    public ISOSocket() {
        initIpAndPort();
        initTimeout();
        listener = null;
    }

    /**
     * Must be called before any TLS exchange, because getSSLSocketFactory and getClient open the
     * CA certificate from this context's resources.
     */
    public void initContext(Context context) {
        this.context = context;
    }

    public static ISOSocket getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ISOSocket();
        }
        return INSTANCE;
    }

    /**
     * Formats certificate validity bounds for the handshake log, in the device's default time
     * zone.
     */
    private String formatDate(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    /**
     * Wraps the first manager that the factory returns; that entry must be an X509TrustManager, or
     * the cast throws ClassCastException.
     */
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                        try {
                            if (certs != null && certs.length > 0) {
                                certs[0].checkValidity();
                            } else {
                                originalTrustManager.checkClientTrusted(certs, authType);
                            }
                        } catch (CertificateException e) {
                            LogUtil.d("checkClientTrusted", e.toString());
                        }
                    }
                    // Checks the leaf certificate's dates first, then validates the full chain
                    // against the single trusted CA; either failure is logged and rethrown, which
                    // aborts startHandshake.
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            if (certs != null && certs.length > 0) {
                                certs[0].checkValidity();
                            }
                            originalTrustManager.checkServerTrusted(certs, authType);
                        } catch (CertificateException e) {
                            LogUtil.d("checkServerTrusted", e.toString());
                            throw e;
                        }
                    }
                }
        };
    }

    /**
     * Builds a new TLS context on every call, and its only trust anchor is the certificate in the
     * raw resource, so the server chain must lead to that certificate.
     */
    private SSLSocketFactory  getSSLSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = context.getResources().openRawResource(R.raw.uat_test);

        // 1) Only ONE certificate in PEM format (no bundle)
        java.security.cert.Certificate ca = cf.generateCertificate(caInput);
        caInput.close();

        // 2) Build KeyStore and trust this CA
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty in-memory store that can then take the CA entry.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // 3) TrustManager that trusts only this CA
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        // Wrap trust managers to also check certificate validity
        TrustManager[] trustManagers = getWrappedTrustManagers(tmf.getTrustManagers());

        // 4) SSLContext with TLS only + wrapped trust manager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null random lets the
        // provider pick its own source.
        sslContext.init(null, trustManagers, null);
        return sslContext.getSocketFactory();
    }

    /**
     * Builds an OkHttpClient that trusts the same single CA; it creates one socket from the
     * factory and closes it at once before building the client.
     */
    private OkHttpClient getClient() throws CertificateException,
            KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        InputStream caInput = context.getResources().openRawResource(R.raw.uat_test);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate ca= (X509Certificate) cf.generateCertificate(caInput);

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);

        // This local SSLContext is named context, so from here on it hides the Android Context
        // field.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), new SecureRandom());
        SSLSocketFactory sslFactory = context.getSocketFactory();
        SSLSocket socket = (SSLSocket) sslFactory.createSocket();
        if (socket != null) {
            socket.close();
        }

        return new OkHttpClient.Builder().
                sslSocketFactory(sslFactory).build();
    }


    /**
     * Probes the current address with a 60 s connect timeout; on success the connected socket
     * stays in the socket field until closeSocket runs.
     */
    public boolean isOnline() {
        try
        {
            socket = new Socket();
            socket.connect(new InetSocketAddress(serverIP, serverPort), 60000);
            return true;
        } catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Needs sslSocket to exist already; SO_TIMEOUT is fixed at 60 s, while timeOut bounds only the
     * connect.
     */
    private boolean isSSLOnline(int timeOut, ObservableEmitter<byte[]> e) {
        try {
            sslSocket.setSoTimeout(60000);
            final InetSocketAddress address = new InetSocketAddress(this.serverIP, this.serverPort);
            this.sslSocket.connect(address, timeOut);
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * The setting holds "host" or "host:port"; this keeps the text before the first colon, so
     * "host:7001" gives "host".
     */
    private String getIp() {
        String hostIP = SystemParamsOperation.getInstance().getIpAddress();
        if (hostIP.contains(":")) {
            hostIP = hostIP.split(":")[0];
        }
        return hostIP;
    }

    /**
     * Falls back to 5001 when there is no colon or the text after it is not a number; "host: 7001
     * " gives 7001, because the port text is trimmed.
     */
    private int getPort() {
        int hostPort = 5001;
        String hostIP = SystemParamsOperation.getInstance().getIpAddress();
        boolean isContainsPort = hostIP.contains(":");
        if (isContainsPort) {
            String mPort = hostIP.split(":")[1];
            try {
                hostPort = Integer.parseInt(mPort.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hostPort;
    }

    /**
     * Same parsing as getIp, applied to the secondary address setting.
     */
    private String getSecondaryIp() {
        String hostIP = SystemParamsOperation.getInstance().getSecIpAddress();
        if (hostIP.contains(":")) {
            hostIP = hostIP.split(":")[0];
        }
        return hostIP;
    }

    /**
     * Same parsing and 5001 fallback as getPort, applied to the secondary address setting.
     */
    private int getSecondaryPort() {
        int hostPort = 5001;
        String hostIP = SystemParamsOperation.getInstance().getSecIpAddress();
        boolean isContainsPort = hostIP.contains(":");
        if (isContainsPort) {
            String mPort = hostIP.split(":")[1];
            try {
                hostPort = Integer.parseInt(mPort.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hostPort;
    }

    /**
     * Points the next enqueue at the secondary host; it must be called before that enqueue, which
     * uses up the flag instead of reloading the primary.
     */
    public void switchIp() {
        isSwitchIp = true;
        serverIP = getSecondaryIp();
        serverPort = getSecondaryPort();
    }

    /**
     * Socket work runs on the io scheduler and callbacks arrive on the main thread. The response
     * is read into a 2048-byte buffer until its frame is whole (readFrame), and the listener
     * receives that buffer together with the byte count.
     */
    public void enqueue(final byte[] sendBuff, final int sendLen, boolean reversalTrans, ISOCallback listener) {
        this.listener = listener;

        // A new buffer for each call; the emitter fills it and the observer hands this same array
        // to the listener.
        final byte[] recBuff = new byte[2048];

        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) {

                // Reloading here means a changed primary setting takes effect on every exchange,
                // not only at construction.
                if(!isSwitchIp) {
                    serverIP = getIp();
                    serverPort = getPort();
                } else {
                    isSwitchIp = false;
                }

                // With the reversal setting on, only calls marked reversalTrans read a response;
                // with it off, every call reads. An unread response ends in onError after the
                // write, so the listener gets REVERSAL.
                reversalSwitchFlag = SystemParamsOperation.getInstance().isReversalOn();
                if(reversalSwitchFlag) {
                    if(reversalTrans) {
                        reversalTestCaseFlag = true;
                    } else {
                        reversalTestCaseFlag = false;
                    }
                } else {
                    reversalTestCaseFlag = true;
                }

                // Defaults in ms used when the settings are blank: 60 s for reads and 16 s for the
                // connect.
                int readTimeout = 60000;
                int responseTimeout = 16000;

                if(SystemParamsOperation.getInstance().getHostReadTimeout() != null && !TextUtils.equals(SystemParamsOperation.getInstance().getHostReadTimeout(), "")) {
                    // Settings hold whole seconds, and appending "000" turns "45" into 45000 ms; a
                    // non-numeric setting throws NumberFormatException here.
                    readTimeout = Integer.parseInt(SystemParamsOperation.getInstance().getHostReadTimeout() + "000");
                }

                if(SystemParamsOperation.getInstance().getHostResponseTimeout() != null && !TextUtils.equals(SystemParamsOperation.getInstance().getHostResponseTimeout(), "")) {
                    // In spite of its name, this value is used below as the TCP connect timeout,
                    // not as a read limit.
                    responseTimeout = Integer.parseInt(SystemParamsOperation.getInstance().getHostResponseTimeout() + "000");
                }

                LogUtil.d("PayLib", "Socket IP:" + serverIP + " PORT: " + serverPort);

                // The TLS path uses fixed 60 s reads and connectTimeout; the host timeout settings
                // above apply only to plain TCP.
                if(SystemParamsOperation.getInstance().isSslOn()) {
                    try {
                        SSLSocketFactory socketFactory = getSSLSocketFactory();
                        sslSocket = (SSLSocket) socketFactory.createSocket();
                        // Allows TLS 1.2 only, so a server that cannot use it fails the handshake.
                        sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});

                        sslSocket.setSoTimeout(60000);    //set SO_TIMEOUT (unit ms)
                        InetSocketAddress sc_addr = new InetSocketAddress(serverIP, serverPort);
                        sslSocket.connect(sc_addr, connectTimeout);   //set connection timeout
                        // Handshakes explicitly so that trust or protocol failures show up here,
                        // before any request bytes are written, and are reported with their own
                        // message rather than REVERSAL.
                        sslSocket.startHandshake();

                        SSLSession session = sslSocket.getSession();

                        LogUtil.d(TAG, "SSL handshake success to " + serverIP + ":" + serverPort + "\n");
                        LogUtil.d(TAG, "TLS handshake success to " + serverIP + ":" + serverPort + "\n");

                        LogUtil.d(TAG, "TLS version: " + session.getProtocol() + "\n");
                        LogUtil.d(TAG, "Cipher suite: " + session.getCipherSuite() + "\n");


                        // Logging only: any failure while reading peer details is ignored and does
                        // not affect the exchange.
                        try {
                            Certificate[] peerCertificates = session.getPeerCertificates();
                            if (peerCertificates != null && peerCertificates.length > 0) {
                                LogUtil.d(TAG, "Peer certificates:\n");
                                for (int i = 0; i < peerCertificates.length; i++) {
                                    X509Certificate cert = (X509Certificate) peerCertificates[i];
                                    LogUtil.d(TAG, "  [" + i + "] Subject: " + cert.getSubjectX500Principal().getName() + "\n");
                                    LogUtil.d(TAG, "      Issuer:  " + cert.getIssuerX500Principal().getName() + "\n");
                                    LogUtil.d(TAG, "      Valid:   " + formatDate(cert.getNotBefore()) + " - " + formatDate(cert.getNotAfter()) + "\n");
                                }
                            }
                        } catch (Exception e0) {
                        }

                        inputStream = sslSocket.getInputStream();
                        outputStream = sslSocket.getOutputStream();

                        outputStream.write(sendBuff, 0, sendLen);
                        outputStream.flush(); // apply write data

                        LogUtil.d("PayLib", "------------ SENT DATA SUCCESSFULLY ---------");

                        // Set right after the write: from here on, any failure means the host may
                        // already hold the request, which onError reports as REVERSAL.
                        isReversal = true;

                        if(reversalTestCaseFlag) {
                            // A response split across TCP segments is read on until it is whole.
                            rLen = readFrame(recBuff, 0);
                        } else {
                            rLen = -1;
                        }

                        // -1 comes either from the skipped read or from readFrame when the stream
                        // closed before any byte arrived.
                        if(rLen == -1) {
                            e.onError(new Throwable("length -1"));
                        } else {
                            e.onNext(recBuff);
                        }
                        LogUtil.d("PayLib", "------------ RECEIVED DATA SUCCESSFULLY ---------");
                        // After onNext this leads to the observer's onComplete; after onError the
                        // emitter ignores it, because the sequence has already ended.
                        e.onComplete();
                    } catch (IOException | NoSuchAlgorithmException | KeyManagementException | CertificateException | KeyStoreException e1) {
                        e1.printStackTrace();
                        e.onError(e1);
                    } finally {
                        // Closes and nulls the connection fields whether the exchange worked or
                        // not; the later closeSocket calls in the observer then find null fields
                        // and do nothing.
                        closeSocket();
                    }
                } else {
                    LogUtil.d("PayLib", "Socket IP:" + serverIP + " PORT: " + serverPort);

                    try {
                        socket = new Socket();
                        LogUtil.d("PayLib", "Host Read Timeout:" + readTimeout);
                        // SO_TIMEOUT bounds each blocking read in readFrame; a read that waits
                        // longer throws SocketTimeoutException, an IOException that the catch
                        // below passes on as an error after the write.
                        socket.setSoTimeout(readTimeout);
                        socket.setSoLinger(true, readTimeout);
                        LogUtil.d("PayLib", "Host Connect Timeout:" + responseTimeout);
                        LogUtil.d("PayLib", "Reversal Status : " + isReversal);
                        // Example: a response-timeout setting of "20" lets the connect wait 20000
                        // ms before it fails with the exception's own message.
                        socket.connect(new InetSocketAddress(serverIP, serverPort), responseTimeout);
                        inputStream = socket.getInputStream();
                        outputStream = socket.getOutputStream();

                        outputStream.write(sendBuff, 0, sendLen);
                        outputStream.flush(); // apply write data

                        LogUtil.d("PayLib", "------------SENT DATA SUCCESSFULLY---------");

                        isReversal = true;

                        if(reversalTestCaseFlag) {
                            // Same framing rule as the TLS branch: reads continue until the length
                            // prefix is satisfied, the buffer is full or the stream ends.
                            rLen = readFrame(recBuff, 0);
                        } else {
                            reversalTestCaseFlag = true;
                            rLen = -1;
                        }

                        if(rLen == -1) {
                            e.onError(new Throwable("length -1"));
                        } else {
                            e.onNext(recBuff);
                        }
                        LogUtil.d("PayLib", "------------RECEIVED DATA SUCCESSFULLY---------");
                        e.onComplete();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        e.onError(ex);
                    } finally {
                        closeSocket();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        // Logs the whole 2048-byte buffer, trailing unused bytes included; the
                        // listener gets rLen to know how many bytes are valid.
                        LogUtil.d("PayLib", "onNext raw:" + ByteUtil.bytes2HexStr(bytes));
                        listener.onReceive(recBuff, rLen);
                        isReversal = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("PayLib", "E:" + e.toString());
                        // Runs on the main thread and works on the shared connection fields.
                        closeSocket();
                        // A failure before the write, such as a refused connect or a failed
                        // handshake, leaves isReversal false, so the listener gets the exception
                        // message instead.
                        if(isReversal) {
                            listener.onError(REVERSAL);
                            isReversal = false;
                        } else {
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d("PayLib", "onComplete");
                        closeSocket();
                        // Reset so that a failure in the next exchange before its write is not
                        // reported as REVERSAL.
                        isReversal = false;
                        listener.onComplete();
                    }
                });
    }

    /**
     * Blocking variant that uses the configured primary address. recBuff
     * must be large enough for the entire response, since reads fill it starting at the running
     * total.
     */
    public void Transaction(byte[] sendBuff, int sendLen, byte[] recBuff, int[] recLen) throws Exception {
        try {
            // Uses the shared socket and stream fields, so it must not overlap an enqueue exchange
            // on the same instance.
            socket = new Socket();

            int writeTimeout = 10000; // ms

            // Each blocking read, including those inside readFrame, waits at most 10 s.
            socket.setSoTimeout(writeTimeout);
            // A linger time of 0 makes close reset the connection instead of waiting for unsent
            // data.
            socket.setSoLinger(true, 0);

            serverIP = getIp();
            serverPort = getPort();

            try {
                socket.connect(new InetSocketAddress(serverIP, serverPort), 10000);
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();

                outputStream.write(sendBuff, 0, sendLen);
                outputStream.flush();

                int available;
                int readTotal = 0;

                // wait until more than receiveDataLen bytes are buffered
                while (true) {
                    if ((available = inputStream.available()) > receiveDataLen) {
                        break;
                    }
                    Thread.sleep(50);
                }

                // Drains whatever is buffered, writing each chunk at readTotal so it follows the
                // previous one, and stops at the first check that finds nothing pending.
                while (true) {
                    if ((available = inputStream.available()) <= 0) {
                        break;
                    } else {
                        readTotal += inputStream.read(recBuff, readTotal, available);
                    }

                    Thread.sleep(10);
                }
                // a pause between TCP segments: read on until the frame is whole
                readTotal = readFrame(recBuff, readTotal);
                recLen[0] = readTotal;
                LogUtil.d("PayLib", "RecBuff:" + ByteUtil.bytes2HexStr(recBuff) + ": Length:" + recLen[0]);

            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } finally {
            closeSocket();
        }

    }

    /**
     * Reads on after the first off bytes of buf until the frame is whole: the 2-byte length prefix
     * and the bytes it counts (see ISOMsgX), or until buf is full or the stream ends. Returns the
     * byte count, or -1 when the stream ended before any byte came.
     */
    private int readFrame(byte[] buf, int off) throws IOException {
        // Example: if buf starts 0x00 0x2A, the frame is 2 + 42 = 44 bytes, and reads continue
        // until total reaches 44; while fewer than 2 bytes are in, the length is unknown and
        // reading goes on.
        int total = off;
        while (total < buf.length && (total < 2 || total < 2 + (((buf[0] & 0xFF) << 8) | (buf[1] & 0xFF)))) {
            // Each read asks for all remaining space, so total can pass the frame length when
            // extra bytes arrive in the same chunk.
            int n = inputStream.read(buf, total, buf.length - total);
            if (n == -1) break;
            total += n;
        }
        // A stream that ends after some bytes still returns that partial count, so callers see a
        // short frame rather than -1.
        return total == 0 ? -1 : total;
    }

    private void initIpAndPort() {
        serverIP = getIp();
        serverPort = getPort();
    }

    /**
     * Closes streams before sockets and nulls every field so the next exchange starts from
     * nothing; each close is caught separately, so one failure does not skip the rest.
     */
    private void closeSocket() {
        close(inputStream);
        close(outputStream);
        close(sslSocket);
        close(socket);

        inputStream = null;
        outputStream = null;
        socket = null;
        sslSocket = null;
    }

    private void close(Closeable closable) {
        try {
            if (closable != null) {
                closable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timeout is a fixed "60" seconds: 60 * 1000 = 60000 ms exceeds DEFAULT_TIMEOUT, so
     * connectTimeout and socketTimeout both end at 30000 ms.
     */
    private void initTimeout() {
        final String timeout = "60";

        if (!TextUtils.isEmpty(timeout) && Utils.isNumeric(timeout)) {
            connectTimeout = Integer.parseInt(timeout) * 1000; // ms
            if (connectTimeout > DEFAULT_TIMEOUT)
                connectTimeout = DEFAULT_TIMEOUT; // ms
            socketTimeout = connectTimeout;
        }
    }

    /**
     * Throws RuntimeException when the address is not a dotted IPv4 address or the port is not
     * above zero, so host names are rejected as well.
     */
    private void checkIpAndPort() {
        LogUtil.d("TAG", "Checking IP and Port!");
        if (!validIP(serverIP))
            throw new RuntimeException("illegal server ip!");
        if (serverPort <= 0)
            throw new RuntimeException("illegal server port!");
    }

    private boolean validIP(String ip) {
        if (ip == null || ip.isEmpty()) return false;
        String trimmed = ip.trim();
        if ((trimmed.length() < 6) & (trimmed.length() > 15)) return false;

        try {
            Pattern pattern = Pattern.compile("^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");
            Matcher matcher = pattern.matcher(ip);
            return matcher.matches();
        } catch (PatternSyntaxException exception) {
            return false;
        }
    }

}
