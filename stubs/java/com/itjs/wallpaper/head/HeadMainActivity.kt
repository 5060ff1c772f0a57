package com.itjs.wallpaper.head

import com.itjs.wallpaper.ExtrasActivity

/** Stand-in for com.itjs.wallpaper's head image screen. */
class HeadMainActivity : ExtrasActivity()
