/*
 * Shows a bitmap inside a target rectangle and lets the user erase parts of it by touch. Erasing
 * happens on a mutable copy of currentBitmap, where a CLEAR-mode paint makes stroked pixels
 * transparent. Each finished stroke is stored as a DrawPathEntry. Undo and redo rebuild the copy
 * from currentBitmap and replay the remaining strokes. Touches are only handled after showImage or
 * showCurrentImage has created the copy and isEraser is true.
 */
package com.sy.module_image_matting_hmy.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.sy.module_image_matting_hmy.entity.DrawPathEntry
import java.util.ArrayDeque
import java.util.Deque

/**
 * 负责对图片的展示和涂抹
 */
class PhotoEditView : View {
    /**
     * Drawn at sourceRectF when neither eraser mode nor current-image mode applies.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Base for every erasing pass: the eraser copy is rebuilt from it and it is never drawn on
     * itself.
     */
    var currentBitmap: Bitmap? = null
    var eraserbitmap: Bitmap? = null //用户显示的橡皮图

    private var viewHeight = 0
    private var viewWidth = 0
    /**
     * Last touch point, shifted by the margins so it lands in showRectF's own coordinates.
     */
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f

    //整个显示区域的起始位置
    private var calcLeftMargin = 0f
    /**
     * With a 1080-wide view and a 900-wide showRectF, the left margin is (1080 - 900) / 2 = 90.
     */
    private var calcTopMargin = 0f

    private var paintCanvas: Canvas? = null //用于绘制的橡皮图画板
    private lateinit var eraserPaint: Paint //橡皮画笔
    var isEraser: Boolean = false

    private var showRectF: RectF = RectF()//显示图片的矩形
    private var sourceRectF: RectF = RectF()//原始图片的矩形
    /**
     * Chooses between sourceBitmap and currentBitmap when not in eraser mode.
     */
    private var isShowSourceBitmap: Boolean = true

    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * In pixels. It is stored in each entry so that a replay uses the width each stroke was drawn
     * with.
     */
    private var eraserSize = ConvertUtils.dp2px(5f) //橡皮擦的大小

    /**
     * Finished strokes in the order they were drawn. The last one is the first to be undone.
     */
    private val drawPathList: ArrayList<DrawPathEntry> = ArrayList()
    /**
     * Undone strokes with the most recent at the front, so redo restores them in reverse order of
     * undo.
     */
    private val redoPathList: Deque<DrawPathEntry> = ArrayDeque()

