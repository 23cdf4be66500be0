// Stand-in for the native key download library "dlkeyjni" behind
// com.dorvovan.downloadkey.jniinterface.CallNative (not available here): a Robolectric shadow whose
// static initializer skips System.loadLibrary. It runs the terminal side of a plain key download
// with the key loader on the other end of the serial port, through the library's callbacks in
// Provider (CbDLKeySendData, CbDLKeyEndProcess), which DownloadCom frames (02 LL LL data 03 XOR)
// and sends:
//   terminal -> loader, on DlKeyStartProcess: KEY REQUEST
//       01 | TMK index | SN length, SN | MID length, MID | TID length, TID   (SN/MID/TID in ASCII)
//   loader -> terminal: KEY DATA
//       81 | key text, as DownloadCom.parseKeyInfo reads it (TMK length (2), TMK, 1 byte, key
//            type, TPK length (2), TPK, TAK length (2), TAK, info length (2), info), in the clear
//   terminal -> loader, after the keys are written: KEY RESULT
//       02 | TMK index | key type | 00 | result (00 written; DownloadCom sets 04 when writing failed)
//   any other message from the loader ends the download: the terminal answers
//       0F | TMK index | 00 | 00 | 01
// and the flow ends with an error.
package standin.emv;

import com.dorvovan.downloadkey.downloadflow.Provider;
import com.dorvovan.downloadkey.jniinterface.CallNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(value = CallNative.class, isInAndroidSdk = false)
public class ShadowCallNative {

    private static final byte KEY_REQUEST = 0x01;
    private static final byte KEY_RESULT = 0x02;
    private static final byte KEY_ERROR = 0x0F;
    private static final byte KEY_DATA = (byte) 0x81;

    /** Status for CbDLKeySendData: 1 wait for the loader's answer, anything else stop. */
    private static final int CONTINUE = 1;
    private static final int STOP = 0;

    private static int tmkIndex;
    private static byte[] sn = new byte[0];
    private static byte[] mid = new byte[0];
    private static byte[] tid = new byte[0];

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    /** type is the TMK index (DownloadCom passes it), then SN, MID and TID. */
    @Implementation
    protected static int DlKeySetParam(int type, byte[] data, byte[] data1, byte[] data2) {
        tmkIndex = type;
        sn = data == null ? new byte[0] : data.clone();
        mid = data1 == null ? new byte[0] : data1.clone();
        tid = data2 == null ? new byte[0] : data2.clone();
        return 0;
    }

    /** Sends the KEY REQUEST and lets DownloadCom wait for the loader's answer. */
    @Implementation
    protected static int DlKeyStartProcess() {
        byte[] request = new byte[2 + 3 + sn.length + mid.length + tid.length];
        int i = 0;
        request[i++] = KEY_REQUEST;
        request[i++] = (byte) tmkIndex;
        for (byte[] field : new byte[][]{sn, mid, tid}) {
            request[i++] = (byte) field.length;
            System.arraycopy(field, 0, request, i, field.length);
            i += field.length;
        }
        return new Provider().CbDLKeySendData(request, request.length, CONTINUE);
    }

    /** One message from the loader; 1 when it was taken. */
    @Implementation
    protected static int DlKeyReceiveData(byte[] data, int dataLen) {
        Provider provider = new Provider();
        if (data != null && dataLen > 1 && dataLen <= data.length && data[0] == KEY_DATA) {
            byte[] keyText = Arrays.copyOfRange(data, 1, dataLen);
            byte keyType = keyText.length > 2 ? keyTypeOf(keyText) : 0;
            byte[] result = new byte[]{KEY_RESULT, (byte) tmkIndex, keyType, 0x00, 0x00};
            provider.CbDLKeyEndProcess(result, result.length, keyText, keyText.length);
            return 1;
        }
        byte[] error = new byte[]{KEY_ERROR, (byte) tmkIndex, 0x00, 0x00, 0x01};
        provider.CbDLKeySendData(error, error.length, STOP);
        return -1;
    }

    /** The key type byte of the key text (after the TMK and the byte that follows it). */
    private static byte keyTypeOf(byte[] keyText) {
        int tmkLen = ((keyText[0] & 0xff) << 8) | (keyText[1] & 0xff);
        int at = tmkLen + 3;
        return at < keyText.length ? keyText[at] : 0;
    }
}
