package com.zaltabex.lib_pictureselect

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.config.PhotoConfig

/**
 * Stand-in for the picture selector (its own picker screens are not to be had): listener { }
 * opens the system picker for several items of the mode's kind and hands back the chosen items'
 * uris when their count lies within minCount..maxCount; otherwise it tells the user and hands back
 * nothing. Cancelling hands back nothing.
 */
class PhotoSelectorBuilder private constructor(private val activity: FragmentActivity) {
    private var mode = PhotoConfig.Mode.PHOTO
    private var maxCount = 1
    private var minCount = 1

    class Photo(val uri: String)

    fun mode(mode: PhotoConfig.Mode) = apply { this.mode = mode }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun minCount(count: Int) = apply { minCount = count }

    fun listener(callback: (MutableList<Photo>?) -> Unit) {
        val key = "PhotoSelectorBuilder#" + System.nanoTime()
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetMultipleContents()) { uris ->
            launcher?.unregister()
            if (uris.isEmpty()) return@register
            if (uris.size !in minCount..maxCount) {
                ToastUtils.showShort(if (minCount == maxCount) "请选择${minCount}张" else "请选择${minCount}-${maxCount}张")
                return@register
            }
            callback(uris.mapTo(ArrayList()) { Photo(it.toString()) })
        }
        launcher.launch(mode.mimeType)
    }

    companion object {
        @JvmStatic
        fun builder(activity: FragmentActivity) = PhotoSelectorBuilder(activity)
    }
}
