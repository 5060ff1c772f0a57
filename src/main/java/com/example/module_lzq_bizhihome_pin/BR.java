/*
 * Bindable ids of this module; id 0, _all, stands for every property at once.
 */
package com.example.module_lzq_bizhihome_pin;

/**
 * These ids must match the names in DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;
}
