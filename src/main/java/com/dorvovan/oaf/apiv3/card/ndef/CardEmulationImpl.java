/*
 * Builds NDEF byte images through the NfcUserMessage encoder, then acts as a tag that serves those
 * bytes to a reader through the Ddi radio calls. The get* methods check their arguments, map this
 * package's record types onto the encoder's types and return its bytes, or null on bad input; they
 * change no fields. openNfc stores the image, a doubled copy of it, the tag type, the timeout and
 * the listener, then queues the shared runnable. That runnable configures the radio, answers
 * reader commands until a timeout or until the static isRunning flag is cleared by closeNfc, and
 * then powers off and closes the radio. setUid writes the identifier that the worker copies into
 * its configuration frame when it starts.
 */
package com.dorvovan.oaf.apiv3.card.ndef;

import android.content.Context;
import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.executor.ExecutorFactory;
import com.synerio.nfcusermessage.AarNdefRtd;
import com.synerio.nfcusermessage.CustomNdefRecord;
import com.synerio.nfcusermessage.NfcUserMessage;
import com.synerio.nfcusermessage.NfcUserMessageRecord;
import com.synerio.nfcusermessage.TextNdefRtd;
import com.synerio.nfcusermessage.UriNdefRtd;
import com.synerio.nfcusermessage.WifiNdefMedia;
import com.xinguodu.ddiinterface.Ddi;

import java.util.Arrays;

public class CardEmulationImpl implements CardEmulationHandler {

    /**
     * Static, so every instance shares it. openNfc sets it; closeNfc, a timeout or a failed
     * ddi_rf_open clears it, and the worker's loops stop once they see false.
     */
    private static boolean isRunning = false; //线程是否在执行
    /**
     * Only these two ddi_rf_get_status results let the worker start fetching reader commands; any
     * other value repeats the poll.
     */
    private static final int TYPE_T2T = 0x14; //20/21值为嗅探结果 20为T2T 21为T4T
    private static final int TYPE_T4T = 0x15;
    /**
     * Compared with elapsed wall-clock time as timeout * 1000L, using a long so large values do
     * not overflow int; 0 ends the session once a millisecond has passed.
     */
    private int timeout = 0; //允许等待的最大时间 单位秒
    private OnCardEmulationListener listener; //结果返回监听器
    private NfcTagTypeEnum currentTagType = NfcTagTypeEnum.T2T; //当前操作的类型 t2t t4t
    /**
     * Image served to reads; a read of block n returns 16 bytes starting at byte n * 4.
     */
    private byte[] inData = null; //数据区，由该服务在线程中返回
    /**
     * Holds inData twice, back to back, so a 16-byte read that starts near the end can wrap to the
     * start with one arraycopy.
     */
    private byte[] inDataDouble = null; //两份数据区拼接，读取越过数据区末尾时使用，采用统一的下标
    /**
     * Command codes for the first argument of Ddi.ddi_rf_ioctl_for_java: configure emulation,
     * fetch the next reader command, and send the reply to it.
     */
    private static final int DDI_RF_CTL_LM_CONFIG = 0x50;
    private static final int DDI_RF_CTL_LM_GET_CMD = 0x51;
    private static final int DDI_RF_CTL_LM_SET_RESPONSE = 0x52;


    private CardEmulationImpl() {

    }

    /**
     * The Context is not kept; all state is set later by openNfc.
     */
    public CardEmulationImpl(Context context) {
    }

    /**
     * Formats the first wparamLen bytes as upper-case hex pairs, each followed by a space, e.g.
     * {0x30, 0x04} with length 2 gives "30 04 "; a length above data.length throws
     * ArrayIndexOutOfBoundsException.
     */
    protected String hex2String(byte[] data, int wparamLen) {
        String retString = "";
        for (int i = 0; i < wparamLen; i++) {
            retString = retString.concat(String.format("%02X ", data[i]));
        }
        return retString;
    }

