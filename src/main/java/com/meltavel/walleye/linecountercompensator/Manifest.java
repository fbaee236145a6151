/*
 * Holds the app's C2D_MESSAGE permission name as a string constant in a nested permission class.
 */
package com.meltavel.walleye.linecountercompensator;

public final class Manifest
{
  /**
   * Permissions for the Android application.
   */
  public static final class permission
  {
    public static final java.lang.String C2D_MESSAGE = "com.meltavel.walleye.linecountercompensator.permission.C2D_MESSAGE";
  }
}
