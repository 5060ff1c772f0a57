package com.itjs.wallpaper.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.itjs.wallpaper.R

/**
 * Stand-ins for com.itjs.wallpaper's list adapters (BRVAH): each shows image URLs, loaded by
 * Glide into the item's picture_item_img.
 */
open class PictureUrlAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.picture_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(holder.itemView).load(item).into(holder.getView(R.id.picture_item_img))
    }
}

class HeadAdapter : PictureUrlAdapter()

class WallpaperSelectedAdapter : PictureUrlAdapter()

class WallpaperVideoAdapter : PictureUrlAdapter()