    private var path = Path()
    private var operationListener: OperationListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }


    /**
     * CLEAR mode zeroes pixels under the stroke whatever the paint colour is.
     */
    fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        eraserPaint = Paint()
        eraserPaint.style = Paint.Style.STROKE

        eraserPaint.strokeWidth = eraserSize.toFloat()
        eraserPaint.color = Color.TRANSPARENT

        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        viewWidth = w
    }

    /**
     * Sets both the source and the current bitmap to the same image. The stroke history is kept,
     * so a later undo or redo replays it onto this bitmap.
     */
    fun showImage(bitmap: Bitmap, rectF: RectF) {
        isShowSourceBitmap = true
        sourceRectF.set(rectF)
        sourceBitmap = bitmap
        showRectF.set(rectF)
        currentBitmap = bitmap
        createEraserBitmap()
        invalidate()

    }

    /**
     * Replaces only the current bitmap and its rectangle. sourceBitmap stays available for
     * showSourceBitmap(true).
     */
    fun showCurrentImage(bitmap: Bitmap, rectF: RectF) {
        isShowSourceBitmap = false
        showRectF.set(rectF)
        currentBitmap = bitmap
        createEraserBitmap()
        calcMargin()
        invalidate()

    }

    /**
     * 更新橡皮擦bitmap和画布
     */
    fun createEraserBitmap() {
        if (currentBitmap != null) {
            // The copy must be mutable to back a Canvas, and ARGB_8888 keeps the alpha that CLEAR
            // writes.
            eraserbitmap = currentBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            paintCanvas = Canvas(eraserbitmap!!)
        }
        calcMargin()
    }

    private fun calcMargin() { //计算图片的边距
        // Uses the laid-out width and height, which are 0 until the first layout.
        calcLeftMargin = (width.toFloat() - showRectF.width()) / 2.0f
        calcTopMargin = (height.toFloat() - showRectF.height()) / 2.0f
        if (paintCanvas != null && eraserbitmap != null) {

            // Maps view-space units inside showRectF to bitmap pixels. For a 2000px-wide bitmap
            // shown 1000 wide, the scale is 2, so a touch at x=100 erases pixel 200. Scale adds up
            // on the same canvas, so the matrix is reset first.
            paintCanvas?.setMatrix(null)
            paintCanvas?.scale(
                eraserbitmap!!.width / showRectF.width(),
                eraserbitmap!!.height / showRectF.height()
            )
        }
    }

    fun showSourceBitmap(showSourceBitmap: Boolean) {
        isShowSourceBitmap = showSourceBitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Eraser mode takes precedence over isShowSourceBitmap.
        if (isEraser) {
            if (eraserbitmap != null) {
                canvas.drawBitmap(eraserbitmap!!, null, showRectF, imagePaint)
            }
        } else if (!isShowSourceBitmap) {
            if (currentBitmap != null) {
                canvas.drawBitmap(currentBitmap!!, null, showRectF, imagePaint)
            }
        } else {
            if (sourceBitmap != null) {
                canvas.drawBitmap(sourceBitmap!!, null, sourceRectF, imagePaint)
            }
        }

    }

    val showPhotoSize: Point get() {
        return Point(showRectF.width().toInt(), showRectF.height().toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a canvas or outside eraser mode, touches go to the default View handling.
        if (paintCanvas == null || !isEraser) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x - calcLeftMargin
                startY = event.y - calcTopMargin
                // A new Path for each stroke keeps entries already stored in drawPathList from
                // changing.
                path = Path()
                path.moveTo(startX, startY)
                postInvalidate()
            }
            MotionEvent.ACTION_UP -> {
                drawPathList.add(DrawPathEntry(path, eraserPaint.color, isEraser, eraserSize))
                // A new stroke makes the undone strokes unreachable, so the redo history is
                // dropped.
                redoPathList.clear()
                operationListener?.onAction()
            }
            MotionEvent.ACTION_MOVE -> {
                endX = event.x - calcLeftMargin
                endY = event.y - calcTopMargin
                // The growing path is redrawn whole on each move. Clearing pixels that are already
                // clear has no further effect.
                path.quadTo(startX, startY, endX, endY)
                paintCanvas?.drawPath(path, eraserPaint)
                startX = endX
                startY = endY
                this.postInvalidate();
            }
        }
        return true
    }

    fun undoPath() {
        if (drawPathList.isNotEmpty()) {
            // Cleared pixels cannot be restored directly, so the copy is rebuilt from
            // currentBitmap and every remaining stroke is replayed.
            val last = drawPathList.removeAt(drawPathList.size - 1)
            redoPathList.addFirst(last)
            createEraserBitmap()
            for (entry in drawPathList) {
                eraserPaint.strokeWidth = entry.paintSize.toFloat()
                paintCanvas?.drawPath(entry.path, eraserPaint)
            }
            // Replay changed the paint width, so it is reset to the width for new strokes.
            eraserPaint.strokeWidth = eraserSize.toFloat()
            postInvalidate()
            operationListener?.onAction()
        }
    }

    fun redoPath() {
        if (redoPathList.isNotEmpty()) {
            // Takes the most recently undone stroke, then rebuilds and replays the same way
            // undoPath does.
            val first: DrawPathEntry = redoPathList.removeFirst()
            drawPathList.add(first)
            createEraserBitmap()
            for (entry in drawPathList) {
                eraserPaint.strokeWidth = entry.paintSize.toFloat()
                paintCanvas?.drawPath(entry.path, eraserPaint)
            }
            eraserPaint.strokeWidth = eraserSize.toFloat()
            postInvalidate()
            operationListener?.onAction()
        }

    }

    /**
     * True exactly when undoPath would have a stroke to remove.
     */
    fun hasUndo(): Boolean = drawPathList.size > 0

    fun hasRedo(): Boolean = redoPathList.size > 0

    //清除画板
    fun clearScrawlBoard() {
        // Back to a fresh copy of currentBitmap, with no strokes to undo or redo.
        createEraserBitmap()
        drawPathList.clear()
        redoPathList.clear()
        postInvalidate()
    }

    /**
     * Only strokes drawn after this call use the new width. Stored entries keep their own size.
     */
    fun setEraserWidth(width: Int) {
        eraserSize = width
        eraserPaint.strokeWidth = width.toFloat()
    }

    //对用户一些操作进行监听
    interface OperationListener {
        /**
         * Called after a stroke ends and after an undo or redo, but not by clearScrawlBoard.
         */
        fun onAction()
    }

    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }
}
