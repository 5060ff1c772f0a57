package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * Stand-in for the data library's banner entry, as GetFiles lists it.
 */
data class BannerInfoEntity(var _id: String = "", var material_name: String? = null, var cover: String? = null) : Serializable
