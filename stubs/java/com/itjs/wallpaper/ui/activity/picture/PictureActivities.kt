package com.itjs.wallpaper.ui.activity.picture

import com.itjs.wallpaper.ExtrasActivity

/** Stand-in for com.itjs.wallpaper's picture list screen (extras type, name). */
class PictureActivity : ExtrasActivity()

/** Stand-in for com.itjs.wallpaper's picture details screen (extras picture: index, details: URLs). */
class PictureDetailsActivity : ExtrasActivity()

/** Stand-in for com.itjs.wallpaper's video details screen (extras picture: index, details: URLs). */
class VideoDetailsActivity : ExtrasActivity()
