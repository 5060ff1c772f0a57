/*
 * Builds its two children in code, so it needs no layout file. Callers change the tips text and
 * attach the retry action after creating it.
 */
package com.sy.module_onekey_puzzle_hmy.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The lists' error view: a tips line and a retry button that runs the action listener.
 */
class ErrorTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val tvTipsTitle = TextView(context)
    private val tvAction = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 16dp in pixels: density 3.0 gives 48px. The button uses half of that (24px) as vertical
        // padding and the full amount as its top margin.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        tvTipsTitle.text = "网络异常，请检查网络后重试"
        tvTipsTitle.setTextColor(Color.parseColor("#4F4F4F"))
        tvTipsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        addView(tvTipsTitle)
        tvAction.text = "重新加载"
        tvAction.setTextColor(Color.WHITE)
        tvAction.setBackgroundColor(Color.parseColor("#714032"))
        tvAction.setPadding(padding, padding / 2, padding, padding / 2)
        addView(tvAction, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding })
    }

    fun setTvTipsTitle(title: String) {
        tvTipsTitle.text = title
    }

    fun setActionListener(listener: () -> Unit) {
        // A new listener replaces the previous one, since setOnClickListener keeps only one.
        tvAction.setOnClickListener { listener() }
    }
}
