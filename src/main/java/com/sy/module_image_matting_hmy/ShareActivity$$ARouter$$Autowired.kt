/*
 * Copies the IMG_CACHE_PATH intent extra into ShareActivity.imgPath, and keeps the field's current
 * value when there are no extras or that extra is absent.
 */
package com.sy.module_image_matting_hmy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a ShareActivity, otherwise the cast throws.
        val substitute = target as ShareActivity
        substitute.imgPath = substitute.intent.extras?.getString("IMG_CACHE_PATH", substitute.imgPath) ?: substitute.imgPath

    }
}
