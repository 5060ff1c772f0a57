package com.sy.module_image_matting_hmy.matting

import com.sy.module_image_matting_hmy.utils.ImageMattingOperationUtils

	/**
	 * Only asks the draft listener, if set, to refresh drafts.
	 */
	internal fun ImageMattingViewModel.saveMultiDraft() {
		ImageMattingOperationUtils.draftOperationListener?.refreshDrafts()
	}
