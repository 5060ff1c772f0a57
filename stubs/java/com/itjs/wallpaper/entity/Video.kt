package com.itjs.wallpaper.entity

/**
 * Stand-ins for com.itjs.wallpaper's list entries as its JSON gives them: a video wallpaper (cover
 * image and video), a picture wallpaper, and a head category with its head images.
 */
class Video {
    data class Sub(val img: String, val video: String)
}

data class Wallpaper(val img: String)

data class Head(val name: String, val sub_list: List<String>)
