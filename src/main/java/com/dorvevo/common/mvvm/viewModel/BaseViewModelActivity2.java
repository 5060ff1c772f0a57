/*
 * The extras are injected first, so createViewModel and createViewBinding can already use them.
 * Both LiveData observers stop with the screen's lifecycle. initView runs only once model and
 * binding are set. One loading dialog, built on first use, serves the observer and the show and
 * hide helpers.
 */
package com.dorvevo.common.mvvm.viewModel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvevo.common.mvvm.viewModel.data.LoadingData;

/**
 * Base screen of a BaseViewModel2 and a view binding: takes its fields from the extras (ARouter's
 * injector), sets the binding's root as content, shows and hides the loading view from
 * loadingViewData and finishes on finishActivityData, then calls initView.
 */
public abstract class BaseViewModelActivity2<VM extends BaseViewModel2, VB extends ViewBinding> extends AppCompatActivity {
    protected VM model;
    protected VB binding;
    /**
     * getLoadingDialog creates it on first use; it stays null on screens that never load.
     */
    private LoadingDialog loadingDialog;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        model = createViewModel();
        binding = createViewBinding();
        setContentView(binding.getRoot());
        model.getLoadingViewData().observe(this, data -> getLoadingDialog().apply(data));
        // The posted code is ignored, so any value finishes the screen.
        model.getFinishActivityData().observe(this, code -> finish());
        initView();
    }

    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    public void showLoadingDialog() {
        // Empty tips make LoadingDialog hide its text line, so only the spinner shows.
        getLoadingDialog().apply(new LoadingData(1001, ""));
    }

    public void hideLoadingDialog() {
        // Builds the dialog first if none exists yet, even though it is only being hidden.
        getLoadingDialog().apply(new LoadingData(1002, ""));
    }

    public void showToast(String content) {
        ToastUtils.showShort(content);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the screen is destroyed, so it is not left attached to a
        // dead window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
