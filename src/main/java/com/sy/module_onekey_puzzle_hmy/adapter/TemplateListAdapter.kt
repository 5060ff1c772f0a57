/*
 * Binds template entries into list items that show a cover, a name and a use count, and records a
 * display size for each position. The item width is half of the screen width left after
 * subtracting the dp_44 dimension. The height follows the cover's aspect ratio from the entry's
 * server data, or 16:9 when that data is missing.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.blankj.utilcode.util.ScreenUtils
import com.torvato.lib_base.BaseApplication
import com.dorvevo.common.adapter.BaseSingleRVAdapter
import com.dorvevo.common.utils.ImageLoadManager
import com.sy.module_onekey_puzzle_hmy.R
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleTemplateItemLayoutBinding

class TemplateListAdapter(context: Context, data: List<TemplateInfoEntity>) :
    BaseSingleRVAdapter<TemplateInfoEntity, ModuleOnekeyPuzzleTemplateItemLayoutBinding>(
        context,
        data
    ) {

    /**
     * Sizes are keyed by adapter position and set only when no entry exists yet, so a position
     * keeps its first size even if the data there changes later.
     */
    val sizeMap = SparseArray<Point>()

    private val itemWidth = (ScreenUtils.getAppScreenWidth() - BaseApplication.getApplication()
        .resources.getDimension(R.dimen.dp_44)) / 2

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ModuleOnekeyPuzzleTemplateItemLayoutBinding {
        return ModuleOnekeyPuzzleTemplateItemLayoutBinding.inflate(
            from,
            parent,
            false
        )
    }

    override fun bindView(
        binding: ModuleOnekeyPuzzleTemplateItemLayoutBinding,
        entity: TemplateInfoEntity,
        position: Int
    ) {
        if (null == sizeMap.get(position)) {
            val size = Point()
            size.x = itemWidth.toInt()
            entity.json_data?.serverData?.let {
                // Example: an itemWidth of 500 and a 1080×1920 cover give 500*1920/1080 = 888.9,
                // truncated to 888. The 16:9 fallback gives 500*16/9, which is also 888.
                size.y = (itemWidth * it.coverHeight / it.coverWidth.toFloat()).toInt()
                sizeMap.put(position, size)
            } ?: kotlin.run {
                size.y = (itemWidth * 16 / 9.0).toInt()
                sizeMap.put(position, size)
            }
        }
        binding.tvTemplateName.text = entity.material_name
        binding.tvUseCount.text = "已有${entity.use_num}万人使用"
        ImageLoadManager.loadForImageViewNoProxy(binding.ivCover, entity.cover)
        binding.ivCover.setOnClickListener {
            // The click is forwarded only when a listener is set, and it carries the position and
            // entity bound here.
            onListClickListener?.itemClick(position, entity)
        }
    }
}
