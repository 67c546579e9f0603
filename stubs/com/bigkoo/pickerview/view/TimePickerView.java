// Replaces com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served): a bottom sheet with a
// wheel column for each chosen unit (years 1900-2100, days fitted to the month); confirming tells the
// OnTimeSelectListener the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends PickerDialog {
    /**
     * This stub fixes the year range at 1900 to 2100, while the library's builder can change the
     * range with setRangDate.
     */
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.cancelText, builder.submitText, builder.cancelColor, builder.submitColor);
        this.builder = builder;
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            pickers[i] = addColumn();
            if (builder.centerLabel) {
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                columns.addView(label);
            }
            final int unit = i;
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                read(unit);
                if (unit < 2) fill();
            });
        }
        fill();
    }

    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        fill();
    }

    /** Writes the calendar into the columns, the day column sized to the month. */
    private void fill() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int min = i == 0 ? START_YEAR : i == 2 ? 1 : 0;
            int max = i == 0 ? END_YEAR : i == 1 ? 11 : i == 2 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    : i == 3 ? 23 : 59;
            String[] values = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                values[v - min] = (i == 1 ? v + 1 : v) + (builder.centerLabel ? "" : LABELS[i]);
            }
            setValues(pickers[i], values, calendar.get(FIELDS[i]) - min);
        }
    }

    private void read(int unit) {
        int value = pickers[unit].getValue() + (unit == 0 ? START_YEAR : unit == 2 ? 1 : 0);
        if (unit < 2) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[unit], value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(FIELDS[unit], value);
        }
    }

    @Override
    void onSubmit(View v) {
        if (builder.listener != null) builder.listener.onTimeSelect(calendar.getTime(), v);
    }
}
