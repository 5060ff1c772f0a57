/*
 * Builds the title bar in code. Its three text buttons are added to the frame as the properties
 * initialise: back at the start, home and done at the end. init hides the right pair and gives
 * back its default action. Each setter replaces a button's click handler and, for the right pair,
 * also shows the button.
 */
package com.dorvevo.common.mvvm.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The screens' title bar: a back button on the left (finishes the screen unless a click is set),
 * and a home button and a text button on the right that show once their click is set.
 */
class MyActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Property initialisers run in declaration order before init, so all three views exist by the
     * time init uses them.
     */
    private val leftIcon = button("返回", Gravity.START or Gravity.CENTER_VERTICAL)
    private val rightIcon = button("首页", Gravity.END or Gravity.CENTER_VERTICAL)
    private val rightText = button("完成", Gravity.END or Gravity.CENTER_VERTICAL)

    init {
        rightIcon.visibility = View.GONE
        rightText.visibility = View.GONE
        // Only an Activity context is finished; with any other context the default back tap does
        // nothing.
        leftIcon.setOnClickListener { (context as? Activity)?.finish() }
    }

    private fun button(text: String, gravity: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(Color.parseColor("#333333"))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        view.gravity = Gravity.CENTER
        // This is 12dp in pixels, for example 36 px at density 3, applied on all four sides.
        val padding = (12 * resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity))
        return view
    }

    /**
     * This replaces the default finish, so the listener has to close the screen itself if it
     * should close.
     */
    fun setLeftIconClick(listener: View.OnClickListener) {
        leftIcon.setOnClickListener(listener)
    }

    fun setRightIconClick(listener: View.OnClickListener) {
        rightIcon.visibility = View.VISIBLE
        rightIcon.setOnClickListener(listener)
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        rightText.visibility = View.VISIBLE
        rightText.setOnClickListener(listener)
    }
}
