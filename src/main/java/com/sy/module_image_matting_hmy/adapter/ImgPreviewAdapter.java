/*
 * Abstract banner adapter whose every page is a fresh ImgPreview: onCreateHolder builds the view
 * and wraps it in a BannerImageHolder, which exposes it as imgPreview so subclasses can fill it
 * with their item of type T when a page is bound.
 */
package com.sy.module_image_matting_hmy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.module_image_matting_hmy.customview.ImgPreview;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class ImgPreviewAdapter<T> extends BannerAdapter<T, ImgPreviewAdapter.BannerImageHolder> {

    public ImgPreviewAdapter(List<T> list) {
        super(list);
    }

    /**
     * 创建 ViewHolder
     */
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImgPreview imgPreview = new ImgPreview(parent.getContext());
        // Each banner page fills the whole banner.
        imgPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerImageHolder(imgPreview);
    }

    public static class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImgPreview imgPreview;

        public BannerImageHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder only passes an ImgPreview; building this
            // holder around any other view throws ClassCastException.
            imgPreview = (ImgPreview) view;
        }
    }
}