    @Override
    public byte[] getNfcDataWithAmt(NfcTagTypeEnum type, String amt, String languageCodeAmt, String activityFullName, String activityData, String packageName) {
        LogUtils.debug("getNfcDataWithAmt tagType:{} amt:{} languageCodeAmt:{}", type, amt, languageCodeAmt);
        LogUtils.debug("activityFullName:{} activityData:{} packageName:{}", activityFullName, activityData, packageName);
        // languageCodeAmt and activityData are not checked here and go to the encoder as given; a
        // null return means the type, amount, activity name or package name was missing.
        if (type == null || TextUtils.isEmpty(amt) || TextUtils.isEmpty(activityFullName) || TextUtils.isEmpty(packageName)) {
            LogUtils.error("amt/activityFullName/packageName is null");
            return null;
        } else {
            NfcUserMessage nfcUserMessage = new NfcUserMessage();
            return nfcUserMessage.getAppWithAmtData(type.getValue(), amt, languageCodeAmt, activityFullName, activityData, packageName);
        }
    }

    @Override
    public byte[] getNfcDataWithText(NfcTagTypeEnum type, String languageCode, String text) {
        LogUtils.debug("getNfcDataWithText tagType:{} languageCode:{} text:{}", type, languageCode, text);
        if (type == null || TextUtils.isEmpty(languageCode) || TextUtils.isEmpty(text)) {
            LogUtils.error("languageCode/text is null");
            return null;
        } else {
            NfcUserMessage nfcUserMessage = new NfcUserMessage();
            // A fixed 0 is passed as the encoder's second argument; null comes back when the type,
            // language code or text is missing.
            return nfcUserMessage.getNfcTextData(type.getValue(), 0, languageCode, text);
        }
    }

    @Override
    public byte[] getNfcDataWithUri(NfcTagTypeEnum type, int uriProtocols, String uri) {
        LogUtils.debug("getNfcDataWithUri tagType:{} uriProtocols:{} uri:{}", type, uriProtocols, uri);
        // Accepts codes 0 to 36, i.e. 0x00 to 0x24, the range of NdefUriProtocol from
        // NDEF_URI_NONE to NDEF_URI_AUTODETECT; e.g. 37 returns null before any encoding.
        if (type == null || !(36 >= uriProtocols && uriProtocols >= 0) || TextUtils.isEmpty(uri)) {
            LogUtils.error("uriProtocols/uri is null");
            return null;
        } else {
            NfcUserMessage nfcUserMessage = new NfcUserMessage();
            return nfcUserMessage.getNfcUriData(type.getValue(), uriProtocols, uri);
        }
    }

