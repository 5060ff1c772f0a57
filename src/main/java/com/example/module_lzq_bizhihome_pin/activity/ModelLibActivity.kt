/*
 * Shows a template screen with a banner ad and one TemplateCategoryFragment placed in fl_layout.
 * The banner is loaded in initView and released in onDestroy.
 */
package com.example.module_lzq_bizhihome_pin.activity

import com.example.module_lzq_bizhihome_pin.R
import com.example.module_lzq_bizhihome_pin.databinding.FragmentModelLibBinding
import com.example.module_lzq_bizhihome_pin.fragment.TemplateCategoryFragment
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * description : 模板
 */

class ModelLibActivity:BaseMvvmActivity<FragmentModelLibBinding,BaseViewModel>() {
    override fun initLayout(): Int {
        return R.layout.fragment_model_lib
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView() {
        AdUtils.getInstance().loadBannerAd(this,binding.flLayoutAd)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace clears any fragment already in fl_layout, so the container holds only this new
        // category fragment.
        beginTransaction.replace(R.id.fl_layout, TemplateCategoryFragment())
        beginTransaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that initView loaded into flLayoutAd.
        AdUtils.getInstance().destroyBannerAd()
    }
}
