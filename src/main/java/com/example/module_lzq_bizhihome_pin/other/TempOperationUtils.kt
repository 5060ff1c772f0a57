/*
 * Holds one global, nullable refresh listener; assigning a new one replaces the old.
 */
package com.example.module_lzq_bizhihome_pin.other

/**
 * Where the draft list registers to be told that the template drafts changed.
 */
object TempOperationUtils {
    interface DraftOperationListener {
        fun refreshDrafts()
    }

    var draftOperationListener: DraftOperationListener? = null
}
