/*
 * Edits one piece of text and hands it back. The caller passes the current text through start, and
 * the screen shows it in the input field. Confirming sends the trimmed entry to
 * tempOperationListener.onUpdateText and then closes the screen.
 */
package com.sy.module_onekey_puzzle_hmy

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityInputTextLayoutBinding
import com.sy.module_onekey_puzzle_hmy.operation.OneKeyPuzzleOperationUtils

class InputTextActivity :
    BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityInputTextLayoutBinding>() {
    var currentText = ""

    companion object {
        @JvmStatic
        fun start(context: Context, content: String) {
            val startIntent = Intent(context, InputTextActivity::class.java)
            // initView reads this same content key back and treats a missing extra as an empty
            // string.
            startIntent.putExtra("content", content)
            context.startActivity(startIntent)
        }
    }

    override fun createViewModel(): OnekeyPuzzleViewmodel {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityInputTextLayoutBinding {
        return ModuleOnekeyPuzzleActivityInputTextLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val content = intent.getStringExtra("content") ?: ""
        currentText = content
        if (!TextUtils.isEmpty(content)) {
            binding.etInputView.setText(currentText)
        }
        //关闭
        binding.ivClose.setOnClickListener {
            finish()
        }
        //确定
        binding.ivConfirm.setOnClickListener {
            // The input is trimmed first, so an entry of only spaces counts as empty. It is
            // refused with a toast, and the screen stays open.
            val inputContent = binding.etInputView.text.toString().trim()
            if (TextUtils.isEmpty(inputContent)) {
                showToast("请输入内容！")
                return@setOnClickListener
            }
            // With no listener set, the text is dropped, but the screen still closes.
            OneKeyPuzzleOperationUtils.tempOperationListener?.onUpdateText(inputContent)
            finish()
        }
    }
}
