// Stand-in for the native library "nfcusermessage" behind
// com.synerio.nfcusermessage.NfcUserMessage (not available here): a Robolectric shadow whose
// static initializer skips System.loadLibrary. It builds NFC Forum NDEF messages (NDEF 1.0, RTD
// Text, RTD URI, external type "android.com:pkg" application records, Wi-Fi Simple Configuration
// media records, custom records) and returns them as the emulated tag's memory, which
// CardEmulationImpl serves to the reader: for a Type 2 tag the memory from block 0 (serial number
// and lock bytes as zeros, capability container in block 3, NDEF message TLV and terminator TLV
// from block 4), for a Type 4 tag the NDEF file (NLEN, message).
package standin.emv;

import com.dorvovan.oaf.apiv3.card.ndef.NfcTagTypeEnum;
import com.synerio.nfcusermessage.AarNdefRtd;
import com.synerio.nfcusermessage.CustomNdefRecord;
import com.synerio.nfcusermessage.NfcUserMessage;
import com.synerio.nfcusermessage.NfcUserMessageRecord;
import com.synerio.nfcusermessage.TextNdefEnCode;
import com.synerio.nfcusermessage.TextNdefRtd;
import com.synerio.nfcusermessage.UriNdefRtd;
import com.synerio.nfcusermessage.WifiNdefMedia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Implements(value = NfcUserMessage.class, isInAndroidSdk = false)
public class ShadowNfcUserMessage {

    private static final int TNF_WELL_KNOWN = 0x01;
    private static final int TNF_MIME = 0x02;
    private static final int TNF_EXTERNAL = 0x04;

    /** One NDEF record before the message flags are set. */
    private static final class Record {
        final int tnf;
        final byte[] type;
        final byte[] id;
        final byte[] payload;

        Record(int tnf, byte[] type, byte[] id, byte[] payload) {
            this.tnf = tnf;
            this.type = type == null ? new byte[0] : type;
            this.id = id == null ? new byte[0] : id;
            this.payload = payload == null ? new byte[0] : payload;
        }
    }

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected byte[] getNfcUserMessage(int type, NfcUserMessageRecord userMessageRecord) {
        if (userMessageRecord == null) {
            return null;
        }
        List<Record> records = new ArrayList<>();
        if (userMessageRecord.uriArray != null) {
            for (UriNdefRtd u : userMessageRecord.uriArray) {
                records.add(uri(u.uiProtocol, u.uri));
            }
        }
        if (userMessageRecord.textArray != null) {
            for (TextNdefRtd t : userMessageRecord.textArray) {
                records.add(text(t.encode, t.languageCode, t.text));
            }
        }
        if (userMessageRecord.customArray != null) {
            for (CustomNdefRecord c : userMessageRecord.customArray) {
                records.add(new Record(c.tnf & 0x07, ascii(c.type), ascii(c.id), c.payLoad));
            }
        }
        if (userMessageRecord.wifiArray != null) {
            for (WifiNdefMedia w : userMessageRecord.wifiArray) {
                records.add(wifi(w));
            }
        }
        if (userMessageRecord.AarArray != null) {
            for (AarNdefRtd a : userMessageRecord.AarArray) {
                records.add(aar(a.packageName));
            }
        }
        return records.isEmpty() ? null : tagMemory(type, message(records));
    }

    @Implementation
    protected byte[] getNfcUriData(int id, int uiProtocol, String uri) {
        if (uri == null) {
            return null;
        }
        List<Record> records = new ArrayList<>();
        records.add(uri(uiProtocol, uri));
        return tagMemory(id, message(records));
    }

    @Implementation
    protected byte[] getNfcTextData(int type, int encode, String code, String text) {
        if (text == null) {
            return null;
        }
        List<Record> records = new ArrayList<>();
        records.add(text(encode, code, text));
        return tagMemory(type, message(records));
    }

    /**
     * CardEmulationImpl passes the amount, its language code, the activity to start with its
     * data, and the package: a text record with the amount, an external record named after the
     * activity carrying its data, and the application record of the package.
     */
    @Implementation
    protected byte[] getAppWithAmtData(int type, String version, String AID, String amt, String currencyCode,
            String desc) {
        String amount = version;
        String language = AID;
        String activity = amt;
        String activityData = currencyCode;
        String packageName = desc;
        if (amount == null || activity == null || packageName == null) {
            return null;
        }
        List<Record> records = new ArrayList<>();
        records.add(text(TextNdefEnCode.utf_8, language, amount));
        records.add(new Record(TNF_EXTERNAL, ascii(activity), null, utf8(activityData)));
        records.add(aar(packageName));
        return tagMemory(type, message(records));
    }

