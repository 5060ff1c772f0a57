/*
 * Serializable record pairing a source uri with an image path and a matting flag.
 */
package com.sy.module_image_matting_hmy.entity

import java.io.Serializable

data class DraftInfo(
    var imgUri: String,
    var imagePath: String,
    var isMatting: Boolean
) : Serializable
