/*
 * Holds a delivery contact as five strings: name, phone, address, address detail and remark. Only
 * getters exist, so the values are filled from outside these methods.
 */
package cn.net.vellazo.world.bean;

public class AddressBean {
    private String name;
    private String phone;
    private String addressDetail;
    private String address;
    private String remark;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }
}
