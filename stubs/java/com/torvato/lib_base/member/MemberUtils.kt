package com.torvato.lib_base.member

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.blankj.utilcode.util.ToastUtils

/**
 * Stand-in for lib_base's member check (the real one asks the account and billing services). The
 * user is not a member: the function does not run and the user is told. Only a test's own call
 * to setMemberForTest makes a member.
 */
object MemberUtils {
    private var member = false

    @JvmStatic
    fun checkFuncEnableV2(context: Context, funcName: String, callback: () -> Any?) {
        if (member) {
            callback()
        } else {
            ToastUtils.showShort("开通会员后即可使用该功能")
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun setMemberForTest(isMember: Boolean) {
        member = isMember
    }
}
