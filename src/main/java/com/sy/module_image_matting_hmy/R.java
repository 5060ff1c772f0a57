package com.sy.module_image_matting_hmy;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int module_imgmatting_bg_gradient = 2131231289;
        public static int module_imgmatting_contrast_selector = 2131231290;
        public static int module_imgmatting_edit_circle19 = 2131231291;
        public static int module_imgmatting_edit_progress = 2131231292;
        public static int module_imgmatting_export_selector = 2131231293;
        public static int module_imgmatting_redo_selector = 2131231294;
        public static int module_imgmatting_refresh_selector = 2131231295;
        public static int module_imgmatting_shape_cut_item_bg = 2131231296;
        public static int module_imgmatting_shape_round16 = 2131231297;
        public static int module_imgmatting_shape_round20 = 2131231298;
        public static int module_imgmatting_shape_round6 = 2131231299;
        public static int module_imgmatting_undo_selector = 2131231300;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomContainer = 2131296412;
        public static int btnBack = 2131296447;
        public static int btnContrast = 2131296449;
        public static int btnExport = 2131296450;
        public static int btnMore = 2131296452;
        public static int btnNext = 2131296453;
        public static int btnRedo = 2131296456;
        public static int btnRefresh = 2131296457;
        public static int btnSave = 2131296459;
        public static int btnUndo = 2131296460;
        public static int btnWechat = 2131296462;
        public static int btnWechatCircle = 2131296463;
        public static int cutView = 2131296553;
        public static int flowBottom = 2131296653;
        public static int ivBg = 2131296743;
        public static int ivBottomBar = 2131296744;
        public static int ivClose = 2131296751;
        public static int ivConfirm = 2131296753;
        public static int ivCutCover = 2131296755;
        public static int ivIcon = 2131296759;
        public static int ivThumb = 2131296774;
        public static int mattPreviewBanner = 2131297483;
        public static int mattingProgress = 2131297484;
        public static int myActionBar = 2131297535;
        public static int photoEditView = 2131297627;
        public static int rclBannerTag = 2131297699;
        public static int rclMatting = 2131297700;
        public static int rlActionContainer = 2131297728;
        public static int rvActionListView = 2131297739;
        public static int rvCutDataView = 2131297742;
        public static int seekBar = 2131297778;
        public static int toolbar = 2131297946;
        public static int tvActionName = 2131297992;
        public static int tvName = 2131298014;
        public static int tvShareTitle = 2131298024;
        public static int tvTitle = 2131298035;
        public static int vSelectStatus = 2131298141;

        private id() {
        }
    }

    public static final class layout {
        public static int module_imgmatting_activity = 2131493217;
        public static int module_imgmatting_activity_multi = 2131493218;
        public static int module_imgmatting_activity_multi_tip = 2131493219;
        public static int module_imgmatting_activity_share = 2131493220;
        public static int module_imgmatting_base_action_view_layout = 2131493221;
        public static int module_imgmatting_cut_setting_layout = 2131493222;
        public static int module_imgmatting_item_action_type_layout = 2131493223;
        public static int module_imgmatting_item_cut_layout = 2131493224;
        public static int module_imgmatting_item_multi = 2131493225;
        public static int module_imgmatting_item_multi_tip = 2131493226;
        public static int module_imgmatting_paint_setting_layout = 2131493227;
        public static int module_vivid_activity_tip = 2131493251;
        public static int module_vivid_item_tip = 2131493252;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int module_imgmatting_icon_affirm = 2131689733;
        public static int module_imgmatting_icon_afterrepair = 2131689734;
        public static int module_imgmatting_icon_background = 2131689735;
        public static int module_imgmatting_icon_beforerepair = 2131689736;
        public static int module_imgmatting_icon_circlefriends_01 = 2131689737;
        public static int module_imgmatting_icon_close = 2131689738;
        public static int module_imgmatting_icon_contrast_01 = 2131689739;
        public static int module_imgmatting_icon_contrast_02 = 2131689740;
        public static int module_imgmatting_icon_cutting_01 = 2131689741;
        public static int module_imgmatting_icon_cutting_12 = 2131689742;
        public static int module_imgmatting_icon_cutting_13 = 2131689743;
        public static int module_imgmatting_icon_cutting_23 = 2131689744;
        public static int module_imgmatting_icon_cutting_free = 2131689745;
        public static int module_imgmatting_icon_cutting_original = 2131689746;
        public static int module_imgmatting_icon_divider = 2131689747;
        public static int module_imgmatting_icon_erase = 2131689748;
        public static int module_imgmatting_icon_export_nor = 2131689749;
        public static int module_imgmatting_icon_export_sel = 2131689750;
        public static int module_imgmatting_icon_homepage = 2131689751;
        public static int module_imgmatting_icon_icon_clipping = 2131689752;
        public static int module_imgmatting_icon_icon_stroke = 2131689753;
        public static int module_imgmatting_icon_last_nor = 2131689754;
        public static int module_imgmatting_icon_last_sel = 2131689755;
        public static int module_imgmatting_icon_manual_01 = 2131689756;
        public static int module_imgmatting_icon_more_01 = 2131689757;
        public static int module_imgmatting_icon_next_nor = 2131689758;
        public static int module_imgmatting_icon_next_sel = 2131689759;
        public static int module_imgmatting_icon_refresh_01 = 2131689760;
        public static int module_imgmatting_icon_refresh_02 = 2131689761;
        public static int module_imgmatting_icon_return = 2131689762;
        public static int module_imgmatting_icon_shutdown_01 = 2131689763;
        public static int module_imgmatting_icon_sliding = 2131689764;
        public static int module_imgmatting_icon_smart = 2131689765;
        public static int module_imgmatting_icon_wechat_01 = 2131689766;
        public static int module_imgmatting_icon_yuhua = 2131689767;
        public static int module_imgmatting_img_example_01 = 2131689768;
        public static int module_imgmatting_img_example_02 = 2131689769;
        public static int module_imgmatting_img_example_03 = 2131689770;
        public static int module_imgmatting_pic_afterrepair_01 = 2131689771;
        public static int module_imgmatting_pic_afterrepair_02 = 2131689772;
        public static int module_imgmatting_pic_afterrepair_03 = 2131689773;
        public static int module_imgmatting_pic_beforerepair_01 = 2131689774;
        public static int module_imgmatting_pic_beforerepair_02 = 2131689775;
        public static int module_imgmatting_pic_beforerepair_03 = 2131689776;

        public static int module_vivid_icon_afterrepair = 2131689852;
        public static int module_vivid_icon_b1_021 = 2131689853;
        public static int module_vivid_icon_b2_021 = 2131689854;
        public static int module_vivid_icon_b_021 = 2131689855;
        public static int module_vivid_icon_beforerepair = 2131689856;
        public static int module_vivid_icon_f1_021 = 2131689857;
        public static int module_vivid_icon_f2_021 = 2131689858;
        public static int module_vivid_icon_f_021 = 2131689859;
        public static int module_vivid_icon_sliding = 2131689860;

        private mipmap() {
        }
    }

    public static final class style {
        public static int module_imgmatting_style_blr_round12 = 2131952890;
        public static int module_imgmatting_style_round12 = 2131952891;

        private style() {
        }
    }
}
