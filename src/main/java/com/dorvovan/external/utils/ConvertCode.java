package com.dorvovan.external.utils;

import java.util.Arrays;

public class ConvertCode {

    /*
     * 普通字符转换成Unicode转义字符，全角符号转换成半角
     * @param str String
     * @return String
    */
    public static String utf8ToUnicode(String str){
        char[] utfBytes = str.toCharArray();
        String unicodeBytes = "";

        StringBuffer unicodeBytesBuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {

            // Each char is handled on its own, so a character outside the basic plane arrives as
            // two surrogates and becomes two escapes.
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(utfBytes[i]);

			    if (ub == Character.UnicodeBlock.BASIC_LATIN)     //英文与数字
            {
                unicodeBytesBuffer.append(utfBytes[i]);
            }
            else if(ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)    //全角符号
            {
                // 65248 is 0xFEE0, the offset from full-width to ASCII forms: full-width 'Ａ'
                // (U+FF21) becomes 'A' (U+0041).
                char  newChar = (char)(utfBytes[i]-65248);
                unicodeBytesBuffer.append(newChar);
            }
            else
            {
                 String hexB = String.format("%04x", (int)utfBytes[i]);
                String hexB_lowcase=hexB.toLowerCase();
                unicodeBytesBuffer.append("\\u"+hexB_lowcase);
            }
            unicodeBytes=unicodeBytesBuffer.toString();
        }
        // Empty input skips the loop and returns the initial empty value.
        return unicodeBytes;
    }

    /*
    * Unicode转义字符转换成普通字符
    * @param str String
    * @return String
    */
    public static String unicodeToUtf8(String str) {

        int pos = 0;

        int len = str.length();
        StringBuffer sb = new StringBuffer(len);
        while (pos < len) {
            char name = str.charAt(pos++);
            // A backslash always consumes the next character. Input that ends right after a
            // backslash, or inside the four hex digits, makes charAt throw
            // StringIndexOutOfBoundsException.
            if (name == '\\') {
                name = str.charAt(pos++);
                if (name == 'u') {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        char hex = str.charAt(pos++);
                        switch (hex) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + hex - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + hex - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + hex - 'a';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    sb.append((char) value);
                    continue;
                }
                //解决换行符
                if(name =='t'){
                    name ='\t';
                }else if(name == 'r'){
                    name ='\r';
                }else if(name == 'n'){
                    name ='\n';
                }else if(name =='f'){
                    name='\f';
                }
                sb.append(name);
                continue;
            }
            sb.append(name);
        }
        return sb.toString();
    }


    public static String usc2ToUtf8(byte[] ucs2)
    {
        int index = 0;
        int utf8Index = 0;
        int tmpChar = 0;
        byte tmpSmall = 0;

        // Three output bytes per two-byte unit is the most UTF-8 needs for values up to 0xFFFF.
        byte[] utf8 = new byte[ucs2 == null ? 0 : ucs2.length / 2 * 3];

        if(ucs2 == null || (ucs2.length%2) != 0)
        {
            return null;
        }

        index = 0;
        while(index<ucs2.length)
        {
            // The second byte of each pair is the high byte, e.g. 0x2D 0x4E gives 0x4E2D, which
            // the branches below encode as E4 B8 AD.
            tmpChar = ((ucs2[index+1]&0xFF)<<8);
            tmpSmall = ucs2[index];
            tmpChar += (tmpSmall&0xFF);
            index += 2;
            if (tmpChar < 0x80)
            {
                utf8[utf8Index++] = tmpSmall;
            }
            //两字节
            else if (tmpChar < 0x800){
                utf8[utf8Index++] = (byte)(0xC0|(tmpChar>>6));
                utf8[utf8Index++] = (byte)(0x80|(tmpChar&0x3F));
            }
            else { //小于 0xffff的所有字符
                utf8[utf8Index++] = (byte)(0xe0|(tmpChar>>12));
                utf8[utf8Index++] = (byte)(0x80|((tmpChar&0xFC0)>>6));
                utf8[utf8Index++] = (byte)(0x80|(tmpChar&0x3F));
            }

        }

        // Only the filled part is copied, and new String(byte[]) decodes it with the platform
        // default charset.
        return new String(Arrays.copyOf(utf8,utf8Index));
    }
}
