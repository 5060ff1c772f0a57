/*
 * Route path for the image editor screen, built from a shared prefix.
 */
package com.zaltabex.module_route;

public class ModuleImageEditorRoute {
    private static final String PREFIX = "/imageeditor/route/";

    /**
     * 图片编辑器主页面
     */
    public static final String ACTIVITY_IMAGE_EDITOR = PREFIX + "ACTIVITY_IMAGE_EDITOR";

}
