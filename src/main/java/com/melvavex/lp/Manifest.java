/*
 * Holds the app's custom permission name as a string constant.
 */
package com.melvavex.lp;

public final class Manifest {
  public static final class permission {
    public static final String lp = "getui.permission.GetuiService.com.melvavex.lp";
  }
}
