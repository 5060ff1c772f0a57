/*
 * Supplies one text tab per category for a MagicIndicator CommonNavigator and links taps on those
 * tabs to a ViewPager. The navigator asks getCount and getTitleView for each index. Each title
 * view shows the category name and restyles itself through its selection listener. A tap both
 * moves the pager and pushes the new position into the indicator by hand, and getIndicator returns
 * null, so no indicator shape is drawn under the tabs.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.sy.module_onekey_puzzle_hmy.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TemplateCategoryTabAdapter(
    val categoryData: List<SecondFolder>,
    val viewPager: ViewPager,
    val magicIndicator: MagicIndicator
) : CommonNavigatorAdapter() {

    /**
     * Parsed once per adapter and shared by every tab's selection listener.
     */
    val selectColor = Color.parseColor("#714032")
    val unSelectColor = Color.parseColor("#4F4F4F")

    var onClickSearch: (() -> Unit)? = null

    override fun getCount(): Int {
        return categoryData.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.module_onekey_puzzle_item_category_tab)
        val tvTabName = commonPagerTitleView.findViewById<TextView>(R.id.tvTabName)
        tvTabName.text = categoryData[index].category_name
        commonPagerTitleView.setOnClickListener {
            // Switches pages without animation, then tells the indicator about the selection and
            // about a scroll with offset 0, so the tab highlight lands on the tapped index right
            // away.
            viewPager.setCurrentItem(index, false)
            magicIndicator.onPageSelected(index)
            magicIndicator.onPageScrolled(index, 0f, 0)
        }
        commonPagerTitleView.onPagerTitleChangeListener = object :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                tvTabName.setTextColor(selectColor)
                tvTabName.setBackgroundResource(R.mipmap.a_shouye_ban_26_bg)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tvTabName.setTextColor(unSelectColor)
                // Clears the background set in onSelected, so only the selected tab keeps it.
                // onLeave and onEnter are empty, so the style flips at selection with no fade
                // between tabs.
                tvTabName.setBackgroundDrawable(null)
            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {
            }

            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {
            }
        }
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
