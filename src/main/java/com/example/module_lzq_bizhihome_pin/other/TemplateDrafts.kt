/*
 * Changes one row of the draft table through the Room DAO, then asks the listener held by
 * TempOperationUtils to reload. The two suspend functions write first and refresh on the main
 * thread afterwards. With no listener set, only the table changes.
 */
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
    // After this block returns, both suspend functions resume on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        //通知草稿箱中也要刷新
        TempOperationUtils.draftOperationListener?.refreshDrafts()
    }
}

suspend fun deleteDrafts(draftEntity: DraftEntity) {
    //更新草稿表中数据
    RoomDataBaseUtil.getInstance().draftDao().delete(draftEntity)

    // The refresh waits for the delete call to return and runs on the main thread.
    withContext(Dispatchers.Main) {
        //通知草稿箱中也要刷新
        TempOperationUtils.draftOperationListener?.refreshDrafts()
    }
}

/**
 * Calls the listener on the caller's thread; yields null when none is registered.
 */
fun refreshDraftsIfAny() = TempOperationUtils.draftOperationListener?.refreshDrafts()
