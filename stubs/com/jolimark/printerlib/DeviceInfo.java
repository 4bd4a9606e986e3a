// Stand-in for the Jolimark printer SDK's discovered printer (com.jolimark.printerlib.DeviceInfo): its ip and type.
package com.jolimark.printerlib;

public class DeviceInfo {
    public String ip;
    public String type;

    public DeviceInfo(String ip, String type) {
        this.ip = ip;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceInfo && ip != null && ip.equals(((DeviceInfo) o).ip);
    }

    @Override
    public int hashCode() {
        return ip == null ? 0 : ip.hashCode();
    }
}
