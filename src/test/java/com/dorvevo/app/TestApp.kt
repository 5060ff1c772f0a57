/*
 * Subclasses App so that every Robolectric test resets shared static state by reflection before
 * App.onCreate runs.
 */
package com.dorvevo.app

import androidx.core.content.FileProvider
import com.dorvevo.common.utils.QuickClickUtils
import com.torvato.lib_base.member.MemberUtils

/**
 * The app under test. Robolectric makes a new Application for every test in one process, while
 * ARouter keeps the first as initialised: it is told to initialise again for this one, and each
 * test starts as a non-member, with no tap remembered by QuickClickUtils (its clock starts again
 * with each test) and no FileProvider paths of an earlier test's files folder.
 */
class TestApp : App() {
    override fun onCreate() {
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            // Classes and fields are looked up by name, so a renamed class or field fails here
            // with ClassNotFoundException or NoSuchFieldException instead of leaving the flag set.
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        MemberUtils.setMemberForTest(false)
        // Putting the remembered tap at -500 means a tap at clock time 0 is already 500 ms after
        // it.
        QuickClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -500L)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // All resets come before super.onCreate, so App's own start-up sees the cleared state.
        super.onCreate()
    }
}
