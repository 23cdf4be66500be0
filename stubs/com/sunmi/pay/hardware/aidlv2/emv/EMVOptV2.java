// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.emv;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.bean.AidV2;
import com.sunmi.pay.hardware.aidlv2.bean.CapkV2;
import com.sunmi.pay.hardware.aidlv2.bean.EMVTransDataV2;
import com.sunmi.pay.hardware.aidlv2.bean.EmvTermParamV2;

import java.util.List;

/** EMV kernel of the pay service. */
public interface EMVOptV2 {

    int setTerminalParam(EmvTermParamV2 param) throws RemoteException;

    int addAid(AidV2 aid) throws RemoteException;

    int deleteAid(String aid) throws RemoteException;

    int addCapk(CapkV2 capk) throws RemoteException;

    int deleteCapk(String rid, String index) throws RemoteException;

    /** Lists the loaded AIDs (type 0) or CAPKs (other types) into list; 0 on success. */
    int queryAidCapkList(int type, List<String> list) throws RemoteException;

    int setTlvList(int opCode, String[] tags, String[] values) throws RemoteException;

    int getTlvList(int opCode, String[] tags, byte[] outData) throws RemoteException;

    void initEmvProcess() throws RemoteException;

    void transactProcess(EMVTransDataV2 transData, EMVListenerV2 listener) throws RemoteException;

    void abortTransactProcess() throws RemoteException;

    void importAppSelect(int selectIndex) throws RemoteException;

    void importCardNoStatus(int status) throws RemoteException;

    void importAppFinalSelectStatus(int status) throws RemoteException;

    void importSignatureStatus(int status) throws RemoteException;

    void importCertStatus(int status) throws RemoteException;
}
