package com.sy.module_image_matting_hmy.matting

import androidx.core.view.drawToBitmap
import com.ixlevel.lib_aixiutudata.database.RoomDataBaseUtil
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.utils.TimeUtils
import com.sy.module_image_matting_hmy.customview.PhotoEditView
import com.sy.module_image_matting_hmy.entity.DraftInfo
import com.sy.module_image_matting_hmy.utils.ImageMattingOperationUtils
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

	internal suspend fun ImageMattingViewModel.saveDraftBody(
		pvsEditView: PhotoEditView,
		isFromDraft: Boolean,
		draftEntity: DraftEntity?,
		templateInfo: DraftInfo
	) {
		// 保存草稿基本逻辑：
		// 1.截取封面图
		// 2.保存编辑信息和封面到草稿箱数据库
		val draftCoverBitmap = pvsEditView.drawToBitmap()
		// 本地图片缓存
		val draftCoverPath =
			ModuleImageMattingInitUtils.DRAFT_CACHE_DIR + System.currentTimeMillis() + ".png"
		// The cover file is named by the current millisecond time, so each save writes a new cover
		// image.
		saveToLocal(draftCoverBitmap, draftCoverPath)
		val currentTimeStamp = System.currentTimeMillis()
		val draftName = "魔法抠图-${TimeUtils.getMonthAndDayTime(currentTimeStamp)}"
		// If opened from a draft but draftEntity is null, nothing is stored, yet the success
		// toast, refresh and finish still run.
		if (isFromDraft) {
			if (draftEntity != null) {
				// 从草稿箱进入编辑,更新数据
				draftEntity.cover = draftCoverPath
				draftEntity.jsonData = GsonUtils.toJson(templateInfo)
				draftEntity.createTime = currentTimeStamp
				draftEntity.draftName = draftName
				RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity)
			}
		} else {
			// 非草稿箱进入编辑，插入数据
			val editModel = DraftEntity(
				0,
				draftName,
				currentTimeStamp,
				draftCoverPath,
				1,
				GsonUtils.toJson(templateInfo)
			)
			RoomDataBaseUtil.getInstance().draftDao().insert(editModel)
		}
		ToastUtils.showShort("草稿保存成功")
		hideLoading()
		// The draft list refresh runs on the main thread and is skipped when no listener is set.
		withContext(Dispatchers.Main) {
			ImageMattingOperationUtils.draftOperationListener?.refreshDrafts()
		}
		finishActivity()
	}
