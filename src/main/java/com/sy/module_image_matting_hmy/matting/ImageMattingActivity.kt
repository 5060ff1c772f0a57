/*
 * Hosts the image matting editor. It takes its launch values from intent fields or from a saved
 * draft's JSON, publishes the image location into the shared EditImageData, and asks the view
 * model to build the image once PhotoEditView has been laid out. Bitmaps and the result path come
 * back through view model LiveData and are drawn into PhotoEditView. A horizontal tool list opens
 * erase or crop panels in the bottom container. Undo and redo use the view's stroke history while
 * erasing and OperationUtils otherwise, and button states are recomputed from whichever history
 * applies.
 */
package com.sy.module_image_matting_hmy.matting

import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.recycler.invisible
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.libbasecoreui.recycler.show
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils
import com.kongzue.dialog.v3.MessageDialog
import com.sy.module_image_matting_hmy.adapter.EditActionAdapter
import com.sy.module_image_matting_hmy.constants.CutType
import com.sy.module_image_matting_hmy.constants.EditType
import com.sy.module_image_matting_hmy.customview.BaseActionView
import com.sy.module_image_matting_hmy.customview.CutActionView
import com.sy.module_image_matting_hmy.customview.PaintActionView
import com.sy.module_image_matting_hmy.customview.PhotoEditView
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingActivityBinding
import com.sy.module_image_matting_hmy.entity.DraftInfo
import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.entity.EditImageData
import com.sy.module_image_matting_hmy.operation.OperationListener
import com.sy.module_image_matting_hmy.operation.OperationUtils
import com.sy.module_image_matting_hmy.utils.EditImageBuildUtils
import com.zaltabex.module_route.ModuleImageMattingRoute

