// Replaces com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served): a bottom sheet with
// one or two linked wheel columns (the second column's list follows the first column's choice); confirming
// tells the OnOptionsSelectListener the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends PickerDialog {
    private final OptionsPickerBuilder builder;
    private final NumberPicker column1;
    private final NumberPicker column2;
    private List<?> options1;
    private List<? extends List<?>> options2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.cancelText, builder.submitText, builder.cancelColor, builder.submitColor);
        this.builder = builder;
        column1 = addColumn();
        column2 = addColumn();
        column2.setVisibility(View.GONE);
        column1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options2 != null) fillColumn2(builder.restoreItem ? 0 : column2.getValue());
        });
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
        setValues(column1, texts(options1Items, builder.label1), 0);
        column2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) fillColumn2(0);
    }

    private void fillColumn2(int selected) {
        int first = column1.getValue();
        setValues(column2, texts(first < options2.size() ? options2.get(first) : null, builder.label2), selected);
    }

    private static String[] texts(List<?> items, String label) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            // This stub appends the label to every item's text, while the library by default draws
            // a column's label once beside the selected row and appends it to each item only when
            // isCenterLabel(false) is set.
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item))
                    + (label == null ? "" : label);
        }
        return texts;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        if (options1 == null || options1.isEmpty()) return;
        column1.setValue(Math.max(0, Math.min(option1, options1.size() - 1)));
        if (options2 != null) fillColumn2(option2);
    }

    @Override
    void onSubmit(View v) {
        if (builder.listener == null || options1 == null || options1.isEmpty()) return;
        builder.listener.onOptionsSelect(column1.getValue(), options2 == null ? 0 : column2.getValue(), 0, v);
    }
}
