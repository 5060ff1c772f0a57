package com.example.module_lzq_bizhihome_pin.other

/**
 * Calls the listener on the caller's thread; yields null when none is registered.
 */
fun refreshDraftsIfAny() = TempOperationUtils.draftOperationListener?.refreshDrafts()
