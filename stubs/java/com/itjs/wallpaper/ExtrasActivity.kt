package com.itjs.wallpaper

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in base for com.itjs.wallpaper's screens (PictureActivity, PictureDetailsActivity,
 * VideoDetailsActivity, DongTaiWallpaperActivity, HeadMainActivity): shows the screen's name and
 * the extras it was handed, one a line.
 */
open class ExtrasActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val lines = listOf(javaClass.simpleName) + extras?.keySet().orEmpty().sorted().map { "$it: ${extras?.get(it)}" }
        setContentView(TextView(this).apply { text = lines.joinToString("\n") })
    }
}