    @Override
    public byte[] getNfcDataWithUserMessage(NfcTagTypeEnum type, NdefUserMessageRecord nfcUserMessageRecord) {
        LogUtils.debug("getNfcDataWithUserMessage tagType:{} nfcUserMessageRecord:{}", type, nfcUserMessageRecord);
        if (type == null || nfcUserMessageRecord == null) {
            LogUtils.error("tagType/nfcUserMessageRecord is null");
            return null;
        } else {
            try {
                // Each array on the input that is non-null and non-empty is copied element by
                // element into the encoder's record; arrays that are skipped leave that field
                // unset, and the record still goes to the encoder even if all five are skipped.
                com.synerio.nfcusermessage.NfcUserMessage nfcUserMessage = new com.synerio.nfcusermessage.NfcUserMessage();
                NfcUserMessageRecord nfcUserMessageRecord1 = new NfcUserMessageRecord();
                int lenNdefRtdRecord;
                if (nfcUserMessageRecord.getTextArray() != null && nfcUserMessageRecord.getTextArray().length > 0) {
                    lenNdefRtdRecord = nfcUserMessageRecord.getTextArray().length;
                    LogUtils.debug("textArray isn't null, len:{}", lenNdefRtdRecord);
                    nfcUserMessageRecord1.textArray = new TextNdefRtd[lenNdefRtdRecord];
                    TextNdefRtd ndefRtdRecordTmp;
                    for (int i = 0; i < lenNdefRtdRecord; i++) {
                        // A null element throws NullPointerException here; the catch below logs it
                        // and returns null.
                        NdefTextRtd ndefRtdRecord = nfcUserMessageRecord.getTextArray()[i];
                        ndefRtdRecordTmp = new TextNdefRtd();
                        ndefRtdRecordTmp.encode = ndefRtdRecord.getEncode();
                        ndefRtdRecordTmp.text = ndefRtdRecord.getText();
                        ndefRtdRecordTmp.languageCode = ndefRtdRecord.getLanguageCode();
                        nfcUserMessageRecord1.textArray[i] = ndefRtdRecordTmp;
                    }
                }

                if (nfcUserMessageRecord.getUriArray() != null && nfcUserMessageRecord.getUriArray().length > 0) {
                    lenNdefRtdRecord = nfcUserMessageRecord.getUriArray().length;
                    LogUtils.debug("uriArray isn't null, len:{}", lenNdefRtdRecord);
                    UriNdefRtd ndefRtdRecordTmp;
                    nfcUserMessageRecord1.uriArray = new UriNdefRtd[lenNdefRtdRecord];
                    for (int i = 0; i < lenNdefRtdRecord; i++) {
                        NdefUriRtd uriRecordTmp = nfcUserMessageRecord.getUriArray()[i];
                        ndefRtdRecordTmp = new UriNdefRtd();
                        ndefRtdRecordTmp.uiProtocol = uriRecordTmp.getUiProtocol();
                        ndefRtdRecordTmp.uri = uriRecordTmp.getUri();
                        nfcUserMessageRecord1.uriArray[i] = ndefRtdRecordTmp;
                    }
                }

                if (nfcUserMessageRecord.getAarArray() != null && nfcUserMessageRecord.getAarArray().length > 0) {
                    lenNdefRtdRecord = nfcUserMessageRecord.getAarArray().length;
                    LogUtils.debug("AarArray isn't null, len:{}", lenNdefRtdRecord);
                    AarNdefRtd ndefRtdRecordTmp;
                    nfcUserMessageRecord1.AarArray = new AarNdefRtd[lenNdefRtdRecord];
                    for (int i = 0; i < lenNdefRtdRecord; i++) {
                        NdefAarRtd aarNdef = nfcUserMessageRecord.getAarArray()[i];
                        ndefRtdRecordTmp = new AarNdefRtd();
                        ndefRtdRecordTmp.packageName = aarNdef.getPackageName();
                        nfcUserMessageRecord1.AarArray[i] = ndefRtdRecordTmp;
                    }
                }

                if (nfcUserMessageRecord.getCustomArray() != null && nfcUserMessageRecord.getCustomArray().length > 0) {
                    lenNdefRtdRecord = nfcUserMessageRecord.getCustomArray().length;
                    LogUtils.debug("customArray isn't null, len:{}", lenNdefRtdRecord);
                    CustomNdefRecord ndefRtdRecordTmp;
                    nfcUserMessageRecord1.customArray = new CustomNdefRecord[lenNdefRtdRecord];
                    for (int i = 0; i < lenNdefRtdRecord; i++) {
                        NdefCustomRecord ndefCustomRecord = nfcUserMessageRecord.getCustomArray()[i];
                        ndefRtdRecordTmp = new CustomNdefRecord();
                        ndefRtdRecordTmp.id = ndefCustomRecord.getId();
                        ndefRtdRecordTmp.type = ndefCustomRecord.getType();
                        ndefRtdRecordTmp.tnf = ndefCustomRecord.getTnf();
                        ndefRtdRecordTmp.payLoad = ndefCustomRecord.getPayLoad();
                        nfcUserMessageRecord1.customArray[i] = ndefRtdRecordTmp;
                    }
                }

                if (nfcUserMessageRecord.getWifiArray() != null && nfcUserMessageRecord.getWifiArray().length > 0) {
                    lenNdefRtdRecord = nfcUserMessageRecord.getWifiArray().length;
                    LogUtils.debug("wifiArray isn't null, len:{}", lenNdefRtdRecord);
                    WifiNdefMedia ndefRtdRecordTmp;
                    nfcUserMessageRecord1.wifiArray = new WifiNdefMedia[lenNdefRtdRecord];
                    for (int i = 0; i < lenNdefRtdRecord; i++) {
                        NdefWifiMedia wifiRecord = nfcUserMessageRecord.getWifiArray()[i];
                        ndefRtdRecordTmp = new WifiNdefMedia();
                        ndefRtdRecordTmp.authentication = wifiRecord.getAuthentication();
                        ndefRtdRecordTmp.encryption = wifiRecord.getEncryption();
                        ndefRtdRecordTmp.ssid = wifiRecord.getSsid();
                        nfcUserMessageRecord1.wifiArray[i] = ndefRtdRecordTmp;
                    }
                }

                // The tag type's value is passed on to the encoder; any exception from the mapping
                // or the encoding becomes a null return.
                return (nfcUserMessage.getNfcUserMessage(type.getValue(), nfcUserMessageRecord1));
            } catch (Exception e) {
                LogUtils.error("getNfcDataWithUserMessage error:{}", e);
                return null;
            }
        }
    }

