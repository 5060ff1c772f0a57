/*
 * Read-only holder of oss_id; with no setter, getOss_id returns null unless reflection fills the
 * field.
 */
package com.torvato.module_fw_emoticon.model;

/**
 * One emoticon of the asset lists: oss_id names its image on the material server.
 */
public class EmoticonInfo {
    private String oss_id;

    public String getOss_id() {
        return oss_id;
    }
}
