/*
 * Shows a banner ad and a pager of template categories, built from category data that the
 * fragment-scoped view model loads. initData registers both observers before it makes the first
 * request, so the first result or error reaches them. Each category list rebuilds the tab
 * navigator and the pager adapter from the same list, which keeps tab index and page index
 * aligned. An error of type 0 shows the error container, and that container's retry action repeats
 * the request.
 */
package com.sy.module_onekey_puzzle_hmy

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixlevel.lib_photoedit.utils.dp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.torvato.lib_ad.AdUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityMaterialBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MaterialFragment : BaseViewModelFragment2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityMaterialBinding>() {

    override fun createViewModel(): OnekeyPuzzleViewmodel {
        return ViewModelProvider(this, defaultViewModelProviderFactory)[OnekeyPuzzleViewmodel::class.java]
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityMaterialBinding {
        return ModuleOnekeyPuzzleActivityMaterialBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {}

    override fun initData() {
        AdUtils.getInstance().loadBannerAd(requireActivity(), binding.flLayoutAd)
        // Every emission hides the error container and replaces both adapters, so a retry that
        // succeeds clears an earlier error.
        model.templateCategoryData.observe(this) { list ->
            binding.errorTipsContainerView.gone()
            val commonNavigator = CommonNavigator(requireContext())
            commonNavigator.adapter = TemplateCategoryTabAdapter(
                list,
                binding.viewPager,
                binding.magicIndicator
            )
            commonNavigator.isAdjustMode = false
            commonNavigator.leftPadding = 15.dp.toInt()
            commonNavigator.rightPadding = 15.dp.toInt()
            binding.magicIndicator.navigator = commonNavigator

            binding.viewPager.adapter = TemplateFragmentAdapter(false, list, childFragmentManager)
            // Keeps up to list.size pages on each side of the current one, so no category page is
            // torn down while switching.
            binding.viewPager.offscreenPageLimit = list.size
        }
        model.loadRequestError.observe(this) { type: Int? ->
            type?.let {
                // Only type 0 shows the error view; null and any other value leave it as it is.
                if (type == 0) {
                    binding.errorTipsContainerView.visible()
                }
            }
        }
        binding.errorTipsView.setActionListener {
            model.getTemplateCategoryData(this@MaterialFragment)
        }
        model.getTemplateCategoryData(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
