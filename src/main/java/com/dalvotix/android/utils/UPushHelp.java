/*
 * Declares a public class with no fields or methods.
 */
package com.dalvotix.android.utils;

public class UPushHelp {

}
