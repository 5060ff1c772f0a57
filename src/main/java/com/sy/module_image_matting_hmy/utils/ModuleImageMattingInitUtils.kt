/*
 * One-time module setup, to be run at Application startup before anything reads imgSaveDir or
 * imgCacheDir; both are lateinit, so earlier reads throw. init sets the dialog style, creates the
 * private and cache directories and registers WeChat credentials and the FileProvider authority.
 * It then requests a key asynchronously, and a successful callback uses that key to initialise the
 * matting client.
 */
package com.sy.module_image_matting_hmy.utils

import android.app.Application
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.kongzue.dialog.util.DialogSettings
import com.sy.lib_secretkey.BaseCallBackListener
import com.sy.lib_secretkey.SecretkeyUtils
import com.umeng.socialize.PlatformConfig
import java.io.File

object ModuleImageMattingInitUtils {

    //  草稿的缓存路径
    var DRAFT_CACHE_DIR = ""
    private lateinit var mApplication: Application

    //  外部可见的目录
    lateinit var imgSaveDir: File

    //  整个App私有的目录（外部不可见）
    lateinit var imgCacheDir: File

    @JvmStatic
    fun init(application: Application) {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        DialogSettings.init()
        mApplication = application
        imgCacheDir = File("${mApplication.filesDir}" + File.separator + "imgMattingCache")
        DRAFT_CACHE_DIR = "${ mApplication.cacheDir.path + File.separator + "draftCache" + File.separator}"
        // This is the public DCIM directory, and it is not created here.
        imgSaveDir =
            File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator}")
        FileUtils.createOrExistsDir(imgCacheDir)
        FileUtils.createOrExistsDir(DRAFT_CACHE_DIR)
        PlatformConfig.setWeixin(AppConfigInfo.WECHAT_APP_ID, AppConfigInfo.WECHAT_APP_SECRET)
        PlatformConfig.setWXFileProvider(mApplication.packageName+".fileProvider")
        getKey()
    }

    fun getKey() {
        // The key arrives only through the callback. A null result or a failure leaves the client
        // uninitialised, because start and failure are ignored.
        SecretkeyUtils.getSecretkey(
            "52EqsYmRbCpnuhKdZ+VS5TzGELlJlzTrbxT3DjlTpMppCtrhB1DOeEpjoFQl2EIuYOR1BJ26Vt6V\\nhXbnFR4d4g==\\n",
            "ali_Humanface_key",
            object : BaseCallBackListener<String?> {
                override fun onHandlerStart() {

                }

                override fun onSuccess(data: String?) {
                   data?.let {
                       ImageMattingUtils.iniClient(it)
                   }
                }

                override fun onFailed(message: String?) {

                }
            })
    }
}
