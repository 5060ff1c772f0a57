/*
 * Bottom settings panel for the erase action, built on BaseActionView with an inflated seek-bar
 * layout. The seek bar's progress is stored in currentSize and forwarded at once to the registered
 * PaintConfigCallBack. Confirm and close are handled entirely by the base class.
 */
package com.sy.module_image_matting_hmy.customview

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingPaintSettingLayoutBinding

class PaintActionView(context: Context) : BaseActionView<ModuleImgmattingPaintSettingLayoutBinding>(
    context
) {

    private var paintConfigCallBack: PaintConfigCallBack? = null
    fun setPaintConfigCallBack(paintConfigCallBack: PaintConfigCallBack?) { this.paintConfigCallBack = paintConfigCallBack }


    override fun createBottomBinding(): ModuleImgmattingPaintSettingLayoutBinding {
        return ModuleImgmattingPaintSettingLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun getActionTitle(): String {
        return "擦除"
    }

    override fun initBottomView() {
        // Every progress change, whether from the user or set in code, updates currentSize and
        // notifies the callback; the tracking callbacks do nothing.
        bottomBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                currentSize = progress
                paintConfigCallBack?.onChangeSize(currentSize)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    /**
     * Starts at 5 and is overwritten by the seek bar's progress on its first change.
     */
    var currentSize = 5

    override fun onConfirm() {
        super.onConfirm()
    }

    override fun onClose() {
        super.onClose()
    }


    /**
     * Receives each new brush size as the raw seek-bar progress value.
     */
    interface PaintConfigCallBack {

        fun onChangeSize(size: Int)

    }
}
