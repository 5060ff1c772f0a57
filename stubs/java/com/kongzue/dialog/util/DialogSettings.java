package com.kongzue.dialog.util;

/**
 * Stand-in for DialogV3's settings (not served): the style is kept, the dialogs are plain
 * AlertDialogs whatever it is.
 */
public class DialogSettings {
    public enum STYLE { STYLE_MATERIAL, STYLE_IOS }

    public static STYLE style = STYLE.STYLE_MATERIAL;

    public static void init() {
    }
}
