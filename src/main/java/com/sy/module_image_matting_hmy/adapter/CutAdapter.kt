/*
 * Lists crop aspect ratios with their icon and name. The selected item shows its indicator and
 * dark text, and the other items hide the indicator while keeping its space and use grey text.
 * Tapping a different item updates selectPosition, redraws the whole list and then passes the
 * position and CutType to the click listener. Tapping the selected item does nothing.
 */
package com.sy.module_image_matting_hmy.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltabex.libbasecoreui.recycler.invisible
import com.zaltabex.libbasecoreui.recycler.show
import com.dorvevo.common.adapter.BaseSingleRVAdapter
import com.sy.module_image_matting_hmy.constants.CutType
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingItemCutLayoutBinding

class CutAdapter(
    var context: Context,
    data: List<CutType>
) : BaseSingleRVAdapter<CutType, ModuleImgmattingItemCutLayoutBinding>(context, data) {
    /**
     * Public and mutable, but assigning it does not refresh the list, so an outside change needs
     * notifyDataSetChanged before it is drawn.
     */
    var selectPosition = 0
    val selectColor = Color.parseColor("#000000")
    val unSelectColor = Color.parseColor("#999999")

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ModuleImgmattingItemCutLayoutBinding {
        return ModuleImgmattingItemCutLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ModuleImgmattingItemCutLayoutBinding, entity: CutType, position: Int
    ) {
        binding.ivCutCover.setImageResource(entity.resId)
        binding.tvName.text = entity.cutName
        // CUT_16_9 shares its icon with CUT_1_2 and CUT_9_16, so turning it 90 degrees draws it
        // landscape; the else branch resets rotation on recycled views.
        if (entity == CutType.CUT_16_9) {
            binding.ivCutCover.rotation = 90F
        } else {
            binding.ivCutCover.rotation = 0F
        }
        if (selectPosition == position) {
            binding.vSelectStatus.show()
            binding.tvName.setTextColor(selectColor)
        } else {
            binding.vSelectStatus.invisible()
            binding.tvName.setTextColor(unSelectColor)
        }
        binding.root.setOnClickListener {
            if (selectPosition == position) return@setOnClickListener
            selectPosition = position
            notifyDataSetChanged()
            onListClickListener?.itemClick(position, entity)
        }
    }
}
