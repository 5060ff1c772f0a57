/*
 * Holds one route path: the prefix "/pciedit/route/" plus the constant's name.
 */
package com.zaltabex.module_route;

public class PiceditModuleRoute {

    private static final String PREFIX = "/pciedit/route/";

    public static final String PICEDITHOME_ACTIVITY = PREFIX + "PICEDITHOME_ACTIVITY";
}
