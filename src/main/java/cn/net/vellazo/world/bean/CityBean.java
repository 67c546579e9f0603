/*
 * Picker entry whose displayed label is name, returned by getPickerViewText, with city_list
 * holding its sub-entries as plain strings.
 */
package cn.net.vellazo.world.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityBean implements IPickerViewData {
    private List<String> city_list;
    private String name;

    public List<String> getCity_list() {
        return city_list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
