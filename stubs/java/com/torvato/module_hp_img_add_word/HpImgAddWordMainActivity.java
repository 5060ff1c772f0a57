package com.torvato.module_hp_img_add_word;

import standin.RouteStandInActivity;

/**
 * Stand-in for the add-words-to-image module's main screen (route
 * /hpImgAddWord/HpImgAddWordMainActivity), which is not part of this project: shows its name and
 * what it was handed (imgPath, the oss_id of a template, when opened from one).
 */
public class HpImgAddWordMainActivity extends RouteStandInActivity {
    @Override
    protected String screenName() {
        return "图片加字";
    }
}
