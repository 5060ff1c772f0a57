/*
 * Shows a preview of the image at cachePath and offers to save it to the public album or send it
 * through the WeChat or QQ sharing helpers. Each action first checks QuickClickUtils.isFastClick
 * and drops the click when it returns true, so repeated taps don't start the same action twice.
 */
package com.sy.module_onekey_puzzle_hmy

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.ImageLoadManager
import com.dorvevo.common.utils.QuickClickUtils
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityShareLayoutBinding
import com.sy.module_onekey_puzzle_hmy.utils.CacheUtil
import com.sy.module_onekey_puzzle_hmy.utils.ExportModuleUtils
import com.zaltabex.module_route.ModuleTemplateEditRoute
import java.io.File

@Route(path = ModuleTemplateEditRoute.ACTIVITY_SHARE)
class ShareActivity : BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityShareLayoutBinding>() {

    var cachePath: String = ""

    override fun createViewModel(): OnekeyPuzzleViewmodel {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityShareLayoutBinding {
        return ModuleOnekeyPuzzleActivityShareLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImageLoadManager.loadForImageViewNoProxy(binding.ivPreviewImg, cachePath)
        binding.tvSaveAlbum.setOnClickListener {
            if (QuickClickUtils.isFastClick()) return@setOnClickListener

            showLoadingDialog()
            // The move runs between showing and hiding the loading dialog, and its true or false
            // result picks which of the two toasts is shown.
            if (CacheUtil.moveImageToPublic(this@ShareActivity, cachePath)) {
                showToast("保存成功")
            } else {
                showToast("保存失败")
            }
            hideLoadingDialog()
        }
        binding.tvShareWx.setOnClickListener {
            if (QuickClickUtils.isFastClick()) return@setOnClickListener

            // WeChat sharing takes a File wrapped around the path, while QQ sharing below takes
            // the path string itself.
            ExportModuleUtils.getInstance().shareWechatFriend(this@ShareActivity, File(cachePath))
        }
        binding.tvShareQq.setOnClickListener {
            if (QuickClickUtils.isFastClick()) return@setOnClickListener

            ExportModuleUtils.getInstance().shareToQQ(this@ShareActivity, cachePath)
        }
    }
}
