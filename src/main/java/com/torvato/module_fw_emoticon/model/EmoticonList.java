/*
 * Read-only pair of a title and a list of EmoticonInfo; with no setters, both getters return null
 * unless reflection fills the fields.
 */
package com.torvato.module_fw_emoticon.model;

import java.util.List;

/**
 * One emoticon set of emoticonList.json: its title and its emoticons.
 */
public class EmoticonList {
    private String title;
    private List<EmoticonInfo> sub;

    public String getTitle() {
        return title;
    }

    public List<EmoticonInfo> getSub() {
        return sub;
    }
}
