// Replaces com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView, not served): told the
// chosen date when the time picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
