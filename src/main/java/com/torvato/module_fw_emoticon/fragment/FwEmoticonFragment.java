/*
 * Builds the emoticon home screen from two three-column grids: one holds the first 9 entries of
 * oneEmoticon.json and the other the first 60 entries of emoticonTmp.json. initView creates both
 * adapters before calling init, because init hands each list to its adapter; initEvent then wires
 * the two more buttons. Every tap goes through MemberUtils.checkFuncEnableV2 first. A template
 * cell opens the add-words screen through ARouter with the image id. A new cell asks for media or
 * storage permission and then downloads the image. A more button opens FwEmoticonListActivity with
 * a page type and a title.
 */
package com.torvato.module_fw_emoticon.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.member.MemberUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_fw_emoticon.FwEmoticonListActivity;
import com.torvato.module_fw_emoticon.R;
import com.torvato.module_fw_emoticon.adapter.EmoticonInfoAdapter;
import com.torvato.module_fw_emoticon.databinding.FragmentFwEmoticonBinding;
import com.torvato.module_fw_emoticon.model.EmoticonInfo;
import com.torvato.module_fw_emoticon.utils.DonwloadSaveImg;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FwEmoticonFragment extends BaseMvvmFragment<FragmentFwEmoticonBinding, BaseViewModel> {
    private EmoticonInfoAdapter hotEmoticonListAdapter;
    private EmoticonInfoAdapter newEmoticonListAdapter;
    /**
     * Both lists are indexed by adapter position in the click handlers, so they must keep the
     * order passed to setNewData.
     */
    private List<EmoticonInfo> hotList = new ArrayList<>();
    private List<EmoticonInfo> newList = new ArrayList<>();
    @Override
    protected int initLayout() {
        return R.layout.fragment_fw_emoticon;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        binding.HotEmoticonList.setLayoutManager(new GridLayoutManager(getContext(),3));
        hotEmoticonListAdapter = new EmoticonInfoAdapter();

        hotEmoticonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> {
                // The route receives the tapped entry's oss id under imgPath; nothing is
                // downloaded on this path.
                ARouter.getInstance().build("/hpImgAddWord/HpImgAddWordMainActivity").withString("imgPath",hotList.get(position).getOss_id()).navigation();
                return null;
            });
        });
        binding.HotEmoticonList.setAdapter(hotEmoticonListAdapter);


        binding.NewEmoticonList.setLayoutManager(new GridLayoutManager(getContext(),3));
        newEmoticonListAdapter = new EmoticonInfoAdapter();
        newEmoticonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> {
                List<String> needPermissionList = new ArrayList<>();
                // From API 33 (TIRAMISU), image reads need READ_MEDIA_IMAGES, so only older
                // releases ask for both external storage permissions.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    needPermissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                }else {
                    needPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    needPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // The download runs only from the callback given here, not directly after the
                // request.
                AllowPermissionUseCase.requestWithPreviewDialogMulti(this, needPermissionList,
                        "组合", "请开启权限",
                        ()->                       {
                    DonwloadSaveImg.donwloadImg(mContext, newList.get(position).getOss_id());
                    return null;
                });




                return null;
            });
        });
        binding.NewEmoticonList.setAdapter(newEmoticonListAdapter);



        init();
        initEvent();
    }

    private void initEvent() {
        binding.newMore.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // These are the same keys and values that FwEmoticonListFragment reads, where 1 means
            // download on tap and 2 means open the editor.
            bundle.putInt("pageType",1);
            bundle.putString("title","最新表情包");
            // The bundle is built before the check but is used only if the check calls back.
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> {
                navigateToWithBundle(FwEmoticonListActivity.class,bundle);
                return null;
            });

        });
        binding.hotMore.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("pageType",2);
            bundle.putString("title","表情包模板");
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> {
                navigateToWithBundle(FwEmoticonListActivity.class,bundle);
                return null;
            });
        });
    }

    private void init() {
        try {
            JSONArray array = new JSONArray(BaseUtils.getJson("oneEmoticon.json", mContext));
            // The count is fixed: if the file has fewer than 9 entries, getJSONObject throws
            // JSONException, which skips both setNewData calls and leaves both grids without data.
            for (int i = 0; i < 9; i++) {
                newList.add(new Gson().fromJson(String.valueOf(array.getJSONObject(i)), EmoticonInfo.class));
            }
            newEmoticonListAdapter.setNewData(newList);
            array = new JSONArray(BaseUtils.getJson("emoticonTmp.json", mContext));
            // The same holds for 60: a shorter file leaves the template adapter unset while the
            // new grid has already been filled.
            for (int i = 0; i < 60; i++) {
                hotList.add(new Gson().fromJson(String.valueOf(array.getJSONObject(i)), EmoticonInfo.class));
            }
            hotEmoticonListAdapter.setNewData(hotList);
        } catch (JSONException e) {
            Log.e("ssss", e.toString());
            e.printStackTrace();
        }
    }



}
