package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torvato.module_hp_video_to_gif.HpVideoToGifMainActivity;

import java.util.Map;

/**
 * Route group hpVideoToGif as ARouter's compiler writes it, for the stand-in HpVideoToGifMainActivity (the module that
 * has the real screen is not part of this project).
 */
public class ARouter$$Group$$hpVideoToGif implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hpVideoToGif/HpVideoToGifMainActivity", RouteMeta.build(RouteType.ACTIVITY, HpVideoToGifMainActivity.class, "/hpVideoToGif/HpVideoToGifMainActivity", "hpVideoToGif", null, -1, -2147483648));
  }
}
