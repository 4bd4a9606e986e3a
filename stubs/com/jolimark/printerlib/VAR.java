// Stand-in for the Jolimark printer SDK's constants (com.jolimark.printerlib.VAR): the transport types.
package com.jolimark.printerlib;

public class VAR {
    public enum TransType {
        TRANS_WIFI
    }
}
