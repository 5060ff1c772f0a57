package com.kongzue.dialog.util;

/**
 * Stand-in for DialogV3's dialog base (not served): what a button listener is handed.
 */
public abstract class BaseDialog {
    public abstract void doDismiss();
}
