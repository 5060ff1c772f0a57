package com.chad.library;

/**
 * Stand-in for the data-binding mapper of com.chad.library, which the emoticon module's mapper lists: that
 * library's layouts are not part of this app, so like lib_base's stand-in it maps none.
 */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
