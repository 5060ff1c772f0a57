/*
 * Copies the launch intent's extras into a CropImageActivity's fields. Until inject runs, those
 * fields keep their own defaults.
 */
package com.sy.module_onekey_puzzle_hmy

import android.graphics.PointF
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CropImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException before a field is set.
        val substitute = target as CropImageActivity
        // Missing extras keep the fields' current values.
        substitute.photoUri = substitute.intent.extras?.getString("photoUri", substitute.photoUri) ?: substitute.photoUri
        substitute.imageWidth = substitute.intent.getIntExtra("imageWidth", substitute.imageWidth)
        substitute.imageHeight = substitute.intent.getIntExtra("imageHeight", substitute.imageHeight)
        // Unlike the other fields, a missing mirrorPointF extra sets this field to null instead of
        // keeping its value.
        substitute.mirrorPointF = substitute.intent.getParcelableExtra<PointF>("mirrorPointF")
    }
}
