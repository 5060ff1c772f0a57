package com.zaltabex.libbasecoreui.constants

/**
 * Stand-in for the core UI library's app settings. The WeChat keys are placeholders: the share
 * stand-in signs in to nothing.
 */
object AppConfigInfo {
    const val WECHAT_APP_ID = "wx-placeholder-app-id"
    const val WECHAT_APP_SECRET = "wx-placeholder-app-secret"
}
