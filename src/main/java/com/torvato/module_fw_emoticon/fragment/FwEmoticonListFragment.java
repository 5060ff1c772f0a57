/*
 * Lists a whole emoticon file in a shuffled three-column grid. The file and the tap action are
 * chosen by the pageType extra of the host activity's intent. Value 2 loads emoticonTmp.json; any
 * other value loads oneEmoticon.json. On tap, only value 1 requests gallery permission and
 * downloads; every other value opens the add-words screen. pageType must be read in initView
 * before init runs, since init picks the file from it.
 */
package com.torvato.module_fw_emoticon.fragment;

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
import com.torvato.module_fw_emoticon.R;
import com.torvato.module_fw_emoticon.adapter.EmoticonInfoAdapter;
import com.torvato.module_fw_emoticon.databinding.FragmentFwEmoticonListBinding;
import com.torvato.module_fw_emoticon.model.EmoticonInfo;
import com.torvato.module_fw_emoticon.utils.DonwloadSaveImg;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FwEmoticonListFragment extends BaseMvvmFragment<FragmentFwEmoticonListBinding, BaseViewModel> {
    private EmoticonInfoAdapter newEmoticonListAdapter;
    private List<EmoticonInfo> newList = new ArrayList<>();
    private int pageType = 1;   //1.最新表情包列表      2.表情包模板列表

    @Override
    protected int initLayout() {
        return R.layout.fragment_fw_emoticon_list;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Bundle bundle = mContext.getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is missing. With 0, init loads oneEmoticon.json,
        // but taps take the editor branch, because only 1 selects the download.
        pageType = bundle.getInt("pageType");
        binding.tvFwtitle.setText(bundle.getString("title"));


        binding.NewEmoticonList.setLayoutManager(new GridLayoutManager(getContext(),3));
        newEmoticonListAdapter = new EmoticonInfoAdapter();
        newEmoticonListAdapter.setOnItemClickListener((adapter, view, position) -> {

            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> {
                // Checked at tap time, using the pageType read in initView.
                if (pageType == 1) {
                    AllowPermissionUseCase.useGallery(this,
                        "媒体库", "请开启必要权限",
                        () -> {
                            DonwloadSaveImg.donwloadImg(mContext, newList.get(position).getOss_id());
                            return null;
                        });
                } else {
                    // Any pageType other than 1 reaches here and passes the tapped entry's oss id
                    // as imgPath.
                    ARouter.getInstance().build("/hpImgAddWord/HpImgAddWordMainActivity").withString("imgPath",newList.get(position).getOss_id()).navigation();
                }
                return null;
            });
        });
        binding.NewEmoticonList.setAdapter(newEmoticonListAdapter);




        init();
    }

    private void init() {
        try {
            // oneEmoticon.json is always parsed first and then replaced for pageType 2.
            JSONArray array = new JSONArray(BaseUtils.getJson("oneEmoticon.json", mContext));
            if (pageType == 2) {
                array = new JSONArray(BaseUtils.getJson("emoticonTmp.json", mContext));
            }
            // Unlike the home screen, every entry is loaded, so the file's length sets the item
            // count.
            for (int i = 0; i < array.length(); i++) {
                newList.add(new Gson().fromJson(String.valueOf(array.getJSONObject(i)), EmoticonInfo.class));
            }
            // Shuffled before the adapter gets the list, which keeps click positions in step with
            // the order shown.
            Collections.shuffle(newList);
            newEmoticonListAdapter.setNewData(newList);
        } catch (JSONException e) {
            Log.e("ssss", e.toString());
            e.printStackTrace();
        }
    }



}
