/*
 * Helpers that subclasses use to keep stored EMV parameter tables in step with bundled JSON config
 * and to run single-field updates on them. Each update and delete method passes a repository
 * operation to an RxHelper and relays its onError and onComplete to the caller's callback
 * unchanged. processData reads every stored row and parses the raw JSON resource through
 * loadJsonConfig. When the table is empty or its row count differs, it clears the table with
 * deleteAll, writes the JSON items with insertData and then reports them. The Context field is
 * used only to open raw resources.
 */
package com.evtevik.baselib.emv;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevik.baselib.repo.local.ChipAidRepository;
import com.evtevik.baselib.repo.local.ParamRepository;
import com.evtevik.baselib.repo.local.QuickPassRepository;
import com.evtevik.baselib.util.rx_helper.ProcessDataResult;
import com.evtevik.baselib.util.rx_helper.ProcessSingleDataResult;
import com.evtevik.baselib.util.rx_helper.RxCallbackUpdateX;
import com.evtevik.baselib.util.rx_helper.RxCallbackX;
import com.evtevik.baselib.util.rx_helper.RxHelper;
import com.evtevik.paylibs.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class ParamOperation {

    private static final String TAG = ParamOperation.class.getSimpleName();

    private final Context context;

    public ParamOperation(Context context) {
        this.context = context;
    }

    /**
     * Hands the repository's terminal-capability update to rxHelper; the wrapper callback only
     * passes errors and completion through, so the caller sees exactly what the update reports.
     */
    protected <T> void processUpdateCtlsTerminalCapability(RxHelper<T> rxHelper, ParamRepository<T> paramRepository, String terminalCapability, RxCallbackUpdateX rxCallbackUpdateX) {
        rxHelper.updateData(paramRepository.updateTerminalCapability(terminalCapability), new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                rxCallbackUpdateX.onError(throwable);
            }

            @Override
            public void onComplete() {
                rxCallbackUpdateX.onComplete();
            }
        });
    }

    /**
     * Same pass-through pattern for setting the enabled flag of the chip AID matching aid. T only
     * types the RxHelper, since this repository is used without a type argument.
     */
    protected  <T> void processUpdateChipAidStatus(RxHelper<T> rxHelper, ChipAidRepository paramRepository, boolean aidEnable, String aid, RxCallbackUpdateX rxCallbackUpdateX) {
        rxHelper.updateData(paramRepository.updateAidByAid(aidEnable, aid), new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                rxCallbackUpdateX.onError(throwable);
            }

            @Override
            public void onComplete() {
                rxCallbackUpdateX.onComplete();
            }
        });
    }

    /**
     * Updates the stored CVM limit and relays the outcome unchanged.
     */
    protected <T> void processUpdateCtlsCVM(RxHelper<T> rxHelper, ParamRepository<T> paramRepository, long cvmLimit, RxCallbackUpdateX rxCallbackUpdateX) {
        rxHelper.updateData(paramRepository.updateCVMLimit(cvmLimit), new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                rxCallbackUpdateX.onError(throwable);
            }

            @Override
            public void onComplete() {
                rxCallbackUpdateX.onComplete();
            }
        });
    }

    /**
     * Updates the stored TTQ through the QuickPass repository and relays the outcome unchanged; as
     * above, T only types the RxHelper.
     */
    protected <T> void processUpdateQuickPassTTQ(RxHelper<T> rxHelper, QuickPassRepository paramRepository, String ttq, RxCallbackUpdateX rxCallbackUpdateX) {
        rxHelper.updateData(paramRepository.updateTTQ(ttq), new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                rxCallbackUpdateX.onError(throwable);
            }

            @Override
            public void onComplete() {
                rxCallbackUpdateX.onComplete();
            }
        });
    }

    /**
     * Updates the stored currency code and relays the outcome unchanged.
     */
    protected <T> void processUpdateCtlsCurrencyCode(RxHelper<T> rxHelper, ParamRepository<T> paramRepository, String currencyCode, RxCallbackUpdateX rxCallbackUpdateX) {
        rxHelper.updateData(paramRepository.updateCurrencyCode(currencyCode), new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                rxCallbackUpdateX.onError(throwable);
            }

            @Override
            public void onComplete() {
                rxCallbackUpdateX.onComplete();
            }
        });
    }

    /**
     * Clears every row of the table and relays the outcome to the caller.
     */
    protected  <T> void processDeleteAll(RxHelper<T> rxHelper, ParamRepository<T> paramRepository, RxCallbackUpdateX rxCallbackUpdateX) {
        rxHelper.updateData(paramRepository.deleteAll(), new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                rxCallbackUpdateX.onError(throwable);
            }

            @Override
            public void onComplete() {
                rxCallbackUpdateX.onComplete();
            }
        });
    }

    /**
     * Only counts are compared, so a table with as many rows as the JSON file is kept even if its
     * contents differ. For example, 10 stored rows against 12 JSON items clears the table, inserts
     * the 12 items and passes the JSON list to result, while 12 against 12 passes the stored rows.
     * The JSON file is parsed on every call, even when the stored rows are used.
     */
    protected  <T> void processData(RxHelper<T> rxHelper, int id, Class<T> clazz, ParamRepository<T> paramRepository, ProcessDataResult<T> result) {
        rxHelper.queryData(paramRepository.getAll(), new RxCallbackX<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {
                List<T> list = loadJsonConfig(id, clazz);
                // Reload the table from the raw JSON config when it is empty or out of sync
                if (data.isEmpty() || list.size() != data.size()) {
                    // Insertion waits for the delete to complete, so the new rows are not removed
                    // by it; if deletion fails the stack trace is printed and result is never
                    // called.
                    deleteAll(rxHelper, paramRepository, new RxCallbackUpdateX() {
                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            insertData(paramRepository, list);
                            LogUtil.d(TAG, clazz.getSimpleName() + "json file extract size: " + list.size());
                            // result receives the parsed JSON list, not a fresh read of the table.
                            result.onSuccess(list);
                        }
                    });
                } else {
                    result.onSuccess(data);
                    LogUtil.d(TAG, clazz.getSimpleName() + " db size: " + data.size());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed query is only logged; result gets no callback.
                LogUtil.d(TAG, throwable.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "On Complete");
            }
        });
    }

    /**
     * Reads the single stored record; a null value goes to onDataNotFound instead of onSuccess,
     * and query errors are only logged.
     */
    protected  <T> void processSingleData(RxHelper<T> rxHelper, ParamRepository<T> paramRepository, ProcessSingleDataResult<T> result) {
        rxHelper.querySingleData(paramRepository.get(), new RxCallbackX<T>() {
            @Override
            public void onSuccess(T data) {
                if (data != null) {
                    result.onSuccess(data);
                } else {
                    result.onDataNotFound();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, throwable.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "On Complete");
            }
        });
    }

    /**
     * Parses the raw resource id as a JSON array of clazz. The Collection<clazz> type is built at
     * runtime because T is erased, and Gson fills a Collection type with an ArrayList, which is
     * why the result can be returned as a List. Bytes are decoded with the platform default
     * charset.
     */
    protected <T> List<T> loadJsonConfig(int id, Class<T> clazz) {
        InputStream inputStream = context.getResources().openRawResource(id);
        BufferedReader bfr = new BufferedReader(new InputStreamReader(inputStream));
        Type type = TypeToken.getParameterized(Collection.class, clazz).getType();
        return new Gson().fromJson(bfr, type);
    }

    protected <T> void deleteAll(RxHelper<T> rxHelper, ParamRepository<T> paramRepository, RxCallbackUpdateX rxCallbackUpdateX) {
        rxHelper.updateData(paramRepository.deleteAll(), new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                rxCallbackUpdateX.onError(throwable);
            }

            @Override
            public void onComplete() {
                rxCallbackUpdateX.onComplete();
            }
        });
    }

    /**
     * Inserts items one at a time in list order, logging after each; an empty list inserts
     * nothing.
     */
    protected  <T> void insertData(ParamRepository<T> paramRepository, List<T> lists) {
        for (T t : lists) {
            paramRepository.insert(t);
            LogUtil.d(TAG, "inserted Data..");
        }
    }
}
