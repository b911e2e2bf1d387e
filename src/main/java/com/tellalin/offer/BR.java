/*
 * Declares one class holding a single static integer constant, zero.
 */
package com.tellalin.offer;

public class BR {
  public static final int _all = 0;
}
