/*
 * Shows template categories as a scrolling tab strip linked to a ViewPager of pages. initData asks
 * TemplateEditModel for the category list. The observer set in initView rebuilds the tabs and
 * pages from each non-null list and hides the error container. An error value of 0 shows that
 * container, and its retry action sends the request again.
 */
package com.example.module_lzq_bizhihome_pin.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.ixlevel.lib_photoedit.utils.getDp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.example.module_lzq_bizhihome_pin.databinding.ModuleHomeTemplateCategoryLayoutBinding
import com.example.module_lzq_bizhihome_pin.other.TemplateEditModel
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TemplateCategoryFragment :
    BaseViewModelFragment2<TemplateEditModel, ModuleHomeTemplateCategoryLayoutBinding>() {
    override fun createViewModel(): TemplateEditModel {
        return TemplateEditModel()
    }

    override fun createViewBinding(): ModuleHomeTemplateCategoryLayoutBinding {
        return ModuleHomeTemplateCategoryLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {

        model.getTemplateCategoryData().observe(this, Observer {
            // A null list changes nothing, so any error view already shown stays visible.
            if (it != null) {
                binding.errorTipsContainerView.gone()
                val commonNavigator = CommonNavigator(context)
                commonNavigator.adapter = TemplateCategoryTabAdapter(
                    it, binding.viewPager, binding.magicIndicator
                )
                // With adjust mode off, tabs keep their own widths and scroll instead of splitting
                // the strip evenly.
                commonNavigator.isAdjustMode = false
                // 15 dp is converted to pixels and cut to an Int.
                commonNavigator.leftPadding = 15.getDp().toInt()
                commonNavigator.rightPadding = 15.getDp().toInt()
                binding.magicIndicator.navigator = commonNavigator
                binding.viewPager.adapter =
                    TemplateFragmentAdapter(true, it, childFragmentManager)
                // The limit equals the category count, so every page fragment stays alive once
                // created. With 6 categories, all 6 are kept.
                binding.viewPager.offscreenPageLimit = it.size
            }
        })
        model.getLoadRequestError().observe(this, Observer {
            // Only the value 0 shows the error container. Other values are ignored.
            if (it == 0) {
                binding.errorTipsContainerView.visible()
            }
        })
        binding.errorTipsView.setActionListener {
            // Retry sends the same request as initData. On success, the data observer hides the
            // error container.
            model.getTemplateCategoryData(viewLifecycleOwner)
        }
    }

    override fun initData() {
        model.getTemplateCategoryData(viewLifecycleOwner)
    }
}
