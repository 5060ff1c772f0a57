/*
 * A base for full-size action panels. On construction it inflates a shared frame that has a title,
 * a close button and a confirm button. It then asks the subclass for its own bottom binding,
 * places that in the frame's bottom container and lets the subclass set it up. Close and confirm
 * notify the registered ActionCallBack and then clear the container assigned to
 * bottomContainerView.
 */
package com.sy.module_image_matting_hmy.customview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.zaltabex.libbasecoreui.recycler.hide
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingBaseActionViewLayoutBinding

abstract  class BaseActionView<B : ViewBinding>(context: Context) : RelativeLayout(context) {
    private var actionCallBack: ActionCallBack? = null
    fun setActionCallBack(actionCallBack: ActionCallBack?) { this.actionCallBack = actionCallBack }
    var bottomContainerView: RelativeLayout? = null
    private lateinit var binding: ModuleImgmattingBaseActionViewLayoutBinding
    lateinit var bottomBinding: B

    init {
        initView()
    }

    /**
     * This runs from init, before any subclass property initializers. So createBottomBinding,
     * initBottomView and getActionTitle must not rely on subclass fields that have initializers.
     */
    fun initView() {
        isClickable = true
        binding = ModuleImgmattingBaseActionViewLayoutBinding.inflate(LayoutInflater.from(context))
        addView(
            binding.root, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
        binding.tvTitle.text = getActionTitle()
        binding.ivClose.setOnClickListener {
            onClose()
        }
        binding.ivConfirm.setOnClickListener {
            onConfirm()
        }
        bottomBinding = createBottomBinding()
        if (bottomBinding != null) {
            binding.bottomContainer.addView(
                bottomBinding!!.root, LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
            )
            initBottomView()
        }


    }
    abstract fun initBottomView()
    abstract fun createBottomBinding(): B
    abstract fun getActionTitle(): String
    /**
     * The callback runs first; then the assigned container is emptied and hide is called on it. If
     * no container is assigned, only the callback runs.
     */
    open fun onConfirm() {
        actionCallBack?.onConfirm()
        bottomContainerView?.removeAllViews()
        bottomContainerView?.hide()
    }

    open fun onClose() {
        actionCallBack?.onClose()
        bottomContainerView?.removeAllViews()
        bottomContainerView?.hide()
    }

    interface ActionCallBack {
        fun onConfirm()

        fun onClose()
    }
    /**
     * Does nothing unless the context is an AppCompatActivity; the dialog opens preset to white.
     */
    fun showColorPicker(){
        (context as? AppCompatActivity)?.let {
            ColorPickerDialog.newBuilder().setColor(Color.WHITE).show(
                it
            )
        }
    }
}
