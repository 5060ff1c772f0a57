/*
 * For example, with edgeSpace 20, itemSpace 10 and three items: the first gets left 20 and right
 * 5, the middle 5 and 5, and the last 5 and 20.
 */
package com.dorvevo.common.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: edgeSpace before the first and after the last item, itemSpace
 * between items (both in px).
 */
class CustomItemDecoration(context: Context, private val edgeSpace: Float, private val itemSpace: Float) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A lone item gets edgeSpace on both sides; odd halves are truncated, so itemSpace 7 gives
        // 3.
        outRect.left = (if (position == 0) edgeSpace else itemSpace / 2).toInt()
        outRect.right = (if (position == count - 1) edgeSpace else itemSpace / 2).toInt()
    }
}
