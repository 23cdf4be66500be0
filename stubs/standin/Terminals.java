// Stand-in shared by the loopback host stand-ins (not part of the app): the identities the stand-in
// TMS hands out per terminal serial, derived so that the bank host and the KPay stand-in can
// check them again without sharing state, even when each runs alone.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Terminals {

    private Terminals() {
    }

    /** 8-digit card-host terminal id for a serial: "6" and 7 digits of the serial's hash. */
    public static String tidForSerial(String serial) {
        return "6" + digits(sha256Hex("tid:" + serial), 7);
    }

    /** 15-digit card-host merchant id that belongs to a terminal id. */
    public static String midForTid(String tid) {
        return "1000000" + tid;
    }

    /** A terminal id the stand-in TMS can have handed out. */
    public static boolean isTid(String tid) {
        return tid != null && tid.matches("6\\d{7}");
    }

    /** KPay merchant code of the QR host (digits only, as the app keeps it). */
    public static String qrMerchantForTid(String tid) {
        return "2000000" + tid;
    }

    public static String appIdForSerial(String serial) {
        return "kp" + sha256Hex("appid:" + serial).substring(0, 30);
    }

    /** The KPay signing key of an app id. */
    public static String appKeyForAppId(String appId) {
        return sha256Hex("app_key:" + appId).substring(0, 32);
    }

    /** The key the cash register and the app share for ECR frames. */
    public static String ecrKeyForSerial(String serial) {
        return sha256Hex("ecr:" + serial).substring(0, 16).toUpperCase();
    }

    /** Lower-case hex SHA-256 of the UTF-8 bytes. */
    public static String sha256Hex(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(h.length * 2);
            for (byte b : h) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digits(String hex, int n) {
        long v = Long.parseLong(hex.substring(0, 12), 16) % (long) Math.pow(10, n);
        return String.format("%0" + n + "d", v);
    }
}
