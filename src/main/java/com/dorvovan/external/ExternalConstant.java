/*
 * Holds the byte codes of two device protocols. The first group is the frame ids and commands of
 * the SOH framing whose checksums ExternalFrameData computes. The second is the STX/ETX markers
 * and the command and response ids used by ElectronicSignComm. Codes above 0x7F are cast to byte,
 * so they are stored as negative values and must be compared as bytes. Several names share one
 * value, so the byte alone cannot tell them apart.
 */
package com.dorvovan.external;

public class ExternalConstant {
    // Frame Id
    public static final byte FRAMEID_SOH = 0x01;
    /**
     * Same value as FRAME_ETX below.
     */
    public static final byte FRAMEID_ETX = 0x03;
    public static final byte FRAMEID_EOT = 0x04;
    public static final byte FRAMEID_TEXT = 0x10;
    public static final byte FRAMEID_ORDER = 0x11;
    public static final byte FRAMEID_KEY_TEXT = 0x12;
    public static final byte FRAMEID_KEY_ORDER = 0x13;
    public static final byte FRAMEID_EXT_TEXT = 0x14;
    public static final byte FRAMEID_KEY_EXTTEXT = 0x15;

    // Ext Command
    public static final byte CMD_GET_APP_VERSION = (byte) 0xbe;
    /**
     * (byte) 0xbd is -67, so comparing a byte field with the int literal 0xbd would never match;
     * this is why each code is declared as a byte.
     */
    public static final byte CMD_UPDATE_TK = (byte) 0xbd;
    public static final byte CMD_UPDATE_MK = (byte) 0xfb;
    public static final byte CMD_FLUSH_WK = (byte) 0xf8;
    public static final byte CMD_CHECK_WK = (byte) 0xf2;
    public static final byte CMD_DECRYPT_WK = (byte) 0xf9;
    public static final byte CMD_ENCRYPT_DES = (byte) 0xfa;
    public static final byte CMD_ENCRYPT_DES_ECB = (byte) 0xcc;
    public static final byte CMD_UPDATE_MK_MODE = (byte) 0xee;
    public static final byte CMD_UPDATE_MK_OPERATE = (byte) 0x20;
    public static final byte CMD_PIN_MODE = (byte) 0xe9;

    // 通用命令
    public static final byte CMD_EXTEND_GET_SN = (byte) 0x04;
    public static final byte CMD_EXTEND_POWERON = (byte) 0x40;
    /**
     * Shares 0x42 with CMD_EXTEND_DES_DECRYPT, just as CMD_EXTEND_DES_ENCRYPT and
     * CMD_EXTEND_ACTIVE share 0x41.
     */
    public static final byte CMD_EXTEND_EXCHANGE = (byte) 0x42;
    public static final byte CMD_EXTEND_DES_DECRYPT = (byte) 0x42;
    public static final byte CMD_EXTEND_DES_ENCRYPT = (byte) 0x41;
    public static final byte CMD_EXTEND_ACTIVE = (byte) 0x41;
    public static final byte CMD_EXTEND_POWEROFF = (byte) 0x43;
    public static final byte CMD_EXTEND_WK_OPERATE = (byte) 0x21;
    public static final byte CMD_EXTEND_WK_E919 = (byte) 0x26;
    public static final byte CMD_EXTEND_WK_E99 = (byte) 0x22;

    //以下为DUKPT相关
    public static final byte CMD_EXTEND_DUKPT_PIN_BLOCK = (byte) 0xaa;
    public static final byte CMD_EXTEND_DUKPT_CALC_MAC = (byte) 0xab;
    public static final byte CMD_EXTEND_DUKPT_ENCRYPT = (byte) 0xac;
    public static final byte CMD_EXTEND_DUKPT_PIN_BLOCK_CUSTOM = (byte) 0xad;
    /**
     * 0xa0 is also the value of CMD_EXTEND_LCD_SHOW_TEXT and FRAME_CMD_SHAKE.
     */
    public static final byte CMD_EXTEND_INJECT_MK_BY_TEK = (byte) 0xa0;
    public static final byte CMD_EXTEND_CONTROL_KEY = (byte) 0x9f;
    /**
     * Unlike the command codes around them, these index bases are declared as int rather than
     * byte.
     */
    public static final int BASE_DES_WK_INDEX = 0xa0;
    public static final int BASE_3DES_MK_INDEX = 0x67;
    public static final int BASE_3DES_WK_INDEX = 0x36;

