/*
 * Shows each MultiMattingEntity as a grid cell. The cell shows the matted image if that file can
 * be read, and the original image otherwise. It also shows a progress bar until progress reaches
 * 100, and the name after that. Taps on finished items go to the host's list click listener, and
 * unfinished items only show a toast.
 */
package com.sy.module_image_matting_hmy.matting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.dorvevo.common.adapter.BaseSingleRVAdapter
import com.dorvevo.common.utils.BaseConfigFileProvider
import com.dorvevo.common.utils.ImageLoadManager
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingItemMultiBinding
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity
import java.io.File

class MattingAdapter(context: Context, data: MutableList<MultiMattingEntity>) :
    BaseSingleRVAdapter<MultiMattingEntity, ModuleImgmattingItemMultiBinding>(context, data) {

    var context: Context = context

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?,
    ): ModuleImgmattingItemMultiBinding {
        return ModuleImgmattingItemMultiBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ModuleImgmattingItemMultiBinding,
        entity: MultiMattingEntity,
        position: Int,
    ) {
        //要展示的图片，如果抠图有数据就用抠图的，如果没有就用原图的
        var mattingPicFile = File(entity.mattingImgPath)
        // If the matted file is missing or unreadable, this falls back to the original, and imgUri
        // is used as a plain file path here, not parsed as a URI.
        if (!mattingPicFile.canRead()) {
            mattingPicFile = File(entity.imgUri)
        }

        // The authority must match the app's declared FileProvider, and the activity's click
        // handler builds its URI with the same authority.
        val imageUri = BaseConfigFileProvider.getUriForFile(
            context,
            context.packageName + ".fileProvider",
            mattingPicFile,
        )
        ImageLoadManager.loadForImageViewNoProxy(binding.ivBg, imageUri)

        binding.mattingProgress.setProgress(entity.mattingProgress)
        // Only exactly 100 counts as finished, so any partial value keeps the progress bar visible
        // and the name hidden.
        if (entity.mattingProgress == 100) {
            binding.mattingProgress.hide()
            binding.tvName.show()
        } else {
            binding.mattingProgress.show()
            binding.tvName.hide()
        }
        // The listener is set again on every bind and reads progress when clicked, so a click
        // after the entity reaches 100 goes through.
        binding.ivBg.setOnClickListener {
            if (entity.mattingProgress == 100) {
                //传递抠图文件path、原图文件的uri
                onListClickListener?.itemClick(position, entity)
            } else {
                ToastUtils.showShort("抠图中..")
            }

        }
    }
}
