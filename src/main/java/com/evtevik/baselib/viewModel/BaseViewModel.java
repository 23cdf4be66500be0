package com.evtevik.baselib.viewModel;

import androidx.lifecycle.ViewModel;

import com.evtevik.paylibs.utils.LogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the transaction view models. It records when each step of a process starts and ends,
 * keyed by the step's name, and logs the time each step took.
 */
public abstract class BaseViewModel extends ViewModel {

    private static final String TAG = "BaseViewModel";

    /**
     * Insertion order keeps the report in the order steps started. Both maps are guarded by the
     * startTimes lock.
     */
    private final Map<String, Long> startTimes = new LinkedHashMap<>();
    private final Map<String, Long> endTimes = new LinkedHashMap<>();

    /**
     * Forgets every step recorded so far and starts timing the given one.
     */
    protected void addStartTimeWithClear(String key) {
        synchronized (startTimes) {
            startTimes.clear();
            endTimes.clear();
        }
        // Clearing first means the next report lists only this process's steps.
        addStartTime(key);
    }

    protected void addStartTime(String key) {
        synchronized (startTimes) {
            startTimes.put(key, System.currentTimeMillis());
            // Restarting a step drops its old end, so it reports as running until addEndTime.
            endTimes.remove(key);
        }
    }

    protected void addEndTime(String key) {
        synchronized (startTimes) {
            // An end with no matching start is kept but never logged, because the report walks
            // startTimes only.
            endTimes.put(key, System.currentTimeMillis());
        }
    }

    /**
     * Logs every recorded step with the time from its start to its end; a step that has not
     * ended is measured up to now.
     */
    protected void showSpendTime() {
        long now = System.currentTimeMillis();
        synchronized (startTimes) {
            for (Map.Entry<String, Long> entry : startTimes.entrySet()) {
                Long end = endTimes.get(entry.getKey());
                // A step started at 1000 ms and ended at 1250 ms logs "spent 250 ms".
                long spent = (end != null ? end : now) - entry.getValue();
                LogUtil.d(TAG, entry.getKey() + " spent " + spent + " ms"
                        + (end != null ? "" : " (not ended)"));
            }
        }
    }
}
