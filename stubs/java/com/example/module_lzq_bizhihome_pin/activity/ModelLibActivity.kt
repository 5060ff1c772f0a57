package com.example.module_lzq_bizhihome_pin.activity

import com.example.module_lzq_bizhihome_pin.R
import com.example.module_lzq_bizhihome_pin.databinding.FragmentModelLibBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * Temporary stand-in for this module's own activity/ModelLibActivity.kt (the template library),
 * which stays out of the build until its TemplateCategoryFragment's parts are in: the library's
 * frame with an empty fl_layout, so the wallpaper home's banner opens its screen. Delete this file
 * when activity/ enters the build.
 */
class ModelLibActivity : BaseMvvmActivity<FragmentModelLibBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.fragment_model_lib

    override fun initBR(): Int = 0

    override fun initView() {
    }
}
