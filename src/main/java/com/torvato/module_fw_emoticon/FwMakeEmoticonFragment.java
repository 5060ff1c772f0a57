/*
 * Shows a screen with a banner ad and three buttons that open GIF tools. initView loads the banner
 * into bannerContainer and gives each button a click handler. The handler goes through
 * MemberUtils.checkFuncEnableV2, and only its callback navigates by ARouter path. onDestroy
 * releases the banner that initView loaded.
 */
package com.torvato.module_fw_emoticon;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvato.lib_ad.AdUtils;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.member.MemberUtils;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_fw_emoticon.databinding.FragmentFwMakeEmoticonBinding;

public class FwMakeEmoticonFragment extends BaseMvvmFragment<FragmentFwMakeEmoticonBinding, BaseViewModel> {


    @Override
    protected int initLayout() {
        return R.layout.fragment_fw_make_emoticon;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //初始化banner广告
        AdUtils.getInstance().loadBannerAd(getActivity(), binding.bannerContainer);

        // Navigation runs only inside the callback handed to checkFuncEnableV2; the string
        // "funcName" is passed as it stands.
        binding.videoToGif.setOnClickListener(v -> {
//     判断会员，添加功能名称
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> ARouter.getInstance().build("/hpVideoToGif/HpVideoToGifMainActivity").navigation());
        });

        binding.makeGif.setOnClickListener(v -> {
//     判断会员，添加功能名称
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> ARouter.getInstance().build("/hpImgAddWord/HpImgAddWordMainActivity").navigation());

        });

        binding.picToGif.setOnClickListener(v -> {
//     判断会员，添加功能名称
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> ARouter.getInstance().build("/hpImgToGif/HpImgToGifMainActivity").navigation());

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with loadBannerAd in initView and runs after the base class's own teardown.
        AdUtils.getInstance().destroyBannerAd();//释放banner广告
    }

    @Override
    protected int initBR() {
        // 0 equals BR._all in this module; the data variable id (1) is not returned.
        return 0;
    }


}
