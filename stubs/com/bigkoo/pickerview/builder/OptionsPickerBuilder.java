// Replaces com.bigkoo.pickerview.builder.OptionsPickerBuilder (Android-PickerView, not served): the settings
// of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String cancelText = "Cancel";
    public String submitText = "OK";
    public int cancelColor = Color.GRAY;
    public int submitColor = Color.BLUE;
    public boolean restoreItem;
    public String label1;
    public String label2;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    /** True: the second column goes back to its first item whenever the first column changes. */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        restoreItem = isRestoreItem;
        return this;
    }

    /** Text shown after the items of each column (null for none). */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.label1 = label1;
        this.label2 = label2;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
