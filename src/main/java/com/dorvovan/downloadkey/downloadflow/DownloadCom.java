/*
 * Runs a key download from a master terminal over serial port 0, carrying frames between the
 * native key-download library (CallNative) and that terminal. startDownLoadKey opens the port at
 * 115200 8N1, arms the overall countdown and starts the native process. The status overload of
 * requestToMasterPos frames library data, sends it, then either spawns a MyThread to wait for the
 * reply or ends with an error. Each accepted reply is unwrapped by parseProtocal and handed back
 * to the library by sendDataToLib. The keyText overload parses a key block, injects it into the
 * internal PIN pad and sends the final reply. Endings go through exitKeyDownload, which closes the
 * port, stops both timers and calls DownloadFlow.finish with 0, -2 (timeout), -3 (cancel) or -4
 * (error).
 */
package com.dorvovan.downloadkey.downloadflow;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.Des;
import com.dorvovan.common.LogUtils;
import com.dorvovan.downloadkey.jniinterface.CallNative;
import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.DeviceEngine;
import com.dorvovan.oaf.apiv3.device.pinpad.AlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPadTypeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.WorkKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.serialport.SerialCfgEntity;
import com.dorvovan.oaf.apiv3.device.serialport.SerialPortDriver;

import java.nio.ByteBuffer;
import java.util.Arrays;

class DownloadCom {
    private DeviceEngine deviceEngine;
    private SerialPortDriver serialPortDriver;
    private DownloadFlow downloadFlow;
    /**
     * Payload of the last frame accepted by MyThread, read by sendDataToLib; reclen is its valid
     * length. It is shared between the receive thread and the library path.
     */
    private byte[] recbuf = new byte[1024];
    private int reclen = 0;

    /**
     * mCount is the overall download timer (type 0) and mAotu_Count the 5-second timer armed by
     * reStartDownloadKey (type 1). Both are created on the main thread by setCount/setAotuCount
     * and are cancelled and nulled by exitKeyDownload.
     */
    private MyCount mCount;
    private MyCount mAotu_Count;

    /**
     * Set by cancel(); this flag, misTimeOut or mIsAotuTimeOut ends the MyThread receive loop on
     * its next pass.
     */
    private boolean mIsCancel; // 是否已经主动取消
    private boolean misTimeOut;  //是否已经timeout
    /**
     * Key block passed to the keyText overload of requestToMasterPos and parsed by loadKeyDetail;
     * its layout is traced at parseKeyInfo.
     */
    private byte[] keyText = new byte[1024];
    private int keyText_len = 0;
    /**
     * PIN pad slot for the master key, its work keys and DUKPT injection; taken from the entity in
     * startDownLoadKey.
     */
    private int tmkIndex = 0;
    /**
     * Set by errExit when a timer had not been created yet, so the Runnable still queued by
     * setCount/setAotuCount returns without starting a timer after the flow has ended.
     */
    private boolean bisTimerCancel = false;
    private boolean bisAotuTimerCancel = false;
    private MyThread myThread;

    /**
     * Set by reStartDownloadKey to stop the current receive loop; MyThread clears it again after
     * its initial 200 ms sleep.
     */
    private boolean mIsAotuTimeOut;            //是否已经Aototimeout

    private byte[] madditionInfo = null;
    private int madditionInfo_len = 0;
    /**
     * Mode and mKcv are recorded by a successful loadKeyDetail and reported by startLoadKey on
     * success.
     */
    AlgorithmModeEnum malgorithmModeEnum = AlgorithmModeEnum.DES;

    Thread mThread = null;
    private byte[] mKcv = null;

    /**
     * Key type codes from the key block: 2 to 5 select DUKPT injection, any other value is written
     * as a DES master key with optional work keys.
     */
    private static final int KeyType_Des = 0;
    private static final int KeyType_3Des = 1;
    private static final int KeyType_Dukpt_Bdk = 2;
    private static final int KeyType_Dukpt_Ipek = 3;
    private static final int KeyType_Dukpt_Ksn_Bdk = 4;
    private static final int KeyType_Dukpt_Ksn_Ipek = 5;


    private DownloadCom() {
    }

    public static DownloadCom getInstance() {
        return SingletonFactory.downloadCom;
    }

