package com.itjs.wallpaper.ui.activity.picture

import standin.RouteStandInActivity

/** Stand-in for com.itjs.wallpaper's picture list screen (extras type, name). */
class PictureActivity : RouteStandInActivity()

/** Stand-in for com.itjs.wallpaper's picture details screen (extras picture: index, details: URLs). */
class PictureDetailsActivity : RouteStandInActivity()

/** Stand-in for com.itjs.wallpaper's video details screen (extras picture: index, details: URLs). */
class VideoDetailsActivity : RouteStandInActivity()
