/*
 * Holds the start and end date, hour, minute and AM/PM fields of a summary form as observable
 * strings for data binding. The constructor and resetField seed both AM/PM fields with "AM", and
 * validateField checks that every field has been filled before the form is used.
 */
package com.tallevo.kbz.ui.management;

import androidx.lifecycle.ViewModel;

import com.evtevik.paylibs.system.SingleLiveEvent;

public class SummaryViewModel extends ViewModel {

    public SingleLiveEvent<String> startDate = new SingleLiveEvent<>();
    public SingleLiveEvent<String> endDate = new SingleLiveEvent<>();
    public SingleLiveEvent<String> startHr = new SingleLiveEvent<>();
    public SingleLiveEvent<String> endHr = new SingleLiveEvent<>();
    public SingleLiveEvent<String> startMin = new SingleLiveEvent<>();
    public SingleLiveEvent<String> endMin = new SingleLiveEvent<>();
    public SingleLiveEvent<String> startDayOrNight = new SingleLiveEvent<>();
    public SingleLiveEvent<String> endDayOrNight = new SingleLiveEvent<>();
    

    /**
     * Only the two AM/PM fields get a starting value here; the other six stay null until set, so
     * validateField returns false on a fresh instance.
     */
    public SummaryViewModel() {
        startDayOrNight.setValue("AM");
        endDayOrNight.setValue("AM");
    }

    /**
     * Clears the six text fields to empty strings and puts both AM/PM fields back to "AM",
     * matching the state the constructor leaves them in.
     */
    public void resetField() {
        startDate.setValue("");
        endDate.setValue("");
        startHr.setValue("");
        endHr.setValue("");
        startMin.setValue("");
        endMin.setValue("");
        startDayOrNight.setValue("AM");
        endDayOrNight.setValue("AM");
    }

    /**
     * Returns true only when all eight fields are non-null and non-empty; a single null or ""
     * field, such as endMin, makes the whole result false.
     */
    public boolean validateField() {
        return !(startDate.getValue() == null || startDate.getValue().isEmpty() ||
                endDate.getValue() == null || endDate.getValue().isEmpty() ||
                startHr.getValue()== null || startHr.getValue().isEmpty() ||
                startMin.getValue() == null || startMin.getValue().isEmpty() ||
                startDayOrNight.getValue() == null || startDayOrNight.getValue().isEmpty() ||
                endHr.getValue() == null || endHr.getValue().isEmpty() ||
                endMin.getValue() == null || endMin.getValue().isEmpty() ||
                endDayOrNight.getValue() == null || endDayOrNight.getValue().isEmpty());
    }
}
