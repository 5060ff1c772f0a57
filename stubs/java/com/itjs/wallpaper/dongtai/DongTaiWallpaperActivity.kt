package com.itjs.wallpaper.dongtai

import com.itjs.wallpaper.ExtrasActivity

/** Stand-in for com.itjs.wallpaper's live (video) wallpaper list screen. */
class DongTaiWallpaperActivity : ExtrasActivity()
