/*
 * A before/after comparison view. Both bitmaps are scaled over the whole view, but the left one is
 * clipped to the area left of a draggable handle and the right one to the area right of it. A
 * white divider, the handle icon and two labelled corner tips are drawn on top. Size changes and
 * setImageData set the image rectangles, and updateDragRect places the handle. updateCutRect
 * derives both clip rectangles from the handle's center, so it must run after either of them.
 * Touches that start on the handle move it sideways and report start and stop through
 * OnDragListener.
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

class ImgPreview : View {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, 0
    )

    private val scale: Float by lazy {
        ((resources.displayMetrics.widthPixels * 1.0f) / getDp(375))
    }
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //边框的颜色
    private val bolderColor = Color.parseColor("#ffffff")

    //边框的宽度
    private val bolderWidth: Float = getDp(1)
    private lateinit var bolderPaint: Paint

    //文字画笔
    private lateinit var textPaint: Paint
    /**
     * The left image's destination rectangle covers the full view size, so the image is stretched
     * across the whole view and not only across its visible half.
     */
    private val leftBitmapRectF = RectF()
    private val rightBitmapRectF = RectF()
    private val leftTipBitmapRectF = RectF()
    private val rightTipBitmapRectF =
        RectF()
    private val dragBitmapRectF = RectF()

    //左右拖动的按钮显示的宽高
    private val dragBitmapWidth = getDp(23)


    /**
     * The clip areas split at the handle's center x. leftCutRect runs from the image's left edge
     * to that x, and rightCutRect runs from it to the image's right edge.
     */
    private val leftCutRect = Rect()
    private val rightCutRect = Rect()
    private var leftTipStr = "替换前"
    private var rightTipStr = "替换后"

    init {
        bolderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bolderPaint.strokeWidth = bolderWidth
        bolderPaint.color = bolderColor
        bolderPaint.style = Paint.Style.STROKE

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = bolderColor
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = getDp(12)
    }

    /**
     * Fills the image rectangles from the current size (empty before layout; onSizeChanged fills
     * them then) and redraws.
     */
    fun setImageData(leftBitmap: Bitmap, rightBitmap: Bitmap) {
        this.leftBitmap = leftBitmap
        this.rightBitmap = rightBitmap
        leftBitmapRectF.set(0f, 0f, measuredWidth * 1.0f, measuredHeight * 1.0f)
        rightBitmapRectF.set(leftBitmapRectF)
        // The clip rectangles depend on the image rectangles just set, so they are recomputed
        // before the redraw.
        updateCutRect()
        postInvalidate()
    }


    /**
     * Height is forced to width × 232 / 364 with integer division, whatever the parent offers. A
     * 1080px width gives 250560 / 364 = 688px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            (MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec) * 232 / 364,
                MeasureSpec.EXACTLY
            ))
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The image rectangle is refreshed only once a left bitmap exists. Otherwise it keeps its
        // previous value, which the right rectangle then copies.
        leftBitmap?.let {
            leftBitmapRectF.set(0f, 0f, measuredWidth * 1.0f, measuredHeight * 1.0f)
        }
        rightBitmapRectF.set(leftBitmapRectF)
        leftTipBitmapRectF.set(
            0f,
            measuredHeight - getDp(32),
            getDp(66),
            measuredHeight * 1.0f
        )
        rightTipBitmapRectF.set(
            measuredWidth - getDp(66),
            measuredHeight - getDp(32),
            measuredWidth * 1.0f,
            measuredHeight * 1.0f
        )
        // Centers the handle before updateDragRect adds the stored offset and clamps. At 1080px
        // wide with a 69px handle (density 3), the left edge starts at 540 − 34.5 = 505.5.
        dragBitmapRectF.left = measuredWidth / 2.0f - dragBitmapWidth / 2.0f
        updateDragRect(distanceX)
        updateCutRect()
    }

    private fun updateDragRect(distanceX: Float) {
        // Shifts by distanceX, then clamps so the handle stays fully inside the view. At 1080px
        // with a 69px handle, left stays within 0..1011. Top always recenters it vertically, so
        // only sideways movement matters.
        var left = dragBitmapRectF.left + distanceX
        if (left < 0) left = 0.0f
        if (left > measuredWidth * 1.0f - dragBitmapWidth) {
            left = measuredWidth * 1.0f - dragBitmapWidth
        }
        val top = measuredHeight / 2.0f - dragBitmapWidth / 2.0f
        dragBitmapRectF.set(
            left, top, left + dragBitmapWidth, dragBitmapWidth + top
        )
    }

    private fun updateCutRect() {
        leftCutRect.set(
            leftBitmapRectF.left.toInt(),
            leftBitmapRectF.top.toInt(),
            dragBitmapRectF.centerX().toInt(),
            leftBitmapRectF.bottom.toInt()
        )
        rightCutRect.set(
            dragBitmapRectF.centerX().toInt(),
            rightBitmapRectF.top.toInt(),
            rightBitmapRectF.right.toInt(),
            rightBitmapRectF.bottom.toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each image gets its own save/clipRect/restore pair so the two clips do not combine. The
        // full bitmap is scaled into its rectangle and only the clipped part shows.
        canvas.save()
        canvas.clipRect(leftCutRect)
        leftBitmap?.let {
            canvas.drawBitmap(
                leftBitmap!!, null, leftBitmapRectF, paint
            )
        }
        canvas.restore()
        canvas.save()
        canvas.clipRect(rightCutRect)
        rightBitmap?.let {
            canvas.drawBitmap(
                rightBitmap!!, null, rightBitmapRectF, paint
            )
        }
        canvas.restore()
        // The divider, handle and tip icons are drawn after the images so they sit on top.
        canvas.drawLine(
            dragBitmapRectF.centerX(), 0f, dragBitmapRectF.centerX(),
            measuredHeight * 1.0f, bolderPaint
        )
        dragBitmap?.let {
            canvas.drawBitmap(dragBitmap!!, null, dragBitmapRectF, paint)
        }
        leftTipBitmap?.let {
            canvas.drawBitmap(leftTipBitmap!!, null, leftTipBitmapRectF, paint)
        }
        rightTipBitmap?.let {
            canvas.drawBitmap(rightTipBitmap!!, null, rightTipBitmapRectF, paint)
        }
        textPaint.getTextBounds(leftTipStr, 0, leftTipStr.length, textBoundsRect)
        // Text x centers the measured text width inside the tip box. The baseline is the box
        // bottom minus the text height.
        canvas.drawText(
            leftTipStr,
            (leftTipBitmapRectF.width() - textBoundsRect.width()) / 2.0f,
            leftTipBitmapRectF.top + leftTipBitmapRectF.height() - textBoundsRect.height(),
            textPaint
        )
        textPaint.getTextBounds(rightTipStr, 0, rightTipStr.length, textBoundsRect)
        canvas.drawText(
            rightTipStr,
            rightTipBitmapRectF.left + (rightTipBitmapRectF.width() - textBoundsRect.width()) / 2.0f,
            rightTipBitmapRectF.top + rightTipBitmapRectF.height() - textBoundsRect.height(),
            textPaint
        )
    }

    private var downX = 0f
    private var downY = 0f
    private var canDrag = false
    private val scaledTouchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    private val textBoundsRect = Rect()
    private var dragBitmap: Bitmap? =
        BitmapFactory.decodeResource(resources, R.mipmap.module_vivid_icon_sliding)
    private var rightTipBitmap: Bitmap? = BitmapFactory.decodeResource(
        resources, R.mipmap.module_vivid_icon_afterrepair
    )
    private var leftTipBitmap: Bitmap? = BitmapFactory.decodeResource(
        resources, R.mipmap.module_vivid_icon_beforerepair
    )


    /**
     * Returns true for every event so the view keeps receiving the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // A drag is armed only if the press lands inside the handle's current rectangle;
                // only then is onStartDrag sent.
                canDrag = dragBitmapRectF.contains(downX, downY)
                if (canDrag) {
                    onDragListener?.onStartDrag()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (!canDrag) return true
                val moveX = event.x
                val moveY = event.y
                val deltaX = moveX - downX
                // Moves within the touch slop are ignored. Once the slop is exceeded, the handle
                // jumps by the full delta and downX resets to the current x, so the handle follows
                // in steps larger than the slop.
                if (abs(deltaX) > scaledTouchSlop) {
                    updateDragRect(deltaX)
                    updateCutRect()
                    downX = moveX
                    downY = moveY
                    invalidate()
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // onStopDrag is sent on every up or cancel, even when the press did not start on
                // the handle.
                onDragListener?.onStopDrag()
                canDrag = false
                downX = 0f
                downY = 0f
            }
        }
        return true
    }
    /**
     * This offset is passed to updateDragRect on size change. It is never assigned here, so every
     * size change puts the handle back at the center.
     */
    private var distanceX = 0f
    /**
     * Only the label text changes; positions are recomputed from the new text bounds on the next
     * draw.
     */
    fun setTipStr(leftTipStr: String, rightTipStr: String) {
        this.leftTipStr = leftTipStr
        this.rightTipStr = rightTipStr
        postInvalidate()
    }

    /**
     * Converts with the system display metrics, not this view's own resources.
     */
    fun getDp(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
        )
    }

    fun getDp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
        )
    }

    private var onDragListener: OnDragListener? = null
    fun setOnDragListener(onDragListener: OnDragListener) {
        this.onDragListener = onDragListener
    }

    interface OnDragListener {
        fun onStartDrag()
        fun onStopDrag()
    }
}
