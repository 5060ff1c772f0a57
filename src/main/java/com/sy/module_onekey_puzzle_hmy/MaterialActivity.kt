/*
 * Shows template categories as tabs over a ViewPager of pages. initView registers observers for
 * the category data and for load errors, and then requests the data. The retry action on the error
 * view requests it again. Each delivered list rebuilds both the tab navigator and the page
 * adapter.
 */
package com.sy.module_onekey_puzzle_hmy

import androidx.lifecycle.ViewModelProvider
import com.ixlevel.lib_photoedit.utils.getDp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityMaterialBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MaterialActivity : BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityMaterialBinding>(){
    override fun createViewModel(): OnekeyPuzzleViewmodel {
        // Obtained through ViewModelProvider, so the same instance is kept across configuration
        // changes of this activity.
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(OnekeyPuzzleViewmodel::class.java)
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityMaterialBinding {
        return ModuleOnekeyPuzzleActivityMaterialBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this,"#FFFFFF")
        model.templateCategoryData.observe(this){
            gone(binding.errorTipsContainerView)
            //TabLayout
            val commonNavigator = CommonNavigator(this)
            commonNavigator.setAdapter(
                TemplateCategoryTabAdapter(
                    it,
                    binding.viewPager,
                    binding.magicIndicator
                )
            )
            // Tabs keep their own width and are not stretched to fill the bar.
            commonNavigator.isAdjustMode = false
            commonNavigator.leftPadding = 15.getDp().toInt()
            commonNavigator.rightPadding = 15.getDp().toInt()
            binding.magicIndicator.navigator = commonNavigator
            //ViewPager
            binding.viewPager.adapter = TemplateFragmentAdapter(false, it, supportFragmentManager)
            // Keeps every category page alive, so moving between tabs does not recreate pages.
            binding.viewPager.offscreenPageLimit = it.size
        }
        model.loadRequestError.observe(this) {
            // Only an error value of 0 shows the error view. Other values leave it unchanged, and
            // a later successful load hides it.
            if (it == 0) {
                visible(binding.errorTipsContainerView)
            }
        }
        binding.errorTipsView.setActionListener {
            model.getTemplateCategoryData(this)
        }
        model.getTemplateCategoryData(this)
    }
}
