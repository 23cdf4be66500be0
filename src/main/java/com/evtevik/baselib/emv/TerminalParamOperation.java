/*
 * Loads the card BIN range table. loadBinRange runs the base class's processData over
 * BinRepository with the bundled bin_config JSON, so the table is refilled from that file when it
 * is empty or its size differs, and only the resulting count is logged.
 */
package com.evtevik.baselib.emv;

import android.content.Context;

import com.evtevik.baselib.R;
import com.evtevik.baselib.db.model.BinEntity;
import com.evtevik.baselib.repo.local.BinRepository;
import com.evtevik.baselib.util.rx_helper.ProcessDataResult;
import com.evtevik.baselib.util.rx_helper.RxUtil;
import com.evtevik.paylibs.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

public class TerminalParamOperation extends ParamOperation {

    private static final String TAG = TerminalParamOperation.class.getSimpleName();

    /**
     * Shared RxUtil passed as the RxHelper for every BIN query and update.
     */
    private final RxUtil<BinEntity> binEntityRxUtil = new RxUtil<>();

    private final BinRepository binRepository;

    @Inject
    public TerminalParamOperation(Context context, BinRepository binRepository) {
        super(context);
        this.binRepository = binRepository;
    }

    public void loadBinRange() {
        processBinRange();
    }

    private void processBinRange() {
        processData(binEntityRxUtil, R.raw.bin_config, BinEntity.class, binRepository, new ProcessDataResult<BinEntity>() {
            @Override
            public void onSuccess(List<BinEntity> binEntities) {
                LogUtil.d(TAG, "Bin Size :" + binEntities.size());
            }
        });
    }

}
