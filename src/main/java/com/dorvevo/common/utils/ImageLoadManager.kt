/*
 * Loads a Uri or a URL string into an ImageView with Glide, which ties each request to the view's
 * lifecycle host.
 */
package com.dorvevo.common.utils

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoadManager {
    @JvmStatic
    fun loadForImageViewNoProxy(imageView: ImageView, uri: Uri?) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    @JvmStatic
    fun loadForImageViewNoProxy(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
