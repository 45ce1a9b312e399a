/*
 * Binding property id constants; its single id, _all, is 0.
 */
package com.peldato.wednesday;

public class BR {
  public static final int _all = 0;
}
