package com.dorvevo.app

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.ixlevel.lib_http_material.RequestUtils
import com.sy.module_image_matting_hmy.utils.ModuleImageMattingInitUtils
import com.torvato.lib_base.BaseApplication

/**
 * The app's start: utilcode, then ARouter with the route tables, then each module's start-up.
 */
open class App : BaseApplication() {
    companion object {
        /** The material server's address: the material.baseUrl setting, else @string/material_base_url. */
        @JvmStatic
        fun materialBaseUrl(): String = System.getProperty("material.baseUrl", Utils.getApp().getString(R.string.material_base_url))
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        keepRouteTables()
        ARouter.init(this)
        RequestUtils.initRetrofit(materialBaseUrl())
        ModuleImageMattingInitUtils.init(this)
    }

    /**
     * ARouter finds the route tables by scanning the app's dex files for its package, and keeps
     * the class names it found for this version in its cache; a build without dex files (as under
     * Robolectric) finds none. The cache is written here with the tables this app has, so ARouter
     * loads them by name.
     */
    private fun keepRouteTables() {
        val info = packageManager.getPackageInfo(packageName, 0)
        val routes = "com.alibaba.android.arouter.routes.ARouter$$"
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", setOf(routes + "Root$\$arouterapi", routes + "Providers$\$arouterapi", routes + "Root$\$app"))
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }
}
