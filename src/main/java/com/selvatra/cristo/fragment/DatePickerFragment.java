/*
 * Shows a month-and-year picker in an alert dialog and reports the choice through a
 * DatePickerDialog.OnDateSetListener. The pickers start at the current month and year, and years
 * run from 2000 up to the current year. On OK the listener receives a null view, the year, the
 * month as 1 to 12, and a day of 0.
 */
package com.selvatra.cristo.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.selvatra.cristo.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    private View mView;
    private static final int MAX_YEAR = 2099;
    private DatePickerDialog.OnDateSetListener listener;

    /**
     * Must be called before the user presses OK, because the positive button calls this listener
     * directly.
     */
    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        final Calendar cal = Calendar.getInstance();
        mView = inflater.inflate(R.layout.fragment_date_picker, null);
        final NumberPicker mMonthPicker = (NumberPicker) mView.findViewById(R.id.picker_month);
        final NumberPicker mYearPicker = (NumberPicker) mView.findViewById(R.id.picker_year);

        // Calendar months count from 0, so adding 1 maps January to 1 and matches the picker's 1
        // to 12 range.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);

        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mMonthPicker.setValue(month);
        mYearPicker.setMinValue(2000);
        mYearPicker.setMaxValue(year);
        mYearPicker.setValue(year);

        builder.setView(mView)

                // Add action buttons
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    listener.onDateSet(null, mYearPicker.getValue(), mMonthPicker.getValue(), 0);
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling closes the dialog without calling the listener.
                        DatePickerFragment.this.getDialog().cancel();
                    }
                });


        return builder.create();
    }
}