    /**
     * ExternalFrameData adds extCmd into its checksums when cmd is 0xdd, and getSumForDBCommand
     * also does so when cmd is 0xdb.
     */
    public static final byte CMD_EXTEND_DC = (byte) 0xdc;
    public static final byte CMD_EXTEND_DB = (byte) 0xdb;
    public static final byte CMD_EXTEND_DD = (byte) 0xdd;
    //显示点阵图片索引
    public static final byte CMD_EXTEND_LOAD_DOT_MATRIX_IMG = (byte) 0xb5;
    //显示点阵图片
    public static final byte CMD_EXTEND_SHOW_DOT_MATRIX_IMG = (byte) 0xb7;

    public static final byte CMD_EXTEND_DUKPT_GET_KSN = (byte) 0xa8;
    public static final byte CMD_EXTEND_DUKPT_INJECT_KEY = (byte) 0xa7;
    public static final byte CMD_EXTEND_DUKPT_INCREASE_KSN = (byte) 0xa9;
    public static final byte CMD_GET_DEVICE_MODEL = (byte) 0xaf;

    public static final byte CMD_EXTEND_SET_PERIPHERAL_MODE = (byte) 0xb1;
    public static final byte CMD_EXTEND_INPUT_AMOUNT = (byte) 0xb2;
    public static final byte CMD_EXTEND_PINPAD_KEY_CALLBACK = (byte) 0xb3;
    public static final byte CMD_EXTEND_INPUT_PIN = (byte) 0xa5;
    public static final byte CMD_EXTEND_CALC_MAC = (byte) 0xa6;

    //交易金额
    public static final byte CMD_TRADE_AMOUNT = (byte) 0x8a;
    public static final byte CMD_CANCEL = (byte) 0x8c;
    public static final byte CMD_SEND_RANDOM = (byte) 0x8b;

    //LCD
    public static final byte CMD_EXTEND_LCD_CLEAR = (byte) 0xb0;
    public static final byte CMD_EXTEND_LCD_SHOW_IMAGE = (byte) 0xa1;
    public static final byte CMD_EXTEND_LCD_SHOW_TEXT = (byte) 0xa0;
    public static final byte CMD_EXTEND_CONTROL_LED = (byte) 0x69;

    /**
     * K110S相关
     */
    public static final byte CMD_EXTEND_DES_ENCRYPT_K110S = (byte) 0x92;
    public static final byte CMD_EXTEND_DES_DECRYPT_K110S = (byte) 0x93;
    public static final byte CMD_EXTEND_AES_ENCRYPT_K110S = (byte) 0x94;
    public static final byte CMD_EXTEND_AES_DECRYPT_K110S = (byte) 0x95;
    public static final byte CMD_EXTEND_INJECT_WK_K110S = (byte) 0x91;
    public static final byte CMD_EXTEND_INJECT_MK_K110S =(byte) 0x90;




    // Frame Id
    public static final byte FRAME_STX = (byte) 0x02;
    /**
     * FRAME_STX and this ETX bracket each ElectronicSignFrameData frame; ElectronicSignComm also
     * checks them against the literals 0x02 and 0x03.
     */
    public static final byte FRAME_ETX = (byte) 0x03;
    // Send Command

    public static final byte FRAME_CMD_INIT = (byte) 0xd0;
    // RECV RESPOND
    public static final byte FRAME_RESP_INIT = (byte) 0xe0;
    /**
     * Each response id here is its command id plus 0x10: shake 0xa0 to 0xb0, last result 0xa1 to
     * 0xb1, sign request 0xa2 to 0xb2, and finish 0xa3 to 0xb3. The init pair, 0xd0 to 0xe0,
     * follows the same rule.
     */
    public static final byte FRAME_CMD_SHAKE = (byte) 0xa0;
    public static final byte FRAME_RESP_SHAKE = (byte) 0xb0;
    public static final byte FRAME_CMD_SIGN_REQ = (byte) 0xa2;
    public static final byte FRAME_RESP_SIGN_REQ = (byte) 0xb2;
    public static final byte FRAME_CMD_SIGN_FINISH = (byte) 0xa3;
    public static final byte FRAME_RESP_SIGN_FINISH = (byte) 0xb3;
    public static final byte FRAME_CMD_LAST_RESULT = (byte) 0xa1;
    public static final byte FRAME_RESP_LAST_RESULT = (byte) 0xb1;
    /**
     * ElectronicSignComm's asynchronous exchange reports a reply carrying this id as -6 rather
     * than -1.
     */
    public static final byte FRAME_ERR_SIGN_REQ = (byte) 0xc2;
}
