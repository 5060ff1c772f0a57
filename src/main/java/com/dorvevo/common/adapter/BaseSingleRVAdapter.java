/*
 * Turns a list into RecyclerView rows. onCreateViewHolder wraps a fresh subclass binding in a
 * BindingHolder, and onBindViewHolder passes that binding, the entity at the position and the
 * position itself to bindView. refreshData swaps the list for a new one.
 */
package com.dorvevo.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * A list of one row type: subclasses make the row's view binding and bind an entity to it, and
 * report taps through onListClickListener. The adapter keeps the list it is given.
 */
public abstract class BaseSingleRVAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<BaseSingleRVAdapter.BindingHolder<VB>> {
    protected Context mContext;
    protected List<T> mData;
    /**
     * The adapter never calls this itself. bindView has to wire the row's taps to it and check it
     * for null, because it stays null until setOnListClickListener is called.
     */
    protected OnListClickListener<T> onListClickListener;

    public BaseSingleRVAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    protected abstract VB getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    protected abstract void bindView(VB binding, T entity, int position);

    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context rather than mContext.
        return new BindingHolder<>(getViewBinding(viewType, LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        bindView(holder.binding, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    public void refreshData(List<T> data) {
        mData = data;
        // Nothing is diffed: every visible row is rebound, with no per-item animations.
        notifyDataSetChanged();
    }

    public interface OnListClickListener<T> {
        void itemClick(int position, T data);
    }

    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BindingHolder(VB binding) {
            // The holder's item view is the binding's root, so the holder and the binding always
            // refer to the same row.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
