/*
 * Route paths for four pages, each made of the prefix and the constant's name.
 */
package com.zaltabex.module_route;

public class SheyingModuleRoute {

    private static final String PREFIX = "/sheying/route/";

    /**
     * Example: this value is "/sheying/route/PAGE_TWO".
     */
    public static final String PAGE_TWO = PREFIX + "PAGE_TWO";
    public static final String PAGE_THREE = PREFIX + "PAGE_THREE";
    public static final String PAGE_FOUR = PREFIX + "PAGE_FOUR";
    public static final String PAGE_VIDEO_LIST = PREFIX + "PAGE_VIDEO_LIST";

}
