/*
 * Applies one template-list page to TemplateEditModel: it fills templateList, posts it, advances
 * currentPage and posts the loadRequestError codes. It reads currentPage as
 * getTemplateListByCategoryId set it for this request. Its loadType must match the one that
 * request used.
 */
package com.example.module_lzq_bizhihome_pin.other

import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.BaseCallbackListener

class TemplateListCallback(private val loadType: Int, private val model: TemplateEditModel) :
    BaseCallbackListener<List<TemplateInfoEntity>> {
    override fun onHandlerStart() {
    }

    override fun onSuccess(data: List<TemplateInfoEntity>?) {
        if (data != null) {
            // Load type 3 clears the list first; any other type appends to it.
            if (loadType == 3) {
                //表示需要刷新数据
                model.templateList.clear()
            }
            if (data.isNotEmpty()) {
                model.templateList.addAll(data)
                model.templateListData.postValue(model.templateList)
            }

            // Error codes: 5 means the first page came back empty, 2 means no more pages, 1 means
            // the first page failed.
            if (model.currentPage == 1 && data.isEmpty()) {
                model.loadRequestError.postValue(5)
            }
            if (model.currentPage > 1 && data.isEmpty()) {
                model.loadRequestError.postValue(2)
            }
            // The page advances only on data, so an empty page is requested again next time.
            if (data.isNotEmpty()) {
                // Example: page 1 returning 20 items leaves 20 in the list and currentPage at 2.
                model.currentPage++
            }
        } else {
            // A null body gets codes by page in the same way: 2 after the first page, 1 on it.
            if (model.currentPage > 1) {
                model.loadRequestError.postValue(2)
            } else {
                model.loadRequestError.postValue(1)
            }
        }
    }

    /**
     * Failures after the first page post nothing.
     */
    override fun onFailed(error: String?) {
        if (model.currentPage == 1) model.loadRequestError.postValue(1)
    }
}
