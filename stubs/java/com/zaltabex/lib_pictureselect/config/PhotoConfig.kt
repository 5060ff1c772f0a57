package com.zaltabex.lib_pictureselect.config

/**
 * Stand-in for the picture selector's settings: what kind of media the picker offers.
 */
object PhotoConfig {
    enum class Mode(val mimeType: String) {
        PHOTO("image/*")
    }
}