@Route(path = ModuleImageMattingRoute.ACTIVITY_MATTING_EDIT)
class ImageMattingActivity : BaseViewModelActivity2<ImageMattingViewModel, ModuleImgmattingActivityBinding>(),
    EditImageData.EditDataChangeListener {

    /**
     * The key strings match the literals the ARouter injector reads, so a key has to be renamed in
     * both places.
     */
    companion object {
        /**
         * This is the request code for the share screen. onActivityResult closes this editor when
         * that screen returns RESULT_OK.
         */
        const val BACK_TO_HOME_REQUESTCODE = 1
        const val IMG_URI = "IMG_URI"
        const val IMG_PATH = "IMG_PATH"
        const val IS_MATTING = "IS_MATTING"
        const val FROM_DRAFT = "FROM_DRAFT"
        const val DRAFT_DATA = "DRAFT_DATA"
    }

    /**
     * Parsed from draftData.jsonData in initView, and only when launched from a draft.
     */
    private var draftInfo: DraftInfo? = null

    /**
     * These fields are filled from intent extras by the ARouter injector. For a draft launch,
     * initView then overwrites imgUri, imagePath and isMatting with the values parsed from the
     * draft.
     */
    @JvmField
    var draftData: DraftEntity? = null

    @JvmField
    var isFromDraft = false

    @JvmField
    var isMatting = false

    @JvmField
    var imgUri: String = ""

    @JvmField
    var imagePath: String = ""

    private val operationListener = object : OperationListener {
        override fun onAddOperation(editAction: EditAction?, isFromTask: Boolean) {
            // Operations not flagged isFromTask are ignored. Per the inline note, only undo or
            // redo replays reload the edit view, here with the action's result image.
            if (!isFromTask || editAction == null) {
                return
            }
            model.loadImageToEditView(editAction.targetPath) //撤回或重做时需要重新加载抠图效果
        }

        override fun onDeleteOperation(editAction: EditAction?, isFromTask: Boolean) {
            if (!isFromTask || editAction == null) {
                return
            }
            // When an action is removed, the image it was applied to is shown again.
            model.loadImageToEditView(editAction.oldPicPath)
        }

    }

    override fun createViewModel(): ImageMattingViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory)[ImageMattingViewModel::class.java]
    }

    override fun createViewBinding(): ModuleImgmattingActivityBinding {
        return ModuleImgmattingActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FCFCFC")
        // The listeners are registered before the observers and the posted build, so early data
        // changes already reach notifyDataChanged.
        OperationUtils.setOperationListener(operationListener)
        EditImageData.editDataChangeListener = this
        initObserver()
        // Export, contrast and refresh stay disabled until an image path exists or an edit history
        // appears.
        binding.btnExport.isEnabled = false
        binding.btnContrast.isEnabled = false
        binding.btnRefresh.isEnabled = false
        // post defers this until after layout, so width and height are real sizes.
        // EditImageBuildUtils needs them before buildImage and calculateNewSize run.
        binding.photoEditView.post {
            EditImageBuildUtils.viewWidth = binding.photoEditView.width
            EditImageBuildUtils.viewHeight = binding.photoEditView.height
            if (isFromDraft) { //从草稿重新加载
                val draft = draftData
                // A draft launch with no draft entity shows a toast and returns, so the image is
                // never built.
                if (draft == null) {
                    ToastUtils.showShort("草稿数据异常")
                    return@post
                }
                draftInfo = GsonUtils.fromJson(draft.jsonData, DraftInfo::class.java)
                // If the JSON yields null, the values from the launch intent remain in use.
                draftInfo?.let {
                    imgUri = it.imgUri
                    imagePath = it.imagePath
                    isMatting = it.isMatting
                }
            }
            EditImageData.imageUri = imgUri
            EditImageData.imagePath = imagePath
            // In matting mode, export is enabled right away only when a path already exists.
            // Otherwise it waits for editImagePath to emit.
            if (isMatting) {
                binding.btnExport.isEnabled = !EditImageData.imagePath.isNullOrEmpty()
            }
            model.buildImage()
        }
        initClick()
        initAdapter()
    }

    private fun initClick() {
        binding.btnBack.setOnClickListener { v: View? -> onBackPressed() }
        binding.btnUndo.setOnClickListener {
            //图层撤回
            if (binding.photoEditView.isEraser) {
                binding.photoEditView.undoPath()
            } else {
                if (OperationUtils.hasUndoOperation()) {
                    OperationUtils.undo()
                }
            }
        }
        binding.btnRedo.setOnClickListener {
            //图层前进
            if (binding.photoEditView.isEraser) {
                binding.photoEditView.redoPath()
            } else {
                if (OperationUtils.hasRedoOperation()) {
                    OperationUtils.redo()
                }
            }
        }
        // Holding the button down shows the source bitmap. Any other action, such as UP or CANCEL,
        // restores the edit. Returning true consumes the DOWN event so that the later MOVE and UP
        // events arrive here.
        binding.btnContrast.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> binding.photoEditView.showSourceBitmap(true)
                else -> binding.photoEditView.showSourceBitmap(false)
            }
            true
        }
        binding.btnRefresh.setOnClickListener { v: View? ->
            MessageDialog.show(this@ImageMattingActivity, "提示", "是否重做？", "重做", "取消")
                .setOnOkButtonClickListener { baseDialog, _ ->
                    model.rebuildImage()
                    false
                }
                .setOnCancelButtonClickListener { baseDialog, _ -> false }
        }
        binding.btnExport.setOnFastClickListener {
            ARouter
                .getInstance()
                .build("/imagematting/route/ACTIVITY_MATTING_SHARE")
                .withString("IMG_CACHE_PATH", EditImageData.imagePath)
                .navigation(
                    this@ImageMattingActivity,
                    BACK_TO_HOME_REQUESTCODE
                )  // 跳转并携带参数,路由跳转方式，第二个参数填写上面的 requestCode
        }
    }

    private fun initObserver() {
        model.sourceImageData.observe(this) { bitmap: Bitmap? ->
            EditImageBuildUtils.calculateNewSize(bitmap!!.width, bitmap.height)
            binding.photoEditView.showImage(bitmap, EditImageBuildUtils.showRectF)
            notifyDataChanged()
            if (isFromDraft) {//草稿箱进来需要手动更新界面
                // A draft's saved edit is reloaded onto the source only when a non-empty path was
                // restored.
                EditImageData.imagePath?.let {
                    if (EditImageData.imagePath.isNotEmpty()) {
                        model.loadDraftData(bitmap)
                    }
                }
            }
        }
        model.editImageData.observe(this) { bitmap: Bitmap? ->
            EditImageBuildUtils.calculateNewSize(bitmap!!.width, bitmap.height)
            binding.photoEditView.showCurrentImage(bitmap, EditImageBuildUtils.showRectF)
            notifyDataChanged()
        }
        model.editImagePath.observe(this) { path: String? ->
            EditImageData.imagePath = path!!
            //图片生成后再判断
            binding.btnExport.isEnabled = true
        }
        // Each drawing action on the view refreshes the buttons from the stroke history instead of
        // the operation stack.
        binding.photoEditView.setOperationListener(object : PhotoEditView.OperationListener {
            override fun onAction() {
                checkTuyaStatus()
            }
        })
    }

    private fun initAdapter() {
        val actionList: MutableList<EditType> = EditType.values().toMutableList()
        if (isMatting) {
            // In matting mode the first entry of EditType.values(), in declaration order, is left
            // out of the tool list.
            actionList.removeAt(0)
        }
        val actionListAdapter = EditActionAdapter(this, actionList)
        actionListAdapter.setOnListClickListener { _, editType ->
            when (editType) {
                EditType.TYPE_SMART -> {
                    val bitmap = binding.photoEditView.currentBitmap
                    bitmap?.let {
                        // Both size pairs get the displayed rect's size, truncated to integers.
                        // For example, a 720.0 by 540.6 rect gives 720 by 540. With no current
                        // bitmap, the tap does nothing.
                        val showWidth = EditImageBuildUtils.showRectF.width().toInt()
                        val showHeight = EditImageBuildUtils.showRectF.height().toInt()
                        model.matting(bitmap, showWidth, showHeight, showWidth, showHeight)
                    }
                }
                EditType.TYPE_ERASE -> {
                    //显示智能擦除画笔操作界面
                    showPaintSetting()
                }
                EditType.TYPE_CLIP -> {
                    //显示裁剪工具条
                    showCutSetting()
                }
                else -> {}
            }
        }
        binding.rvActionListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvActionListView.adapter = actionListAdapter
    }

    private fun showPaintSetting() {
        val paintActionView = PaintActionView(this)
        paintActionView.setActionCallBack(object : BaseActionView.ActionCallBack {
            override fun onConfirm() {
                // Eraser mode is switched off before the masked bitmap is handed to the model. If
                // no eraser bitmap exists, nothing is submitted.
                binding.photoEditView.isEraser = false
                binding.photoEditView.eraserbitmap?.let {
                    val showWidth = EditImageBuildUtils.showRectF.width().toInt()
                    val showHeight = EditImageBuildUtils.showRectF.height().toInt()
                    model.onHandlerTuya(binding.photoEditView.currentBitmap!!, it, showWidth, showHeight, showWidth, showHeight)
                }
            }

            override fun onClose() {
                //初始化
                binding.photoEditView.isEraser = false
                binding.photoEditView.clearScrawlBoard()
            }
        })
        paintActionView.setPaintConfigCallBack(object : PaintActionView.PaintConfigCallBack {
            override fun onChangeSize(paintSize: Int) {
                // The panel reports the size in dp, and it is converted to pixels for the stroke
                // width.
                binding.photoEditView.setEraserWidth(ConvertUtils.dp2px(paintSize.toFloat()))
            }
        })
        // The eraser bitmap is created before the panel is shown, and eraser mode is turned on
        // last.
        binding.photoEditView.createEraserBitmap()
        showView(paintActionView)
        binding.photoEditView.isEraser = true
    }

    private fun showCutSetting() {
        val cutActionView = CutActionView(this)
        cutActionView.setCutConfigCallBack(object : CutActionView.CutConfigCallBack {
            override fun onCutConfigChange(cutType: CutType) {
                showCutview(cutType)
            }
        })
        cutActionView.setActionCallBack(object : BaseActionView.ActionCallBack {
            override fun onConfirm() {
                binding.photoEditView.currentBitmap?.let { bitmap ->
                    val showWidth = EditImageBuildUtils.showRectF.width().toInt()
                    val showHeight = EditImageBuildUtils.showRectF.height().toInt()
                    // The crop view is passed along, so the model can read the selected region
                    // from it. The crop view is hidden whether or not a bitmap existed.
                    model.onCutHandler(bitmap, binding.cutView, showWidth, showHeight, showWidth, showHeight)
                }
                binding.cutView.invisible()
            }

            override fun onClose() {
                binding.cutView.invisible()
            }
        })
        showView(cutActionView)
        // Each crop session starts in CUT_ORIGIN mode. The panel's callback then switches modes
        // through showCutview.
        showCutview(CutType.CUT_ORIGIN)
    }

    private fun showCutview(cutType: CutType) {
        binding.cutView.setVideoWH(binding.photoEditView.showPhotoSize.x, binding.photoEditView.showPhotoSize.y)
        // The margins center the crop frame on the displayed photo. For example, a 1080-wide view
        // with a 900-wide photo gives 90 on each side.
        val shadowLeft = (binding.photoEditView.width - binding.photoEditView.showPhotoSize.x) / 2.0f
        val shadowTop = (binding.photoEditView.height - binding.photoEditView.showPhotoSize.y) / 2.0f
        binding.cutView.setMargin(shadowLeft, shadowTop, shadowLeft, shadowTop)
        binding.cutView.setRateMode(cutType)
        binding.cutView.show()
    }


    /**
     * Each call adds another child to the action container and makes the container visible. The
     * panel gets a reference to the container.
     */
    private fun showView(view: BaseActionView<*>) {
        view.bottomContainerView = binding.rlActionContainer
        binding.rlActionContainer.show()
        binding.rlActionContainer.addView(view)
    }

    /**
     * Called from the EditImageData listener and after each bitmap update. Refresh and contrast
     * are enabled whenever either direction of the operation history is available.
     */
    override fun notifyDataChanged() {
        val undoable = OperationUtils.hasUndoOperation()
        val redoable = OperationUtils.hasRedoOperation()
        binding.btnUndo.isEnabled = undoable
        binding.btnRedo.isEnabled = redoable
        binding.btnRefresh.isEnabled = undoable || redoable
        binding.btnContrast.isEnabled = undoable || redoable
    }

    fun checkTuyaStatus() {
        val hasUndo: Boolean = binding.photoEditView.hasUndo()
        val hasRedo: Boolean = binding.photoEditView.hasRedo()
        binding.btnUndo.isEnabled = hasUndo
        binding.btnRedo.isEnabled = hasRedo
        binding.btnRefresh.isEnabled = hasUndo || hasRedo
        // Contrast stays disabled whenever the stroke history drives the buttons.
        binding.btnContrast.isEnabled = false
    }

    override fun onDestroy() {
        // The operation stack, edit data and build sizes are shared state. They are cleared and
        // their listeners detached here, so the next editor starts empty and this activity is not
        // called back.
        OperationUtils.clear()
        EditImageData.clear()
        OperationUtils.setOperationListener(null)
        EditImageData.editDataChangeListener = null
        EditImageBuildUtils.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the share screen closes the editor. Cancelling returns the
        // user to the current edit.
        if (requestCode == BACK_TO_HOME_REQUESTCODE && RESULT_OK == resultCode) {
            finish()
        }
    }

}
