/*
 * Drives batch matting for several images at once. It builds one list of MultiMattingEntity,
 * either from draft JSON or from the picked image paths, and gives each entry a listener that
 * refreshes its grid cell on the UI thread. The adapter and model.multiMatting share that same
 * list instance, so progress written by the view model shows up when a cell is refreshed. Tapping
 * a finished cell opens the edit screen. Export saves only the finished items, and asks for
 * confirmation first when any item is unfinished.
 */
package com.sy.module_image_matting_hmy.matting

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.torvato.lib_base.utils.permissionUtilXX.dp2px
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.BaseConfigFileProvider
import com.dorvevo.common.utils.MyStatusBarUtils
import com.kongzue.dialog.v3.MessageDialog
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.sy.module_image_matting_hmy.databinding.ModuleImgmattingActivityMultiBinding
import com.sy.module_image_matting_hmy.entity.MultiMattingEntity
import com.zaltabex.module_route.ModuleImageMattingRoute
import java.io.File

/**
 * 多图抠图页面
 */
@Route(path = ModuleImageMattingRoute.ACTIVITY_MULTI_MATTING)
class MattingMultiActivity : BaseViewModelActivity2<ImageMattingViewModel, ModuleImgmattingActivityMultiBinding>() {
    /**
     * Progress callbacks call this, so it must be assigned before model.multiMatting starts
     * sending updates.
     */
    private lateinit var mattingAdapter: MattingAdapter

    companion object {
        //选择的图片列表
        const val IMG_URI_LIST = "IMG_URI_LIST"

        //是否是从草稿过来的
        const val FROM_DRAFT = "FROM_DRAFT"

        //草稿的数据
        const val DRAFT_DATA = "DRAFT_DATA"
    }

    /**
     *选择的图片列表
     */
    @Autowired
    @JvmField
    var imgUriList: ArrayList<String> = arrayListOf()

    //保存抠图数据
    private var mattinglist: MutableList<MultiMattingEntity> = ArrayList()


    @JvmField
    @Autowired
    var isFromDraft: Boolean = false

    @JvmField
    @Autowired
    var draftData: DraftEntity? = null

    override fun createViewModel(): ImageMattingViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory)[ImageMattingViewModel::class.java]
    }

    override fun createViewBinding(): ModuleImgmattingActivityMultiBinding {
        return ModuleImgmattingActivityMultiBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        binding.myActionBar.setLeftIconClick {
            this@MattingMultiActivity.onBackPressed()
        }

        binding.btnExport.setOnClickListener {
            //提示，再无处理完的情况下走这里，是否继续导出，
            if (mattinglist.any {
                    // An item counts as unfinished if its matted path is null or empty or its
                    // progress is not 100, so progress 100 with an empty path still brings up the
                    // dialog.
                    !(it.mattingImgPath?.isNotEmpty() == true && it.mattingProgress == 100)
                }) {
                MessageDialog.show(this, "提示", "检测到有图片处理中，是否继续导出？", "导出", "取消")
                    .setOnOkButtonClickListener { baseDialog, v ->
                        savePiclist()
                        false
                    }
                    .setOnCancelButtonClickListener { baseDialog, v ->
                        false
                    }
            } else {
                savePiclist()
            }
        }

        // The draft branch replaces the list outright and rebuilds imgUriList from the draft
        // items, which keeps both in the same order.
        if (this.isFromDraft) {
            //从草稿过来的
            draftData?.let { draft ->
                mattinglist =
                    GsonUtils.fromJson(draft.jsonData, GsonUtils.getListType(MultiMattingEntity::class.java))
                imgUriList = ArrayList()
                mattinglist.forEach { item ->
                    item.mattingListener = object : MultiMattingEntity.MattingProgressListener {
                        // The progress value is ignored, and only the cell at the reported
                        // position is redrawn, which is why positions must match list indexes.
                        override fun onProgress(progress: Int, position: Int) {
                            runOnUiThread {
                                mattingAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                    imgUriList.add(item.imgUri)
                }
            }
        } else {
            //新发起的任务
            imgUriList.forEachIndexed { index, imgUri ->
                mattinglist.add(
                    index,
                    MultiMattingEntity(
                        0,
                        imgUri,
                        "",
                        index,
                        object : MultiMattingEntity.MattingProgressListener {
                            // The same refresh as in the draft branch, for entries created fresh
                            // from the picked paths.
                            override fun onProgress(progress: Int, position: Int) {
                                runOnUiThread {
                                    mattingAdapter.notifyItemChanged(position)
                                }
                            }
                        },
                    ),
                )
            }
        }

        // Two columns with 20dp spacing, with edge spacing included.
        binding.rclMatting.layoutManager = GridLayoutManager(this@MattingMultiActivity, 2)
        binding.rclMatting.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dp2px(this@MattingMultiActivity, 20),
                true,
            ),
        )
        mattingAdapter = MattingAdapter(this@MattingMultiActivity, mattinglist)
        mattingAdapter.setOnListClickListener { position, entity ->
            var mattingPicFile = File(entity.mattingImgPath)
            var isMattingPic = true
            if (!mattingPicFile.canRead()) {
                mattingPicFile = File(entity.imgUri)
                // The editor is told whether the URI points to a matted result or to the original.
                isMattingPic = false
            }

            val imageUri = BaseConfigFileProvider.getUriForFile(
                this@MattingMultiActivity,
                this@MattingMultiActivity.packageName + ".fileProvider",
                mattingPicFile,
            )
            ARouter.getInstance().build("/imagematting/route/ACTIVITY_MATTING_EDIT")
                .withString("IMG_URI", imageUri.toString())
                .withBoolean("IS_MATTING", isMattingPic)
                .withString("IMG_PATH", entity.mattingImgPath)
                .navigation()
        }
        // With no animator, the many notifyItemChanged calls during matting redraw cells in place
        // without a change animation each time.
        binding.rclMatting.itemAnimator = null
        binding.rclMatting.adapter = mattingAdapter


        // This is called after the adapter is attached, so the first progress callback already
        // finds mattingAdapter set.
        model.multiMatting(this, mattinglist)


    }


    private fun savePiclist() {
        // Only finished items are passed, so with 5 images of which 3 are done, 3 are exported and
        // the other 2 are skipped without notice.
        model.savePicListToPublic(this, mattinglist.filter {
            it.mattingProgress == 100
        }).observe(this) {
            // A null result is treated the same as a failure.
            if (it == true) {
                ToastUtils.showShort("已导出到相册")
            } else {
                ToastUtils.showShort("导出失败")
            }

        }
    }


}
