package com.sy.module_image_matting_hmy.matting

import com.sy.module_image_matting_hmy.entity.EditImageData
import com.sy.module_image_matting_hmy.operation.OperationUtils

	/**
	 * Drops all recorded operations, then tells EditImageData observers to refresh.
	 */
	internal fun ImageMattingViewModel.rebuildImageOnMain() {
		OperationUtils.clear()
		EditImageData.notifyDataChanged()
	}
