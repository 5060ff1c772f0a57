/*
 * Maps this module's five data-binding layouts between resource ids, root-view tags and binding
 * classes. getDataBinder turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId does the reverse step from a tag string to a resource id, and convertBrIdToString
 * turns BR ids back into names. collectDependencies lists the mappers of other libraries, which
 * cover layouts this mapper answers with null or 0.
 */
package com.torvato.module_fw_emoticon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_fw_emoticon.databinding.ActivityFwEmoticonListBindingImpl;
import com.torvato.module_fw_emoticon.databinding.FragmentFwDtEmoticonBindingImpl;
import com.torvato.module_fw_emoticon.databinding.FragmentFwEmoticonBindingImpl;
import com.torvato.module_fw_emoticon.databinding.FragmentFwEmoticonListBindingImpl;
import com.torvato.module_fw_emoticon.databinding.FragmentFwMakeEmoticonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFWEMOTICONLIST = 1;

  private static final int LAYOUT_FRAGMENTFWDTEMOTICON = 2;

  private static final int LAYOUT_FRAGMENTFWEMOTICON = 3;

  private static final int LAYOUT_FRAGMENTFWEMOTICONLIST = 4;

  private static final int LAYOUT_FRAGMENTFWMAKEEMOTICON = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fw_emoticon_list, LAYOUT_ACTIVITYFWEMOTICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fw_dt_emoticon, LAYOUT_FRAGMENTFWDTEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fw_emoticon, LAYOUT_FRAGMENTFWEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fw_emoticon_list, LAYOUT_FRAGMENTFWEMOTICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fw_make_emoticon, LAYOUT_FRAGMENTFWMAKEEMOTICON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_fw_emoticon_item is not in the table, so this yields 0, the
    // branch below is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout this module knows must come with a tagged root view; a missing tag throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFWEMOTICONLIST: {
          // The tag must match this exact string; any other value, even the tag of another layout
          // in this module, ends in IllegalArgumentException.
          if ("layout/activity_fw_emoticon_list_0".equals(tag)) {
            return new ActivityFwEmoticonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fw_emoticon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFWDTEMOTICON: {
          if ("layout/fragment_fw_dt_emoticon_0".equals(tag)) {
            return new FragmentFwDtEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fw_dt_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFWEMOTICON: {
          if ("layout/fragment_fw_emoticon_0".equals(tag)) {
            return new FragmentFwEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fw_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFWEMOTICONLIST: {
          if ("layout/fragment_fw_emoticon_list_0".equals(tag)) {
            return new FragmentFwEmoticonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fw_emoticon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFWMAKEEMOTICON: {
          if ("layout/fragment_fw_make_emoticon_0".equals(tag)) {
            return new FragmentFwMakeEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fw_make_emoticon is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns null before any lookup; otherwise only the first view's tag
    // is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so even a known layout with a tagged first view falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_fw_make_emoticon_0" gives R.layout.fragment_fw_make_emoticon; the
    // null check below keeps an unknown tag from failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed, so an unknown BR id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torvato.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_hp_img_add_word.DataBinderMapperImpl());
    result.add(new com.torvato.module_splash.DataBinderMapperImpl());
    return result;
  }

  /**
   * Must keep the same id-to-name pairs as BR, where _all is 0 and data is 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Each key must equal the tag literal that getDataBinder compares against, or a tag would map to
   * a layout that cannot then be bound.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_fw_emoticon_list_0", R.layout.activity_fw_emoticon_list);
      sKeys.put("layout/fragment_fw_dt_emoticon_0", R.layout.fragment_fw_dt_emoticon);
      sKeys.put("layout/fragment_fw_emoticon_0", R.layout.fragment_fw_emoticon);
      sKeys.put("layout/fragment_fw_emoticon_list_0", R.layout.fragment_fw_emoticon_list);
      sKeys.put("layout/fragment_fw_make_emoticon_0", R.layout.fragment_fw_make_emoticon);
    }
  }
}
