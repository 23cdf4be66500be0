/*
 * Exposes single-shot LiveData events that card-reading screens observe, plus a stored transaction
 * type that callers set and read back. The check, read and cancel methods hand their arguments
 * straight on, so results reach the caller only through the listener it passes in, not through
 * these events. checkCardAlertMsg is the only event this class writes itself, and it can clear
 * itself on the main looper after a fixed delay.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.tallevo.kbz.config.data.model.CardTransactionType;
import com.evtevik.checkxread.CheckXRead;
import com.evtevik.checkxread.checkcard.CheckCardResultX;
import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.checkxread.readcard.ReadCardResultX;
import com.evtevik.checkxread.readcard.ReadCardX;
import com.evtevik.checkxread.sdk.DorvoVanSDK;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;

import java.util.HashSet;

import javax.inject.Inject;

/**
 * Holds card-read state for the UI and forwards check and read calls to the shared CheckXRead and
 * DorvoVanSDK singletons; it keeps no reader state of its own.
 */
public class CardReadViewModel extends ViewModel {
    private static final String TAG = "CardReadViewModel";
    /**
     * All five events are public, so callers can set errorCode, cardData, cardTypeData and
     * payDetail directly; within this class only checkCardAlertMsg is ever written.
     */
    public SingleLiveEvent<String> errorCode = new SingleLiveEvent<>();
    public SingleLiveEvent<CardDataX> cardData = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> cardTypeData = new SingleLiveEvent<>();
    public SingleLiveEvent<PayDetail> payDetail = new SingleLiveEvent<>();
    public SingleLiveEvent<String> checkCardAlertMsg = new SingleLiveEvent<>();

    /**
     * Stays null until setCardTransactionType is called; this class only stores it and hands it
     * back.
     */
    private CardTransactionType cardTransactionType;
    private SingleLiveEvent<Boolean> flag = new SingleLiveEvent<>();

    @Inject
    public CardReadViewModel() {
    }

    public void setCardTransactionType(CardTransactionType cardTransactionType) {
        this.cardTransactionType = cardTransactionType;
    }

    public CardTransactionType getCardTransactionType() {
        return this.cardTransactionType;
    }


    /**
     * The listener gets the outcome of the check; to stop a running check, use cancelCheckXProcess
     * on the same CheckXRead singleton.
     */
    public void startCheckXProcess(int cardType, int timeOutSeconds, CheckCardResultX listener) {
        CheckXRead.getInstance().startCheckXProcess(cardType, timeOutSeconds, listener);
    }

    /**
     * Same as startCheckXProcess, but the slots to watch are given as a set of slot enums instead
     * of an int card type.
     */
    public void startCheckXProcessNex(HashSet<CardSlotTypeEnum> slotEnums, int timeOutSeconds, CheckCardResultX listener) {
        CheckXRead.getInstance().startCheckXProcessNex(slotEnums,timeOutSeconds, listener);
    }

    public void cancelCheckXProcess() {
        CheckXRead.getInstance().cancelCheckXProcess();
    }

    /**
     * Normally follows a successful check; the read result arrives on the given listener, not on
     * cardData.
     */
    public void startReadXProcess(ReadCardX readCardX, ReadCardResultX listener) {
        CheckXRead.getInstance().startReadXProcess(readCardX, listener);
    }

    /**
     * setValue must run on the main thread, so call this only from there; with autoClear the
     * message is set to null 5000 ms later whatever is showing by then, so a message set at 0 s
     * and another at 3 s are both gone at 5 s.
     */
    public void setCheckCardAlertMsg(String msg, boolean autoClear) {
        checkCardAlertMsg.setValue(msg);
        if (autoClear) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> checkCardAlertMsg.setValue(null), 5000);
        }
    }

    /**
     * Clears the alert at once; an auto-clear already posted by setCheckCardAlertMsg still fires
     * later and sets null again.
     */
    public void resetUI() {
        checkCardAlertMsg.setValue(null);
    }

    private boolean oneTimeFlag = false;

    public void resetOneTimeFlag() {
        oneTimeFlag = false;
    }

    /**
     * Cancels through DorvoVanSDK, a different singleton from the one cancelCheckXProcess uses.
     */
    public void cancelCheckCard() {
        DorvoVanSDK.getInstance().cancelCheckCard();
    }
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());

}
