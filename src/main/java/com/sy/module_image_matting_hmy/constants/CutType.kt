/*
 * Crop options in declaration order, each carrying the icon resource and the label that CutAdapter
 * draws for it.
 */
package com.sy.module_image_matting_hmy.constants

import com.sy.module_image_matting_hmy.R

/**
 * 裁剪尺寸类型
 */
enum class CutType(val resId: Int, val cutName: String) {
    CUT_ORIGIN(R.mipmap.module_imgmatting_icon_cutting_original, "原始"),

    CUT_FREE(R.mipmap.module_imgmatting_icon_cutting_free, "自由"),
    CUT_1_1(R.mipmap.module_imgmatting_icon_cutting_01, "1:1"),
    CUT_1_2(R.mipmap.module_imgmatting_icon_cutting_12, "1:2"),
    /**
     * CUT_1_2, CUT_9_16 and CUT_16_9 share one icon, and CutAdapter rotates it only for CUT_16_9.
     */
    CUT_9_16(R.mipmap.module_imgmatting_icon_cutting_12, "9:16"),
    CUT_16_9(R.mipmap.module_imgmatting_icon_cutting_12, "16:9"),
    CUT_1_3(R.mipmap.module_imgmatting_icon_cutting_13, "1:3"),
    CUT_2_3(R.mipmap.module_imgmatting_icon_cutting_23, "2:3"),
}
