/*
 * Stores and reads a Wi-Fi IP address and port as strings in a private SharedPreferences file
 * named "WIFI_CONFIG". The constructor opens that file and creates one Editor that every setter
 * reuses. Each setter commits right away, so the value is written before the call returns.
 */
package com.app.yinmeiprint.yinmeiDemo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class WifiSharePreference {

    private Context context = null;

    private SharedPreferences sharedPreferences = null;

    private SharedPreferences.Editor editor = null;

    private static final String WIFI_CONFIG = "wifi_config";

    private static final String WIFI_IP = "wifi_IP";

    private static final String WIFI_PORT = "wifi_port";



    public WifiSharePreference(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("WIFI_CONFIG" ,Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    public String getIP(){

        // Returns an empty string when no IP has been saved yet.
        return this.sharedPreferences.getString(WIFI_IP ,"");
    }

    public void setIP(String url){

        this.editor.putString(WIFI_IP ,url);
        this.editor.commit();
    }

    public String getPort(){

        // Returns an empty string when no port has been saved yet.
        return this.sharedPreferences.getString(WIFI_PORT , "");
    }

    public void setPort(String port){

        this.editor.putString(WIFI_PORT ,port);
        this.editor.commit();
    }
}
