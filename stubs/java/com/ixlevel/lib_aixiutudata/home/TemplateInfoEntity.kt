package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * Stand-in for the data library's template entry, as the material server lists it: name, use
 * count, cover, the template's material package and, in json_data.serverData, the cover size,
 * the number of photos it takes and the fonts it uses (names GetFile resolves).
 */
data class TemplateInfoEntity(
    var _id: String = "",
    var material_name: String? = null,
    var use_num: Int = 0,
    var cover: String? = null,
    var material_url: String? = null,
    var json_data: JsonData? = null
) : Serializable {
    data class JsonData(var serverData: ServerData? = null) : Serializable

    data class ServerData(
        var coverWidth: Int = 0,
        var coverHeight: Int = 0,
        var imageCount: Int = 0,
        var fonts: List<String>? = null
    ) : Serializable
}
