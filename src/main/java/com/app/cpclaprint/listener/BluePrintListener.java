/*
 * Callback that receives one boolean saying whether printing can go ahead.
 */
package com.app.cpclaprint.listener;

public interface BluePrintListener {
    void onPrintBack(boolean canPrint);
}
