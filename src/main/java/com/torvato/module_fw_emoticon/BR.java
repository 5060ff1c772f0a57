/*
 * Integer ids of bindable properties, mirrored as names in the binder mapper.
 */
package com.torvato.module_fw_emoticon;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
