package com.torvato.lib_ali_login;

/**
 * Stand-in for the data-binding mapper of com.torvato.lib_ali_login, which the emoticon module's mapper lists: that
 * library's layouts are not part of this app, so like lib_base's stand-in it maps none.
 */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
