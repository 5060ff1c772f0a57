package com.itjs.wallpaper.dongtai

import standin.RouteStandInActivity

/** Stand-in for com.itjs.wallpaper's live (video) wallpaper list screen. */
class DongTaiWallpaperActivity : RouteStandInActivity()
