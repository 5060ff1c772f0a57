/*
 * Fills group moduleTemplate's route table with the crop and share screens the first time one of
 * their paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sy.module_onekey_puzzle_hmy.CropImageActivity;
import com.sy.module_onekey_puzzle_hmy.ShareActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The template module's routes, as ARouter's compiler writes them.
 */
public class ARouter$$Group$$moduleTemplate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry of the anonymous HashMap names an extra and gives ARouter's type code for it. The
    // target's injector reads photoUri, imageWidth, imageHeight and mirrorPointF under exactly
    // these names, so they must match on both sides.
    atlas.put("/moduleTemplate/route/ACTIVITY_CROP_IMAGE", RouteMeta.build(RouteType.ACTIVITY, CropImageActivity.class, "/moduleTemplate/route/ACTIVITY_CROP_IMAGE", "moduleTemplate", new HashMap<String, Integer>(){{put("photoUri", 8); put("imageWidth", 3); put("imageHeight", 3); put("mirrorPointF", 10); }}, -1, -2147483648));
    // The share screen declares a single extra, cachePath.
    atlas.put("/moduleTemplate/route/ACTIVITY_SHARE", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/moduleTemplate/route/ACTIVITY_SHARE", "moduleTemplate", new HashMap<String, Integer>(){{put("cachePath", 8); }}, -1, -2147483648));
  }
}
