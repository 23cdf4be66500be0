package com.dorvovan.oaf.apiv3.card.ndef;

/**
 * Maps a URL to an NDEF URI record: an identifier code for a prefix that is dropped, plus the
 * remaining text kept in pylen and pyload for set_ntag_url.
 */
public class RTD {
    private final int URI_ID_0x00 = 0x00; /*No prepending is done, ie, the URI field contain the unabridged URI string.*/
    private final int URI_ID_0x01 = 0x01; /*"http://www."*/
    private final int URI_ID_0x02 = 0x02; /* "https://www."*/
    private final int URI_ID_0x03 = 0x03; /*"http://"*/
    private final int URI_ID_0x04 = 0x04; /* "https://"*/
    private final int URI_ID_0x05 = 0x05; /* "tel:"*/
    private final int URI_ID_0x06 = 0x06; /* "mailto:"*/
    private final int URI_ID_0x07 = 0x07; /* "ftp://anonymous:anonymous@"*/
    private final int URI_ID_0x08 = 0x08; /* "ftp://ftp."*/
    private final int URI_ID_0x09 = 0x09; /* "ftps://"*/
    private final int URI_ID_0x0A = 0x0A; /* "sftp://"*/
    private final int URI_ID_0x0B = 0x0B; /* "smb://"*/
    private final int URI_ID_0x0C = 0x0C; /* "nfs://"*/
    private final int URI_ID_0x0D = 0x0D; /* "ftp://"*/
    private final int URI_ID_0x0E = 0x0E; /* "dav://" */
    private final int URI_ID_0x0F = 0x0F; /*news:*/
    private final int URI_ID_0x10 = 0x10; /*telnet://*/
    private final int URI_ID_0x11 = 0x11; /*"imap:"*/
    private final int URI_ID_0x12 = 0x12; /*"rtsp://"*/
    private final int URI_ID_0x13 = 0x13; /*"urn:"*/
    private final int URI_ID_0x14 = 0x14; /*"pop:"*/
    private final int URI_ID_0x15 = 0x15; /*"sip:"*/
    private final int URI_ID_0x16 = 0x16; /*"sips:"*/
    private final int URI_ID_0x17 = 0x17; /*"tftp:"*/
    private final int URI_ID_0x18 = 0x18; /*"btspp://"*/
    private final int URI_ID_0x19 = 0x19; /*"btl2cap://"*/
    private final int URI_ID_0x1A = 0x1A; /*"btgoep://"*/
    private final int URI_ID_0x1B = 0x1B; /*"tcpobex://"*/
    private final int URI_ID_0x1C = 0x1C; /*"irdaobex://"*/
    private final int URI_ID_0x1D = 0x1D; /*"file://"*/
    private final int URI_ID_0x1E = 0x1E; /*"urn:epc:id:"*/
    private final int URI_ID_0x1F = 0x1F; /*"urn:epc:tag:"*/
    private final int URI_ID_0x20 = 0x20; /*"urn:epc:pat:"*/
    private final int URI_ID_0x21 = 0x21; /*"urn:epc:raw:"*/
    private final int URI_ID_0x22 = 0x22; /*"urn:epc:"*/
    private final int URI_ID_0x23 = 0x23; /*"urn:nfc:"*/

    byte pylen;
    String pyload;

    /** get uri id type and extract substr of url begin */
    public byte get_url_type(String url){
        if(url.startsWith("http://")){
            if(url.startsWith("http://www.")){
                pylen = (byte)(url.length() - 11);
                pyload = url.substring(11);
                return URI_ID_0x01;
            }else {
                // pylen is a byte cast, so a remainder longer than 127 characters wraps negative.
                pylen = (byte)(url.length() - 7);
                pyload = url.substring(7);
                return URI_ID_0x03;
            }
        }else if(url.startsWith("https://")){
            if(url.startsWith("https://www.")){
                pylen = (byte)(url.length() - 12);
                pyload = url.substring(12);
                return URI_ID_0x02;
            }else {
                pylen = (byte)(url.length() - 8);
                pyload = url.substring(8);
                return URI_ID_0x04;
            }
        }
        // Other schemes return code 0 and keep the whole URL in pylen and pyload.
        pylen = (byte)url.length();
        pyload = url;
        return URI_ID_0x00;
    }

    //url options
    public void set_ntag_url(String url, byte[] nformatData, int[] nformatDataLength){
        //header
        nformatData[0] = (byte)0xD1;
        // With 0xD1, this header is a single short record of well-known type, with a one-byte type
        // length followed by the payload length at index 2.
        nformatData[1] = (byte)0x01;

        // 0x55 is the well-known type 'U', the URI record.
        nformatData[3] = (byte)0x55;
        byte uri_type = get_url_type(url);
        // pyload must be set before this line, so get_url_type has to run first.
        byte[] pybuff = pyload.getBytes();
        pylen = (byte)pybuff.length;

        nformatData[4] = uri_type;
        // The payload counts the one-byte URI identifier plus the text, so "a.com" gives 6.
        nformatData[2] = (byte)(pylen + 1);
        // pylen is the count of encoded bytes in pybuff, read unsigned. nformatData must hold at
        // least 5 + pylen bytes.
        System.arraycopy(pybuff, 0, nformatData, 5,pylen & 0xFF);

        // The total is the four header bytes plus the identifier byte plus the text, so "a.com"
        // gives 10.
        nformatDataLength[0] = 5 + (pylen & 0xFF);
    }
}
