/*
 * Shows one template in a centred dialog of fixed size, with its cover image, title and use count,
 * plus a close button and an enter button. The enter button passes the template given at
 * construction to the callback and then closes the dialog, while the close button only closes it.
 */
package com.sy.module_onekey_puzzle_hmy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.blankj.utilcode.util.SizeUtils
import com.dorvevo.common.utils.ImageLoadManager
import com.sy.module_onekey_puzzle_hmy.R
import com.sy.module_onekey_puzzle_hmy.databinding.DialogTemplateBinding

class TemplateDialog(
    context: Context,
    val templateInfoEntity: TemplateInfoEntity,
    val listener:(data:TemplateInfoEntity)->Unit,
) : Dialog(
        context, R.style.ResultDialog
    ) {

    /**
     * The layout is inflated on first access, which is the setContentView call in onCreate, so
     * initView can use the binding once onCreate has run.
     */
    private val binding by lazy{
        DialogTemplateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val window = window
        window?.let {
            val params = window.attributes
            params?.let {
                // The 300 by 471 dp size is converted to pixels for the current screen density,
                // for example 600 by 942 px at a density of 2.0.
                params.width = SizeUtils.dp2px(300f)
                params.height = SizeUtils.dp2px(471f)
                params.gravity = Gravity.CENTER
            }
        }

        initView()
    }

    private fun initView(){
        val data = templateInfoEntity
        // The raw use_num is shown with a fixed "w" suffix, so a use_num of 12 is displayed as
        // 使用12w.
        binding.tvUseCount.text = "使用${data.use_num}w"
        binding.tvTitle.text = data.material_name
        ImageLoadManager.loadForImageViewNoProxy(binding.rivCover, data.cover)

        binding.ivDismiss.setOnClickListener {
            this@TemplateDialog.dismiss()
        }
        binding.ivEnter.setOnClickListener {
            // The callback runs before dismiss, so it is invoked while the dialog is still
            // showing.
            listener.invoke(templateInfoEntity)
            this@TemplateDialog.dismiss()
        }
    }
}
