// Stand-in for the native EMV kernel library behind com.dorvovan.libpboc.EmvCore (its native
// methods; the vendor's library is not available here): a Robolectric shadow that hands the
// natives to the plain kernel EmvKernel. The Java half of EmvCore (the jni* callbacks, the
// onSet*Response methods, cancelTransaction) stays the project's own code and is what the kernel
// calls back into. Natives of kernel features this stand-in does not have (P2PE/SRED, RuPay,
// PURE, JCB, Bancomat, dynamic reader limits) are not shadowed: under Robolectric they answer 0
// or null, which the SDK reads as "not done".
package standin.emv;

import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.libpboc.EmvTransData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = EmvCore.class, isInAndroidSdk = false)
public class ShadowEmvCore {

    @RealObject
    private EmvCore realCore;

    private final EmvKernel kernel = new EmvKernel();

    @Implementation
    protected void init() {
        kernel.initEmvConfiguration();
    }

    @Implementation
    protected void setAppId(String path) {
        kernel.setAppId(path);
    }

    @Implementation
    protected boolean getSignNeed() {
        return kernel.getSignNeed();
    }

    @Implementation
    protected byte[] getIccReadTLV(byte[] tagBuf, boolean fromCard) {
        return kernel.getIccReadTLV(tagBuf, fromCard);
    }

    @Implementation
    protected int setAid(byte[] aidData, int aidDataLen) {
        return kernel.setAid(aidData, aidDataLen);
    }

    @Implementation
    protected int setCapk(byte[] capkTlv, int capkTlvLen) {
        return kernel.setCapk(capkTlv, capkTlvLen);
    }

    @Implementation
    protected int getAidNum() {
        return kernel.getAidNum();
    }

    @Implementation
    protected List<byte[]> getAidList() {
        return kernel.getAidList();
    }

    @Implementation
    protected int getCapkNum() {
        return kernel.getCapkNum();
    }

    @Implementation
    protected List<byte[]> getCapkList() {
        return kernel.getCapkList();
    }

    @Implementation
    protected void delAllAid() {
        kernel.delAllAid();
    }

    @Implementation
    protected void delAllCapk() {
        kernel.delAllCapk();
    }

    /** EmvHandler2Impl passes the RID and the key index. */
    @Implementation
    protected int delOneCapk(byte[] rid, int capkIndex) {
        return kernel.delOneCapk(rid, capkIndex);
    }

    @Implementation
    protected int delOneAid(byte[] aid, int aidLen) {
        return kernel.delOneAid(aid, aidLen);
    }

    @Implementation
    protected void initUserSetTag() {
        kernel.initUserSetTag();
    }

    @Implementation
    protected int setIccConfigTLV(byte[] configTlv, byte[] lv, int lvLen) {
        return kernel.setIccConfigTLV(configTlv, lv, lvLen);
    }

    @Implementation
    protected int setTerminalAttribute(byte[] kernelSet, int kernelSetLen) {
        return kernel.setTerminalAttribute(kernelSet, kernelSetLen);
    }

    @Implementation
    protected void initEmvConfiguration() {
        kernel.initEmvConfiguration();
    }

    /** Runs on the caller's thread (EmvHandler2Impl's EMV thread) until the flow stops. */
    @Implementation
    protected int emvProcessFlow1(EmvTransData emvData) {
        return kernel.emvProcessFlow1(realCore, emvData);
    }

    /** EmvHandler2Impl passes approve, response code, authorisation code, issuer data, decision. */
    @Implementation
    protected int emvProcessFlow2(byte ucCardStatus, byte[] pucChipResultTLV, byte[] pucChipResultTag,
            byte[] pucEcTag, byte ic_errCode) {
        return kernel.emvProcessFlow2(realCore, ucCardStatus, pucChipResultTLV, pucChipResultTag, pucEcTag,
                ic_errCode);
    }

    @Implementation
    protected byte[] getPayWaveResult() {
        return kernel.getPayWaveResult();
    }

    @Implementation
    protected int getEmvContectLessMode() {
        return kernel.getEmvContectLessMode();
    }

    @Implementation
    protected int getEmvContactlessCvmResult() {
        return kernel.getEmvContactlessCvmResult();
    }

    @Implementation
    protected byte[] getEmvContactlessKernelId() {
        return kernel.getEmvContactlessKernelId();
    }

    @Implementation
    protected static void setExternalReader(int type) {
        EmvKernel.setExternalReader(type);
    }

    @Implementation
    protected static int ctlsGetCardType() {
        return EmvKernel.ctlsGetCardType();
    }
}
