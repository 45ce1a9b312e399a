package com.peldato.wednesday;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bck_dialog = 2131230973;
        public static final int btn_back = 2131230974;
        public static final int btn_download = 2131230979;
        public static final int btn_fav_add = 2131230980;
        public static final int btn_fav_added = 2131230981;
        public static final int btn_menu = 2131230982;
        public static final int btn_set = 2131230987;
        public static final int dialog_backround = 2131231019;
        public static final int fovorites_icon = 2131231020;
        public static final int heart_icon = 2131231023;
        public static final int ic_launcher_background = 2131231027;
        public static final int ic_menu_camera = 2131231031;
        public static final int ic_menu_gallery = 2131231032;
        public static final int ic_menu_slideshow = 2131231033;
        public static final int ic_stat_name = 2131231039;
        public static final int icon_heart = 2131231040;
        public static final int loader_bck = 2131231041;
        public static final int menu_bck = 2131231195;
        public static final int placeholder = 2131231246;
        public static final int privacy = 2131231247;
        public static final int progress = 2131231248;
        public static final int rate_icon = 2131231249;
        public static final int side_nav_bar = 2131231250;
        public static final int wallpaper_icon = 2131231410;
        public static final int wed_1 = 2131231411;
        public static final int wed_10 = 2131231412;
        public static final int wed_11 = 2131231413;
        public static final int wed_12 = 2131231414;
        public static final int wed_13 = 2131231415;
        public static final int wed_14 = 2131231416;
        public static final int wed_15 = 2131231417;
        public static final int wed_16 = 2131231418;
        public static final int wed_17 = 2131231419;
        public static final int wed_18 = 2131231420;
        public static final int wed_19 = 2131231421;
        public static final int wed_2 = 2131231422;
        public static final int wed_20 = 2131231423;
        public static final int wed_21 = 2131231424;
        public static final int wed_22 = 2131231425;
        public static final int wed_23 = 2131231426;
        public static final int wed_24 = 2131231427;
        public static final int wed_25 = 2131231428;
        public static final int wed_26 = 2131231429;
        public static final int wed_27 = 2131231430;
        public static final int wed_28 = 2131231431;
        public static final int wed_29 = 2131231432;
        public static final int wed_3 = 2131231433;
        public static final int wed_30 = 2131231434;
        public static final int wed_31 = 2131231435;
        public static final int wed_32 = 2131231436;
        public static final int wed_33 = 2131231437;
        public static final int wed_34 = 2131231438;
        public static final int wed_35 = 2131231439;
        public static final int wed_36 = 2131231440;
        public static final int wed_37 = 2131231441;
        public static final int wed_38 = 2131231442;
        public static final int wed_39 = 2131231443;
        public static final int wed_4 = 2131231444;
        public static final int wed_40 = 2131231445;
        public static final int wed_41 = 2131231446;
        public static final int wed_42 = 2131231447;
        public static final int wed_43 = 2131231448;
        public static final int wed_44 = 2131231449;
        public static final int wed_45 = 2131231450;
        public static final int wed_46 = 2131231451;
        public static final int wed_47 = 2131231452;
        public static final int wed_48 = 2131231453;
        public static final int wed_49 = 2131231454;
        public static final int wed_5 = 2131231455;
        public static final int wed_50 = 2131231456;
        public static final int wed_51 = 2131231457;
        public static final int wed_52 = 2131231458;
        public static final int wed_53 = 2131231459;
        public static final int wed_54 = 2131231460;
        public static final int wed_55 = 2131231461;
        public static final int wed_56 = 2131231462;
        public static final int wed_57 = 2131231463;
        public static final int wed_58 = 2131231464;
        public static final int wed_59 = 2131231465;
        public static final int wed_6 = 2131231466;
        public static final int wed_60 = 2131231467;
        public static final int wed_7 = 2131231468;
        public static final int wed_8 = 2131231469;
        public static final int wed_9 = 2131231470;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adView = 2131361876;
        public static final int app_bar_main = 2131361936;
        public static final int app_name = 2131361937;
        public static final int background = 2131361963;
        public static final int btnBack = 2131361984;
        public static final int btnHomescreen = 2131361985;
        public static final int btnMenuOpen = 2131361987;
        public static final int btn_accept = 2131361988;
        public static final int btn_disable_personalized_ads = 2131361989;
        public static final int btn_favorites = 2131361990;
        public static final int btn_more_options = 2131361991;
        public static final int btn_privacy = 2131361992;
        public static final int btn_rateus = 2131361993;
        public static final int btn_terms_of_use = 2131361994;
        public static final int btn_wall = 2131361995;
        public static final int btnlock = 2131361996;
        public static final int download = 2131362074;
        public static final int drawer_layout = 2131362083;
        public static final int empty = 2131362093;
        public static final int gdpr = 2131362129;
        public static final int guideline2 = 2131362140;
        public static final int guideline3 = 2131362141;
        public static final int guideline4 = 2131362142;
        public static final int guideline5 = 2131362143;
        public static final int include = 2131362161;
        public static final int inflated_gdpr = 2131362164;
        public static final int inflated_more_options = 2131362165;
        public static final int inflated_normal = 2131362166;
        public static final int isFavourite = 2131362173;
        public static final int layer = 2131362180;
        public static final int mobile_navigation = 2131362380;
        public static final int more_options = 2131362387;
        public static final int nav_fav = 2131362420;
        public static final int nav_favorites = 2131362421;
        public static final int nav_host_fragment_content_main = 2131362423;
        public static final int nav_view = 2131362424;
        public static final int nav_wall = 2131362425;
        public static final int nav_wallpaper = 2131362426;
        public static final int normal = 2131362440;
        public static final int preloader = 2131362470;
        public static final int progress = 2131362472;
        public static final int save = 2131362494;
        public static final int set = 2131362518;
        public static final int subtitle = 2131362566;
        public static final int tip = 2131362603;
        public static final int title = 2131362604;
        public static final int wall = 2131362910;
        public static final int wallList = 2131362911;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_loader = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_wallpaper = 2131558430;
        public static final int app_bar_main = 2131558431;
        public static final int content_main = 2131558451;
        public static final int dialog_sets = 2131558470;
        public static final int fragment_favorites = 2131558471;
        public static final int fragment_wallpaper = 2131558472;
        public static final int nav_header_main = 2131558577;
        public static final int piece_gdpr = 2131558593;
        public static final int piece_more_options = 2131558594;
        public static final int piece_normal_loading = 2131558595;
        public static final int wallpaperlist = 2131558693;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int Theme_Wednesday_AppBarOverlay = 2132083322;
        public static final int Theme_Wednesday_Loader = 2132083323;
        public static final int Theme_Wednesday_Main = 2132083324;
        public static final int Theme_Wednesday_PopupOverlay = 2132083325;

        private style() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131689472;

        private menu() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int provider_paths = 2132213763;
        public static final int remote_config_defaults = 2132213764;

        private xml() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int fab_margin = 2131165380;
        public static final int nav_header_height = 2131165844;
        public static final int nav_header_vertical_spacing = 2131165845;

        private dimen() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class color {
        public static final int black = 2131099705;
        public static final int load = 2131099781;
        public static final int purple_200 = 2131100337;
        public static final int purple_500 = 2131100338;
        public static final int purple_700 = 2131100339;
        public static final int teal_200 = 2131100353;
        public static final int teal_700 = 2131100354;
        public static final int white = 2131100412;

        private color() {
        }
    }

    public static final class raw {
        public static final int cas_settings29y = 2131951616;

        private raw() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903042;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903043;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903044;
        public static final int preloaded_fonts = 2130903045;

        private array() {
        }
    }

    public static final class font {
        public static final int roboto = 2131296256;

        private font() {
        }
    }

    public static final class string {
        public static final int action_settings = 2132017179;
        public static final int app_id = 2132017236;
        public static final int app_name = 2132017237;
        public static final int bnt_more_options = 2132017242;
        public static final int bnt_terms = 2132017243;
        public static final int btn_accept = 2132017250;
        public static final int btn_do_not_show_personalized_ads = 2132017251;
        public static final int btn_privacy = 2132017252;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017277;
        public static final int default_web_client_id = 2132017299;
        public static final int gcm_defaultSenderId = 2132017341;
        public static final int gdpr_description = 2132017342;
        public static final int google_api_key = 2132017344;
        public static final int google_app_id = 2132017345;
        public static final int google_crash_reporting_api_key = 2132017346;
        public static final int google_storage_bucket = 2132017347;
        public static final int menu_gallery = 2132017408;
        public static final int menu_home = 2132017409;
        public static final int menu_slideshow = 2132017410;
        public static final int nav_header_desc = 2132017469;
        public static final int nav_header_subtitle = 2132017470;
        public static final int nav_header_title = 2132017471;
        public static final int navigation_drawer_close = 2132017472;
        public static final int navigation_drawer_open = 2132017473;
        public static final int privacy_policy_link = 2132017490;
        public static final int project_id = 2132017491;
        public static final int read_out_privacy_policy_and_terms_of_use = 2132017495;
        public static final int terms_of_use_link = 2132017515;
        public static final int welcome = 2132017657;

        private string() {
        }
    }
}
