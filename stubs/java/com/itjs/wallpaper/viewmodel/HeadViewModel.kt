package com.itjs.wallpaper.viewmodel

import androidx.lifecycle.ViewModel
import com.itjs.wallpaper.entity.Head
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for com.itjs.wallpaper's head images: reads the head categories, each with its
 * images, from the material server into dataHead.
 */
class HeadViewModel : ViewModel() {
    val dataHead = MutableSharedFlow<List<Head>>(replay = 1)

    fun getHead() = loadList("wallpaper/head.json", dataHead)
}
