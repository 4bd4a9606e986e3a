package com.dalvotix.commonsdk.dao;

/**
 * A printer found or saved: its name and its address (Bluetooth MAC or IP). Two beans are the
 * same device when their addresses match.
 */
public class DeviceBean {

    private final String name;
    private final String address;

    public DeviceBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceBean)) {
            return false;
        }
        String other = ((DeviceBean) o).address;
        return address == null ? other == null : address.equals(other);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }
}
