package com.torvato.lib_base.utils.permissionUtilXX

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Stand-in for lib_base's permission helper: asks the system for the permissions (no explanation
 * dialog first) and runs the callback only once all are granted; a refusal shows the content text.
 */
object AllowPermissionUseCase {
    private fun galleryPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    private fun request(activity: FragmentActivity, permissions: List<String>, content: String, callback: () -> Unit) {
        RxPermissions(activity).request(*permissions.toTypedArray()).subscribe { granted ->
            if (granted) callback() else ToastUtils.showShort(content)
        }
    }

    @JvmStatic
    fun useGallery(fragment: Fragment, title: String, content: String, callback: () -> Unit) =
        request(fragment.requireActivity(), galleryPermissions(), content, callback)

    @JvmStatic
    fun useGallery(activity: FragmentActivity, title: String, content: String, callback: () -> Unit) =
        request(activity, galleryPermissions(), content, callback)

    @JvmStatic
    fun useGalleryImages(fragment: Fragment, title: String, content: String, callback: () -> Unit) =
        request(fragment.requireActivity(), galleryPermissions(), content, callback)

    @JvmStatic
    fun requestWithPreviewDialogMulti(
        fragment: Fragment, permissions: List<String>, title: String, content: String, callback: () -> Unit
    ) = request(fragment.requireActivity(), permissions, content, callback)
}

fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
