/*
 * Screen that shows an image from a file path and lets the user save it to the gallery, share it,
 * or go back home. Saving and the "more" share go through ImageMattingViewModel. The two direct
 * shares are built here with the Umeng ShareAction, and results come back through shareListener.
 * imgPath is filled from the IMG_CACHE_PATH extra by the generated Autowired injector.
 */
package com.sy.module_image_matting_hmy

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils
import com.kongzue.dialog.v3.MessageDialog
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingActivityShareBinding
import com.sy.module_image_matting_hmy.matting.ImageMattingViewModel
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.zaltabex.module_route.ModuleImageMattingRoute
import java.io.File

@Route(path = ModuleImageMattingRoute.ACTIVITY_MATTING_SHARE)
class ShareActivity : BaseViewModelActivity2<ImageMattingViewModel, ModuleImgmattingActivityShareBinding>() {
    /**
     * The ViewModel is scoped to this activity and created by the default factory.
     */
    override fun createViewModel(): ImageMattingViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(ImageMattingViewModel::class.java)
    }

    override fun createViewBinding(): ModuleImgmattingActivityShareBinding {
        return ModuleImgmattingActivityShareBinding.inflate(layoutInflater)
    }

    companion object {
        const val IMG_CACHE_PATH = "IMG_CACHE_PATH"
    }

    @JvmField
    var imgPath: String = ""
    /**
     * Only result, error and cancel show a toast. The start callback does nothing.
     */
    private var shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtils.showShort("分享成功")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.showShort(t.message)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            ToastUtils.showShort("分享取消")
        }
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        binding.ivThumb.setImageBitmap(BitmapFactory.decodeFile(imgPath))
        binding.btnSave.setOnFastClickListener {
            // The save runs only after the user confirms in the dialog.
            MessageDialog.show(this, "提示", "是否保存图片到相册？", "保存", "取消").setOnOkButtonClickListener { baseDialog, v ->
                model.savePicToPublic(this, imgPath).observe(this, {
                    // Comparing with true treats both false and a null result as a failure.
                    if (it == true) {
                        ToastUtils.showShort("已保存到相册")
                    } else {
                        ToastUtils.showShort("保存失败")
                    }
                })
                false
            }.setOnCancelButtonClickListener { baseDialog, v ->
                false
            }
        }
        // Both direct share buttons send the same text and image and differ only in the target
        // platform.
        binding.btnWechat.setOnFastClickListener {
            share2Wechat(SHARE_MEDIA.WEIXIN, "智能抠图")
        }
        binding.btnWechatCircle.setOnFastClickListener {
            share2Wechat(SHARE_MEDIA.WEIXIN_CIRCLE, "智能抠图")
        }
        binding.btnMore.setOnFastClickListener {
            model.shareMore(this, imgPath, "智能抠图")
        }
        // Going home sets RESULT_OK before finishing, so the caller can tell that this exit was
        // chosen.
        binding.myActionBar.setRightIconClick {
            MessageDialog.show(this, "提示", "是否回到首页？", "确定", "取消").setOnOkButtonClickListener { baseDialog, v ->
                setResult(RESULT_OK)
                finish()
                false
            }.setOnCancelButtonClickListener { baseDialog, v ->
                false
            }
        }
    }

    /**
     * Shares the fixed text plus the image file at imgPath to the given platform, with outcomes
     * reported through shareListener.
     */
    private fun share2Wechat(share_media: SHARE_MEDIA, content: String) {
        ShareAction(this).setPlatform(share_media)
                .withText(content)
                .withMedia(UMImage(this, File(imgPath)))
                .setCallback(shareListener)
                .share()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to UMShareAPI so the share SDK can finish the flow and call
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
