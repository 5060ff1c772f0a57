/*
 * Fills group imagematting's route table with the edit, share and multi-matting screens the first
 * time ARouter needs one of them. Each RouteMeta carries the target activity, its path, the group
 * name, null for no declared extras, priority -1 and extra -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sy.module_image_matting_hmy.ShareActivity;
import com.sy.module_image_matting_hmy.matting.ImageMattingActivity;
import com.sy.module_image_matting_hmy.matting.MattingMultiActivity;

import java.util.Map;

/**
 * The routes of group imagematting (the matting module), as ARouter's compiler writes them.
 */
public class ARouter$$Group$$imagematting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter looks a route up by this map key, while the third argument is the path recorded
    // inside the RouteMeta.
    atlas.put("/imagematting/route/ACTIVITY_MATTING_EDIT", RouteMeta.build(RouteType.ACTIVITY, ImageMattingActivity.class, "/imagematting/route/activity_matting_edit", "imagematting", null, -1, -2147483648));
    atlas.put("/imagematting/route/ACTIVITY_MATTING_SHARE", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/imagematting/route/activity_matting_share", "imagematting", null, -1, -2147483648));
    atlas.put("/imagematting/route/ACTIVITY_MULTI_MATTING", RouteMeta.build(RouteType.ACTIVITY, MattingMultiActivity.class, "/imagematting/route/activity_multi_matting", "imagematting", null, -1, -2147483648));
  }
}
