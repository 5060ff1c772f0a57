package com.itjs.wallpaper.head

import standin.RouteStandInActivity

/** Stand-in for com.itjs.wallpaper's head image screen. */
class HeadMainActivity : RouteStandInActivity()
