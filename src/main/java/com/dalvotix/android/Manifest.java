/*
 * Holds a single permission name string as a constant for use in code.
 */
package com.dalvotix.android;

public final class Manifest {
  public static final class permission {
    public static final String yhshop = "getui.permission.GetuiService.com.dalvotix.yhshop";
  }
}
