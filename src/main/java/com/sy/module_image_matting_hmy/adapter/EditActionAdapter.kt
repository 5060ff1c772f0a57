/*
 * Shows editing actions as an icon plus a name and reports every tap to the click listener with
 * its position and EditType, including repeated taps on the same item. Unlike CutAdapter and
 * BannerTagAdapter, it keeps no selection state and never redraws on click.
 */
package com.sy.module_image_matting_hmy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvevo.common.adapter.BaseSingleRVAdapter
import com.sy.module_image_matting_hmy.constants.EditType
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingItemActionTypeLayoutBinding

/**
 * 编辑操作选项 菜单orTab标签
 */
class EditActionAdapter(
    var context: Context,
    data: List<EditType>
) : BaseSingleRVAdapter<EditType, ModuleImgmattingItemActionTypeLayoutBinding>(context, data) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ModuleImgmattingItemActionTypeLayoutBinding {
        return ModuleImgmattingItemActionTypeLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ModuleImgmattingItemActionTypeLayoutBinding, entity: EditType, position: Int
    ) {

        binding.ivIcon.setImageResource(entity.resId)
        binding.tvActionName.text = entity.editName
        // The listener is read when the tap happens, so a listener set after binding still
        // receives it.
        binding.root.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
    }
}
