/*
 * The view model drives an image matting editor: it builds bitmaps from the shared EditImageData
 * and EditImageBuildUtils state, runs crop, doodle and matting edits, batches matting over many
 * images, and saves results to public storage or to the draft database. Many entry points show
 * loading, launch a coroutine, and hand the work to a body method or a task class that receives
 * this view model. Single edits save the before and after bitmaps to fresh files from
 * tempImagePath, record an EditAction through OperationUtils on the main thread, and then post
 * editImagePath and editImageData for observers. The save methods return LiveData that emits one
 * Boolean for success or failure.
 */
package com.sy.module_image_matting_hmy.matting

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.mimetype.MimeUtils
import com.zaltabex.lib_pictureselect.utils.FileQUtils
import com.torvato.lib_base.BaseApplication
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.utils.BaseConfigFileProvider
import com.dorvevo.common.utils.BuildSdkUtils
import com.dorvevo.common.utils.TimeUtils
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.sy.module_image_matting_hmy.customview.CutView
import com.sy.module_image_matting_hmy.customview.PhotoEditView
import com.sy.module_image_matting_hmy.entity.DraftInfo
import com.sy.module_image_matting_hmy.entity.EditAction
import com.sy.module_image_matting_hmy.entity.EditImageData
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity
import com.sy.module_image_matting_hmy.operation.OperationUtils
import com.sy.module_image_matting_hmy.utils.BitmapUtils
import com.sy.module_image_matting_hmy.utils.EditImageBuildUtils
import com.sy.module_image_matting_hmy.utils.ImageMattingOperationUtils
import com.sy.module_image_matting_hmy.utils.ImageMattingUtils
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import com.zs.easy.imgcompress.EasyImgCompress
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Relies on launch, showLoading, hideLoading, showToast and finishActivity from BaseViewModel2;
 * every coroutine here is started through its launch or async.
 */
class ImageMattingViewModel : BaseViewModel2() {
    // 源图片
    val sourceImageData = MutableLiveData<Bitmap?>()

    // 编辑页面的bitmap
    val editImageData = MutableLiveData<Bitmap?>()

    // 编辑页面的图片路径
    val editImagePath = MutableLiveData<String?>()


    /**
     * Posts the result of EditImageBuildUtils.buildData to sourceImageData. imageUri is only
     * checked here and not passed on, because buildData takes no arguments; an empty or null Uri
     * ends with a toast and nothing is built.
     */
    fun buildImage() {
        showLoading()
        launch {
            // 判断是否存在原图，如果存在，直接更新原图
            val imageUri = EditImageData.imageUri
            if (imageUri.isNullOrEmpty()) {
                hideLoading()
                ToastUtils.showShort("图片路径为空")
                return@launch
            }
            // A null bitmap from buildData leaves sourceImageData unchanged, but loading is still
            // hidden.
            EditImageBuildUtils.buildData()?.let {
                sourceImageData.postValue(it)
            }
            hideLoading()
        }
    }


    /**
     * 重新构建图片
     */
    fun rebuildImage() {
        // Unlike buildImage, the rebuilt bitmap goes to editImageData, and the recorded operations
        // are cleared before it is posted.
        showLoading()
        launch {
            val imageUri = EditImageData.imageUri
            if (imageUri.isNullOrEmpty()) {
                hideLoading()
                ToastUtils.showShort("图片路径为空")
                return@launch
            }
            EditImageBuildUtils.buildData()?.let {

                // rebuildImageOnMain finishes on the main thread before postValue is called, so
                // observers that receive the new bitmap see an already emptied OperationUtils
                // history.
                withContext(Dispatchers.Main) {
                    rebuildImageOnMain()
                }
                editImageData.postValue(it)
                // The path is posted as an empty string, not null, alongside the rebuilt bitmap.
                editImagePath.postValue("")
            }
            hideLoading()
        }
    }

