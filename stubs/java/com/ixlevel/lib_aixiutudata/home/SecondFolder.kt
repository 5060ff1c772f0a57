package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * Stand-in for the data library's material category, as the material server lists it.
 */
data class SecondFolder(var _id: String = "", var category_name: String = "") : Serializable
