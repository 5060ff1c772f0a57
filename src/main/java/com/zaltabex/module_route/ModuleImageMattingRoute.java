/*
 * Route paths for the matting screens; each value is the shared prefix followed by the constant's
 * own name, so ACTIVITY_MATTING_SHARE is "/imagematting/route/ACTIVITY_MATTING_SHARE".
 */
package com.zaltabex.module_route;

public class ModuleImageMattingRoute {

    /**
     * Changing this prefix changes every path below at once.
     */
    private static final String PREFIX = "/imagematting/route/";

    /**
     * 抠图编辑主页
     */
    public static final String ACTIVITY_MATTING_EDIT = PREFIX + "ACTIVITY_MATTING_EDIT";

    /**
     * 画中画多人选选择页面
     */
    public static final String ACTIVITY_MULTI_MATTING = PREFIX + "ACTIVITY_MULTI_MATTING";

    /**
     * 画中画多人选教程页面
     */
    public static final String ACTIVITY_MULTI_MATTING_TIP = PREFIX + "ACTIVITY_MULTI_MATTING_TIP";

    /**
     * 眼睛变大教程页面
     */
    public static final String ACTIVITY_FACE_VIVID_TIP = PREFIX + "ACTIVITY_FACE_VIVID_TIP";

    /**
     * 保存和分享页面
     */
    public static final String ACTIVITY_MATTING_SHARE = PREFIX + "ACTIVITY_MATTING_SHARE";

}
