/*
 * Fills the emoticon cell layout for single emoticons: the title view is hidden and only the
 * picture shows.
 */
package com.torvato.module_fw_emoticon.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvevo.common.utils.ImageLoadManager;
import com.torvato.module_fw_emoticon.R;
import com.torvato.module_fw_emoticon.model.EmoticonInfo;
import com.torvato.module_fw_emoticon.utils.DonwloadSaveImg;

/**
 * Grid cell of one emoticon: its image from the material server.
 */
public class EmoticonInfoAdapter extends BaseQuickAdapter<EmoticonInfo, BaseViewHolder> {

    public EmoticonInfoAdapter() {
        super(R.layout.fragment_fw_emoticon_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EmoticonInfo item) {
        // Hidden on every bind, because EmoticonListAdapter uses the same cell layout with its
        // title shown.
        holder.getView(R.id.title).setVisibility(View.GONE);
        // The image URL is built from the item's oss_id by DonwloadSaveImg.imgUrl and loaded into
        // the pic view.
        ImageLoadManager.loadForImageViewNoProxy(holder.getView(R.id.pic), DonwloadSaveImg.imgUrl(item.getOss_id()));
    }
}
