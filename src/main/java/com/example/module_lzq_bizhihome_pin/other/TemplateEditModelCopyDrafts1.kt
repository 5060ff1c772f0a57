package com.example.module_lzq_bizhihome_pin.other

import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The insert runs on the caller's dispatcher; only the refresh switches to the main thread.
 */
suspend fun copyDrafts(draftEntity: DraftEntity) {
    //更新草稿表中数据
    RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity)
    withContext(Dispatchers.Main) {
        //通知草稿箱中也要刷新
        TempOperationUtils.draftOperationListener?.refreshDrafts()
    }
}