    @Override
    public int openNfc(NfcTagTypeEnum type, byte[] nfcData, int timeout, OnCardEmulationListener onCardEmulationListener) {
        LogUtils.debug("openNdef type:{} timeout:{}", type, timeout);
        // Returns -2 without changing any field when an argument is missing or timeout is
        // negative; 0 only means the worker was queued, and later results arrive through the
        // listener.
        if (onCardEmulationListener == null || type == null || nfcData == null || (timeout < 0)) {
            LogUtils.error("Parameters invalid");
            return -2;
        }

        listener = onCardEmulationListener;
        inData = nfcData;
        this.timeout = timeout;
        currentTagType = type;
        // With empty nfcData both copies are empty, and every read is then answered with 16 zero
        // bytes.
        inDataDouble = new byte[nfcData.length * 2];
        System.arraycopy(nfcData, 0, inDataDouble, 0, nfcData.length);
        System.arraycopy(nfcData, 0, inDataDouble, nfcData.length, nfcData.length);
        // Set before queueing, because the worker's outer loop ends as soon as it reads false.
        isRunning = true; //线程运行标志位
        ExecutorFactory.getInstance().execute(runnable);
        return 0;
    }

    @Override
    public void closeNfc() {
        LogUtils.debug("closeNfc");
        // Clearing the flag lets the worker leave its loops at their next check; the radio is also
        // powered off and closed here, as the worker does when it exits.
        isRunning = false;
        Ddi.ddi_rf_poweroff();
        Ddi.ddi_rf_close();
    }

    @Override
    public int setUid(NfcTagTypeEnum nfcTagTypeEnum, byte[] uid) {
        LogUtils.debug("setUid type:{} uid:{}", nfcTagTypeEnum, ByteUtils.byteArray2HexString(uid));
        // Only 4-byte identifiers are accepted; any other length returns -2.
        if (nfcTagTypeEnum == null || uid == null || uid.length != 4) {
            LogUtils.error("Parameters invalid");
            return -2;
        }

        // Any type other than T2T stores the identifier under T4T.
        if (nfcTagTypeEnum == NfcTagTypeEnum.T2T) {
            T2T.NFCID1 = uid;
        } else {
            T4T.NFCID1 = uid;
        }
        return 0;
    }

