/*
 * Fills ShareActivity.cachePath from the launch intent's "cachePath" extra when inject is called
 * with that activity.
 */
package com.sy.module_onekey_puzzle_hmy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException before anything is set.
        val substitute = target as ShareActivity
        // If extras or the key are missing, the current cachePath is kept.
        substitute.cachePath = substitute.intent.extras?.getString("cachePath", substitute.cachePath) ?: substitute.cachePath
    }
}
