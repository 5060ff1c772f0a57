package com.torvato.module_hp_img_to_gif;

import standin.RouteStandInActivity;

/**
 * Stand-in for the image-to-GIF module's main screen (route /hpImgToGif/HpImgToGifMainActivity),
 * which is not part of this project: shows its name and what it was handed.
 */
public class HpImgToGifMainActivity extends RouteStandInActivity {
    @Override
    protected String screenName() {
        return "图片转GIF";
    }
}
