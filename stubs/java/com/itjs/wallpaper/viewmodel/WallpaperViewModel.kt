package com.itjs.wallpaper.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvevo.app.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itjs.wallpaper.entity.Video
import com.itjs.wallpaper.entity.Wallpaper
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Stand-in for com.itjs.wallpaper's wallpaper lists: reads the selected and the video wallpapers
 * from the material server (App.materialBaseUrl) and hands each list to its flow.
 */
class WallpaperViewModel : ViewModel() {
    val dataSelected = MutableSharedFlow<List<Wallpaper>>(replay = 1)
    val dataVideo = MutableSharedFlow<List<Video.Sub>>(replay = 1)

    fun getSelectedWallpaper() = loadList("wallpaper/selected.json", dataSelected)

    fun getVideoWallpaper() = loadList("wallpaper/video.json", dataVideo)
}

/** Reads the JSON list at [path] of the material server off the main thread into [flow]. */
internal inline fun <reified T> ViewModel.loadList(path: String, flow: MutableSharedFlow<List<T>>) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val json = URL(App.materialBaseUrl() + path).readText()
            flow.emit(Gson().fromJson(json, TypeToken.getParameterized(List::class.java, T::class.java).type))
        } catch (e: IOException) {
            Log.e("Wallpaper", "loading $path failed", e)
        }
    }
}
