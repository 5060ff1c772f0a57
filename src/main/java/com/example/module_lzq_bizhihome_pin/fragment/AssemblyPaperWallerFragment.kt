/*
 * Builds a wallpaper home screen with a banner ad and three lists: picked images, video wallpapers
 * and avatar images. Each list gets its data by collecting a flow from a view model and replacing
 * its adapter's data with at most 70 or 8 entries. Every tap is routed through
 * MemberUtils.checkFuncEnableV2, and the action runs as its callback. A tapped avatar is
 * downloaded into the bitmap field by getBitmap and then saved to the gallery, so those two steps
 * must run in that order on a background thread.
 */
package com.example.module_lzq_bizhihome_pin.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.example.module_lzq_bizhihome_pin.activity.ModelLibActivity
import com.example.module_lzq_bizhihome_pin.databinding.FragmentAssemblyPaperWallerBinding
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.member.MemberUtils
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.torvato.lib_base.viewModel.BaseViewModel
import com.itjs.wallpaper.R
import com.itjs.wallpaper.adapter.HeadAdapter
import com.itjs.wallpaper.adapter.WallpaperSelectedAdapter
import com.itjs.wallpaper.adapter.WallpaperVideoAdapter
import com.itjs.wallpaper.dongtai.DongTaiWallpaperActivity
import com.itjs.wallpaper.entity.Video
import com.itjs.wallpaper.head.HeadMainActivity
import com.itjs.wallpaper.ui.activity.picture.PictureActivity
import com.itjs.wallpaper.ui.activity.picture.PictureDetailsActivity
import com.itjs.wallpaper.ui.activity.picture.VideoDetailsActivity
import com.itjs.wallpaper.utils.ImageDownloader
import com.itjs.wallpaper.viewmodel.HeadViewModel
import com.itjs.wallpaper.viewmodel.WallpaperViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssemblyPaperWallerFragment : BaseMvvmFragment<FragmentAssemblyPaperWallerBinding, BaseViewModel>() {
    var position = 0
    private lateinit var headViewModel: HeadViewModel
    /**
     * Built on first access, which happens inside initSelectedWallPager.
     */
    private val wallpaperViewModel: WallpaperViewModel by lazy { WallpaperViewModel() }
    lateinit var wallpaperSelectedAdapter: WallpaperSelectedAdapter
    lateinit var wallpaperVideoAdapter: WallpaperVideoAdapter
    /**
     * Holds the image from the most recent getBitmap call until the save call that follows it
     * reads it.
     */
    private var bitmap: Bitmap?=null
    /**
     * Gathers image URLs across every emission of dataSelected; the adapter shows the first 70 in
     * the same order, so an adapter position is also an index into this list.
     */
    val selectedSub=mutableListOf<String>()
    /**
     * Gathers every emitted video entry, repeats included; the adapter list and the details list
     * are both derived from it.
     */
    val videoSub=mutableListOf<Video.Sub>()
    /**
     * Holds the avatar URLs currently shown by headAdapter; getBitmap indexes it by the tapped
     * position.
     */
    val sub=mutableListOf<String>()
    val headAdapter=HeadAdapter()


    override fun initLayout(): Int {
        return com.example.module_lzq_bizhihome_pin.R.layout.fragment_assembly_paper_waller
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        // The banner loaded here is released in onDestroy.
        AdUtils.getInstance().loadBannerAd(mContext,binding.bannerContainer)

        wallpaperSelectedAdapter=WallpaperSelectedAdapter()
        //视频壁纸
        wallpaperVideoAdapter=WallpaperVideoAdapter()
        headViewModel= HeadViewModel()

        binding.ivBanner.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                navigateTo(ModelLibActivity::class.java)
           }
        }

        binding.tvMore.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                val intent = Intent(mContext, PictureActivity::class.java)
                intent.putExtra("type", 5)
                intent.putExtra("name", "精选")
                startActivity(intent)
            }
        }

        binding.tvMore2.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                navigateTo(DongTaiWallpaperActivity::class.java)
            }
        }
        binding.tvMore3.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                navigateTo(HeadMainActivity::class.java)
            }
        }
        initSelectedWallPager()
        wallpaperSelectedAdapter.addChildClickViewIds(R.id.picture_item_img)
        // The position is valid for selectedSub because the adapter holds that list's first 70
        // entries in order; the whole list is passed so the details screen can move past the
        // tapped item.
        wallpaperSelectedAdapter.setOnItemChildClickListener{adapter, view, position ->
            MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                val intent = Intent(mContext, PictureDetailsActivity::class.java)
                intent.putExtra("picture",position)
                intent.putStringArrayListExtra("details", ArrayList(selectedSub))
                startActivity(intent)
            }
        }


        initVideoWallPaper()
        wallpaperVideoAdapter.addChildClickViewIds(R.id.picture_item_img)
        wallpaperVideoAdapter.setOnItemChildClickListener{adapter, view, position ->
            MemberUtils.checkFuncEnableV2(requireActivity(), "moduleUserFunc1Activity") {
                val intent = Intent(mContext, VideoDetailsActivity::class.java)
                intent.putExtra("picture",position)
                // The details list holds the videos of the adapter's images, repeats removed as the
                // adapter removes them, so the tapped index points at the tapped image's video.
                intent.putStringArrayListExtra("details", ArrayList(videoSub.distinctBy { it.img }.map { it.video }))
                startActivity(intent)
            }
        }

        // Both the fetch and the collecting run on the IO dispatcher, and only the list and
        // adapter updates switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            headViewModel.getHead()
            headViewModel.dataHead.collect{
                val headUrls = mutableListOf<String>()
                // Flattens the sub_list of every group into one list of URLs.
                for (i in it.indices){
                    headUrls.addAll(it[i].sub_list) // 将数据添加到同一个list中

                }
                // Randomizes the order and removes repeated URLs; at most the first 8 are then shown.
                val shuffledUrls = headUrls.shuffled().distinct().shuffled()
                withContext(Dispatchers.Main){
                    sub.clear()
                    // The list is cleared before it is refilled, so each emission replaces the
                    // earlier avatars instead of adding to them.
                    sub.addAll(shuffledUrls.take(8))
                    headAdapter.setNewInstance(sub)
                    headAdapter.notifyDataSetChanged()

                }
            }
        }

        // Four columns, so up to 8 items form two rows.
        binding.rvList3.layoutManager=GridLayoutManager(mContext,4)
        binding.rvList3.adapter=headAdapter
        headAdapter.addChildClickViewIds(R.id.picture_item_img)
        // The position indexes sub, which is the same list the adapter displays.
        headAdapter.setOnItemChildClickListener{_, _, position ->
            MemberUtils.checkFuncEnableV2(requireActivity(), "moduleUserFunc1Activity") {
                AllowPermissionUseCase.useGallery(
                    requireActivity(),
                    "媒体库",
                    "请开启必要权限"
                ) {
                    // The download blocks on network I/O, which Android does not allow on the main
                    // thread, so it runs on the IO dispatcher. Any exception from the download or
                    // the save ends in the catch below.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            //下载下来
                            getBitmap(position)
                            //添加到相册中
                            ImageDownloader.saveBitmapToGallery(mContext,bitmap!!, UUID.randomUUID().toString())
                        }catch (e: Exception){
                            Log.e("TAG", "initView: ${e}", )
                            ToastUtils.showShort("下载失败,请重试")
                        }
                    }

                }
            }

        }


    }


    private fun initSelectedWallPager() {
        binding.rvList.adapter=wallpaperSelectedAdapter
        binding.rvList.layoutManager=LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        wallpaperViewModel.getSelectedWallpaper()
        // Collecting is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            wallpaperViewModel.dataSelected.collect{
              // Each emission is shuffled, cut to 70, stripped of repeated images and appended.
              // For example, if 4 of the 70 picked entries repeat an image, 66 URLs are added.
              selectedSub.addAll(it.shuffled().take(70).distinctBy { it.img }.map { it.img }) // 将数据添加到同一个list中
              // The adapter gets a copy of only the first 70 URLs, so entries appended by later
              // emissions are kept in selectedSub but not shown.
              wallpaperSelectedAdapter.setNewInstance(selectedSub.take(70).toMutableList())
            }
        }
    }

    private fun initVideoWallPaper() {
        binding.rvList2.adapter=wallpaperVideoAdapter
        binding.rvList2.layoutManager=LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        wallpaperViewModel.getVideoWallpaper()
        // Unlike the picked list, this collection is tied to the fragment's lifecycle rather than
        // its view's.
        lifecycleScope.launch {
            wallpaperViewModel.dataVideo.collect{
               videoSub.addAll(it.shuffled())
                // Repeated images are removed before the cut to 70, so up to 70 distinct images
                // are shown. The first occurrence of each image is kept, which matches the details
                // list built on tap.
                wallpaperVideoAdapter.setNewInstance(videoSub.distinctBy { it.img }.map { it.img }.take(70).toMutableList())
            }
        }
    }

    /**
     * Blocking download of sub[position]. A position outside sub, a bad URL or an I/O failure
     * throws to the caller.
     */
    fun getBitmap(position: Int) {
            val url = URL(sub[position])
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            // use closes the stream after decoding, and decodeStream returns null when the data is
            // not a decodable image.
            bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()
    }


    override fun initBR(): Int {
        return 0
    }

    /**
     * Frees the banner loaded in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

}