    /***
     * 功能：从库中获取到数据发送给POS
     * 入参：data--数据区，len--数据长度，status--1 继续接收主控终端数据 其它 退出
     * 返回值：0--成功
     */
    public int requestToMasterPos(byte[] data, int len, int status){
        byte[] mbuf = null;
        // Wraps data as STX, length, payload, ETX and XOR checksum; see formDataToMasterPos.
        mbuf = formDataToMasterPos(data);
        if(mbuf == null){
            return -1;
        }

        int ret = -1;
        // Input buffered so far is discarded before sending, so the receive loop that follows
        // starts only with bytes that arrive after this request.
        serialPortDriver.clrBuffer();
        try {
            ret = serialPortDriver.send(mbuf, mbuf.length);
            Thread.sleep(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("downloadkey requestToMasterPosret" + ret + "statue" + status);
        // Only a successful send with status 1 waits for a reply; any other status, or a failed
        // send, ends the flow through errExit with -4. The method returns 0 either way.
        if(ret == 0 && status == 1){
            newThreadRecvFromMasterPos();
        }else{
            ExitDownloadKey();
        }

        return 0;
    }

    /***
     * 功能：从库中获取到数据发送给POS
     * 入参：data--数据区，len--数据长度，keyText 密钥数据  keyText_len 密钥长度
     * 返回值：0--成功
     */
    public int requestToMasterPos(byte[] data, int len, byte[] keyText, int keyText_len){
        // Always returns 0; the outcome of the key load is reported through exitKeyDownload inside
        // startLoadKey.
        startLoadKey(keyText, keyText_len, data, len);
        return 0;
    }

    private void newThreadRecvFromMasterPos(){
        // Flags any earlier receive thread so it returns after its current recv without
        // dispatching, leaving the new thread as the only one that can hand a frame to the
        // library.
        if(null != myThread){
            myThread.cancelThread();
        }

        myThread = new MyThread();
        myThread.start();
    }

    private void startLoadKey(byte[] keyText, int keyText_len, byte[] data, int len){
        byte[] mbuf = null;
        int ret = 0;
        this.keyText = keyText;
        this.keyText_len = keyText_len;

        // loadKeyDetail returns 0 on success; ret is then reused with the opposite sense, 1
        // marking success and 0 failure for the branch at the end.
        ret = loadKeyDetail();
        if(ret != 0){
            // On failure the reply is the caller's data with byte index 4 set to 4 by
            // transformData, which changes the array in place.
            mbuf = formDataToMasterPos(transformData(data, len));
            ret = 0;
        }else{
            ret = 1;
            mbuf = formDataToMasterPos(data);
        }

        serialPortDriver.clrBuffer();
        try {
            LogUtils.debug("downloadkey startLoadKey" + ByteUtils.byteArray2HexString(mbuf));
            serialPortDriver.send(mbuf, mbuf.length);
            Thread.sleep(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is sent before this point because exitKeyDownload disconnects the port;
        // failure reports -4, success reports 0 with the additional info, algorithm mode and KCV.
        if(ret == 0) {
            exitKeyDownload(-4, null, AlgorithmModeEnum.DES);
        }else{
            exitKeyDownload(0, madditionInfo, malgorithmModeEnum, mKcv);
        }
    }

    private void ExitDownloadKey(){
        // Routed through doTransProcess so it ends in errExit with result -4.
        doTransProcess(TransEvent.eExitErr);
    }

    /**
     * Events handled by doTransProcess; MyThread raises eCallLib and eExitErr, requestToMasterPos
     * raises eExitErr.
     */
    enum TransEvent {
        eCallLib,        //收到主控终端发来的过来信息，交给库处理
        eLoadTmk,       //下载主密钥
        eExitErr,        //或得密钥时出错
    }

    /**
     * Runs synchronously on the caller's thread, so eCallLib calls into the native library from
     * the receive thread.
     */
    private void doTransProcess(TransEvent event) {
        switch (event) {
            case eCallLib:                            //交给库处理
                sendDataToLib();
                break;
            case eLoadTmk:
                loadKey();                    //下载主密钥
                break;
            case eExitErr:
                errExit();                  //error 结束交易
                break;
        }
    }

    /**
     * Parses keyText and writes its keys to the internal PIN pad at tmkIndex, returning 0 on
     * success and -1 on any parse or PIN pad error. On success it records mKcv, madditionInfo and
     * malgorithmModeEnum for startLoadKey; on failure those fields keep their earlier values.
     */
    public int loadKeyDetail()
    {
        KeyInfo kinfo = new KeyInfo();
        AlgorithmModeEnum algorithmModeEnum = AlgorithmModeEnum.DES;
        PinPad pinPad = deviceEngine.getPinPad();
        pinPad.initPinPad(PinPadTypeEnum.INTERNAL);
        if (parseKeyInfo(keyText, keyText_len, kinfo) != 0) {
            LogUtils.debug("downloadkey parseKeyInfo err");
            return -1;
        }
        int keyType = kinfo.getKeyType();
        if ((keyType == KeyType_Dukpt_Bdk) || (keyType == KeyType_Dukpt_Ipek) || (keyType == KeyType_Dukpt_Ksn_Bdk) ||
            (keyType == KeyType_Dukpt_Ksn_Ipek)) {
            algorithmModeEnum = AlgorithmModeEnum.DUKPT;
        }
        pinPad.setAlgorithmMode(algorithmModeEnum);

        // DES path: the master key is written first, then the PIN key and MAC key under it when
        // the block carried them (null means their length field was 0). Any non-zero PIN pad
        // result returns -1, leaving keys already written in place.
        if (algorithmModeEnum == AlgorithmModeEnum.DES) {
            // 第1步，写入主密钥
            int ret = pinPad.writeMKey(tmkIndex, kinfo.getTmk(), kinfo.getTmk().length);
            if (0 != ret) {
                LogUtils.debug("downloadkey writeMKey err");
                return -1;
            }

            if(kinfo.getTpk() != null) {
                LogUtils.debug("downloadkey getTpk len " + kinfo.getTpk().length);
                ret = pinPad.writeWKey(tmkIndex, WorkKeyTypeEnum.PINKEY, kinfo.getTpk(), kinfo.getTpk().length);
                if (0 != ret) {
                    return -1;
                }
            }

            if(kinfo.getTak() != null) {
                LogUtils.debug("downloadkey getTak len " + kinfo.getTak().length);
                ret = pinPad.writeWKey(tmkIndex, WorkKeyTypeEnum.MACKEY, kinfo.getTak(), kinfo.getTak().length);
                if (0 != ret) {
                    return -1;
                }
            }
            // The KCV is computed over the master key only, not the work keys.
            mKcv = calKcv(kinfo.getTmk());
        } else {
            // In DUKPT mode the tmk field holds the KSN in bytes 0 to 9 and a 16-byte key at
            // offset 16 for BDK types (2, 4) or offset 32 for IPEK types (3, 5). A BDK block
            // therefore needs a tmk of at least 32 bytes, an IPEK block at least 48.
            byte[] keyData = new byte[16];
            byte[] ksn = new byte[10];
            DukptKeyTypeEnum dukptKeyTypeEnum = DukptKeyTypeEnum.BDK;
            int keyOffset = ((keyType == KeyType_Dukpt_Bdk) || (keyType == KeyType_Dukpt_Ksn_Bdk)) ? 16 : 32;
            if (kinfo.getTmk().length < keyOffset + keyData.length) {
                LogUtils.debug("downloadkey dukpt key data len err");
                return -1;
            }
            // Bytes 10 to 15, and for IPEK types bytes 16 to 31, are not read.
            System.arraycopy(kinfo.getTmk(), 0, ksn,0,10);
            if ((keyType == KeyType_Dukpt_Bdk) || (keyType == KeyType_Dukpt_Ksn_Bdk)) {
                System.arraycopy(kinfo.getTmk(), 16, keyData,0,16);
            } else {
                System.arraycopy(kinfo.getTmk(), 32, keyData,0,16);
                dukptKeyTypeEnum = DukptKeyTypeEnum.IPEK;
            }
            LogUtils.debug("downloadkey dukptKeyTypeEnum " + dukptKeyTypeEnum);
            LogUtils.debug("downloadkey ksn " + ByteUtils.byteArray2HexString(ksn));
            int ret = pinPad.dukptKeyInject(tmkIndex, dukptKeyTypeEnum, keyData, keyData.length, ksn);
            if (0 != ret) {
                LogUtils.debug("downloadkey dukpt KeyInject err" + ret);
                return -1;
            }
            LogUtils.debug("downloadkey dukpt KeyInject ok");
            // For DUKPT the KCV is taken over the injected 16-byte key.
            mKcv = calKcv(keyData);
        }
        madditionInfo = kinfo.getAdditionInfo();
        malgorithmModeEnum = algorithmModeEnum;
        return 0;
    }

    /**
     * Returns the first 4 bytes of what Des produces from the key and an 8-byte zero block: single
     * DES when the key is exactly 8 bytes, triple DES for any other length. Returns null when Des
     * returns null.
     */
    private byte[] calKcv(byte[] keyData){
        byte kcvBuf[] = null;
        if(keyData.length == 8) {
            kcvBuf= Des.des_crypt(keyData,ByteUtils.hexString2ByteArray("0000000000000000"));
        } else {
            kcvBuf= Des.trides_crypt(keyData, ByteUtils.hexString2ByteArray("0000000000000000"));
        }
        if (kcvBuf != null) {
            byte[] kcv = new byte[4];
            System.arraycopy(kcvBuf, 0, kcv,0,4);
            return kcv;
        }
        return null;
    }

    /**
     * Cancels both timers before loading, so neither can fire a timeout exit during the PIN pad
     * writes. Only a failure is reported here (-4); success sends no result from this method.
     */
    public int loadKey()
    {
        if(null != mCount){
            mCount.cancel();
        }

        if(null != mAotu_Count) {
            mAotu_Count.cancel();
        }

        int ret = loadKeyDetail();
        if(ret != 0){
            exitKeyDownload(-4, null, AlgorithmModeEnum.DES);
        }
        return 0;
    }

    /**
     * Ends the flow with -4. A null timer field means its start Runnable may still be queued on
     * the main thread; the cancel flags make that Runnable return instead of starting a timer that
     * would outlive the flow.
     */
    public void errExit()
    {
        LogUtils.debug("downloadkey errExit");
        if(null == mCount ){
            LogUtils.debug("downloadkey mCount == null");
            bisTimerCancel = true;
        }

        if(null == mAotu_Count) {
            LogUtils.debug("downloadkey mAotu_Count == null");
            bisAotuTimerCancel = true;
        }

        exitKeyDownload(-4, null, AlgorithmModeEnum.DES);
    }


    /**
     * Hands the payload captured by MyThread to the native library; returns 0 when the library
     * answers 1, otherwise -1. doTransProcess ignores this result.
     */
    public int sendDataToLib() {

        LogUtils.debug("downloadkey sendDataToLib" + ByteUtils.byteArray2HexString(recbuf));
        LogUtils.debug("downloadkey sendDataToLib len:" + reclen);
        int ret = CallNative.DlKeyReceiveData(recbuf, reclen);
        if(ret != 1){
            return -1;
        }

        return 0;
    }

    /**
     * Starts a session: flags are reset first because the singleton is reused across sessions,
     * then the port is reopened, the overall timer armed and the native process started. A timeout
     * of 0 or less becomes 30 s, so the timer runs 30 * 1000 = 30000 ms. Always returns 0; the
     * connect result is only logged.
     */
    public int startDownLoadKey(Context context, DownloadFEntity entity) {
        int countdown = entity.getTimeOut();
        deviceEngine = APIProxy.getDeviceEngine(context);
        serialPortDriver = deviceEngine.getSerialPortDriver(0);
        downloadFlow = DownloadFlow.getInstance();
        mIsCancel = false;
        misTimeOut = false;
        bisTimerCancel = false;
        mIsAotuTimeOut = false;
        bisAotuTimerCancel = false;

        // Disconnecting first means connect starts from a closed port even if an earlier session
        // left it open.
        serialPortDriver.disconnect();
        serialPortDriver.clrBuffer();
        SerialCfgEntity serialCfgEntity = new SerialCfgEntity();
        serialCfgEntity.setBaudRate(115200);
        serialCfgEntity.setDataBits(8);
        serialCfgEntity.setParity('n');
        serialCfgEntity.setStopBits(1);
        int ret = serialPortDriver.connect(serialCfgEntity);
        LogUtils.debug("downloadkey connect ret " + ret);

        if(countdown <= 0) {
            countdown = 30;
        }
        setCount(countdown * 1000);

        tmkIndex = entity.getTmkIndex();
        // Missing serial number, merchant id or terminal id are replaced by ASCII strings of zeros
        // before being passed to the library.
        if(null == entity.getsn()){
            entity.setSn("00000000000".getBytes());
        }

        if(null == entity.getMid()){
            entity.setMid("000000000000000".getBytes());
        }

        if(null == entity.getTid()){
            entity.setTid("00000000".getBytes());
        }

        CallNative.DlKeySetParam(entity.getTmkIndex(), entity.getsn(),entity.getMid(),entity.getTid());
        CallNative.DlKeyStartProcess();
        return 0;
    }

    /**
     * Restarts the exchange without ending the session: mIsAotuTimeOut makes a running MyThread
     * leave its loop without dispatching, the port is reopened with the same settings, a 5 s
     * secondary timer is armed and the native process starts again. The overall mCount keeps
     * running, and the secondary timer's finish only logs.
     */
    protected void reStartDownloadKey() {
        int countdown = 5;//default aoto timeout is 5s.

        mIsAotuTimeOut = true;
        if(null != mAotu_Count) {
            mAotu_Count.cancel();
            mAotu_Count = null;
        }

        // Cleared so the setAotuCount Runnable below is allowed to start the timer.
        bisAotuTimerCancel = false;

        serialPortDriver.disconnect();
        serialPortDriver.clrBuffer();
        SerialCfgEntity serialCfgEntity = new SerialCfgEntity();
        serialCfgEntity.setBaudRate(115200);
        serialCfgEntity.setDataBits(8);
        serialCfgEntity.setParity('n');
        serialCfgEntity.setStopBits(1);
        serialPortDriver.connect(serialCfgEntity);

        setAotuCount(countdown * 1000);

        CallNative.DlKeyStartProcess();
    }

    /**
     * mIsCancel is set before exiting so the receive loop stops on its next pass; the result code
     * is -3.
     */
    public void cancel() {
        mIsCancel = true;
        exitKeyDownload(-3,null, AlgorithmModeEnum.DES);
    }

    /**
     * countType 0 is the overall timer: it sets misTimeOut, which stops the receive loop, and ends
     * with -2. Type 1, the restart timer, only logs and the session goes on.
     */
    protected void timeOut(int countType) {
        if(countType == 0) {
            LogUtils.debug("downloadkey timeOut, return ");
            misTimeOut = true;
            exitKeyDownload(-2, null, AlgorithmModeEnum.DES);
        }else{
            LogUtils.debug("downloadkey AotutimeOut, continue ");
        }
    }

    /**
     * Ticks once a second; countType decides how timeOut handles the finish.
     */
    public class MyCount extends CountDownTimer {

        private int countType = 0;

        public MyCount(long millisInFuture, long countDownInterval, int counttype) {
            super(millisInFuture, countDownInterval);
            countType = counttype;
        }

        @Override
        public void onFinish() {
            LogUtils.debug("downloadkeyonFinish");
            timeOut(countType);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(countType == 0) {
                LogUtils.debug("downloadkeyTimeOut millisUntilFinished" + millisUntilFinished / 1000);
            }else{
                LogUtils.debug("downloadkeyAotuTimeOut millisUntilFinished" + millisUntilFinished / 1000);
            }
        }
    }

    /**
     * Waits for one reply frame from the master terminal and dispatches it; mIsResetThread is set
     * when newThreadRecvFromMasterPos replaces this thread with a newer one.
     */
    public class MyThread extends Thread {

        boolean mIsResetThread = false;
        public void cancelThread(){
            mIsResetThread = true;
            LogUtils.debug("downloadkey cancelThread" + mIsResetThread);
        }

        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Clears a restart flag left by reStartDownloadKey so this loop can run; the clear
            // comes after the 200 ms sleep.
            mIsAotuTimeOut = false;
            byte[] buf = new byte[1024];
            int len = 0;
            boolean needExit = false;
            Arrays.fill(recbuf,(byte)0);
            reclen = 0;
            int ret = -1;
            // Gathers raw bytes across recv calls until parseProtocal finds a whole frame; it
            // holds 512 bytes, while buf reads up to 1024.
            ByteBuffer receBuffer = ByteBuffer.allocate(512);
            ProtocalInfo pinfo = new ProtocalInfo();
            LogUtils.debug("downloadkey thread" + Thread.currentThread().getId());
            // Loops until a frame is accepted, recv returns 0, or cancel, the overall timeout or a
            // restart sets its flag; a negative recv result just repeats the loop.
            while(mIsCancel != true && misTimeOut != true && mIsAotuTimeOut != true) {
                len = serialPortDriver.recv(buf, 1024, 100);
                if(mIsResetThread){
                    LogUtils.debug("downloadkey thread" + Thread.currentThread().getId() + "exit");
                    return;
                }

                if (len > 0) {
                    LogUtils.debug("downloadkey thread" + Thread.currentThread().getId());
                    LogUtils.debug("downloadkey read data" + ByteUtils.byteArray2HexString(buf));
                    LogUtils.debug("downloadkey read len" + len);
                    // If the new bytes would not fit, everything buffered so far, including any
                    // partial frame, is dropped and gathering restarts with this read.
                    if(receBuffer.capacity() < receBuffer.position() + len){
                        receBuffer.clear();
                    }
                    receBuffer.put(Arrays.copyOfRange(buf, 0, len));
                    // parseProtocal returns 1 only for a checksum-valid frame; pinfo then holds
                    // its payload.
                    ret = parseProtocal(receBuffer, pinfo);
                    if(ret == 1) {
                        // A payload longer than recbuf is rejected and reading goes on; ret is
                        // reset so it is not dispatched when the loop ends.
                        if (pinfo.getData().length > recbuf.length) {
                            LogUtils.debug("downloadkey data len err");
                            ret = -1;
                            continue;
                        }
                        reclen = pinfo.getData().length;
                        System.arraycopy(pinfo.getData(), 0, recbuf, 0, reclen);
                        break;
                    }
                }else if (len == 0){
                    // A zero-length read is treated as a lost link: the port is closed and the
                    // flow ends through errExit.
                    serialPortDriver.disconnect();
                    needExit = true;
                    LogUtils.debug("downloadkey disconnect");
                    break;
                }
            }

            // Leaving the loop because of cancel, timeout or restart dispatches nothing, since ret
            // is 1 only on the frame break.
            if(needExit == true){
                doTransProcess(TransEvent.eExitErr);
            }else{
                if(ret == 1){
                    doTransProcess(TransEvent.eCallLib);
                }
            }


        }
    }

    /**
     * Key block layout: 2-byte big-endian master key length and the key, one skipped byte, the key
     * type, then 2-byte big-endian length-prefixed PIN key, MAC key and additional info. For a
     * 16-byte master key: key at 2 to 17, type at 19, PIN key length at 20 and 21, PIN key from
     * 22. Returns -1 when a length runs past info.length; len is only logged.
     */
    private int parseKeyInfo(byte[] info, int len, KeyInfo kinfo){
        LogUtils.debug("downloadkey keyTextLen" + len);
        byte[] tmk;
        if (info == null || info.length < 2) {
            return -1;
        }
        int tmk_len = (info[0] & 0xff) * 256 + (info[1] & 0xff);
        // Ensures the bytes through the PIN key length, index tmk_len + 5, exist.
        if (tmk_len + 6 > info.length) {
            return -1;
        }
        tmk = new byte[tmk_len];
        System.arraycopy(info,2,tmk,0,tmk_len);
        kinfo.setTmk(tmk);
        LogUtils.debug("downloadkey tmk_len" + tmk_len);

        int keyType = (info[tmk_len + 3] & 0xff);
        kinfo.setKeyType(keyType);
        LogUtils.debug("downloadkey tmktype" + keyType);
        int tpk_len = (info[tmk_len + 4] & 0xff) * 256 + (info[tmk_len + 5] & 0xff);
        int start =  tmk_len+6;
        LogUtils.debug("downloadkey tpk_len" + tpk_len);
        // The extra 2 covers the MAC key length bytes that follow the PIN key.
        if (start + tpk_len + 2 > info.length) {
            return -1;
        }
        if (tpk_len > 0) {
            byte[] tpk;
            tpk = new byte[tpk_len];
            System.arraycopy(info,start,tpk,0,tpk_len);
            kinfo.setTpk(tpk);
            start = start + tpk_len;
        }
        int tak_len = (info[start] & 0xff) * 256 + (info[start + 1] & 0xff);
        start = start + 2;
        LogUtils.debug("downloadkey tak_len" + tak_len);
        // The extra 2 covers the additional-info length bytes.
        if (start + tak_len + 2 > info.length) {
            return -1;
        }
        if (tak_len > 0) {
            byte[] tak;
            tak = new byte[tak_len];
            System.arraycopy(info,start,tak,0,tak_len);
            kinfo.setTak(tak);
            start = start + tak_len;
        }
        int additionInfo_len = (info[start] & 0xff) * 256 + (info[start + 1] & 0xff);
        start = start + 2;
        LogUtils.debug("downloadkey additionInfo_len" + additionInfo_len);
        // Additional info is the last field; bytes beyond it are ignored.
        if (start + additionInfo_len > info.length) {
            return -1;
        }
        if (additionInfo_len > 0) {
            byte[] additionInfo;
            additionInfo = new byte[additionInfo_len];
            System.arraycopy(info,start,additionInfo,0,additionInfo_len);
            kinfo.setAdditionInfo(additionInfo);
            LogUtils.debug("downloadkey additionInfo" + ByteUtils.byteArray2HexString(additionInfo));
        }
        return 0;
    }

    /**
     * Parsed key block; tpk, tak and additionInfo stay null when their length field is 0, which
     * loadKeyDetail and exitKeyDownload use to skip them.
     */
    private class KeyInfo{
        private byte[] tmk;
        private byte[] tpk;
        private byte[] tak;
        private int keyType = 0;
        private byte[] additionInfo;

        public void setTmk(byte[] tmk) {
            this.tmk = tmk;
        }

        public byte[] getTmk() {
            return tmk;
        }

        public void setKeyType(int tmktype) { this.keyType = tmktype; }

        public int getKeyType() { return keyType; }

        public void setTpk(byte[] tpk) {
            this.tpk = tpk;
        }

        public byte[] getTpk() {
            return tpk;
        }

        public void setTak(byte[] tak) {
            this.tak = tak;
        }

        public byte[] getTak() {
            return tak;
        }

        public void setAdditionInfo(byte[] additionInfo) {this.additionInfo = additionInfo;}

        public byte[] getAdditionInfo(){ return additionInfo;}
    }

    /**
     * Frame format: STX 0x02, 2-byte big-endian length, payload, ETX 0x03, then a checksum
     * compared with ProtocalInfo.getSum. Returns 1 and clears the buffer on a valid frame. On bad
     * STX, zero length, bad ETX or checksum mismatch, the bytes read so far are dropped and
     * parsing resumes in state 0 on the rest. If input ends mid-frame it returns 0 and the partial
     * frame is re-parsed from its start on the next call.
     */
    private int parseProtocal(ByteBuffer receBuffer, ProtocalInfo pinfo){
        int parseStatus = 0;
        int tempVirguleFlag = 0;
        int tempCount = 0;
        int tempDataLen = 0;
        byte[] rdata = null;
        if (pinfo == null) {
            return parseStatus;
        }
        // Switches the buffer to reading: limit becomes the end of the data, position 0.
        receBuffer.flip();
        while (receBuffer.hasRemaining()) {
            switch (parseStatus) {
                case 0:
                    byte soh = receBuffer.get();
                    if (soh != 2) {
                        // compact moves the unread bytes to index 0 and flip makes them the
                        // readable range again, so the byte just read is discarded.
                        receBuffer.compact();
                        receBuffer.flip();
                        parseStatus = 0;
                        break;
                    } else {
                        pinfo.setSoh(soh);
                    }
                    parseStatus = 1;
                    break;
                case 1:
                    byte byte_len = receBuffer.get();
                    // Length arrives high byte first: bytes 0x01 0x02 give tempDataLen 1 * 256 + 2
                    // = 258.
                    if (tempVirguleFlag == 0) {
                        tempDataLen = ((byte_len & 0xFF) * 256);
                        tempVirguleFlag = 1;
                        tempCount++;
                    } else {
                        tempDataLen += (byte_len & 0xFF);
                        tempVirguleFlag = 0;
                        tempCount++;
                    }
                    if (tempCount == 2) {
                        tempCount = 0;
                        // A zero length is rejected and the STX and both length bytes are dropped.
                        if (tempDataLen <= 0) {
                            receBuffer.compact();
                            receBuffer.flip();
                            parseStatus = 0;
                        } else {
                            rdata = new byte[tempDataLen];
                            parseStatus = 2;
                        }
                    }
                    break;
                case 2:
                    byte data = receBuffer.get();
                    // tempCount is reused as the write index into rdata and reset once the payload
                    // is complete.
                    rdata[tempCount++] = data;
                    if (tempCount != tempDataLen) {
                        break;
                    } else {
                        pinfo.setData(rdata);
                    }
                    parseStatus = 3;
                    tempCount = 0;
                    break;
                case 3:
                    byte eoh = receBuffer.get();
                    if (eoh != 3) {
                        receBuffer.compact();
                        receBuffer.flip();
                        parseStatus = 0;
                        break;
                    } else {
                        pinfo.setEoh(eoh);
                    }
                    parseStatus = 4;
                    break;
                case 4:
                    byte cksun = receBuffer.get();
                    // Compares against the checksum of the frame just parsed; soh, payload and eoh
                    // were stored in pinfo by the earlier states.
                    if (pinfo.getSum() == cksun) {
                        // clear also discards any bytes received after the frame.
                        receBuffer.clear();
                        LogUtils.debug("downloadkey parse ok");
                        return 1;
                    } else {
                        LogUtils.debug("downloadkey parse err");
                        receBuffer.compact();
                        receBuffer.flip();
                        parseStatus = 0;
                        break;
                    }
            }
        }
        // Reopens the buffer for writing after the existing data, so a partial frame stays at the
        // front for the next call.
        receBuffer.limit(receBuffer.capacity());
        return 0;
    }

    /**
     * Holds the last parsed frame; getSum recomputes its checksum from these fields.
     */
    private class ProtocalInfo{
        private byte cmd;
        private byte soh = 0x00;
        private byte eoh = 0x00;
        private byte[] data;

        public byte getEoh() { return eoh; }

        public void setEoh(byte eoh) { this.eoh = eoh; }

        public byte getSoh() { return soh; }

        public void setSoh(byte soh) { this.soh = soh; }

        public byte getCmd() { return cmd; }

        public void setCmd(byte cmd) { this.cmd = cmd; }

        public byte[] getData() { return data; }

        public void setData(byte[] data) { this.data = data; }

        /**
         * XOR of STX, both length bytes, each payload byte and ETX, kept to 8 bits, the same sum
         * formDataToMasterPos appends. For 02, 00 01, payload 01, 03: 02^00^01^01^03 = 0x01.
         */
        public byte getSum() {
            int sum = (soh & 0xFF);
            if (data != null) {
                // The byte casts may sign-extend, but the final cast keeps only the low 8 bits, so
                // the result equals a byte-wise XOR.
                sum = sum ^ (byte) (data.length / 256);
                sum = sum ^ (byte) (data.length % 256);
                for(int i = 0; i < data.length; i++){
                    sum = sum ^ (data[i] & 0xFF);
                }
            }
            return (byte) (sum ^ (eoh & 0xFF));
        }
    }

    /**
     * Builds one outgoing frame: 0x02, length high and low bytes, payload, 0x03 and the XOR of all
     * earlier bytes, trimmed to its real size. Payload {0x01} gives 02 00 01 01 03 01; a null
     * payload gives 02 03 01 with no length bytes. The 512-byte work buffer fits a payload of at
     * most 507 bytes.
     */
    private byte[] formDataToMasterPos(byte[] data){
        byte[] message = new byte[512];
        int i = 0;
        int sum = 0;
        message[0] = 2;
        i++;
        if (data != null) {
            message[i++] = (byte) (data.length / 256);
            message[i++] = (byte) (data.length % 256);
            System.arraycopy(data, 0, message, i, data.length);
            i += data.length;
        }
        message[i++] = 3;
        // Signed bytes are XORed as ints; the cast below keeps the low 8 bits, matching
        // ProtocalInfo.getSum.
        for (int j = 0; j < i; j++) {
            sum = sum ^ message[j];
        }
        message[i++] = (byte) sum;
        byte[] tempdata = new byte[i];
        System.arraycopy(message, 0, tempdata, 0, i);
        LogUtils.debug("downloadkey senddata" + ByteUtils.byteArray2HexString(tempdata));
        return tempdata;
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and class
     * initialisation makes that creation happen once.
     */
    private static class SingletonFactory {
        public static DownloadCom downloadCom = new DownloadCom();
    }

    /**
     * Overwrites byte index 4 of the caller's array and returns the same array; data_len is not
     * used and data must have at least 5 bytes.
     */
    private byte[] transformData(byte[] data, int data_len){
        data[4] = 4;
        return data;
    }

    /**
     * 功能：退出密钥下载流程
     * 入参：ret    0:密钥下载成功 其它：出现错误
     * 参数：additionInfo 传递主控终端发送的附加信息
     * algorithmModeEnum 传递加密算法
     */
    private void exitKeyDownload(int ret, byte[] additionInfo, AlgorithmModeEnum algorithmModeEnum) {
        // Closes the port, cancels and clears both timers, then reports to DownloadFlow. A result
        // entity is built only for ret 0, so every error code passes null.
        LogUtils.debug("downloadkey exitKeyDownload ret" + ret);
        //disconnect serialport
        if (null != serialPortDriver) {
            serialPortDriver.disconnect();
        }

        if (null != mCount) {
            mCount.cancel();
            mCount = null;
        }

        if (null != mAotu_Count) {
            mAotu_Count.cancel();
            mAotu_Count = null;
        }

        DownloadFlowResultEntity downloadFlowResultEntity = null;
        if (ret == 0) {
            downloadFlowResultEntity = new DownloadFlowResultEntity();

            if (null != additionInfo) {
                downloadFlowResultEntity.setAdditionalInfo(additionInfo);
            }

            downloadFlowResultEntity.setAlgorithmModeEnum(algorithmModeEnum);
        }
        // 通知应用，密钥下载流程已完成，并传递结果、主控终端发送的附加信息和加密算法
        downloadFlow.finish(ret, downloadFlowResultEntity);
    }

    /**
     * 功能：退出密钥下载流程
     * 入参：ret    0:密钥下载成功 其它：出现错误
     * 参数：additionInfo 传递主控终端发送的附加信息
     * algorithmModeEnum 传递加密算法
     * keyCheckValue 传递密钥校验值
     */
    private void exitKeyDownload(int ret, byte[] additionInfo, AlgorithmModeEnum algorithmModeEnum, byte[] keyCheckValue) {
        // Same teardown as the three-argument overload; a successful result also carries the key
        // check value when one was computed.
        LogUtils.debug("downloadkey exitKeyDownload ret" + ret);
        //disconnect serialport
        if (null != serialPortDriver) {
            serialPortDriver.disconnect();
        }

        if (null != mCount) {
            mCount.cancel();
            mCount = null;
        }

        if (null != mAotu_Count) {
            mAotu_Count.cancel();
            mAotu_Count = null;
        }

        DownloadFlowResultEntity downloadFlowResultEntity = null;
        if (ret == 0) {
            downloadFlowResultEntity = new DownloadFlowResultEntity();

            if (null != additionInfo) {
                downloadFlowResultEntity.setAdditionalInfo(additionInfo);
            }

            downloadFlowResultEntity.setAlgorithmModeEnum(algorithmModeEnum);

            if (null != keyCheckValue) {
                downloadFlowResultEntity.setKeyCheckValue(keyCheckValue);
            }
        }
        // 通知应用，密钥下载流程已完成
        downloadFlow.finish(ret, downloadFlowResultEntity);
    }

    /**
     * 功能：开始倒计时
     */
    protected void setCount(final long timeout) {
        // The timer is created and ticks on the main thread's Looper. The Runnable runs later, so
        // errExit may still find mCount null and set bisTimerCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("downloadkey new MyCount setCount");
                // Skips starting when errExit has already ended the flow before this Runnable ran.
                if (bisTimerCancel == true) {
                    return;
                }
                // Type 0 with 1 s ticks; its finish calls timeOut(0), ending the flow with -2.
                mCount = new MyCount(timeout, 1000, 0);
                mCount.start();
            }
        });
    }

    /**
     * 功能：开始倒计时
     */
    protected void setAotuCount(final long timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("downloadkey new MyCount setAotuCount");
                if (bisAotuTimerCancel == true) {
                    return;
                }
                // Type 1 with 1 s ticks; its finish only logs.
                mAotu_Count = new MyCount(timeout, 1000, 1);
                mAotu_Count.start();
            }
        });
    }
}
