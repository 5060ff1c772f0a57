/*
 * A generic request callback handed to RequestUtils; TemplateEditModel and TemplateListCallback
 * implement it.
 */
package com.ixlevel.lib_http_material

/**
 * Result of one material request: onHandlerStart before it is sent, then onSuccess with the parsed
 * data or onFailed with the error message.
 */
interface BaseCallbackListener<T> {
    fun onHandlerStart()

    fun onSuccess(data: T?)

    fun onFailed(error: String?)
}
