package com.RalraVex.ram;

public final class R {
    public static final class anim {
        public static final int push_left_in = 0x7f040000;
        public static final int push_left_out = 0x7f040001;
        public static final int push_right_in = 0x7f040002;
        public static final int push_right_out = 0x7f040003;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
    }
    public static final class drawable {
        public static final int ad_back = 0x7f020000;
        public static final int back = 0x7f020001;
        public static final int cancel = 0x7f020002;
        public static final int download_btn = 0x7f020003;
        public static final int ic_launcher = 0x7f020004;
        public static final int img1 = 0x7f020005;
        public static final int img2 = 0x7f020006;
        public static final int img3 = 0x7f020007;
        public static final int img4 = 0x7f020008;
        public static final int img5 = 0x7f020009;
        public static final int img6 = 0x7f02000a;
        public static final int img7 = 0x7f02000b;
        public static final int img8 = 0x7f02000c;
        public static final int new_loding = 0x7f02000d;
        public static final int next = 0x7f02000e;
        public static final int options = 0x7f02000f;
        public static final int pause = 0x7f020010;
        public static final int play = 0x7f020011;
        public static final int ram_icon = 0x7f020012;
        public static final int thumb = 0x7f020013;
        public static final int topcorner = 0x7f020014;
        public static final int topcornerlabel = 0x7f020015;
    }
    public static final class id {
        public static final int audioclipname = 0x7f0a0003;
        public static final int back = 0x7f0a0006;
        public static final int btnExit = 0x7f0a0011;
        public static final int btnInstall = 0x7f0a0012;
        public static final int close = 0x7f0a0018;
        public static final int closedialog = 0x7f0a0016;
        public static final int imageViewAd = 0x7f0a000b;
        public static final int lblDiscription = 0x7f0a0010;
        public static final int lblName = 0x7f0a0013;
        public static final int linearBottom = 0x7f0a000d;
        public static final int linearName = 0x7f0a000e;
        public static final int linearTop = 0x7f0a000f;
        public static final int linearimage = 0x7f0a000a;
        public static final int mainlayout = 0x7f0a0000;
        public static final int nevershowagain = 0x7f0a0015;
        public static final int next = 0x7f0a0007;
        public static final int options = 0x7f0a0004;
        public static final int play = 0x7f0a0005;
        public static final int relativeAd = 0x7f0a0009;
        public static final int scroll = 0x7f0a000c;
        public static final int startAppBanner = 0x7f0a0008;
        public static final int textView1 = 0x7f0a0014;
        public static final int textView2 = 0x7f0a0017;
        public static final int transparentlayout = 0x7f0a0002;
        public static final int viewflipper = 0x7f0a0001;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int startdialog = 0x7f030001;
        public static final int timer = 0x7f030002;
    }
    public static final class menu {
        public static final int optionsmenu = 0x7f090000;
    }
    public static final class raw {
        public static final int song1 = 0x7f050000;
        public static final int song2 = 0x7f050001;
        public static final int song3 = 0x7f050002;
        public static final int song4 = 0x7f050003;
        public static final int song5 = 0x7f050004;
        public static final int song6 = 0x7f050005;
        public static final int song7 = 0x7f050006;
        public static final int song8 = 0x7f050007;
    }
    public static final class string {
        public static final int ExitPageURL = 0x7f070003;
        public static final int action_settings = 0x7f070001;
        public static final int app_name = 0x7f070000;
        public static final int hello_world = 0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
    }
}
