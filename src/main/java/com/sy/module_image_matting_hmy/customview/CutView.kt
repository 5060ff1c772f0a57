/*
 * A crop frame laid over a displayed image. setVideoWH and setMargin give the image's on-screen
 * size and offset, and setRateMode reads both, so it must come after them; it places the largest
 * centred frame of the chosen ratio. Touches either move the frame or drag one corner through
 * resize, both clamped to this view, and onDraw shades everything outside the frame.
 */
package com.sy.module_image_matting_hmy.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.sy.module_image_matting_hmy.constants.CutType
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 裁剪框：放在显示的图片上（图片大小 setVideoWH，图片到本控件四边的距离 setMargin），按 CutType 的比例取
 * 图片内最大的居中框。框内拖动移动，拖动四角缩放（CUT_FREE 以外保持比例），都限制在本控件内；框外变暗。
 * getTransformPos 把框换算成图片像素。
 */
class CutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var photoWidth = 0
    private var photoHeight = 0
    private val margin = RectF()

    // 宽高比，0 为自由比例
    private var ratio = 0f
    /**
     * The frame in this view's coordinates. It stays empty until setRateMode runs, and while empty
     * onDraw draws nothing.
     */
    private val frame = RectF()

    /**
     * The gesture mode and the dragged corner are chosen on ACTION_DOWN and kept until the gesture
     * ends.
     */
    private var moving = false
    private var resizing = false
    private var dragLeft = false
    private var dragTop = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * A touch within this distance of both a vertical and a horizontal frame edge grabs a corner.
     */
    private val touchSize = ConvertUtils.dp2px(24f).toFloat()
    private val minSize = ConvertUtils.dp2px(40f).toFloat()

    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = ConvertUtils.dp2px(2f).toFloat()
    }

    fun setVideoWH(width: Int, height: Int) {
        photoWidth = width
        photoHeight = height
    }

    fun setMargin(left: Float, top: Float, right: Float, bottom: Float) {
        margin.set(left, top, right, bottom)
    }

    fun setRateMode(cutType: CutType) {
        ratio = when (cutType) {
            CutType.CUT_ORIGIN -> photoWidth.toFloat() / photoHeight
            CutType.CUT_FREE -> 0f
            CutType.CUT_1_1 -> 1f
            CutType.CUT_1_2 -> 1f / 2
            CutType.CUT_9_16 -> 9f / 16
            CutType.CUT_16_9 -> 16f / 9
            CutType.CUT_1_3 -> 1f / 3
            CutType.CUT_2_3 -> 2f / 3
        }
        var w = photoWidth.toFloat()
        var h = photoHeight.toFloat()
        // Example for a 1000x500 image: 1:1 gives 500x500 because 2 > 1, 16:9 gives about 889x500,
        // and free keeps 1000x500. A 500x1000 image at 1:1 keeps its width and gets 500x500.
        if (ratio > 0 && w / h > ratio) w = h * ratio else if (ratio > 0) h = w / ratio
        val centerX = margin.left + photoWidth / 2f
        val centerY = margin.top + photoHeight / 2f
        frame.set(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2)
        invalidate()
    }

    /**
     * 裁剪框在宽 bitmapWidth、高 bitmapHeight 的图片中的像素区域（框移出图片时超出图片范围）；未设置时为 null
     */
    fun getTransformPos(bitmapWidth: Int, bitmapHeight: Int): Rect? {
        if (photoWidth <= 0 || photoHeight <= 0 || frame.isEmpty) return null
        // Example: an image shown 500 wide from a 2000-wide bitmap gives scaleX 4, so a frame edge
        // 50 past margin.left maps to x 200.
        val scaleX = bitmapWidth / photoWidth.toFloat()
        val scaleY = bitmapHeight / photoHeight.toFloat()
        return Rect(
            ((frame.left - margin.left) * scaleX).roundToInt(),
            ((frame.top - margin.top) * scaleY).roundToInt(),
            ((frame.right - margin.left) * scaleX).roundToInt(),
            ((frame.bottom - margin.top) * scaleY).roundToInt()
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val nearX = abs(x - frame.left) < touchSize || abs(x - frame.right) < touchSize
                val nearY = abs(y - frame.top) < touchSize || abs(y - frame.bottom) < touchSize
                // Being near one vertical and one horizontal edge means being inside a square of
                // side 2 touchSize around a corner; this takes priority over moving.
                resizing = nearX && nearY
                moving = !resizing && frame.contains(x, y)
                // The nearer side decides which corner is dragged; the opposite corner stays fixed
                // in resize.
                dragLeft = abs(x - frame.left) < abs(x - frame.right)
                dragTop = abs(y - frame.top) < abs(y - frame.bottom)
                lastX = x
                lastY = y
                // Returning false for a touch outside the frame and away from its corners lets the
                // touch pass on, and this view then gets no more events of that gesture.
                return resizing || moving
            }
            MotionEvent.ACTION_MOVE -> {
                if (moving) {
                    // The step is clamped so the frame stays inside the view: with frame.left at
                    // 10, a move of -30 becomes -10.
                    val dx = minOf(maxOf(x - lastX, -frame.left), width - frame.right)
                    val dy = minOf(maxOf(y - lastY, -frame.top), height - frame.bottom)
                    frame.offset(dx, dy)
                } else if (resizing) {
                    resize(x, y)
                }
                lastX = x
                lastY = y
                invalidate()
            }
            else -> {
                moving = false
                resizing = false
            }
        }
        return true
    }

    /**
     * 拖动的角跟随手指，对角不动
     */
    private fun resize(x: Float, y: Float) {
        val fixedX = if (dragLeft) frame.right else frame.left
        val fixedY = if (dragTop) frame.bottom else frame.top
        val maxW = if (dragLeft) fixedX else width - fixedX
        val maxH = if (dragTop) fixedY else height - fixedY
        var w = minOf(maxOf(if (dragLeft) fixedX - x else x - fixedX, minSize), maxW)
        var h = minOf(maxOf(if (dragTop) fixedY - y else y - fixedY, minSize), maxH)
        // Height follows width and, if that overflows, width follows the clamped height: ratio 0.5
        // with w 500 and maxH 700 gives h 700 and w 350.
        if (ratio > 0) {
            h = w / ratio
            if (h > maxH) {
                h = maxH
                w = h * ratio
            }
        }
        val left = if (dragLeft) fixedX - w else fixedX
        val top = if (dragTop) fixedY - h else fixedY
        frame.set(left, top, left + w, top + h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (frame.isEmpty) return
        // The four strips cover only the area outside the frame and never overlap, so the
        // translucent shade is even everywhere.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top, shadePaint)
        canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shadePaint)
        canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, shadePaint)
        canvas.drawRect(frame, framePaint)
    }
}