    /**
     * Runs LoadEditImageTask for imagePath with this view model; because hideLoading is in
     * finally, loading is hidden even when the task throws.
     */
    fun loadImageToEditView(imagePath: String) {
        launch {
            try {

                showLoading()
                LoadEditImageTask(
                    imagePath, this@ImageMattingViewModel
                ).run()
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Writes bitmap to a new temp file, records an EditAction from that file to
     * EditImageData.imagePath through DraftOperationTask on the main thread, and then loads
     * imagePath into the edit view. The Job is returned so a caller can wait for or cancel this
     * work.
     */
    fun loadDraftData(bitmap: Bitmap): Job {
        return launch {
            showLoading()
            // Reading the property once keeps a single path for both the save and the EditAction,
            // because each read creates a different file.
            val tempImagePath = this@ImageMattingViewModel.tempImagePath
            saveToLocal(bitmap, tempImagePath)
            // The display rect size is truncated to whole pixels, e.g. 320.7 becomes 320. The same
            // values fill both the old and the new width and height.
            val width = EditImageBuildUtils.showRectF.width().toInt()
            val height = EditImageBuildUtils.showRectF.height().toInt()
            val data = EditAction(
                oldPicPath = tempImagePath,
                targetPath = EditImageData.imagePath,
                oldWidth = width,
                oldHeight = height,
                width = width,
                height = height
            )
            withContext(Dispatchers.Main) {
                DraftOperationTask(data).run()
            }
            // loadImageToEditView starts its own coroutine, so the returned Job can complete
            // before that load finishes.
            loadImageToEditView(EditImageData.imagePath)
            hideLoading()
        }
    }


    /**
     * @param currentBitmap 当前的图片
     * @param cutView 当前的裁剪框
     * @param oldWidth 当前图片宽度
     * @param oldHeight 当前图片高度
     * @param targetWidth 目标图片宽度
     * @param targetHeight 目标图片高度
     */
    fun onCutHandler(
        currentBitmap: Bitmap,
        cutView: CutView,
        oldWidth: Int,
        oldHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
    ) {
        // Exceptions from the body become a "切图失败" toast. Loading is hidden here in finally and
        // also inside the body, so either path clears it.
        showLoading("请等待...")
     launch{
         try {

         onCutHandlerBody(
             cutView,
             currentBitmap,
             oldWidth,
             oldHeight,
             targetWidth,
             targetHeight
         )

         }catch (e:Exception)
         {
            ToastUtils.showShort("切图失败")
         }finally {
            hideLoading()
         }
     }


    }


    /**
     * Each read makes a new empty file in imgCacheDir, so two reads never share a path.
     */
    val tempImagePath: String
        get() = File.createTempFile("Temp_", ".png", ModuleImageMattingInitUtils.imgCacheDir).path


    /**
     * Starts matting for the current edit image. The listener carries the current bitmap, the old
     * and target sizes, and the launched coroutine's scope, and receives the matting result.
     */
    fun matting(
        currentBitmap: Bitmap,
        oldWidth: Int,
        oldHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
    ) {
        showLoading("抠图中...")
        launch {
            val listener = MattingHandleListener(
                this@ImageMattingViewModel, currentBitmap, targetWidth, targetHeight,
                oldWidth, oldHeight, this
            )
            // The input is chosen in this order: a non-empty imagePath first. Next is imageUri,
            // used when originBitmap is null or recycled. Otherwise the in-memory originBitmap is
            // used.
            if (!EditImageData.imagePath.isNullOrEmpty()) {
                ImageMattingUtils.mattingImagePath(EditImageData.imagePath, false, "", listener)
                return@launch
            }
            val originBitmap = EditImageBuildUtils.originBitmap
            // A recycled bitmap can no longer be compressed, so it is treated like a missing one
            // and the source is read from imageUri instead.
            if (originBitmap == null || originBitmap.isRecycled) {
                LogUtils.d("matting: 使用原图")
                ImageMattingUtils.mattingImagePath(
                    BaseApplication.getApplication().applicationContext,
                    Uri.parse(EditImageData.imageUri),
                    listener = listener
                )
                return@launch
            }
            LogUtils.d("matting: 使用缩放图")
            // 将缩放图编码为PNG后以流的方式抠图
            ByteArrayOutputStream().use { stream ->
                EditImageBuildUtils.originBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                // The PNG bytes are wrapped in a fresh ByteArrayInputStream. The quality of 100
                // has no effect on PNG, which is lossless, and use closes the output stream only
                // after this call returns.
                ImageMattingUtils.mattingImagePath(
                    ByteArrayInputStream(stream.toByteArray()), false, "", listener
                )
            }
        }
    }

    /**
     * Unlike onCutHandler there is no catch: an exception from the body still hides loading in
     * finally, then goes on to the coroutine.
     */
    fun onHandlerTuya(
        currentBitmap: Bitmap,
        tuyaBitmap: Bitmap,
        oldWidth: Int,
        oldHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ) {
        showLoading("请等待...")
        launch {
            try {
                onHandlerTuyaBody(
                    tuyaBitmap,
                    currentBitmap, oldWidth,
                    oldHeight,
                    targetWidth,
                    targetHeight
                )
            } finally {

                hideLoading()
            }
        }
    }

    fun multiMatting(
        context: Context, imgUriList: List<MultiMattingEntity>
    ) : Job{
        // Loading is not shown here; the finally block only hides it, even when MultiMattingTask
        // throws.
        return launch {
            try {


            // The task receives the entity list, this view model and context; the Job returned by
            // launch lets the caller wait for or cancel the whole batch.
            MultiMattingTask(imgUriList,this@ImageMattingViewModel,context).run()
        }finally {
        hideLoading()
    }
}

    }


    /**
     * 压缩（单张）
     *
     * @param context
     */
    fun compress(context: Context, multiMattingEntity: MultiMattingEntity, index: Int) {
        // Compresses the picture at imgUri into imgCacheDir, capped at 14 * 1024 KB and 4096 px on
        // the longest side. A picture whose longest side is under 4096 px is not compressed. The
        // resulting file is passed to CompressMattingJob with the same index and entity.
        EasyImgCompress.withSinglePic(context, multiMattingEntity.imgUri).maxSize(14 * 1024) // 指定压缩的大小，单位是kb
            .maxPx(4096) // 指定压缩的最大边长（像素），如果小于4096指定源文件的分辨率
            .unCompressMinPx(4096) // 如果图片最大边长小于（像素），则不进行压缩
            .cacheDir(ModuleImageMattingInitUtils.imgCacheDir.absolutePath)
            .setOnCompressSinglePicListener(object : OnCompressSinglePicListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File) {
                    LogUtils.d("onSuccess: 压缩成功$file")
                    // The compress callback is not a coroutine, so runBlocking holds this
                    // callback's thread until CompressMattingJob.run returns.
                    runBlocking {
                        CompressMattingJob(
                            this@ImageMattingViewModel,
                            file,
                            index,
                            multiMattingEntity
                        ).run()
                    }
                }

                // Failures are only logged, so no matting runs for this index and the caller is
                // not told.
                override fun onError(error: String) {
                    LogUtils.e("onError: 压缩失败$error")
                }
            }).start()
    }


    /**
     * Starts MultiMattingJob with async in the view model's scope and returns the Deferred, so
     * several files can run at once and callers can await each one.
     */
    fun doMultiMatting(
        file: File,
        index: Int,
        multiMattingEntity: MultiMattingEntity
    ): Deferred<Unit> {
        return async {
            MultiMattingJob(file, index, multiMattingEntity).run()
        }
    }


    /**
     * 保存图片到公共目录
     *
     * @param context 应用程序上下文
     * @param imgPath 图片路径
     */
    fun savePicToPublic(context: Context, imgPath: String): LiveData<Boolean> {
        // The liveData builder runs when the returned LiveData gets an active observer, and each
        // run emits one Boolean. The file name uses the current milliseconds, e.g. 1234 gives
        // OUT_1234.png. Each successful copy is followed by a media scanner broadcast so galleries
        // pick up the file.
        return liveData {
            showLoading()
            if (BuildSdkUtils.isAndroidQ()) {
                // On Android Q and above, the file is copied into DCIM through FileQUtils; a null
                // Uri means the copy failed and false is emitted.
                val uri = FileQUtils.copyImageToDCIM(
                    BaseApplication.getApplication(),
                    MimeUtils.guessMimeTypeFromExtension("png"),
                    imgPath,
                    "OUT_" + System.currentTimeMillis() + ".png"
                )
                hideLoading()
                if (uri == null) {
                    emit(false)
                } else {
                    BaseApplication.getApplication().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                        )
                    )
                    emit(true)
                }

            } else {
                // Below Q, the file is copied by path into imgSaveDir, and the scanner broadcast
                // uses a file Uri built from that path.
                val toPath: String =
                    ModuleImageMattingInitUtils.imgSaveDir.toString() + "/" + "OUT_" + System.currentTimeMillis() + ".png"
                val copy = FileUtils.copy(
                    imgPath, toPath
                )
                hideLoading()
                if (copy) {
                    BaseApplication.getApplication().sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(toPath)))
                    )
                    emit(true)
                } else {
                    emit(false)
                }

            }
        }
    }

    /**
     * 保存图片列表到公共目录
     *
     * @param context 应用程序上下文
     * @param imgPathList 图片路径列表
     */
    fun savePicListToPublic(
        context: Context, imgPathList: List<MultiMattingEntity>
    ): LiveData<Boolean> {
        // Copies every entity's mattingImgPath in list order. A copy that returns a null Uri or
        // false is skipped without changing the result. Only an exception emits false, and it also
        // stops the remaining copies. An empty list emits true.
        return liveData {
            showLoading()
            kotlin.runCatching {
                for (entity in imgPathList) {
                    if (BuildSdkUtils.isAndroidQ()) {
                        val uri = FileQUtils.copyImageToDCIM(
                            BaseApplication.getApplication(),
                            MimeUtils.guessMimeTypeFromExtension("png"),
                            entity.mattingImgPath,
                            "OUT_" + System.currentTimeMillis() + ".png"
                        )
                        if (uri != null) {
                            BaseApplication.getApplication().sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                                )
                            )
                        }
                    } else {
                        // entity.position keeps names apart when copies land in the same
                        // millisecond, e.g. OUT_1234_0.png and OUT_1234_1.png.
                        val toPath: String =
                            ModuleImageMattingInitUtils.imgSaveDir.toString() + "/" + "OUT_" + System.currentTimeMillis() + "_" + entity.position + ".png"
                        val copy = FileUtils.copy(
                            entity.mattingImgPath, toPath
                        )
                        if (copy) {
                            BaseApplication.getApplication().sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(toPath))
                                )
                            )
                        }
                    }
                }
            }.apply {
                // Loading is hidden before either emit. The elvis branch emits true only when
                // exceptionOrNull returned null.
                hideLoading()
                exceptionOrNull()?.let {
                    emit(false)
                    LogUtils.d("savePicListToPublic: ${it.message}")
                }
                    ?: emit(true)
            }
        }

    }

    /**
     * 分享到其他应用
     *
     * @param context 应用程序上下文
     * @param imgPath 图片路径
     */
    fun shareMore(context: Context, imgPath: String, content: String) {

        // Any exception thrown while building or starting the share intent shows a "分享失败" toast
        // instead of propagating.
        kotlin.runCatching {
            val share_intent = Intent()
            share_intent.action = Intent.ACTION_SEND
            share_intent.type = "image/*"
            // setFlags replaces all flags, so it comes before addFlags. The read grant lets the
            // receiving app open the FileProvider Uri, and NEW_TASK allows a non-Activity context
            // to start the chooser.
            share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The authority is packageName + ".fileProvider"; imgPath must lie in a directory that
            // this provider exposes.
            share_intent.putExtra(
                Intent.EXTRA_STREAM, BaseConfigFileProvider.getUriForFile(
                    context, context.packageName + ".fileProvider", File(imgPath)
                )
            )
            context.startActivity(Intent.createChooser(share_intent, content))
        }.onFailure {
            ToastUtils.showShort("分享失败")
        }
    }

    /**
     * 保存草稿
     *
     * @param photoEditView PhotoEditView
     * @param isFromDraft Boolean
     * @param draftInfo DraftInfo
     * @param draftEntity DraftEntity?
     */
    fun saveDraft(
        photoEditView: PhotoEditView,
        isFromDraft:Boolean,
        draftInfo: DraftInfo,
        draftEntity: DraftEntity? = null,

        ) {
        // Loading is hidden by the body on success and again in finally, so an exception in the
        // body still clears it.
        showLoading("草稿保存中...")
        launch {
            try {

                saveDraftBody(
                    photoEditView,
                    isFromDraft, draftEntity, draftInfo
                )
            } finally {
                hideLoading()
            }
        }

    }

    /**
     * 保存图片到本地
     */
    fun saveToLocal(bitmap: Bitmap, path: String): Boolean {
        // Writes bitmap as PNG to path. Any exception, such as a missing directory, is logged and
        // returns false instead of being thrown; use closes the stream after the flush.
        return try {
            FileOutputStream(path).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            true
        } catch (e: Exception) {
            LogUtils.e("图片保存失败：${e.message}")
            false
        }
    }

    /**
     * Runs SaveMultiDraftTask with the RecyclerView as cover source, this view model, the list and
     * the draft entity; loading is hidden in finally.
     */
    fun saveMultiDraft(
        cover: RecyclerView,
        isFromDraft:Boolean,
        mattinglist: List<MultiMattingEntity>,
        draftEntity: DraftEntity?
    ) {
        showLoading("草稿保存中...")
        launch {
            try {

            SaveMultiDraftTask(
                cover,this@ImageMattingViewModel, mattinglist, isFromDraft,draftEntity
            ).run()
        } finally {
            hideLoading()
        }
    }
}

    /**
     * Called inside withContext(Dispatchers.Main) from rebuildImage. It clears the recorded
     * operations and then notifies EditImageData listeners, in that order.
     */
    internal fun rebuildImageOnMain() {
        OperationUtils.clear()
        EditImageData.notifyDataChanged()
    }

    /**
     * The crop rectangle is mapped to the bitmap's own width and height and must lie inside its
     * bounds. Rect.contains counts edges as inside, so a crop of 0,0,800,600 on an 800x600 bitmap
     * passes.
     */
    internal suspend fun onCutHandlerBody(
        cutView: CutView,
        currentBitmap: Bitmap,
        oldWidth: Int,
        oldHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ) {
        // 检测剪切区域
        val cutRect = cutView.getTransformPos(currentBitmap.width, currentBitmap.height)
        val currentBitmapRect = Rect(0, 0, currentBitmap.width, currentBitmap.height)
        if (!currentBitmapRect.contains(cutRect)) {
            // 当前剪切区域超出原图范围
            hideLoading()
            showToast("当前裁剪区域超出原图范围")
            return
        }
        val cutBitmap = BitmapUtils.cutBitmap(currentBitmap, cutRect!!)
        if (cutBitmap != null) {
            // The uncropped bitmap and the cropped result go to two separate temp files. Both
            // saves must succeed before an EditAction is recorded.
            val tempPath = tempImagePath
            val tempBitmapSaveSuccess = BitmapUtils.saveToLocal(currentBitmap, tempPath)
            val outPath = tempImagePath
            val outBitmapSaveSuccess = BitmapUtils.saveToLocal(cutBitmap, outPath)
            if (tempBitmapSaveSuccess && outBitmapSaveSuccess) {
                val operationModel = EditAction(
                    tempPath,
                    outPath,
                    targetWidth,
                    targetHeight,
                    oldWidth,
                    oldHeight
                )
                // addOperation runs on the main thread. The new path and bitmap below are posted
                // even when a save failed and nothing was recorded.
                withContext(Dispatchers.Main) {
                    OperationUtils.addOperation(operationModel)
                }
            }
            // 刷新页面数据源
            editImagePath.postValue(outPath)
            editImageData.postValue(cutBitmap)
        }
        hideLoading()
    }

    /**
     * Draws tuyaBitmap at 0,0 onto a new ARGB_8888 bitmap of the same size. The posted result is
     * therefore a separate bitmap from tuyaBitmap. It is saved along with currentBitmap, and an
     * EditAction is recorded only if both saves succeed.
     */
    internal suspend fun onHandlerTuyaBody(
        tuyaBitmap: Bitmap,
        currentBitmap: Bitmap,
        oldWidth: Int,
        oldHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ) {
        val outBitmap = Bitmap.createBitmap(tuyaBitmap.width, tuyaBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outBitmap)
        canvas.drawBitmap(tuyaBitmap, 0f, 0f, Paint())
        val outPath = tempImagePath
        val outBmpSaveSuccess = BitmapUtils.saveToLocal(outBitmap, outPath)
        val tempPath = tempImagePath
        val tempSaveSuccess = BitmapUtils.saveToLocal(currentBitmap, tempPath)
        if (outBmpSaveSuccess && tempSaveSuccess) {
            val operationModel = EditAction(
                tempPath,
                outPath,
                targetWidth,
                targetHeight,
                oldWidth,
                oldHeight
            )
            withContext(Dispatchers.Main) {
                // 更新当前操作记录
                OperationUtils.addOperation(operationModel)
            }
        }
        // These are posted whether or not the saves succeeded, as in onCutHandlerBody.
        editImagePath.postValue(outPath)
        editImageData.postValue(outBitmap)
        hideLoading()
    }

    /**
     * Captures photoEditView as the cover and writes it as a PNG under DRAFT_CACHE_DIR, named by
     * current milliseconds. It then stores a DraftEntity whose jsonData is draftInfo as Gson JSON,
     * refreshes the draft list on the main thread, and finishes the activity.
     */
    internal suspend fun saveDraftBody(
        photoEditView: PhotoEditView,
        isFromDraft: Boolean,
        draftEntity: DraftEntity?,
        draftInfo: DraftInfo
    ) {
        // 保存草稿基本逻辑：
        // 1.截取封面图
        // 2.保存编辑信息和封面到草稿箱数据库
        val draftCoverBitmap = photoEditView.drawToBitmap()
        // 本地图片缓存
        val draftCoverPath =
            ModuleImageMattingInitUtils.DRAFT_CACHE_DIR + System.currentTimeMillis() + ".png"
        saveToLocal(draftCoverBitmap, draftCoverPath)
        val currentTimeStamp = System.currentTimeMillis()
        // The draft name is "魔法抠图-" followed by the month and day that TimeUtils gives for the
        // save time.
        val draftName = "魔法抠图-${TimeUtils.getMonthAndDayTime(currentTimeStamp)}"
        // When isFromDraft is true but draftEntity is null, nothing is written, yet the toast, the
        // refresh and finishActivity still run.
        if (isFromDraft) {
            if (draftEntity != null) {
                // 从草稿箱进入编辑,更新数据
                draftEntity.cover = draftCoverPath
                draftEntity.jsonData = GsonUtils.toJson(draftInfo)
                draftEntity.createTime = currentTimeStamp
                draftEntity.draftName = draftName
                // The edited entity is passed to insert again; whether that replaces its old row
                // depends on the DAO's conflict strategy for insert.
                RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity)
            }
        } else {
            // 非草稿箱进入编辑，插入数据
            val editModel = DraftEntity(
                0,
                draftName,
                currentTimeStamp,
                draftCoverPath,
                1,
                GsonUtils.toJson(draftInfo)
            )
            RoomDataBaseUtil.getInstance().draftDao().insert(editModel)
        }
        ToastUtils.showShort("草稿保存成功")
        hideLoading()
        // The listener is optional; when it is null, no refresh happens and the activity still
        // finishes.
        withContext(Dispatchers.Main) {
            ImageMattingOperationUtils.draftOperationListener?.refreshDrafts()
        }
        finishActivity()
    }

    /**
     * Only triggers a refresh through the optional draft listener; this no-argument overload is
     * distinct from the public saveMultiDraft.
     */
    internal fun saveMultiDraft() {
        ImageMattingOperationUtils.draftOperationListener?.refreshDrafts()
    }
}
