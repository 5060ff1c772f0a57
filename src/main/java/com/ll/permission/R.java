package com.ll.permission;

public final class R {
    private R() {
    }

    public static final class color {
        public static int dialog_bg_color = 2131099795;
        public static int dialog_cancel_color = 2131099796;
        public static int dialog_title_color = 2131099797;

        private color() {
        }
    }

    public static final class drawable {
        public static int dialog_bg = 2131230934;
        public static int dialog_bg_dark = 2131230935;
        public static int icon_calendar = 2131230988;
        public static int icon_camera = 2131230989;
        public static int icon_microphone = 2131230992;
        public static int icon_orientation = 2131230994;
        public static int icon_photoalbum = 2131230995;
        public static int icon_sensor = 2131230997;
        public static int icon_shutdown_01 = 2131230998;
        public static int icon_store = 2131230999;
        public static int icon_telephone = 2131231000;
        public static int shape_cancel_btn_bg = 2131231529;
        public static int shape_confirm_btn_bg = 2131231533;
        public static int shape_icon_bg = 2131231539;

        private drawable() {
        }
    }

    public static final class id {
        public static int dialogRoot = 2131296574;
        public static int ivClose = 2131296751;
        public static int ivIcon = 2131296759;
        public static int rlContent = 2131297729;
        public static int tvCancel = 2131297997;
        public static int tvConfirm = 2131297999;
        public static int tvContent = 2131298000;
        public static int tvTitle = 2131298035;
        public static int tvTop = 2131298039;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_permission_preview = 2131492957;

        private layout() {
        }
    }

    public static final class style {
        public static int StyleBaseDialog = 2131952122;

        private style() {
        }
    }
}
