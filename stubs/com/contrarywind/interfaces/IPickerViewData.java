// Replaces com.contrarywind.interfaces.IPickerViewData (contrarywind WheelView, used by Android-PickerView;
// not served): an item that gives the text an options picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
