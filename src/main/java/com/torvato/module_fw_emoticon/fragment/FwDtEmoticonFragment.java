/*
 * Shows a three-column grid of emoticon groups read from emoticonList.json, split into two tabs:
 * tab 1 takes the first half of the array and tab 2 the second half, and each tab is shuffled. A
 * tab click sets currentTab, empties newList, swaps the text colours and calls init again, which
 * refills the shared list and hands it to the adapter. Tapping a cell first passes a member check,
 * then a gallery-permission request, and only then downloads the image of the tapped group's first
 * sub entry.
 */
package com.torvato.module_fw_emoticon.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.member.MemberUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_fw_emoticon.R;
import com.torvato.module_fw_emoticon.adapter.EmoticonListAdapter;
import com.torvato.module_fw_emoticon.databinding.FragmentFwDtEmoticonBinding;
import com.torvato.module_fw_emoticon.model.EmoticonList;
import com.torvato.module_fw_emoticon.utils.DonwloadSaveImg;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FwDtEmoticonFragment extends BaseMvvmFragment<FragmentFwDtEmoticonBinding, BaseViewModel> {

    private EmoticonListAdapter emoticonListAdapter;
    private JSONArray itemArray;
    /**
     * Backs the adapter and is indexed by click position, so its order must match what the grid
     * shows.
     */
    private List<EmoticonList> newList = new ArrayList<>();
    private int currentTab = 1; //1.最新   2.热门

    @Override
    protected int initLayout() {
        return R.layout.fragment_fw_dt_emoticon;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        emoticonListAdapter = new EmoticonListAdapter();
        emoticonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemberUtils.checkFuncEnableV2(mContext, "funcName", () -> {
                AllowPermissionUseCase.useGallery(this,
                        "媒体库", "请开启必要权限",
                        () -> {
                            // position indexes newList, which is the same list handed to the
                            // adapter after shuffling, so the tapped cell and the downloaded group
                            // agree.
                            DonwloadSaveImg.donwloadImg(mContext, newList.get(position).getSub().get(0).getOss_id());
                            return null;
                        });


                        return null;
                    });
                }
        );
        binding.recyclerView.setAdapter(emoticonListAdapter);


        binding.newTab.setOnClickListener(view -> {
            currentTab = 1;
            // Clearing comes first because init only appends; without it, the previous tab's items
            // would stay in the list.
            newList.clear();
            binding.newTab.setTextColor(Color.parseColor("#333333"));
            binding.hotTab.setTextColor(Color.parseColor("#9C741C"));
            init();
        });
        binding.hotTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 2;
                newList.clear();
                binding.newTab.setTextColor(Color.parseColor("#9C741C"));
                binding.hotTab.setTextColor(Color.parseColor("#333333"));
                init();
            }
        });
        // The first load uses the default tab 1.
        init();
    }

    private void init() {
        try {
            itemArray = new JSONArray(BaseUtils.getJson("emoticonList.json", mContext));
            if (currentTab == 1) {
                // Integer division splits the array. With 7 entries, tab 1 gets indices 0 to 2 and
                // tab 2 gets 3 to 6, so an odd middle item goes to tab 2.
                for (int i = 0; i < itemArray.length() / 2; i++) {
                    newList.add(new Gson().fromJson(String.valueOf(itemArray.getJSONObject(i)), EmoticonList.class));
                }
            } else {
                for (int i = itemArray.length() / 2; i < itemArray.length(); i++) {
                    newList.add(new Gson().fromJson(String.valueOf(itemArray.getJSONObject(i)), EmoticonList.class));
                }
            }
            // Shuffled before setNewData, so the adapter receives the same order that clicks later
            // index into.
            Collections.shuffle(newList);
            emoticonListAdapter.setNewData(newList);
        } catch (JSONException e) {
            Log.e("ssss", e.toString());
            e.printStackTrace();
        }
    }
}
