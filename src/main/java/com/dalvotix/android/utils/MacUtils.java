/*
 * Produces a device identifier string. It prefers the Wi-Fi MAC address and falls back to an ID
 * derived from telephony and Android settings, then to a random UUID. getMac picks the MAC source
 * by API level: WifiInfo below 23, the wlan0 sysfs file on 23, and the wlan0 network interface
 * from 24 on. getVersionName is a separate helper that returns the app's version name.
 */
package com.dalvotix.android.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 获取设备的MAC地址
 */
public class MacUtils {

    public static String getMac(Context context) {
        String macAddress;
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            macAddress = getMacAddress();
        } else if (Build.VERSION.SDK_INT >= 24) {
            macAddress = getNewMac();
        }else {
            macAddress = "";
        }

        // TextUtils.isEmpty treats null and "" alike, so a null from any MAC source also triggers
        // the fallback.
        if(TextUtils.isEmpty(macAddress)){
            macAddress = getUniqueID(context);
        }
        if(TextUtils.isEmpty(macAddress)){
            macAddress = getUUID(context);
        }
        return macAddress;
    }

    public static String getUniqueID(Context context) {
        // Without the phone-state permission the device ID and SIM serial count as null.
        boolean canRead = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission the conditional yields null, and concatenating with "" turns it
        // into the text "null", so a hash is still computed from it.
        @SuppressLint("MissingPermission") String tmDevice = "" + (canRead ? tm.getDeviceId() : null);
        @SuppressLint("MissingPermission") String tmSerial = "" + (canRead ? tm.getSimSerialNumber() : null);
        String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The ANDROID_ID hash fills the high 64 bits. The low 64 bits put the device-ID hash in
        // their upper 32 bits and OR in the SIM-serial hash, so identical inputs always give the
        // same UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    public static String getUUID(Context context){
        // A new random UUID is created on every call, so this value differs between calls.
        return UUID.randomUUID().toString();
    }



    /**
     * android 7.0新增方法 可以获取mac
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static String getNewMac() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is considered; if none exists, the loop ends and
                // null is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits followed by a colon, so bytes
                    // 0x0A and 0x1B give "0A:1B:" before the trailing colon is removed.
                    res.append(String.format("%02X:", b));
                }

                // Removes the final colon; for an empty address there is nothing to remove.
                if (res.length() > 0) {
                    res.deleteCharAt(res.length() - 1);
                }
                return res.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMacAddress() {
        String mac = null;
        String line = "";
        try {
            // Runs cat as a child process and keeps the first line of its output, trimmed; empty
            // output leaves mac null.
            Process proc = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            LineNumberReader input = new LineNumberReader(is);

            // 取输出的第一行
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
            input.close();
            proc.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }

    public static String getMacDefault(Context context) {
        if(context == null){
            return "";
        }
        String mac = "";
        WifiInfo wifiInfo = null;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            wifiInfo = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null context returns "" but missing connection info returns null; getMac treats both
        // as empty.
        if(wifiInfo == null){
            return null;
        }
        mac = wifiInfo.getMacAddress();
        if(!TextUtils.isEmpty(mac)){

            // Upper-casing with Locale.ENGLISH keeps the hex letters A–F unchanged under locales
            // such as Turkish.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }


    //获取当前的版本名
    public  static String getVersionName(Context ctx) {
        PackageManager manager =  ctx.getPackageManager();    //获取packagemanager
        String name = null;
        try {
            // Flags of 0 request only the basic package info; a NameNotFoundException leaves name
            // null.
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);   //获取安装包的基本信息
             name = info.versionName;                                  //获取版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
