/*
 * Turns a batch-matting page into a draft. A snapshot of the cover RecyclerView becomes a PNG
 * cover file, the matting items become JSON, and both go into the draft table, either updating the
 * opened draft or adding a new row of type 3. The RecyclerView must be laid out, because
 * drawToBitmap throws otherwise. After the write, saveMultiDraft runs on the main thread and the
 * page is closed.
 */
package com.sy.module_image_matting_hmy.matting

import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.utils.TimeUtils
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 批量抠图保存草稿
 */
class SaveMultiDraftTask(
    private val recListCover: RecyclerView,
    private val viewModel: ImageMattingViewModel,
    private val mattinglist: List<MultiMattingEntity>,
    private val isFromDraft: Boolean,
    private val draftData: DraftEntity?,
) {

    /**
     * Saves the grid as a cover image, writes the list as a draft row, then closes the page.
     * Listeners are cleared before toJson so the stored JSON holds only item data; the page
     * attaches new ones when a draft is reopened.
     */
    suspend fun run() {
        //页面截图存储
        // Cover file is named by the current millis, so each save writes a new file.
        val coverPath = ModuleImageMattingInitUtils.DRAFT_CACHE_DIR + System.currentTimeMillis().toString() + ".png"
        viewModel.saveToLocal(
            recListCover.drawToBitmap(),
            coverPath,
        )
        // The items are changed in place, so the page's own list loses its listeners too.
        for (item in mattinglist) {
            //清除监听
            item.mattingListener = null
        }

        // One timestamp feeds both createTime and the title, so the two agree.
        val currentTime = System.currentTimeMillis()
        // The title is a fixed prefix plus the month and day of currentTime.
        val draftTitle = "批量抠图-" + TimeUtils.getMonthAndDayTime(currentTime)

        //封面+保存的数据
        when {
            isFromDraft -> {
                //如果从草稿过来，就直接修改数据库
                draftData?.apply {
                    this.cover = coverPath
                    this.jsonData = GsonUtils.toJson(mattinglist)
                    this.createTime = currentTime
                    this.draftName = draftTitle
                    RoomDataBaseUtil.getInstance().draftDao().insert(this)
                }
            }
            else -> {
                // 如果是新建数据
                val entity = DraftEntity(
                    0,
                    draftTitle,
                    currentTime,
                    coverPath,
                    3, //草稿类型
                    GsonUtils.toJson(mattinglist),
                )
                // Id 0 is passed for a new row.
                RoomDataBaseUtil.getInstance().draftDao().insert(entity)
            }
        }
        //保存成功的处理
        ToastUtils.showShort("草稿保存成功")
        viewModel.hideLoading()
        //切换到主线程
        withContext(Dispatchers.Main) {
            viewModel.saveMultiDraft()
        }
        // withContext returns only after saveMultiDraft finishes, so the page closes after it,
        // back on the caller's dispatcher.
        viewModel.finishActivity()

    }
}
