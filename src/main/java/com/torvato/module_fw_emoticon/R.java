package com.torvato.module_fw_emoticon;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int fullscreenBackgroundColor = 2130969321;

    public static int fullscreenTextColor = 2130969322;
  }

  public static final class color {
    private color() {}

    public static int black_overlay = 2131099699;

    public static int light_blue_600 = 2131099877;

    public static int light_blue_900 = 2131099878;

    public static int light_blue_A200 = 2131099879;

    public static int light_blue_A400 = 2131099880;
  }

  public static final class id {
    private id() {}

    public static int HotEmoticonList = 2131296270;

    public static int NewEmoticonList = 2131296275;

    public static int bannerContainer = 2131296395;

    public static int download = 2131296591;

    public static int fragment = 2131296659;

    public static int hotMore = 2131296692;

    public static int hotTab = 2131296693;

    public static int makeGif = 2131297456;

    public static int newMore = 2131297551;

    public static int newTab = 2131297552;

    public static int pic = 2131297630;

    public static int picToGif = 2131297631;

    public static int recyclerView = 2131297704;

    public static int title = 2131297935;

    public static int tv_fwtitle = 2131298062;

    public static int videoToGif = 2131298146;
  }

  public static final class layout {
    private layout() {}

    public static int activity_fw_emoticon_list = 2131492893;

    public static int fragment_fw_dt_emoticon = 2131492973;

    public static int fragment_fw_emoticon = 2131492974;

    public static int fragment_fw_emoticon_item = 2131492975;

    public static int fragment_fw_emoticon_list = 2131492976;

    public static int fragment_fw_make_emoticon = 2131492977;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int a_biaoqb_ben_4 = 2131689472;

    public static int a_biaoqingbao_ban_36 = 2131689476;

    public static int a_lcgl_ban_1 = 2131689483;

    public static int fw_emoticon_banner = 2131689566;

    public static int fw_emoticon_bqbzz_3 = 2131689567;

    public static int fw_emoticon_btn1 = 2131689568;

    public static int fw_emoticon_btn2 = 2131689569;

    public static int fw_emoticon_btn3 = 2131689570;

    public static int fw_emoticon_btn4 = 2131689571;

    public static int fw_emoticon_spzgif_1 = 2131689572;

    public static int fw_emoticon_sy_bn = 2131689573;

    public static int fw_emoticon_sy_bn2 = 2131689574;

    public static int fw_emoticon_tpzgif_2 = 2131689575;

    public static int fw_emoticon_txzz_4 = 2131689576;

    public static int fw_emoyicon_download = 2131689577;
  }

  public static final class string {
    private string() {}

    public static int dummy_button = 2131886198;

    public static int dummy_content = 2131886199;

    public static int hello_blank_fragment = 2131886212;
  }

  public static final class style {
    private style() {}

    public static int ThemeOverlay_Template_FullscreenContainer = 2131952474;

    public static int Widget_Theme_Template_ButtonBar_Fullscreen = 2131952864;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] FullscreenAttrs = { 2130969321, 2130969322 };

    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static int FullscreenAttrs_fullscreenTextColor = 1;
  }
}
