/*
 * Builds a template editing session by adding a background layer sized to the view, handing the
 * template's child layers to the model with that same layer, then hiding the loading state.
 */
package com.example.module_lzq_bizhihome_pin.other

import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer
import com.sy.module_onekey_puzzle_hmy.entity.TemplateInfo

import java.util.ArrayList

fun initTemplate(
    posterInfo: TemplateInfo,
    model: TemplateEditModel,
    viewWidth: Int,
    viewHeight: Int,
    isFromDraft: Boolean,
    uriList: ArrayList<String>
) {
    // fileId joins parentFolder and bgName directly, with no separator inserted between them.
    val fileId = posterInfo.parentFolder + posterInfo.bgName

    // 1.添加背景图层
    val backgroundLayer = PvsBackgroundLayer()
    model.addBackgroundLayer(posterInfo, backgroundLayer, viewWidth, viewHeight, fileId)


    // This runs after addBackgroundLayer, so the backgroundLayer passed here has already been
    // handed to the model.
    model.handleChildLayer(posterInfo, viewWidth, viewHeight, backgroundLayer, isFromDraft, uriList)

    model.hideLoading()
}
