/*
 * Shows a row of image resources as numbered sample tags and tracks one selected position, drawn
 * with a white tint and dark text while the others get a transparent tint and white text. A click
 * on an unselected item moves the selection, rebinds every row and then reports the position and
 * resource id to the click listener, while setSelectPosition moves the selection from code without
 * reporting it.
 */
package com.sy.module_image_matting_hmy.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvevo.common.adapter.BaseSingleRVAdapter
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingItemMultiTipBinding

/***
 * 标签页 轮播图适配器
 */
class BannerTagAdapter(var context: Context, data: List<Int>) :
    BaseSingleRVAdapter<Int, ModuleImgmattingItemMultiTipBinding>(context, data) {
    /**
     * Starts at 0, so the first item is highlighted before any click; nothing checks its range, so
     * an out-of-range value leaves no row highlighted.
     */
    private var selectPosition = 0

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ModuleImgmattingItemMultiTipBinding {
        return ModuleImgmattingItemMultiTipBinding.inflate(from, parent, false)
    }

    private val selectColor: Int = Color.parseColor("#000000")
    private val unSelectColor = Color.parseColor("#FFFFFF")

    override fun bindView(binding: ModuleImgmattingItemMultiTipBinding, entity: Int, position: Int) {
        binding.apply {
            ivIcon.setImageResource(entity)
            // Labels are 1-based: position 0 shows 示例1.
            tvName.text = "示例${position + 1}"
            if (position == selectPosition) {
                tvName.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                tvName.setTextColor(selectColor)
            } else {
                // fully transparent white
                tvName.backgroundTintList = ColorStateList.valueOf(0x00FFFFFF)
                tvName.setTextColor(unSelectColor)
            }
            root.setOnClickListener {
                if (selectPosition == position) return@setOnClickListener
                selectPosition = position
                // A full refresh is needed so the previously selected row also loses its
                // highlight.
                notifyDataSetChanged()
                onListClickListener?.itemClick(position, entity)
            }
        }
    }

    fun setSelectPosition(position: Int) {
        selectPosition = position

        notifyDataSetChanged()
    }
}
