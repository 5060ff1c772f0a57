/*
 * Gives ARouter the name of each route group together with the class that fills that group's
 * table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route root, as ARouter's compiler writes it: each route group by name.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Only classes are registered, so a group's table is built when one of its paths is first used.
   * App.keepRouteTables names this class in ARouter's cache, so it is found without a dex scan.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("hpImgAddWord", ARouter$$Group$$hpImgAddWord.class);
    routes.put("hpImgToGif", ARouter$$Group$$hpImgToGif.class);
    routes.put("hpVideoToGif", ARouter$$Group$$hpVideoToGif.class);
    routes.put("moduleTemplate", ARouter$$Group$$moduleTemplate.class);
    routes.put("onekeypuzzle", ARouter$$Group$$onekeypuzzle.class);
    routes.put("imagematting", ARouter$$Group$$imagematting.class);
  }
}
