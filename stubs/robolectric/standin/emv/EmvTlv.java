// Stand-in helper of the native EMV kernel behind com.dorvovan.libpboc.EmvCore (the vendor's
// kernel library is not available here): BER-TLV and DOL handling as EMV Book 3 (annex B, 5.4)
// lays them down, for the kernel stand-in EmvKernel.
package standin.emv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class EmvTlv {

    /** One data object: tag (upper-case hex) and value. */
    static final class Item {
        final String tag;
        final byte[] value;

        Item(String tag, byte[] value) {
            this.tag = tag;
            this.value = value;
        }

        boolean constructed() {
            return (Integer.parseInt(tag.substring(0, 2), 16) & 0x20) != 0;
        }
    }

    private EmvTlv() {
    }

    static String hex(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(String.format(Locale.ENGLISH, "%02X", x & 0xff));
        }
        return sb.toString();
    }

    static byte[] bytes(String hex) {
        int n = hex.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            if (p != null) {
                out.write(p, 0, p.length);
            }
        }
        return out.toByteArray();
    }

    static byte[] encodeLength(int len) {
        if (len < 0x80) {
            return new byte[]{(byte) len};
        } else if (len < 0x100) {
            return new byte[]{(byte) 0x81, (byte) len};
        }
        return new byte[]{(byte) 0x82, (byte) (len >> 8), (byte) len};
    }

    static byte[] encode(String tag, byte[] value) {
        return concat(bytes(tag), encodeLength(value.length), value);
    }

    /**
     * The data objects of one level, in order; null when the data is not well-formed BER-TLV
     * (00 and FF padding between objects is skipped).
     */
    static List<Item> parseLevel(byte[] b) {
        List<Item> items = new ArrayList<>();
        int off = 0;
        while (off < b.length) {
            int first = b[off] & 0xff;
            if (first == 0x00 || first == 0xFF) {
                off++;
                continue;
            }
            int start = off++;
            if ((first & 0x1F) == 0x1F) {
                int t;
                do {
                    if (off >= b.length) {
                        return null;
                    }
                    t = b[off++] & 0xff;
                } while ((t & 0x80) != 0);
            }
            String tag = hex(Arrays.copyOfRange(b, start, off));
            int[] pos = {off};
            int len = readLength(b, pos);
            off = pos[0];
            if (len < 0 || off + len > b.length) {
                return null;
            }
            items.add(new Item(tag, Arrays.copyOfRange(b, off, off + len)));
            off += len;
        }
        return items;
    }

    /** BER length at pos[0]; pos[0] is moved past it. -1 when malformed. */
    static int readLength(byte[] b, int[] pos) {
        if (pos[0] >= b.length) {
            return -1;
        }
        int len = b[pos[0]++] & 0xff;
        if ((len & 0x80) != 0) {
            int n = len & 0x7f;
            if (n == 0 || n > 3 || pos[0] + n > b.length) {
                return -1;
            }
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (b[pos[0]++] & 0xff);
            }
        }
        return len;
    }

    /**
     * Puts every primitive object of the data into out, going down into constructed templates
     * (which are kept too). False when the data is not well-formed.
     */
    static boolean parseInto(byte[] b, Map<String, byte[]> out) {
        List<Item> items = parseLevel(b);
        if (items == null) {
            return false;
        }
        for (Item i : items) {
            out.put(i.tag, i.value);
            if (i.constructed() && !parseInto(i.value, out)) {
                return false;
            }
        }
        return true;
    }

    /** First value of tag anywhere in the data (templates searched), or null. */
    static byte[] find(byte[] b, String tag) {
        List<Item> items = parseLevel(b);
        if (items == null) {
            return null;
        }
        for (Item i : items) {
            if (i.tag.equals(tag)) {
                return i.value;
            }
            if (i.constructed()) {
                byte[] v = find(i.value, tag);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The tags of a tag list (no lengths), e.g. the tag list handed to getIccReadTLV. */
    static List<String> tagList(byte[] b) {
        List<String> tags = new ArrayList<>();
        int off = 0;
        while (off < b.length) {
            int start = off;
            int first = b[off++] & 0xff;
            if ((first & 0x1F) == 0x1F) {
                while (off < b.length && (b[off++] & 0x80) != 0) {
                    // subsequent tag bytes
                }
            }
            tags.add(hex(Arrays.copyOfRange(b, start, off)));
        }
        return tags;
    }

    /** Tag and length pairs of a DOL (PDOL, CDOL1, CDOL2, DDOL). */
    static List<Item> parseDol(byte[] dol) {
        List<Item> entries = new ArrayList<>();
        int off = 0;
        while (off < dol.length) {
            int start = off;
            int first = dol[off++] & 0xff;
            if ((first & 0x1F) == 0x1F) {
                while (off < dol.length && (dol[off++] & 0x80) != 0) {
                    // subsequent tag bytes
                }
            }
            if (off >= dol.length) {
                break;
            }
            int len = dol[off++] & 0xff;
            entries.add(new Item(hex(Arrays.copyOfRange(dol, start, off - 1)), new byte[len]));
        }
        return entries;
    }

    /** Numeric (format n) data elements, right-justified with leading zeros in a DOL. */
    private static final List<String> NUMERIC = Arrays.asList(
            "9F02", "9F03", "5F2A", "9F1A", "9A", "9C", "9F21", "9F41", "5F36", "5F24", "5F25",
            "5F28", "9F42", "9F44", "9F15");

    /**
     * DOL related data (EMV Book 3, 5.4): each listed object taken from the source, numeric ones
     * right-justified, others left-justified; unknown objects are zeros.
     */
    static byte[] buildDolData(byte[] dol, Map<String, byte[]> source) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Item e : parseDol(dol)) {
            int len = e.value.length;
            byte[] field = new byte[len];
            byte[] v = source.get(e.tag);
            if (v != null) {
                if (NUMERIC.contains(e.tag)) {
                    int n = Math.min(len, v.length);
                    System.arraycopy(v, v.length - n, field, len - n, n);
                } else {
                    System.arraycopy(v, 0, field, 0, Math.min(len, v.length));
                }
            }
            out.write(field, 0, len);
        }
        return out.toByteArray();
    }
}
