/*
 * An interface with no members.
 */
package com.dalvotix.android.ui.process_allot;

public interface ProcessAllotApi {

}
