/*
 * The loading dialog lives only as long as the page's view. It is made on the first loading update
 * and dropped in onDestroyView, so a rebuilt view starts with a new dialog. Model and binding are
 * remade each time the view is created.
 */
package com.dorvevo.common.mvvm.viewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base page of a BaseViewModel2 and a view binding. The view model and binding are made when the
 * view is created; initView and then initData run once the view exists, and the loading view
 * follows loadingViewData.
 */
public abstract class BaseViewModelFragment2<VM extends BaseViewModel2, VB extends ViewBinding> extends Fragment {
    protected VM model;
    protected VB binding;
    private LoadingDialog loadingDialog;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView(@Nullable View containerView);

    /**
     * Empty by default. It runs after initView, so overrides can rely on the views already being
     * set up.
     */
    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are ignored, so createViewBinding has to inflate its own
        // layout.
        model = createViewModel();
        binding = createViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing through the view's lifecycle stops delivery when the view is destroyed, and it
        // avoids a second observer when the view is rebuilt.
        model.getLoadingViewData().observe(getViewLifecycleOwner(), data -> {
            if (loadingDialog == null) {
                // Built on the first update, from the page's context.
                loadingDialog = new LoadingDialog(requireContext());
            }
            loadingDialog.apply(data);
        });
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Setting the field to null lets the next view build a fresh dialog.
            loadingDialog = null;
        }
        super.onDestroyView();
    }
}
