/*
 * Shows the templates of one folder in a two-column grid and loads more pages through the view
 * model. A tap on a template first passes a fast-click check and a member feature check, then asks
 * for gallery permission, remembers the template and starts downloading its material. When
 * isTypeTemplate is set, a TemplateDialog preview comes before the permission request. When the
 * view model reports that the download succeeded, the photo picker opens for the remembered
 * template, and the picked URIs are passed with the template to the puzzle activity. Error codes
 * from the view model swap the list for an error view, and a later non-empty list swaps it back.
 */
package com.sy.module_onekey_puzzle_hmy.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.member.MemberUtils
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.dorvevo.common.utils.QuickClickUtils
import com.sy.module_onekey_puzzle_hmy.OnekeyPuzzleViewmodel
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateListAdapter
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleFragmentItemTemplateBinding
import com.sy.module_onekey_puzzle_hmy.dialog.TemplateDialog

class TemplateItemFragment(val isTypeTemplate:Boolean) : BaseViewModelFragment2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleFragmentItemTemplateBinding>() {

    /**
     * Every list request sends this folder's _id, so it must be set before initData runs; while it
     * is null, the first load, load-more and retry all do nothing.
     */
    var childrenFolder: SecondFolder? = null

    var templateListAdapter:TemplateListAdapter? = null

    /**
     * This is set just before downloadMaterial and read when the download succeeds, so a later tap
     * overwrites it and the picker then uses the newer template.
     */
    var currentTemplateEntity:TemplateInfoEntity?=null

    override fun createViewModel(): OnekeyPuzzleViewmodel? {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleFragmentItemTemplateBinding? {
        return ModuleOnekeyPuzzleFragmentItemTemplateBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        /*
         *初始化recyclerView
         */
        context?.let {
            // Without a context the adapter stays null, so the listener, adapter assignment and
            // refreshData calls below are all skipped.
            templateListAdapter = TemplateListAdapter(it,ArrayList())
        }
        templateListAdapter?.setOnListClickListener { _, data ->
            if (QuickClickUtils.isFastClick()) {
                return@setOnListClickListener
            }
            MemberUtils.checkFuncEnableV2(requireActivity(), "moduleUserFunc1Activity") {
                // Both branches end in the same permission request and download; the flag only
                // adds the preview dialog in front of them.
                if(isTypeTemplate){
                    TemplateDialog(requireActivity(),data){
                        AllowPermissionUseCase.useGalleryImages(this, "333", "请开启权限") {
                            currentTemplateEntity = data
                            model.downloadMaterial(data)
                        }
                    }.show()
                }else{
                    AllowPermissionUseCase.useGalleryImages(this, "333", "请开启权限") {
                        currentTemplateEntity = data
                        model.downloadMaterial(data)
                    }
                }
            }
        }
        // Two vertical columns, with item heights allowed to differ.
        binding.rvTemplateView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTemplateView.adapter = templateListAdapter


        /*
         *SmartRefreshLayout的加载更多功能
         *加载更多需要做的事情
         */
        model.loadRequestError.observe(viewLifecycleOwner) { errorCode ->
            binding.smartRefreshLayout.finishLoadMore()
            // Only codes 1 and 5 hide the list and show the error view, each with its own title;
            // any other code only ends the load-more animation.
            when (errorCode) {
                1 -> {
                    //请求错误
                    binding.smartRefreshLayout.gone()
                    binding.errorTipsContainerView.visible()
                    binding.errorTipsView.setTvTipsTitle("数据加载失败！")
                }
                5 -> {
                    //暂无数据
                    binding.smartRefreshLayout.gone()
                    binding.errorTipsContainerView.visible()
                    binding.errorTipsView.setTvTipsTitle("暂无数据哦！")
                }
            }
        }
        // Automatic load-more is turned off, so the next page is requested only by an explicit
        // pull-up.
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Load-more passes 4 with the folder id, while the first load and the error-view retry
            // pass 3.
            childrenFolder?.let { folder ->
                model.getTemplateListByCategoryId(
                    viewLifecycleOwner,
                    4,
                    folder._id
                )
            }
        }
        //错误视图点击事件
        binding.errorTipsView.setActionListener {
            childrenFolder?.let { folder ->
                model.getTemplateListByCategoryId(
                    viewLifecycleOwner,
                    3,
                    folder._id
                )
            }
        }


        //获取列表
        model.templateListData.observe(viewLifecycleOwner) { list ->
            binding.smartRefreshLayout.finishLoadMore()
            // A null or empty list leaves both the adapter and the error view as they are; only
            // the load-more animation has been stopped.
            if (list.isNullOrEmpty()) {
                return@observe
            }
            // A list that came after the error view (a retry) takes its place again.
            binding.errorTipsContainerView.gone()
            binding.smartRefreshLayout.visible()
            templateListAdapter?.refreshData(list)
        }
        model.downloadMaterialSuccess.observe(viewLifecycleOwner){
          // If there is no remembered template, or it has no json_data or serverData, the success
          // event opens nothing.
          val serverData =  currentTemplateEntity?.json_data?.serverData
            if (serverData!=null){
                // The minimum and maximum are both imageCount, so the picker needs exactly that
                // many photos; for example, an imageCount of 4 requires four.
                PhotoSelectorBuilder.builder(requireActivity())
                    .mode(PhotoConfig.Mode.PHOTO)
                    .maxCount(serverData.imageCount)
                    .minCount(serverData.imageCount)
                    .listener {data->
                        if(!data.isNullOrEmpty()){
                            // An empty selection navigates nowhere; otherwise the template goes
                            // under TEMP_DATA and the photo URIs go as strings under URI_LIST.
                            ARouter.getInstance().build("/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE").withSerializable("TEMP_DATA",currentTemplateEntity)
                                .withStringArrayList("URI_LIST", data.map { it.uri } as ArrayList<String>)
                                .navigation()
                        }
                    }
            }

        }

    }

    /**
     * The first page is requested with 3, the same value the retry uses.
     */
    override fun initData() {
        childrenFolder?.let { folder ->
            model.getTemplateListByCategoryId(
                viewLifecycleOwner, 3,
                folder._id
            )
        }
    }
}
