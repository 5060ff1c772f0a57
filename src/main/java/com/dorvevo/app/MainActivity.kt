/*
 * Builds the bottom tab row and the pages from one list, so tab i always opens pages[i]. A tap
 * puts a newly built fragment into the container and recolours every tab.
 */
package com.dorvevo.app

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.module_lzq_bizhihome_pin.fragment.AssemblyPaperWallerFragment
import com.torvato.module_fw_emoticon.FwMakeEmoticonFragment
import com.torvato.module_fw_emoticon.fragment.FwDtEmoticonFragment
import com.torvato.module_fw_emoticon.fragment.FwEmoticonFragment
import com.sy.module_onekey_puzzle_hmy.MaterialFragment

/**
 * The launcher: one page for each home screen that no other screen hosts, chosen by the tab row
 * at the bottom.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Each entry pairs a title with a factory, and the factory runs on every tap, so a page keeps
     * no state between visits.
     */
    val pages: List<Pair<String, () -> Fragment>> = listOf(
        "壁纸" to { AssemblyPaperWallerFragment() },
        "模板" to { MaterialFragment() },
        "表情包" to { FwEmoticonFragment() },
        "动态表情" to { FwDtEmoticonFragment() },
        "制作" to { FwMakeEmoticonFragment() },
    )
    private lateinit var tabs: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = findViewById(R.id.pageTabs)
        // A width of 0 with weight 1 gives every tab an equal share of the row.
        pages.forEachIndexed { index, (title, _) ->
            val tab = TextView(this)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { showPage(index) }
            tabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // Opens the first page at start; an empty list leaves the container blank.
        if (pages.isNotEmpty()) showPage(0)
    }

    /**
     * Needs onCreate to have run, because tabs is set there; an index outside pages throws at
     * pages[index].
     */
    fun showPage(index: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.pageContainer, pages[index].second()).commitNow()
        // Each child of pageTabs is cast to TextView, so the row may hold only the tabs that
        // onCreate adds.
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).setTextColor(Color.parseColor(if (i == index) "#714032" else "#4F4F4F"))
        }
    }
}
