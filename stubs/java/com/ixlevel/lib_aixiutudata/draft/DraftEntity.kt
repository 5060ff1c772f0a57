package com.ixlevel.lib_aixiutudata.draft

import java.io.Serializable

/**
 * Stand-in for lib_aixiutudata's draft entity (a Room entity there): one row of the draft box,
 * its type telling which screen made it and jsonData what that screen needs to reopen it.
 */
data class DraftEntity(
    var id: Int,
    var draftName: String,
    var createTime: Long,
    var cover: String,
    var type: Int,
    var jsonData: String,
) : Serializable
