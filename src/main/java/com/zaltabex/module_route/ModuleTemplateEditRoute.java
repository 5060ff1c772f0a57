/*
 * Route paths for template screens, both activities and fragments; each value is the prefix
 * followed by the constant's own name.
 */
package com.zaltabex.module_route;

public class ModuleTemplateEditRoute {

    /**
     * Example: TEMPLATE_DRAFT_FRAGMENT becomes "/moduleTemplate/route/TEMPLATE_DRAFT_FRAGMENT";
     * every constant below shares this start, so editing it moves all seven paths.
     */
    private static final String PREFIX = "/moduleTemplate/route/";

    /**
     * 模板分享页面
     */
    public static final String ACTIVITY_SHARE = PREFIX + "ACTIVITY_SHARE";

    /**
     * 草稿页
     */
    public static final String TEMPLATE_DRAFT_FRAGMENT = PREFIX + "TEMPLATE_DRAFT_FRAGMENT";

    /**
     * 模板分类页
     */
    public static final String TEMPLATE_CATEGORY_FRAGMENT = PREFIX + "TEMPLATE_CATEGORY_FRAGMENT";

    /**
     * 模板分类详情页
     */
    public static final String TEMPLATE_CATEGORY_ITEM_FRAGMENT = PREFIX + "TEMPLATE_CATEGORY_ITEM_FRAGMENT";

    /**
     * 裁剪图片
     */
    public static final String ACTIVITY_CROP_IMAGE = PREFIX + "ACTIVITY_CROP_IMAGE";

    /**
     * 同款剪辑
     */
    public static final String ACTIVITY_CUT_THE_SAME_TEMPLATE = PREFIX + "ACTIVITY_CUT_THE_SAME_TEMPLATE";

    /**
     * 同款剪辑预览页
     */
    public static final String ACTIVITY_CUT_THE_SAME_TEMPLATE_PREVIEW = PREFIX + "ACTIVITY_CUT_THE_SAME_TEMPLATE_PREVIEW";

}
