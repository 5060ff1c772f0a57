/*
 * Fills the shared cell layout for emoticon sets. It shows the set's title and uses its first sub
 * entry as the cover picture.
 */
package com.torvato.module_fw_emoticon.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvevo.common.utils.ImageLoadManager;
import com.torvato.module_fw_emoticon.R;
import com.torvato.module_fw_emoticon.model.EmoticonList;
import com.torvato.module_fw_emoticon.utils.DonwloadSaveImg;

/**
 * Grid cell of one emoticon set: the image of its first emoticon and its title.
 */
public class EmoticonListAdapter extends BaseQuickAdapter<EmoticonList, BaseViewHolder> {

    public EmoticonListAdapter() {
        super(R.layout.fragment_fw_emoticon_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EmoticonList item) {
        holder.setText(R.id.title, item.getTitle());
        // Each set needs at least one entry in sub, since get(0) throws on an empty list.
        ImageLoadManager.loadForImageViewNoProxy(holder.getView(R.id.pic), DonwloadSaveImg.imgUrl(item.getSub().get(0).getOss_id()));
    }
}
