/*
 * Copies launch extras from the intent into an ImageMattingActivity's public fields, so the
 * activity's code reads plain properties instead of the intent.
 */
package com.sy.module_image_matting_hmy.matting

import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImageMattingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ImageMattingActivity
        // If the intent carries no extras bundle, the field keeps its current value. Otherwise
        // getString uses the current value as its default, so a missing key also leaves the field
        // unchanged.
        substitute.imgUri = if (substitute.intent.extras == null) substitute.imgUri else substitute.intent.extras!!.getString("IMG_URI", substitute.imgUri)
        substitute.imagePath = if (substitute.intent.extras == null) substitute.imagePath else substitute.intent.extras!!.getString("IMG_PATH", substitute.imagePath)
        substitute.isMatting = substitute.intent.getBooleanExtra("IS_MATTING", substitute.isMatting)
        substitute.isFromDraft = substitute.intent.getBooleanExtra("FROM_DRAFT", substitute.isFromDraft)
        // Unlike the other fields, an absent DRAFT_DATA extra sets draftData to null rather than
        // keeping its earlier value.
        substitute.draftData = (substitute.intent.getSerializableExtra("DRAFT_DATA")) as DraftEntity?

    }
}
