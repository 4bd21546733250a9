package zz.ggai.ydzs;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int b333 = 2131034141;
        public static final int backM = 2131034142;
        public static final int black = 2131034147;
        public static final int dYellow = 2131034173;
        public static final int dmColor = 2131034216;
        public static final int f5 = 2131034219;
        public static final int heiText = 2131034222;
        public static final int mColor = 2131034225;
        public static final int purple_200 = 2131034326;
        public static final int purple_500 = 2131034327;
        public static final int purple_700 = 2131034328;
        public static final int teal_200 = 2131034385;
        public static final int teal_700 = 2131034386;
        public static final int txt_gray = 2131034391;
        public static final int white = 2131034394;

        private color() {
        }
    }

    public static final class drawable {
        public static final int act_ret_black = 2131165270;
        public static final int back_first_but = 2131165273;
        public static final int back_white_raduis = 2131165274;
        public static final int def = 2131165285;
        public static final int dk_hs_icon_back = 2131165291;
        public static final int h_dccj = 2131165293;
        public static final int h_hsjl = 2131165294;
        public static final int h_top_r_pb = 2131165295;
        public static final int h_xyzp = 2131165296;
        public static final int home_go_lxj_but = 2131165297;
        public static final int home_ischeck = 2131165298;
        public static final int home_today_sj_icon = 2131165299;
        public static final int home_uncheck = 2131165300;
        public static final int hs_dhs = 2131165301;
        public static final int hs_dk_back_ym = 2131165302;
        public static final int hs_yhs = 2131165303;
        public static final int ic_launcher_background = 2131165306;
        public static final int ic_launcher_foreground = 2131165307;
        public static final int mb_cj_mb = 2131165332;
        public static final int me_ischeck = 2131165333;
        public static final int me_mbbs_icon = 2131165334;
        public static final int me_right_ret = 2131165335;
        public static final int me_setting_icon = 2131165336;
        public static final int me_top_back_img = 2131165337;
        public static final int me_uncheck = 2131165338;
        public static final int me_yhfk_icon = 2131165339;
        public static final int select_bottom_nac_one = 2131165402;
        public static final int select_bottom_nac_tc = 2131165403;
        public static final int select_bottom_nac_three = 2131165404;
        public static final int zp_back_all = 2131165410;
        public static final int zp_bottom_back = 2131165411;
        public static final int zp_jb_num_back = 2131165412;
        public static final int zp_l_m = 2131165413;
        public static final int zp_top_back_djs = 2131165414;
        public static final int zp_w_m = 2131165415;
        public static final int zp_zz = 2131165416;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btCancel = 2131230831;
        public static final int btOk = 2131230832;
        public static final int center_home_card_layout = 2131230838;
        public static final int cj_zp_nz_view = 2131230853;
        public static final int cj_zp_zz_view = 2131230854;
        public static final int constraintLayout = 2131230864;
        public static final int dhs_icon = 2131230891;
        public static final int dialogText = 2131230892;
        public static final int dkHsBut = 2131230904;
        public static final int drinkWStutus = 2131230914;
        public static final int go_account_layout = 2131230947;
        public static final int history_top_bar = 2131230964;
        public static final int home = 2131230965;
        public static final int homeTopBar = 2131230967;
        public static final int hsDkList = 2131230971;
        public static final int hs_tit_text = 2131230972;
        public static final int jb_ye_text_but = 2131231005;
        public static final int left_text = 2131231014;
        public static final int line1 = 2131231016;
        public static final int line2 = 2131231017;
        public static final int list_view = 2131231023;
        public static final int ls_jl_layout = 2131231030;
        public static final int lxjBut = 2131231031;
        public static final int mBottomNav = 2131231032;
        public static final int mContainerView = 2131231033;
        public static final int main3 = 2131231034;
        public static final int mb_bs_But = 2131231057;
        public static final int mb_yhxy_But = 2131231058;
        public static final int meIconAndOtherLayout = 2131231059;
        public static final int meTopBack = 2131231060;
        public static final int meUserIcon = 2131231061;
        public static final int me_yszc_but = 2131231062;
        public static final int myWeb = 2131231100;
        public static final int pbProgressBar = 2131231135;
        public static final int pp_logo_layout = 2131231147;
        public static final int retDrinkW = 2131231211;
        public static final int retXyZp = 2131231212;
        public static final int right_text = 2131231218;
        public static final int rvList = 2131231222;
        public static final int setNav = 2131231246;
        public static final int setXyZp = 2131231247;
        public static final int text = 2131231305;
        public static final int tit = 2131231324;
        public static final int top = 2131231329;
        public static final int top2 = 2131231330;
        public static final int topBar = 2131231331;
        public static final int topMeSBar = 2131231332;
        public static final int topOneLayout = 2131231333;
        public static final int topTitText = 2131231335;
        public static final int ty = 2131231350;
        public static final int userGlNumText = 2131231360;
        public static final int userTdScText = 2131231361;
        public static final int userXhNlText = 2131231362;
        public static final int userYdBsText = 2131231363;
        public static final int user_nick_name = 2131231364;
        public static final int water_jk_layout = 2131231376;
        public static final int water_tit_text = 2131231377;
        public static final int water_top_text = 2131231378;
        public static final int webPro = 2131231379;
        public static final int xyZpStutus = 2131231389;
        public static final int xy_dzp_layout = 2131231390;
        public static final int xy_dzp_tit = 2131231391;
        public static final int xy_zp_scroll = 2131231392;
        public static final int yhs_icon = 2131231394;
        public static final int zBty = 2131231395;
        public static final int zp_dj_time_text = 2131231397;
        public static final int zp_go = 2131231398;
        public static final int zp_gz_text = 2131231399;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_history_step = 2131427356;
        public static final int activity_hwater = 2131427357;
        public static final int activity_main = 2131427358;
        public static final int activity_web = 2131427359;
        public static final int activity_welcom = 2131427360;
        public static final int activity_zp_xy = 2131427361;
        public static final int first_dialog = 2131427383;
        public static final int fragment_home = 2131427384;
        public static final int fragment_me = 2131427385;
        public static final int item_his_list_v = 2131427386;
        public static final int item_water_top_jk = 2131427387;
        public static final int wheel_list = 2131427469;
        public static final int wheel_list_item = 2131427470;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigate_main = 2131492864;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;
        public static final int start_icon = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689499;
        public static final int firstDialogText = 2131689517;
        public static final int firstDialogTit = 2131689518;
        public static final int ty = 2131689597;
        public static final int zbty = 2131689599;
        public static final int zp_hd_gz_text = 2131689600;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131755019;
        public static final int DialogTheme = 2131755249;
        public static final int Theme_Ydzs = 2131755559;
        public static final int line = 2131755816;
        public static final int style_dialog = 2131755818;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
