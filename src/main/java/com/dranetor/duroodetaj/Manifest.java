/*
 * Holds one permission name as a string constant in a nested permission class.
 */
package com.dranetor.duroodetaj;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dranetor.duroodetaj.permission.C2D_MESSAGE";
  }
}
