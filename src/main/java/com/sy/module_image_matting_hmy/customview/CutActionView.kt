/*
 * A crop panel. It supplies the crop settings layout to BaseActionView, fills the layout's
 * horizontal list with every CutType value, and forwards a tapped item's type to the registered
 * CutConfigCallBack.
 */
package com.sy.module_image_matting_hmy.customview

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.dorvevo.common.utils.CustomItemDecoration
import com.dorvevo.common.utils.QuickClickUtils
import com.sy.module_image_matting_hmy.adapter.CutAdapter
import com.sy.module_image_matting_hmy.constants.CutType
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingCutSettingLayoutBinding

class CutActionView(context: Context) : BaseActionView<ModuleImgmattingCutSettingLayoutBinding>(context) {
    override fun createBottomBinding(): ModuleImgmattingCutSettingLayoutBinding {
        return ModuleImgmattingCutSettingLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun getActionTitle(): String {
        return "裁剪"
    }

    /**
     * This is called from the base constructor. The click handler reads cutConfigCallBack only
     * when a tap happens, so a callback set after construction is still used.
     */
    override fun initBottomView() {
        val adapter = CutAdapter(context,CutType.values().toList())
        // Taps that QuickClickUtils judges too fast are dropped. Otherwise the item's config is
        // forced non-null and passed on.
        adapter.setOnListClickListener { _, cutConfig ->
            if (QuickClickUtils.isFastClick()) return@setOnListClickListener
            cutConfigCallBack?.onCutConfigChange(cutConfig!!)
        }
        bottomBinding.rvCutDataView.addItemDecoration(
            CustomItemDecoration(context, ConvertUtils.dp2px(20f).toFloat(),
                ConvertUtils.dp2px(16f).toFloat())
        )
        bottomBinding.rvCutDataView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        bottomBinding.rvCutDataView.adapter = adapter
    }

    override fun onConfirm() {
        super.onConfirm()
    }

    override fun onClose() {
        super.onClose()
    }
    /**
     * Its null initializer runs after the base constructor has already called initBottomView.
     * Nothing reads the field there, so the order does no harm.
     */
    private var cutConfigCallBack:CutConfigCallBack?=null
    fun setCutConfigCallBack(cutConfigCallBack: CutConfigCallBack?) { this.cutConfigCallBack = cutConfigCallBack }
    interface CutConfigCallBack{
        fun onCutConfigChange(cutType: CutType)
    }
}
