package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import standin.OneKeyPuzzleEditorActivity;

/**
 * Route of the one-key puzzle editor's stand-in, as ARouter's compiler writes it.
 */
public class ARouter$$Group$$onekeypuzzle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE", RouteMeta.build(RouteType.ACTIVITY, OneKeyPuzzleEditorActivity.class, "/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE", "onekeypuzzle", null, -1, -2147483648));
  }
}
