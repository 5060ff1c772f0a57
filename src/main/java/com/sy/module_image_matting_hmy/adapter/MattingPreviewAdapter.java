/*
 * Abstract banner adapter that gives each page its own MattingPreview: onCreateHolder creates the
 * view and wraps it in a BannerImageHolder, whose mattingPreview field lets subclasses show their
 * item of type T on that page when it is bound.
 */
package com.sy.module_image_matting_hmy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.module_image_matting_hmy.customview.MattingPreview;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class MattingPreviewAdapter<T> extends BannerAdapter<T, MattingPreviewAdapter.BannerImageHolder> {

    public MattingPreviewAdapter(List<T> list) {
        super(list);
    }

    /**
     * 创建 ViewHolder
     */
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        MattingPreview mattingPreview = new MattingPreview(parent.getContext());
        // Each banner page fills the whole banner.
        mattingPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerImageHolder(mattingPreview);
    }

    public static class BannerImageHolder extends RecyclerView.ViewHolder {
        public MattingPreview mattingPreview;

        public BannerImageHolder(View view) {
            super(view);
            // This cast relies on onCreateHolder, which only ever passes a MattingPreview; any
            // other view given to this constructor throws ClassCastException.
            mattingPreview = (MattingPreview) view;
        }
    }
}
