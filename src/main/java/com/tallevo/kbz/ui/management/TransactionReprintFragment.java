/*
 * Lists stored transactions other than settlements as cards, lets the user narrow them to a date
 * range, and opens a card for reprint. observeHistory refills the lists field and rebuilds the
 * CardViewAdapter on each history emission; the start and end pickers write dd/MM/yy strings into
 * selectedStartDate and selectedEndDate; onClickSearch parses them and searchProcess pushes the
 * matching records into the existing adapter. Opening a card marks the shared view model for
 * reprint, hands it the record and navigates through routeId.
 */
package com.tallevo.kbz.ui.management;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentTransactionReprintScreenBinding;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionReprintFragment extends DataBindingFragment {
    private static final String TAG = "TransactionReprintFragment";
    private ManagementViewModel managementViewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Backing calendars for the start and end pickers; each keeps its last picked day, because
     * initUI resets only the text labels and strings.
     */
    final Calendar myCalendar = Calendar.getInstance();
    final Calendar myCalendar2 = Calendar.getInstance();

    /**
     * Dates as dd/MM/yy strings; initUI sets both to today on every resume, and each picker
     * overwrites its own.
     */
    private String selectedStartDate = "", selectedEndDate = "";
    private int routeId;
    private CardViewAdapter cardViewAdapter;
    /**
     * lists is the search source, refilled on each emission; searchedLists holds the latest search
     * result that is handed to the adapter.
     */
    private ArrayList<PayDetail> lists = new ArrayList<>(), searchedLists = new ArrayList<>();


    @Override
    protected void initViewModel() {
        managementViewModel = getFragmentScopeViewModel(ManagementViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_transaction_reprint_screen,
                BR.manageViewModel, managementViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.transactionHistoryFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.title_transactions));
        // Runs on each resume, so returning to this screen resets both date buttons to today and
        // shows both layouts.
        initUI();
    }

    private void initUI() {
        String todayDate = SystemDateTime.getTodayDateFormat();
        selectedStartDate = todayDate;
        selectedEndDate = todayDate;
        ((FragmentTransactionReprintScreenBinding) mBinding).btnStartDate.setText(todayDate);
        ((FragmentTransactionReprintScreenBinding) mBinding).btnEndDate.setText(todayDate);
        managementViewModel.reprintLayoutTopVisibility.setValue(View.VISIBLE);
        managementViewModel.reprintLayoutBtmVisibility.setValue(View.VISIBLE);
    }

    private void updateLabelDate(boolean start) {

        // Picked dates are written as dd/MM/yy, as initUI writes today and transDate is stored.
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        if (start) {
            selectedStartDate = sdf.format(myCalendar.getTime());
            ((FragmentTransactionReprintScreenBinding) mBinding).btnStartDate.setText(selectedStartDate);
        } else {
            selectedEndDate = sdf.format(myCalendar2.getTime());
            ((FragmentTransactionReprintScreenBinding) mBinding).btnEndDate.setText(selectedEndDate);
        }
    }

    public class ClickEvent {
        public void onClickSearch() {
            searchedLists.clear();
            // Parses the selected strings in dd/MM/yy; a ParseException just logs and leaves the
            // list unchanged.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            Date startDate, endDate;
            try {
                startDate = dateFormat.parse(selectedStartDate);
                endDate = dateFormat.parse(selectedEndDate);

            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            // Equal dates pass, so a single-day search works; only a start date after the end date
            // is rejected.
            if (startDate.compareTo(endDate) > 0) {
                showDeclineDialog("Invalid end date!");
            } else {
                searchProcess(startDate, endDate);
            }
        }

        public void onClickStart() {
            // The picker opens at myCalendar's day, which is the current day until a date is
            // picked and the last picked day after that.
            DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), startDate,
                    myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }

        public void onClickEnd() {
            DatePickerDialog datePickerDialog2 = new DatePickerDialog(requireContext(), endDate,
                    myCalendar2.get(Calendar.YEAR), myCalendar2.get(Calendar.MONTH),
                    myCalendar2.get(Calendar.DAY_OF_MONTH));
            datePickerDialog2.show();
        }
    }

    /**
     * Picker callback for the start date; the month comes zero-based, which is what Calendar.MONTH
     * expects, so it is stored unchanged.
     */
    DatePickerDialog.OnDateSetListener startDate = (view, year, month, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabelDate(true);
    };

    /**
     * Same as the start callback, but writes into myCalendar2 and the end-date label.
     */
    DatePickerDialog.OnDateSetListener endDate = (view, year, month, dayOfMonth) -> {
        myCalendar2.set(Calendar.YEAR, year);
        myCalendar2.set(Calendar.MONTH, month);
        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabelDate(false);
    };

    /**
     * Keeps records whose parsed transDate falls in the range with both ends included. Because
     * dd/MM/yy parses to midnight, a record on the end day equals end and is kept through
     * equals(end). A record whose transDate cannot be parsed is logged and left out, and the loop
     * goes on.
     */
    private void searchProcess(Date start, Date end) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

        // searchedLists was cleared in onClickSearch before this method was called, so the result
        // holds only this search's matches.
        for (int i = 0; i < lists.size(); i++) {

            Date compareDate;
            try {
                compareDate = dateFormat.parse(lists.get(i).transDate);


                if ((compareDate.after(start) || compareDate.equals(start)) && (compareDate.before(end) || compareDate.equals(end)))
                    searchedLists.add(lists.get(i));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // cardViewAdapter is created in the observer; a search before the first emission has no
        // list to show yet.
        if (cardViewAdapter != null)
            cardViewAdapter.updateList(searchedLists);
    }

    private void observeHistory() {
        // Each emission rebuilds the adapter with settlements hidden and refills lists, which
        // search uses.
        managementViewModel.getTransactionHistory().observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> list) {
                if (list != null) {
                    ArrayList<PayDetail> hideSettlementList = new ArrayList<>();
                    // An empty history hides the top layout and shows the bottom one; otherwise
                    // only the bottom layout is hidden, going by the raw list size even when every
                    // record is a settlement.
                    if (list.size() == 0) {
                        managementViewModel.reprintLayoutTopVisibility.setValue(View.GONE);
                        managementViewModel.reprintLayoutBtmVisibility.setValue(View.VISIBLE);
                    } else {
                        managementViewModel.reprintLayoutBtmVisibility.setValue(View.GONE);
                        for (PayDetail payDetail : list) {
                            // hide settlement
                            if (payDetail.getTransactionType() != TransactionsType.SETTLEMENT.value)
                                hideSettlementList.add(payDetail);
                        }
                    }

                    // The search source takes the list with settlements hidden and is refilled
                    // on each emission.
                    lists.clear();
                    lists.addAll(hideSettlementList);

                    // The adapter is built on the filtered list, and the click handler attached
                    // here drives the reprint flow.
                    cardViewAdapter = new CardViewAdapter(hideSettlementList, new ItemClickListener() {
                        @Override
                        public void onClickCard(PayDetail payDetail) {
                            // The menu is set to REPRINT before the record is handed over, so the
                            // next screen can tell a reprint from a new transaction.
                            sharedViewModel.setTransMenu(TransMenu.REPRINT);
                            // Mutates the shared record in place, so the suffix is appended only
                            // when the card is opened for the first time.
                            if (!payDetail.getTransType().endsWith("(REPRINT)"))
                                payDetail.setTransType(payDetail.getTransType() + "(REPRINT)");
                            // postValue delivers the record on the main thread later rather than
                            // setting it at once, and navigation below proceeds without waiting
                            // for it.
                            sharedViewModel.payDetail.postValue(payDetail);
                            // routeId() returns this id to the base class, so it is set before
                            // safeNavigateToRouteId is called.
                            routeId = R.id.action_transactionHistoryFragment_to_confirmTransactionFragment;
                            safeNavigateToRouteId();
                        }
                    });

                    ((FragmentTransactionReprintScreenBinding) mBinding).setMyAdapter(cardViewAdapter);
                }
            }
        });
    }

}
