/*
 * On creation, opens a list dialog of three fixed labels and logs the picked position. It also
 * holds a helper that turns EMV candidate applications into display names, and a lookup of a
 * payment record by reference that runs off the main thread and only logs its outcomes.
 */
package com.tallevo.kbz.ui.kpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.ui.ListDialog;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestFragment extends DataBindingFragment {

    private static final String TAG = TestFragment.class.getSimpleName();
    private SharedViewModel sharedViewModel;
    private MainViewModel mainViewModel;
    private KPayViewModel KPayViewModel;
    /**
     * Created on the first showCandiListDialog call and reused afterwards.
     */
    private ListDialog mListDialog;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
        KPayViewModel = getFragmentScopeViewModel(KPayViewModel.class);
    }

    /**
     * No action id is given here; 0 is not a valid resource id.
     */
    @Override
    protected int routeId() {
        return 0;
    }

    /**
     * Only the shared and main view models are bound; the KPay view model is used from code alone.
     */
    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_test, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.mainViewModel, mainViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.nav_test;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    /**
     * Picks a display name per candidate: appPreName, else appLabel, else appName, else an empty
     * string; a candidate with empty appPreName and appLabel "VISA" yields "VISA". Null or empty
     * input gives an empty array, and the output keeps input order and length.
     */
    private String[] getCandidateNames(List<EMVCandidateV2> candidates) {
        if ((null == candidates) || (0 == candidates.size())) {
            return new String[0];
        }
        String[] names = new String[candidates.size()];

        for (int i = 0; i < candidates.size(); ++i) {
            EMVCandidateV2 candidate = candidates.get(i);
            String name = candidate.appPreName;
            if (TextUtils.isEmpty(name)) {
                name = candidate.appLabel;
            }
            if (TextUtils.isEmpty(name)) {
                name = candidate.appName;
            }
            // TextUtils.isEmpty is also true for null, so this turns a null name into an empty
            // string.
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            names[i] = name;
            LogUtil.e("PayLib", "EMVCandidateV2: " + name);
        }
        return names;
    }

    /**
     * The dialog is reused, so title and cancel settings are applied once, while the data and
     * click listener are replaced on every call. Exceptions from show are printed rather than
     * thrown.
     */
    private void showCandiListDialog(String[] appNameList) {
        if (mListDialog == null) {
            mListDialog = new ListDialog(requireContext());
            mListDialog.setTitleText(R.string.index_select_app);
            mListDialog.setCancelable(true);
            mListDialog.setCanceledOnTouchOutside(true);
        }
        ArrayList<String> listName = new ArrayList<>(Arrays.asList(appNameList));
        mListDialog.setData(listName);
        mListDialog.setOnItemClickListener(position -> {
            LogUtil.d(TAG, "Selected : " + position);
        });

        try {
            mListDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The labels are passed in directly rather than coming from getCandidateNames.
        showCandiListDialog(new String[] {"Credit", "Debit", "Qursa"});
        getResources().getDimensionPixelSize(R.dimen.qr_code_size);
    }

    CompositeDisposable retrieveUpdateDisposable = new CompositeDisposable();

    /**
     * Searches by reference on an I/O thread and handles the result on the main thread; a found
     * record, an error and completion each only log. The completion log treats that case as no
     * record found.
     */
    private void retrievedUpdatePayDetail(String refNo) {

        LogUtil.d(TAG, "Trying to update Database!");
        Disposable disposableUpdate = KPayViewModel.searchPayByRefNum(refNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // Observing on main thread for UI updates
                .subscribe(payDetail -> {
                    LogUtil.d(TAG, "Inside the subscribe!");
                    if (payDetail != null) {
                        LogUtil.d(TAG, "Pay Detail not null");
                    }
                    LogUtil.d(TAG, "End of line reached..");
                }, throwable -> {
                    // Handle errors
                    LogUtil.d(TAG, "On error Unable to retrieve PayDetail");
                }, () -> {
                    LogUtil.d(TAG, "Data not found, onComplete triggered.");
                });
        retrieveUpdateDisposable.add(disposableUpdate);
    }
}
