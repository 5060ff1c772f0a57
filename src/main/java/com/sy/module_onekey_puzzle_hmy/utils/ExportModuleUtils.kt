/*
 * Both share calls funnel into share. It checks the file, turns it into a content Uri, and starts
 * the target app's share activity directly by component name.
 */
package com.sy.module_onekey_puzzle_hmy.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.utils.BaseConfigFileProvider
import java.io.File

/**
 * Hands an exported image to WeChat (a friend) or QQ through their share screens, as a
 * FileProvider content Uri; tells the user when the app is not installed.
 */
class ExportModuleUtils private constructor() {

    fun shareWechatFriend(activity: Activity, file: File) =
        share(activity, file, ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), "微信")

    fun shareToQQ(activity: Activity, path: String) =
        share(activity, File(path), ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), "QQ")

    private fun share(activity: Activity, file: File, component: ComponentName, appName: String) {
        if (!file.isFile) {
            ToastUtils.showShort("图片不存在")
            return
        }
        // The authority is the package name plus ".fileProvider", so a provider must be declared
        // under exactly that authority.
        val uri = BaseConfigFileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", file)
        // An explicit component means no chooser is shown. The read grant lets the receiving app
        // open the content Uri.
        val intent = Intent(Intent.ACTION_SEND)
            .setComponent(component)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // ActivityNotFoundException is thrown when that app or activity is absent, and becomes a
        // toast naming appName.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("请先安装$appName")
        }
    }

    companion object {
        /**
         * Created once with the class; getInstance always returns this object.
         */
        private val instance = ExportModuleUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
