package com.sy.module_onekey_puzzle_hmy.entity

import java.io.Serializable

/**
 * A downloaded template: the folder its material was unpacked to, its background image's name and
 * its photo slots.
 */
class TemplateInfo(
    var parentFolder: String = "",
    var bgName: String = "",
    var imageLayers: List<ImageLayer> = emptyList()
) : Serializable {
    /** A photo slot, placed in fractions of the background; uri is the photo it holds (kept in a draft). */
    class ImageLayer(
        var left: Float = 0f,
        var top: Float = 0f,
        var width: Float = 1f,
        var height: Float = 1f,
        var uri: String? = null
    ) : Serializable
}
