/*
 * Shows a before/after comparison of two bitmaps. Both bitmaps are drawn into the same full-view
 * rectangle, and each is clipped to its own side of a vertical divider. The divider is positioned
 * by a round handle that the user drags horizontally. onSizeChanged and setImageData lay out the
 * rectangles, touch events move the handle, and updateCutRect then recomputes the two clip
 * rectangles before onDraw paints them. A listener is told when a drag starts and stops.
 */
package com.sy.module_image_matting_hmy.customview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.sy.module_image_matting_hmy.R
import kotlin.math.abs

class MattingPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    //原图片
    private var leftBitmap: Bitmap? = null

    //扣图后图片
    private var rightBitmap: Bitmap? = null

    private val scale by lazy {
        val width = resources.displayMetrics.widthPixels
        width * 1f / getDp(375)
    }

    private val bolderColor = Color.parseColor("#ffffff")
    /**
     * Stroke width of the white divider line drawn through the handle's center.
     */
    private val bolderWidth = getDp(1)
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var bolderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = bolderWidth
        color = bolderColor
        style = Paint.Style.STROKE
    }

    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bolderColor
        style = Paint.Style.FILL
        textSize = getDp(12)
    }

    /**
     * Both image destination rectangles cover the whole view, so the two bitmaps overlap pixel for
     * pixel and only the clip rectangles decide which one shows on each side.
     */
    private var leftBitmapRectF = RectF()
    private var rightBitmapRectF = RectF()
    private var leftTipBitmapRectF = RectF()
    private var rightTipBitmapRectF = RectF()
    private var dragBitmapRectF = RectF()
    private val dragBitmapWidth = getDp(23)
    /**
     * Integer clip rectangles split at the handle's center x: the left one ends where the right
     * one begins.
     */
    private var leftCutRect = Rect()
    private var rightCutRect = Rect()
    private var dragBitmap: Bitmap? = null
    private var rightTipBitmap: Bitmap? = null
    private var leftTipBitmap: Bitmap? = null
    private var leftTipStr = "抠图前"
    private var rightTipStr = "抠图后"
    private var textBoundsRect = Rect()

    private val scaledTouchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    init {
        dragBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.module_imgmatting_icon_sliding)
        rightTipBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.module_imgmatting_icon_afterrepair)
        leftTipBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.module_imgmatting_icon_beforerepair)
    }

    /**
     * The handle keeps its current position, so the new images are split wherever the divider
     * already is.
     */
    fun setImageData(leftBitmap: Bitmap, rightBitmap: Bitmap) {
        this.leftBitmap = leftBitmap
        this.rightBitmap = rightBitmap
        // A view already laid out gets its image rectangles here; otherwise onSizeChanged fills them.
        leftBitmapRectF.set(0f, 0f, 1f * measuredWidth, 1f * measuredHeight)
        rightBitmapRectF.set(leftBitmapRectF)
        updateCutRect()
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to 232/364 of the width spec size in integer arithmetic, e.g. a 728 px
        // width gives 464 px height; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            232 * MeasureSpec.getSize(widthMeasureSpec) / 364,
            MeasureSpec.EXACTLY))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before any bitmap is set, the left rectangle keeps its old value, but the right one
        // still copies it on the next line.
        if (leftBitmap != null) {
            leftBitmapRectF.set(0f, 0f, 1f * measuredWidth, 1f * measuredHeight)
        }
        rightBitmapRectF.set(leftBitmapRectF)
        // Tip badges are 66 x 32 dp, anchored to the bottom-left and bottom-right corners.
        leftTipBitmapRectF.set(0f, 1f * measuredHeight - getDp(32), getDp(66), 1f * measuredHeight)
        rightTipBitmapRectF.set(
            1f * measuredWidth - getDp(66),
            1f * measuredHeight - getDp(32),
            1f * measuredWidth,
            1f * measuredHeight
        )
        // Recentres the handle on every size change; updateDragRect then clamps it and sets its
        // vertical position, so an earlier drag position is lost.
        dragBitmapRectF.left = (measuredWidth - dragBitmapWidth) / 2f
        updateDragRect(distanceX)
        updateCutRect()
    }

    private var distanceX = 0f

    /**
     * Moves the handle by distanceX and clamps its left edge to [0, width - handle size], e.g.
     * width 1080 and a 69 px handle allow 0..1011. The handle is always vertically centred.
     */
    private fun updateDragRect(distanceX: Float) {
        var left = dragBitmapRectF.left + distanceX
        if (left < 0) {
            left = 0f
        }
        if (left > 1f * measuredWidth - dragBitmapWidth) {
            left = 1f * measuredWidth - dragBitmapWidth
        }
        val top = (1f * measuredHeight - dragBitmapWidth) / 2f
        dragBitmapRectF.set(
            left,
            top,
            left + dragBitmapWidth,
            top + dragBitmapWidth
        )
    }

    private fun updateCutRect() {
        // Truncating centerX to Int for both rectangles makes them share the same seam column, so
        // no gap or double-drawn strip appears.
        leftCutRect.set(
            leftBitmapRectF.left.toInt(), leftBitmapRectF.top.toInt(),
            dragBitmapRectF.centerX().toInt(), leftBitmapRectF.bottom.toInt()
        )
        rightCutRect.set(
            dragBitmapRectF.centerX().toInt(), rightBitmapRectF.top.toInt(),
            rightBitmapRectF.right.toInt(), rightBitmapRectF.bottom.toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制背景图
        canvas.save()
        canvas.clipRect(leftCutRect)
        leftBitmap?.let {
            canvas.drawBitmap(it, null, leftBitmapRectF, paint)
        }
        canvas.restore()
        //绘制抠图图片
        canvas.save()
        canvas.clipRect(rightCutRect)
        rightBitmap?.let {
            canvas.drawBitmap(it, null, rightBitmapRectF, paint)
        }
        canvas.restore()
        //绘制分隔线
        canvas.drawLine(
            dragBitmapRectF.centerX(),
            0f,
            dragBitmapRectF.centerX(),
            measuredHeight * 1f, bolderPaint
        )
        dragBitmap?.let {
            canvas.drawBitmap(it, null, dragBitmapRectF, paint)
        }
        leftTipBitmap?.let {
            canvas.drawBitmap(it, null, leftTipBitmapRectF, paint)
        }
        rightTipBitmap?.let {
            canvas.drawBitmap(it, null, rightTipBitmapRectF, paint)
        }
        //绘制文字
        textPaint.getTextBounds(leftTipStr, 0, leftTipStr.length, textBoundsRect)
        canvas.drawText(
            leftTipStr,
            (leftTipBitmapRectF.width() - textBoundsRect.width()) / 2f,
            leftTipBitmapRectF.top + leftTipBitmapRectF.height() - textBoundsRect.height(),
            textPaint
        )
        textPaint.getTextBounds(rightTipStr, 0, rightTipStr.length, textBoundsRect)
        canvas.drawText(
            rightTipStr,
            rightTipBitmapRectF.left + (rightTipBitmapRectF.width() - textBoundsRect.width()) / 2f,
            rightTipBitmapRectF.top + rightTipBitmapRectF.height() - textBoundsRect.height(),
            textPaint
        )
    }

    private var downX = 0f
    private var downY = 0f
    private var canDrag = false

    /**
     * Always returns true, so this view keeps receiving the rest of any gesture that starts on it,
     * even outside the handle.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // A drag is only possible when the press lands inside the handle's rectangle.
                canDrag = dragBitmapRectF.contains(downX, downY)
                if (canDrag) {
                    //通知开始拖动
                    onDragListener?.onStartDrag()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (canDrag) {
                    val moveX = event.x
                    val moveY = event.y
                    val deltaX = moveX - downX
                    // deltaX is measured from the last applied position, so small moves accumulate
                    // until they pass the touch slop. Each visible step therefore jumps by more
                    // than the slop, e.g. with an 8 px slop, the handle stays still until the
                    // finger has moved more than 8 px.
                    if (abs(deltaX) > scaledTouchSlop) {
                        updateDragRect(deltaX)
                        updateCutRect()
                        // Resetting the reference point makes the next delta relative to where the
                        // handle now is.
                        downX = moveX
                        downY = moveY
                        invalidate()
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //通知结束拖动
                onDragListener?.onStopDrag()
                canDrag = false
                downX = 0f
                downY = 0f
            }
            else -> {
            }
        }
        return true
    }

    /**
     * 设置左右提示文字
     */
    fun setTipStr(leftTipStr: String, rightTipStr: String) {
        // Redraw only; text width is re-measured in onDraw, so longer strings still centre in the
        // badges.
        this.leftTipStr = leftTipStr
        this.rightTipStr = rightTipStr
        postInvalidate()
    }

    /**
     * Converts using the system display metrics rather than this view's resources.
     */
    fun getDp(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

    fun getDp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    private var onDragListener: OnDragListener? = null

    interface OnDragListener {
        fun onStartDrag()
        fun onStopDrag()
    }

    fun setOnDragListener(onDragListener: OnDragListener) {
        this.onDragListener = onDragListener
    }

}
