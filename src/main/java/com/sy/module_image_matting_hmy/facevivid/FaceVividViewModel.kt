/*
 * Runs a two-stage image job: the source image is first compressed into the module's image cache
 * directory, and the compressed file is then passed to ImageMattingUtils.faceVividImagePath. One
 * loading indicator spans both stages. It is shown when faceVivid starts and hidden by whichever
 * callback ends the chain: a compression error, a finish or a processing failure. Errors appear as
 * a short toast, while progress and the result path are only logged.
 */
package com.sy.module_image_matting_hmy.facevivid

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.sy.module_image_matting_hmy.listener.HandleListener
import com.sy.module_image_matting_hmy.utils.ImageMattingUtils
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import com.zs.easy.imgcompress.EasyImgCompress
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import java.io.File
import kotlinx.coroutines.launch

class FaceVividViewModel : BaseViewModel2() {

    fun faceVivid(context: Context, sourceImgPath: String) = launch {
        showLoading("请等待...")
        launch {
            // Sets a size cap of 14 * 1024 and a pixel limit of 4096, and writes the output into
            // the module's cache directory.
            EasyImgCompress.withSinglePic(context, sourceImgPath)
                .maxSize(14 * 1024)
                .maxPx(4096)
                .unCompressMinPx(4096)
                .cacheDir(ModuleImageMattingInitUtils.imgCacheDir.absolutePath)
                .setOnCompressSinglePicListener(
                    object : OnCompressSinglePicListener {
                        override fun onStart() {
                        }

                        // This ends the chain, so the loading shown in faceVivid has to be hidden
                        // here.
                        override fun onError(error: String) {
                            LogUtils.e("onError: 压缩失败$error")
                            hideLoading()
                            ToastUtils.showShort(error)
                        }

                        override fun onSuccess(file: File) {
                            LogUtils.d("onSuccess: 压缩成功$file")
                            // Only the compressed copy is processed, never the original
                            // sourceImgPath.
                            doVivid(context, file.absolutePath)
                        }

                    }
                )
                .start()
        }
    }

    /**
     * The listener is the only way the outcome comes back, and both of its terminal callbacks hide
     * the loading.
     */
    private fun doVivid(context: Context, absolutePath: String) = launch(coroutineContext) {
        val listener: HandleListener = object : HandleListener {
            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
                LogUtils.d("一键清晰 当前进度: $progress ")
            }

            override fun onFinish(imgPath: String) {
                LogUtils.d("一键清晰 缓存路径: $imgPath ")
                hideLoading()
            }

            override fun onFailure(errorMessage: String?) {
                hideLoading()
                ToastUtils.showShort(errorMessage)
            }
        }
        //开始一键清晰
        ImageMattingUtils.faceVividImagePath(context, absolutePath, listener)
    }

}