    // ------------------------------------------------------------------ records

    private static byte[] ascii(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] utf8(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    /** RTD Text: status byte (bit 8 UTF-16, bits 1-6 language code length), language, text. */
    private static Record text(int encode, String languageCode, String text) {
        byte[] lang = ascii(languageCode == null || languageCode.isEmpty() ? "en" : languageCode);
        boolean utf16 = encode == TextNdefEnCode.utf_16;
        byte[] body = text == null ? new byte[0]
                : text.getBytes(utf16 ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_8);
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        p.write((utf16 ? 0x80 : 0x00) | (lang.length & 0x3F));
        p.write(lang, 0, lang.length);
        p.write(body, 0, body.length);
        return new Record(TNF_WELL_KNOWN, ascii("T"), null, p.toByteArray());
    }

    /** RTD URI: identifier code of the abbreviated prefix, then the rest of the URI. */
    private static Record uri(int protocol, String uri) {
        byte[] rest = utf8(uri);
        byte[] p = new byte[rest.length + 1];
        p[0] = (byte) protocol;
        System.arraycopy(rest, 0, p, 1, rest.length);
        return new Record(TNF_WELL_KNOWN, ascii("U"), null, p);
    }

    /** Android application record: external type "android.com:pkg" with the package name. */
    private static Record aar(String packageName) {
        return new Record(TNF_EXTERNAL, ascii("android.com:pkg"), null, ascii(packageName));
    }

    /**
     * Wi-Fi Simple Configuration credential (media type application/vnd.wfa.wsc): network index,
     * SSID, authentication type, encryption type, an empty network key and the broadcast MAC.
     */
    private static Record wifi(WifiNdefMedia w) {
        ByteArrayOutputStream c = new ByteArrayOutputStream();
        attribute(c, 0x1026, new byte[]{0x01});
        attribute(c, 0x1045, utf8(w.ssid));
        attribute(c, 0x1003, new byte[]{(byte) (w.authentication >> 8), (byte) w.authentication});
        attribute(c, 0x100F, new byte[]{(byte) (w.encryption >> 8), (byte) w.encryption});
        attribute(c, 0x1027, new byte[0]);
        attribute(c, 0x1020, new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        attribute(p, 0x100E, c.toByteArray());
        return new Record(TNF_MIME, ascii("application/vnd.wfa.wsc"), null, p.toByteArray());
    }

    private static void attribute(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(type >> 8);
        out.write(type);
        out.write(value.length >> 8);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    /** The records as one NDEF message (MB on the first, ME on the last, short records if small). */
    private static byte[] message(List<Record> records) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < records.size(); i++) {
            Record r = records.get(i);
            boolean shortRecord = r.payload.length < 256;
            int header = r.tnf & 0x07;
            if (i == 0) {
                header |= 0x80;
            }
            if (i == records.size() - 1) {
                header |= 0x40;
            }
            if (shortRecord) {
                header |= 0x10;
            }
            if (r.id.length > 0) {
                header |= 0x08;
            }
            out.write(header);
            out.write(r.type.length);
            if (shortRecord) {
                out.write(r.payload.length);
            } else {
                int n = r.payload.length;
                out.write(n >>> 24);
                out.write(n >>> 16);
                out.write(n >>> 8);
                out.write(n);
            }
            if (r.id.length > 0) {
                out.write(r.id.length);
            }
            out.write(r.type, 0, r.type.length);
            out.write(r.id, 0, r.id.length);
            out.write(r.payload, 0, r.payload.length);
        }
        return out.toByteArray();
    }

    /** The message as the emulated tag's memory (see the head of this file). */
    private static byte[] tagMemory(int type, byte[] message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (type != NfcTagTypeEnum.T2T.getValue()) {
            out.write(message.length >> 8);
            out.write(message.length);
            out.write(message, 0, message.length);
            return out.toByteArray();
        }
        ByteArrayOutputStream tlv = new ByteArrayOutputStream();
        tlv.write(0x03);
        if (message.length < 0xFF) {
            tlv.write(message.length);
        } else {
            tlv.write(0xFF);
            tlv.write(message.length >> 8);
            tlv.write(message.length);
        }
        tlv.write(message, 0, message.length);
        tlv.write(0xFE);
        int dataSize = Math.max(48, (tlv.size() + 7) / 8 * 8);
        out.write(new byte[12], 0, 12);
        out.write(0xE1);
        out.write(0x10);
        out.write(dataSize / 8);
        out.write(0x00);
        byte[] data = tlv.toByteArray();
        out.write(data, 0, data.length);
        out.write(new byte[dataSize - data.length], 0, dataSize - data.length);
        return out.toByteArray();
    }
}
