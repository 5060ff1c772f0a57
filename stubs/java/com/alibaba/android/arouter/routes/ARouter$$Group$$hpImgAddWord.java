package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torvato.module_hp_img_add_word.HpImgAddWordMainActivity;

import java.util.Map;

/**
 * Route group hpImgAddWord as ARouter's compiler writes it, for the stand-in HpImgAddWordMainActivity (the module that
 * has the real screen is not part of this project).
 */
public class ARouter$$Group$$hpImgAddWord implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hpImgAddWord/HpImgAddWordMainActivity", RouteMeta.build(RouteType.ACTIVITY, HpImgAddWordMainActivity.class, "/hpImgAddWord/HpImgAddWordMainActivity", "hpImgAddWord", null, -1, -2147483648));
  }
}
