/*
 * Pages through the categories. Each page gets a TemplateItemFragment built with the shared
 * isTypeTemplate flag and its own category as childrenFolder.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.sy.module_onekey_puzzle_hmy.fragment.TemplateItemFragment

/**
 * One template list page per category, in the categories' order.
 */
class TemplateFragmentAdapter(
    private val isTypeTemplate: Boolean,
    private val categoryData: List<SecondFolder>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = categoryData.size

    /**
     * FragmentPagerAdapter calls this only when the fragment manager doesn't already hold a
     * fragment for the position.
     */
    override fun getItem(position: Int): Fragment =
        TemplateItemFragment(isTypeTemplate).apply { childrenFolder = categoryData[position] }
}
