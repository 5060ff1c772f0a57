package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torvato.module_hp_img_to_gif.HpImgToGifMainActivity;

import java.util.Map;

/**
 * Route group hpImgToGif as ARouter's compiler writes it, for the stand-in HpImgToGifMainActivity (the module that
 * has the real screen is not part of this project).
 */
public class ARouter$$Group$$hpImgToGif implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hpImgToGif/HpImgToGifMainActivity", RouteMeta.build(RouteType.ACTIVITY, HpImgToGifMainActivity.class, "/hpImgToGif/HpImgToGifMainActivity", "hpImgToGif", null, -1, -2147483648));
  }
}
