/*
 * Shows activity_fw_emoticon_list and puts a new FwEmoticonListFragment into its R.id.fragment
 * container.
 */
package com.torvato.module_fw_emoticon;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_fw_emoticon.databinding.ActivityFwEmoticonListBinding;
import com.torvato.module_fw_emoticon.fragment.FwEmoticonListFragment;

/**
 * Full-list screen opened by the "more" buttons: hosts FwEmoticonListFragment, which reads the
 * pageType and title extras of this activity's intent.
 */
public class FwEmoticonListActivity extends BaseMvvmActivity<ActivityFwEmoticonListBinding, BaseViewModel> {

    @Override
    protected int initLayout() {
        return R.layout.activity_fw_emoticon_list;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        // replace removes whatever fragment the container held before, and commit schedules the
        // transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new FwEmoticonListFragment()).commit();
    }
}
