package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * Stand-in for the data library's material file info that GetFile answers with: the material's
 * name and where its package is downloaded from.
 */
data class FontInfo(var material_name: String? = null, var url: String? = null) : Serializable
