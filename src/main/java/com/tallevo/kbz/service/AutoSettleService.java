/*
 * Runs one automatic settlement of the current batch as a foreground service. On each start it
 * sends a local broadcast and goes foreground. If the stored settlement status allows, it reads
 * the pending records once, totals them by transaction type, builds an ISO 1993 settlement packet
 * and queues it on the shared socket. The socket callback records the host's answer code. On
 * completion a success replaces the batch records with one settlement record and advances the
 * batch number, then MainActivity opens with the result and the service stops; an error retries
 * once on the secondary host.
 */
package com.tallevo.kbz.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tallevo.kbz.MainActivity;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.settlement.SettlementViewModel;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.SettleData;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.network.ISOCallback;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AutoSettleService extends Hilt_AutoSettleService {

    /**
     * Action of the local broadcast sent on every start; a receiver registered for it with
     * LocalBroadcastManager reads the payload under EXTRA_DATA.
     */
    public static final String ACTION_DATA_RECEIVED =
            "com.tallevo.kbz.sit.ACTION_DATA_RECEIVED";
    public static final String EXTRA_DATA =
            "com.tallevo.kbz.sit.EXTRA_DATA";
    /**
     * Channel id the notification builder starts with; on Android O and later the builder's
     * channel is set to NOTIFICATION_CHANNEL_ID before the notification is built.
     */
    private final static String default_notification_channel_id = "default" ;

    private Handler handler;

    /**
     * Id of the high-importance channel that createNotification registers on Android O and later.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    /**
     * Filled by Hilt in super.onCreate(), so it is set before onStartCommand uses it to read,
     * delete and insert records.
     */
    @Inject
    Repository repository;
    private static final String TAG = "AutoSettleService";

    private SettlementViewModel settlementViewModel;

    /**
     * Puts the service in the foreground with a fresh notification on each start; on Android O and
     * later the channel with NOTIFICATION_CHANNEL_ID is created first and the builder is bound to it.
     */
    private void createNotification() {
        Notification notification;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), default_notification_channel_id);

        builder.setContentTitle("Alarm manager is running!");
        builder.setContentText("Wiping out the transactions!");
        builder.setTicker("Notification Listener Service Example");
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            // Creating a channel again with an id that already exists does not add a second
            // channel, so running this on every start adds no duplicates.
            NotificationChannel notificationChannel = new NotificationChannel( NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            builder.setChannelId( NOTIFICATION_CHANNEL_ID );

            notificationManager.createNotificationChannel(notificationChannel);
        }

        notification = builder.build();
        // The id is the current time cut to an int; the notification shows until the service
        // stops.
        startForeground((int) System.currentTimeMillis() , notification);
    }

    /**
     * Delivers the string only to receivers inside this app process, through
     * LocalBroadcastManager.
     */
    private void sendDataToViewModel(String data) {
        Intent intent = new Intent(ACTION_DATA_RECEIVED);
        intent.putExtra(EXTRA_DATA, data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Returns START_NOT_STICKY on every path, so the system does not recreate the service after
     * killing it, and each alarm begins a fresh run. A service started with startForegroundService
     * must call startForeground soon, so createNotification runs before the status check, even on
     * the path that stops at once.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "<<<<<<<<<<<<<<< This action was called >>>>>>>>>>>>>>>>.");
        String data = "Hello there";
        // Send the data to the ViewModel
        sendDataToViewModel(data);
        createNotification();
        // Settlement runs only while the stored settlement status is true; otherwise the service
        // notifies and stops.
        if (SystemParamsOperation.getInstance().getSettlementStatus()) {
            // Built once and captured by both callbacks, so the reply is parsed with the same
            // version, header mode and host as the request.
            ISOMsgX isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, HostName.BPC)
                    .build();
            // Only the batch as it stands is settled: the observer leaves at its first emission,
            // as the settlement's own deletes and insert emit again.
            LiveData<List<PayDetail>> settlementPOS = repository.getSettlementPOS();
            settlementPOS.observeForever(new Observer<List<PayDetail>>() {
              @Override
              public void onChanged(List<PayDetail> payDetails) {
                settlementPOS.removeObserver(this);
                // Amounts are summed as long, while counts are int.
                long totalSaleAmount = 0, totalRefundAmount = 0, totalScheduleAmount = 0, totalNotificationAmount = 0;
                int totalSaleCount = 0, totalRefundCount = 0, totalScheduleCount = 0, totalNotificationCount = 0;
                // A null or empty list leaves every total at zero, so a settlement with zero
                // counts and settleData C000000000000 is still built and sent.
                if (payDetails != null && !payDetails.isEmpty()) {
                    for (PayDetail payDetail : payDetails) {
                        // Canceled sales and schedules are left out of the totals, but refunds and
                        // notifications count whether canceled or not; a record of any other type
                        // is ignored.
                        if (payDetail.getTransactionType() == 1 && !payDetail.isCanceled) { //Sale
                            totalSaleCount++;
                            totalSaleAmount += payDetail.getAmount();
                        } else if (payDetail.getTransactionType() == 7 && !payDetail.isCanceled) {//Schedule
                            totalScheduleCount++;
                            totalScheduleAmount += payDetail.getAmount();
                        } else if (payDetail.getTransactionType() == 4) {//Refund
                            totalRefundCount++;
                            totalRefundAmount += payDetail.getAmount();
                        } else if (payDetail.getTransactionType() == 9) {//Notification
                            totalNotificationCount++;
                            totalNotificationAmount += payDetail.getAmount();
                        }
                    }
                }

                // The new trade's PayDetail becomes the settlement record: it is sent to the host
                // and, only on success, stored in the database.
                TradeData tradeData = Params.newTrade(true);
                PayDetail payDetail = tradeData.getPayDetail();

                payDetail.setTransType(TransactionsType.SETTLEMENT.name);
                payDetail.setTransactionType(3);
                payDetail.setProcessCode(TransactionsType.SETTLEMENT.processCode);
                // The batch number is read here and again for field 60, both before onComplete
                // advances it.
                payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());
                payDetail.setSettleDataObj(new SettleData(totalSaleCount,
                        totalSaleAmount,
                        totalScheduleCount,
                        totalScheduleAmount,
                        totalRefundCount,
                        totalRefundAmount,
                        totalNotificationCount,
                        totalNotificationAmount
                ));

                // totalAmount is a gross sum: refunds and notifications are added to it, not
                // subtracted. For example, sales 5000, schedules 0, refunds 1500 and notifications
                // 0 give 5000 + 1500 = 6500.
                long totalAmount = 0;
                if (totalSaleCount > 0 || totalScheduleCount > 0) {
                    totalAmount = totalSaleAmount + totalScheduleAmount;
                }
                String settleData = "";
                if (totalRefundCount > 0 || totalNotificationCount > 0) {
                    totalAmount += totalRefundAmount + totalNotificationAmount;
                    if (totalRefundAmount != 0) {
                        // The signed net is used only when refunds are non-zero. With the figures
                        // above, 5000 + 0 + 0 - 1500 = 3500 gives C000000003500, while refunds of
                        // 7000 give -2000 and D000000002000.
                        long settleAmount = (totalSaleAmount + totalScheduleAmount + totalNotificationAmount) - totalRefundAmount;
                        if (settleAmount < 0) {
                            // Locale.US keeps the zero-padded digits ASCII whatever the device
                            // locale. Math.abs turns the negative net into the figure after D. A
                            // value longer than twelve digits prints in full, not cut.
                            settleData = "D" + String.format(Locale.US, "%012d", Math.abs(settleAmount));//debit
                        } else {
                            settleData = "C" + String.format(Locale.US, "%012d", settleAmount);//CREDIT
                        }

                    } else {
                        // Notifications but no refund amount: the gross total is the credit, e.g.
                        // sales 5000 and notifications 200 give C000000005200.
                        settleData = "C" + String.format(Locale.US, "%012d", totalAmount);//CREDIT
                    }
                } else {
                    // No refunds or notifications: the credit is sales plus schedules, or zero
                    // when there are neither.
                    settleData = "C" + String.format(Locale.US, "%012d", totalAmount);//CREDIT
                }
                payDetail.setSettleData(settleData);
                payDetail.setAmount(totalAmount);
                tradeData.setPayDetail(payDetail);

                // Field 60 carries the same batch number set on the record above.
                tradeData.setField60(SystemParamsOperation.getInstance().getCurrentBatchNum());

                // The settlement packet is built once; the retry in onError resends these same bytes.
                final byte[] sendBytes = isoMsgX.buildISOPackets(tradeData, "0822010000C00000", MessageType.SETTLEMENT);

                // This same callback object is passed again on retry, so its two flags carry over
                // between the attempts.
                ISOSocket.getInstance().enqueue(sendBytes, sendBytes.length, false, new ISOCallback() {
                    // Both start false; settled is set only by an answer of 00 or 000 and read in
                    // onComplete, and secondary marks that the single retry has been used.
                    private boolean settled, secondary;

                    @Override
                    public void onReceive(byte[] buffer, int length) {
                        // A null parse result leaves the answer code and reversal flag unset and
                        // settled false, so a later onComplete deletes and stores nothing.
                        Map<String, MsgField> mapResult = isoMsgX.parseISOPackets(buffer, length);

                        if (mapResult != null) {
                            String isoField = "";
                            try {
                                isoField = "F039";
                                // A reply without F039 makes get return null, and the getDataStr
                                // call then throws NullPointerException, which is caught below.
                                String status = mapResult.get(isoField).getDataStr();
                                payDetail.setTradeAnswerCode(status);

                                // The code is compared in both two- and three-digit forms. Any
                                // answer other than approval or 95 leaves the reversal flag as it
                                // was and settled false.
                                if (TextUtils.equals(status, "00") || TextUtils.equals(status, "000")) {
                                    //SuccessText
                                    payDetail.setIsNeedReversal(false);
                                    settled = true;
                                } else if (TextUtils.equals(status, "95") || TextUtils.equals(status, "095")) {
                                    //Reconcilation required
                                    payDetail.setIsNeedReversal(true);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                // A reply lacking the field flags the record for reversal and
                                // leaves it unsettled.
                                payDetail.setIsNeedReversal(true);
                            }
                        }
                    }

                    @Override
                    public void onError(String err) {
                        // The first error switches to the secondary host and resends once with this
                        // same callback; a second error ends the try, the batch stays for the next.
                        if (!secondary) {
                            secondary = true;
                            ISOSocket.getInstance().switchIp();
                            ISOSocket.getInstance().enqueue(sendBytes, sendBytes.length, false, this);
                        } else {
                            stopSelf();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Once the host accepts the settlement, every record it was built from is
                        // deleted, then the settlement record is stored in their place and the
                        // batch number moves on.
                        if (settled) {
                            // Deletes use the list captured at the first emission, so records
                            // added after it remain for the next batch.
                            if (payDetails != null && !payDetails.isEmpty()) {
                                for (PayDetail payDetailDb : payDetails) {
                                    repository.deletePayDetail(payDetailDb);
                                }
                            }
                            repository.insertPayDetail(payDetail);
                            // Reached only after an approved answer, so a declined or failed
                            // settlement keeps the same batch number for the next run.
                            SystemParamsOperation.getInstance().getIncrementBatchNo();
                        }
                        //This codes are for back to the Main Activity
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // These extras carry the outcome to MainActivity; the PayDetail holds the
                        // answer code and reversal flag even when the settlement was not approved.
                        intent.putExtra("AUTO_SETTLEMENT", true);
                        intent.putExtra("EXTRA_TRANSACTION_TYPE",TransactionsType.SETTLEMENT.value );
                        intent.putExtra("EXTRA_PAY_DETAIL", payDetail);
                        // NEW_TASK is needed to start an activity from a service. CLEAR_TOP with
                        // SINGLE_TOP reuses a running MainActivity at the top of its task,
                        // delivering the intent to onNewIntent rather than creating a second
                        // instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        // Runs on both outcomes, and stopping the service also removes its
                        // foreground notification.
                        stopSelf();
                    }
                });
              }
            });
        } else {
            // With the status off nothing is sent, and the foreground notification ends with the
            // service.
            stopSelf();
        }
        return START_NOT_STICKY;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Returning null means clients cannot bind; the service runs only through start requests.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