    /**
     * 模拟卡线程：配置射频参数，轮询读卡器命令并按块返回数据区内容
     */
    private final Runnable runnable = new Runnable() {
        // The same buffers serve every ioctl: lParam carries the request and then the reply data,
        // wParam receives the reader command, and wParamLen[0] holds its length after the call.
        // The size 328 is also the buffer length announced on each fetch.
        byte[] lParam = new byte[328];
        byte[] wParam = new byte[328];
        int[] wParamLen = new int[1];
        int lParamLen = 0;
        int ret;

        @Override
        public void run() {
            int index = 0;
            // Frame layout: byte 0x01, the identifier in a 10-byte slot followed by its real
            // length, 2 SENS_RES bytes, one SEL_RES byte, then the historical bytes in a 15-byte
            // slot followed by their length.
            lParam[index++] = 0x01;
            if (currentTagType == NfcTagTypeEnum.T2T) {
                T2T t2t = new T2T();
                System.arraycopy(t2t.NFCID1, 0, lParam, index, t2t.NFCID1.length);
                index += 10;
                lParam[index++] = (byte) t2t.NFCID1.length;
                System.arraycopy(t2t.SENS_RES, 0, lParam, index, t2t.SENS_RES.length);
                index += 2;
                lParam[index++] = t2t.SEL_RES;
                System.arraycopy(t2t.ATS_HistoricalByte, 0, lParam, index, t2t.ATS_HistoricalByte.length);
                index += 15;
                lParam[index++] = (byte) t2t.ATS_HistoricalByte.length;
            } else {
                T4T t4t = new T4T();
                System.arraycopy(t4t.NFCID1, 0, lParam, index, t4t.NFCID1.length);
                index += 10;
                lParam[index++] = (byte) t4t.NFCID1.length;
                System.arraycopy(t4t.SENS_RES, 0, lParam, index, t4t.SENS_RES.length);
                index += 2;
                lParam[index++] = t4t.SEL_RES;
                System.arraycopy(t4t.ATS_HistoricalByte, 0, lParam, index, t4t.ATS_HistoricalByte.length);
                index += 15;
                lParam[index++] = (byte) t4t.ATS_HistoricalByte.length;
            }
            /**更新lParamLen长度，固定追加47字节*/
            lParamLen = index + 47;
            // The header ends at index 1+10+1+2+1+15+1 = 31, so lParamLen is 31 + 47 = 78. If open
            // fails, isRunning is cleared and the driver's code goes to the listener.
            Ddi.ddi_ddi_sys_init();
            ret = Ddi.ddi_rf_open();
            LogUtils.debug("ddi_rf_open ret:{}", ret);
            if (ret != 0) {
                isRunning = false;
                listener.onProcessResult(ret, "ddi_rf_open fail");
                return;
            }
            /**配置信息*/
            wParamLen[0] = 1;
            // wParamLen[0] and wParam[0] are reset before each ioctl because the arrays still hold
            // the previous reply; a non-zero config result is reported and the worker returns
            // without powering on.
            wParam[0] = 0;
            LogUtils.debug("lplen:{}", lParamLen);
            LogUtils.debug("配置信息lParam:{}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(lParam, 0, lParamLen)));
            ret = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_LM_CONFIG, lParamLen, lParam, wParamLen, wParam);
            LogUtils.debug("ddi_rf_ioctl_for_java ret:{} wplen:{}", ret, wParamLen[0]);
            LogUtils.debug("wParam:{}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(wParam, 0, wParamLen[0])));
            if (ret != 0) {
                listener.onProcessResult(ret, "ddi_rf_ioctl_for_java fail ret:" + ret);
                return;
            }
            ret = Ddi.ddi_rf_poweron(0x80000000); //开始轮寻
            LogUtils.debug("ddi_rf_poweron ret:{}", ret);
            if (ret != 0) {
                listener.onProcessResult(ret, "ddi_rf_poweron fail ret:" + ret);
                return;
            }
            /**循环处理读卡器命令，直到超时或关闭*/
            long begin = System.currentTimeMillis();
            // begin is taken after power-on, so the timeout counts from there and not from
            // openNfc. isNeedOff becomes true on the 0x50 0x00 command and is never reset, so
            // after that the inner loop is skipped and the outer loop only polls status.
            boolean isNeedOff = false;
            while (isRunning) {
                try {
                    long currentTime = System.currentTimeMillis();
                    // Checked once per outer pass; reported to the listener as -3.
                    if ((currentTime - begin) > (timeout * 1000L)) { //超时退出
                        LogUtils.debug("timeout");
                        isRunning = false;
                        listener.onProcessResult(-3, "timeout");
                        break;
                    }

                    // Polls with no delay between calls until a reader is seen or time runs out.
                    ret = Ddi.ddi_rf_get_status();
                    LogUtils.debug("ddi_rf_get_status ret: {}", ret);
                    if (!(ret == TYPE_T2T || ret == TYPE_T4T)) {
                        continue;
                    }
                    while (!isNeedOff) {
                        // Each fetch sends lParam.length, 328, as a big-endian 4-byte value, 00 00
                        // 01 48, and passes only those 4 bytes.
                        int inDataLen = lParam.length;
                        int inDataOff = 0;
                        lParam[inDataOff++] = (byte) ((inDataLen >> 24) & 0xFF);//lParam写入缓冲区长度
                        lParam[inDataOff++] = (byte) ((inDataLen >> 16) & 0xFF);
                        lParam[inDataOff++] = (byte) ((inDataLen >> 8) & 0xFF);
                        lParam[inDataOff++] = (byte) (inDataLen & 0xFF);
                        wParamLen[0] = 1;
                        wParam[0] = 0;
                        LogUtils.debug("lParam:{}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(lParam, 0, inDataOff)));
                        ret = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_LM_GET_CMD, inDataOff, lParam, wParamLen, wParam);
                        LogUtils.debug("ddi_rf_ioctl_for_java ret:{} wplen:{}", ret, wParamLen[0]);
                        // -2 repeats the fetch unless the session was stopped or timed out; any
                        // other non-zero code leaves the inner loop and returns to status polling.
                        if (-2 == ret) { //没有接到有效数据
                            if (!isRunning || (System.currentTimeMillis() - begin) > (timeout * 1000L)) {
                                break;
                            }
                            continue;
                        } else if (ret != 0) {
                            break;
                        }
                        /**有值变更 先只考虑t2t的情况*/
                        LogUtils.debug("wParam:{}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(wParam, 0, wParamLen[0])));
                        // A 4-byte command starting with 0x30 is treated as a read; wParam[1] is
                        // its start block.
                        if ((wParam[0] & 0xFF) == 0x30 && wParamLen[0] == 4) {
                            // The byte is signed, so 0x80 to 0xFF arrive negative and are mapped
                            // back, e.g. -126 (0x82) becomes 128 + 2 = 130.
                            int start_block_no = wParam[1];
                            if (start_block_no < 0) {
                                start_block_no = 128 + (start_block_no & 0x7F);
                            }
                            LogUtils.debug("start_block_no:{}", start_block_no);
                            /**MifareUltralight 一块有4个字节 0 1 2 3
                             * 起始块号 返回lParam，将读区域填充到lParam这块数组
                             */
                            Arrays.fill(lParam, (byte) 0);
                            // lParam was zeroed just above, so an empty inData sends 16 zero
                            // bytes.
                            int outDataLen = 0;
                            /**
                             * 这里说白了就是模拟读数卡数据区的操作，存在一个数组的坐标问题
                             * 24乘以4 之类的也是因为 目前MifareUltralight统一是4的倍数读
                             * */
                            int readOffset = start_block_no * 4;
                            // Three cases by offset. If the read fits in inData, it is a direct
                            // copy. If it crosses the end but fits in the doubled copy, it wraps:
                            // 48 bytes and block 10 give offset 40, so bytes 40-47 then 0-7.
                            // Beyond that, each byte is taken modulo the length: offset 200 with
                            // 48 bytes starts at byte 8.
                            if (readOffset + 16 <= inData.length) {
                                System.arraycopy(inData, readOffset, lParam, outDataLen, 16);
                            } else if (readOffset + 16 <= inDataDouble.length) {
                                System.arraycopy(inDataDouble, readOffset, lParam, outDataLen, 16);
                            } else if (inData.length > 0) {
                                for (int i = 0; i < 16; i++) {
                                    lParam[outDataLen + i] = inData[(readOffset + i) % inData.length];
                                }
                            }
                            // The reply is always 16 bytes, four 4-byte blocks.
                            outDataLen += 16;
                            LogUtils.debug("lParam 2: {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(lParam, 0, outDataLen)));
                            /**填充完后再调用这个命令 这是返回数据给设备*/
                            ret = Ddi.ddi_rf_ioctl_for_java(DDI_RF_CTL_LM_SET_RESPONSE, outDataLen, lParam, wParamLen, wParam);
                            // If sending the reply fails, the loop fetches the next command
                            // without checking isRunning first.
                            LogUtils.debug("ddi_rf_ioctl_for_java ret:{} wplen:{}", ret, wParamLen[0]);
                            if (ret != 0) {
                                continue;
                            }
                        } else if ((wParam[0] & 0xFF) == 0x50 && (wParam[1] & 0xFF) == 0x00 && wParamLen[0] == 4) {
                            LogUtils.debug("HLTA");
                            isNeedOff = true;
                            break;
                        } else {
                            // Unrecognized commands get no reply; the next fetch follows.
                            LogUtils.debug("err: fail to identify. tips:{}", hex2String(wParam, wParamLen[0]));
                        }
                        // Lets closeNfc stop the session between two commands.
                        if (!isRunning) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.error("Thread exception", e);
                    continue;
                }
            }
            // Reached when the loop ends by timeout or a cleared flag; closeNfc may already have
            // made these same two calls.
            Ddi.ddi_rf_poweroff();
            ret = Ddi.ddi_rf_close();
            LogUtils.debug("ddi_rf_close ret:{}", ret);
        }
    };
}
