/*
 * Hands a matting run's outcome to TemplateEditModel. Success turns the cached image file into a
 * content URI under the package's fileProvider authority and posts it on mattingSuccess. Failure
 * posts an empty string and shows the error message as a short toast. Both outcomes hide the
 * model's loading, and onStart does nothing.
 */
package com.example.module_lzq_bizhihome_pin.other

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torvato.lib_base.BaseApplication
import com.dorvevo.common.utils.BaseConfigFileProvider
import com.sy.module_image_matting_hmy.listener.HandleListener

import java.io.File

class TemplateMattingListener(
    private val model: TemplateEditModel
) : HandleListener {
    override fun onStart() {}

    /**
     * 处理进度
     *
     * @param progress 进度
     */
    override fun onProgress(progress: Int) {
        // Progress is only logged; nothing is posted, so the model never sees it.
        LogUtils.d("通用抠图 当前进度: $progress ")
    }

    /**
     * 处理成功
     *
     * @param imgPath 图像缓存路径
     */
    override fun onFinish(imgPath: String) {
        // The result is posted as a content URI under the app's fileProvider authority, not as the
        // raw cache path.
        LogUtils.d("通用抠图 缓存路径: $imgPath ")
        //将抠图的结果发送到前台，进行内容的显示
        model.mattingSuccess.postValue(
            BaseConfigFileProvider.getUriForFile(
                BaseApplication.getApplication(),
                AppUtils.getAppPackageName() + ".fileProvider",
                File(imgPath)
            ).toString()
        )
        //这里完成之后要记得关闭本次的Loading效果
        model.hideLoading()
    }

    /**
     * 处理失败
     *
     * @param errorMessage 错误提示
     */
    override fun onFailure(errorMessage: String?) {
        // An empty string on mattingSuccess tells observers the matting failed.
        model.hideLoading()
        model.mattingSuccess.postValue("")
        // errorMessage may be null; an empty format-argument array is passed with it.
        ToastUtils.showShort(errorMessage, *emptyArray<Any>())
    }
}
