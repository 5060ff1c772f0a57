/*
 * A process-wide slot for one TempOperationListener that the result screens call back into.
 */
package com.sy.module_onekey_puzzle_hmy.operation

import android.graphics.Bitmap

/**
 * Where the crop and text screens report their results to the screen that opened them.
 */
object OneKeyPuzzleOperationUtils {
    /**
     * Holds one listener at a time: assigning replaces the previous one, and null leaves none.
     */
    var tempOperationListener: TempOperationListener? = null

    interface TempOperationListener {
        /** The photo at oldUri was cropped and saved at newUri. */
        fun onCropImage(oldUri: String, newUri: String, bitmap: Bitmap)

        fun onUpdateText(text: String)
    }
}
