package com.torvato.module_hp_video_to_gif;

import standin.RouteStandInActivity;

/**
 * Stand-in for the video-to-GIF module's main screen (route /hpVideoToGif/HpVideoToGifMainActivity),
 * which is not part of this project: shows its name and what it was handed.
 */
public class HpVideoToGifMainActivity extends RouteStandInActivity {
    @Override
    protected String screenName() {
        return "视频转GIF";
    }
}
