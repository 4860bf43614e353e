package com.soltevik.rucoycalculator;

public final class R {

    public static final class array {
        public static int atk_styles_array = 2130903040;
        public static int classes_array = 2130903041;
        public static int train_methods_array = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int purple_200 = 2131100408;
        public static int purple_500 = 2131100409;
        public static int purple_700 = 2131100410;
        public static int teal_200 = 2131100423;
        public static int teal_700 = 2131100424;
        public static int white = 2131100427;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int credits = 2131230850;
        public static int ic_dashboard_black_24dp = 2131230865;
        public static int ic_home_black_24dp = 2131230866;
        public static int ic_launcher_background = 2131230868;
        public static int ic_launcher_foreground = 2131230869;
        public static int ic_notifications_black_24dp = 2131230877;
        public static int priority_high = 2131230952;
        public static int ptrain = 2131230953;
        public static int skull = 2131230954;
        public static int skull_black = 2131230955;
        public static int skull_orange = 2131230956;
        public static int skull_red = 2131230957;
        public static int skull_white = 2131230958;
        public static int skull_yellow = 2131230959;
        public static int stat_info = 2131230960;
        public static int title = 2131230962;
        public static int train = 2131230965;

        private drawable() {
        }
    }

    public static final class id {
        public static int atkstylespinner = 2131296341;
        public static int baselevel = 2131296348;
        public static int baselevelLayout = 2131296349;
        public static int baselevelskull = 2131296350;
        public static int baselevelskulllabel = 2131296351;
        public static int blackskullimage = 2131296357;
        public static int blackskullvalue = 2131296358;
        public static int classspinner = 2131296382;
        public static int container = 2131296392;
        public static int credits_content = 2131296401;
        public static int critring = 2131296402;
        public static int defense = 2131296412;
        public static int defenseLayout = 2131296413;
        public static int github = 2131296474;
        public static int hours = 2131296489;
        public static int hoursLayout = 2131296490;
        public static int imageView = 2131296497;
        public static int mainstat = 2131296521;
        public static int mobMaxAtk = 2131296550;
        public static int mobMaxAtkLayout = 2131296551;
        public static int mobMinAtk = 2131296552;
        public static int mobMinAtkLayout = 2131296553;
        public static int mobile_navigation = 2131296554;
        public static int mobspinner = 2131296555;
        public static int nav_host_fragment_activity_main = 2131296588;
        public static int nav_view = 2131296590;
        public static int navigation_credits = 2131296597;
        public static int navigation_skull = 2131296599;
        public static int navigation_train = 2131296600;
        public static int orangeskullimage = 2131296629;
        public static int orangeskullvalue = 2131296630;
        public static int otherArmor = 2131296631;
        public static int otherArmorLayout = 2131296632;
        public static int play_store_plase_out_faq = 2131296648;
        public static int privacy = 2131296652;
        public static int rate = 2131296656;
        public static int redskullimage = 2131296659;
        public static int redskullvalue = 2131296660;
        public static int shieldArmor = 2131296695;
        public static int shieldArmorLayout = 2131296696;
        public static int showtutorial = 2131296701;
        public static int stat = 2131296729;
        public static int statLayout = 2131296730;
        public static int statgoal = 2131296731;
        public static int statgoalLayout = 2131296732;
        public static int str0 = 2131296736;
        public static int support_me = 2131296741;
        public static int tick = 2131296772;
        public static int tickLayout = 2131296773;
        public static int title = 2131296775;
        public static int trainstylespinner = 2131296782;
        public static int trainstylespinnerLayout = 2131296783;
        public static int weaponatk = 2131296810;
        public static int weaponatkLayout = 2131296811;
        public static int whiteskullimage = 2131296813;
        public static int whiteskullvalue = 2131296814;
        public static int yellowskullimage = 2131296823;
        public static int yellowskullvalue = 2131296824;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int credits = 2131492893;
        public static int skull = 2131492972;
        public static int train = 2131492974;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
        public static int icon = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int apptutorial_desc = 2131886110;
        public static int apptutorial_title = 2131886111;
        public static int armor = 2131886112;
        public static int auto_attack = 2131886113;
        public static int averagetime = 2131886114;
        public static int averagetime_def = 2131886115;
        public static int base_level = 2131886116;
        public static int can_not_get_oneshot = 2131886130;
        public static int can_not_hurt_you = 2131886131;
        public static int can_not_oneshot_1 = 2131886132;
        public static int can_not_oneshot_2 = 2131886133;
        public static int can_oneshot = 2131886134;
        public static int can_oneshot_1 = 2131886135;
        public static int credits_content = 2131886140;
        public static int damage = 2131886141;
        public static int damagetutorial_desc = 2131886142;
        public static int damagetutorial_title = 2131886143;
        public static int defense = 2131886144;
        public static int defense_level = 2131886145;
        public static int defensetutorial_desc = 2131886146;
        public static int defensetutorial_title = 2131886147;
        public static int defensetutorial_wip_desc = 2131886148;
        public static int distance = 2131886150;
        public static int dont_remind_me = 2131886151;
        public static int github = 2131886157;
        public static int high_def = 2131886159;
        public static int hours = 2131886160;
        public static int hp = 2131886161;
        public static int inXstats1 = 2131886163;
        public static int inXstats2 = 2131886164;
        public static int infotab_nodata_desc = 2131886165;
        public static int infotab_nodata_title = 2131886166;
        public static int levelexp1 = 2131886168;
        public static int levelexp2 = 2131886169;
        public static int levelexp3 = 2131886170;
        public static int low_def = 2131886171;
        public static int magic = 2131886188;
        public static int max_mob_atk = 2131886211;
        public static int maxcritdmg = 2131886212;
        public static int maxdmg1 = 2131886213;
        public static int maxdmg2 = 2131886214;
        public static int maxdmgauto = 2131886215;
        public static int melee = 2131886216;
        public static int min_mob_atk = 2131886217;
        public static int mindmg = 2131886218;
        public static int mindmgauto = 2131886219;
        public static int mob = 2131886220;
        public static int mp = 2131886221;
        public static int nextlevel1 = 2131886286;
        public static int nextlevel2 = 2131886287;
        public static int not_strong_enough = 2131886288;
        public static int not_strong_enough_crit = 2131886289;
        public static int offlineerror = 2131886290;
        public static int offlineinvalidinput = 2131886291;
        public static int offlinenewstat1 = 2131886292;
        public static int offlinenewstat2 = 2131886293;
        public static int offlineoutput1 = 2131886294;
        public static int offlineoutput2 = 2131886295;
        public static int offlineoutput3 = 2131886296;
        public static int offlineoutput4 = 2131886297;
        public static int offlineoutput5 = 2131886298;
        public static int offlinetutorial_desc = 2131886299;
        public static int offlinetutorial_title = 2131886300;
        public static int oneshot_consistency_1 = 2131886301;
        public static int oneshot_consistency_2 = 2131886302;
        public static int onlinetraintutorial_desc = 2131886303;
        public static int onlinetraintutorial_title = 2131886304;
        public static int other_armor = 2131886305;
        public static int other_armor_help = 2131886306;
        public static int playstore_phaseOut_dialog_content = 2131886312;
        public static int playstore_phaseOut_dialog_dismiss = 2131886313;
        public static int playstore_phaseOut_dialog_learnMore = 2131886314;
        public static int playstore_phaseOut_dialog_title = 2131886315;
        public static int playstore_phaseOut_faq_title = 2131886316;
        public static int popups_okbtn = 2131886317;
        public static int privacy = 2131886318;
        public static int prtain_switch = 2131886319;
        public static int ptraineffec1 = 2131886320;
        public static int ptraineffec2 = 2131886321;
        public static int ptraintutorial_desc = 2131886322;
        public static int ptraintutorial_title = 2131886323;
        public static int rate = 2131886324;
        public static int ratebackup = 2131886325;
        public static int shield_armor = 2131886330;
        public static int shield_armor_help = 2131886331;
        public static int skullGlost = 2131886334;
        public static int skullGneeded = 2131886335;
        public static int special_attack = 2131886336;
        public static int stat_goal = 2131886337;
        public static int stat_level = 2131886338;
        public static int statgoaltoolow = 2131886339;
        public static int support_me = 2131886341;
        public static int tick = 2131886342;
        public static int tickrate = 2131886343;
        public static int tickrate_help = 2131886344;
        public static int tickrate_tooltip = 2131886345;
        public static int title_credits = 2131886346;
        public static int title_ptrain = 2131886347;
        public static int title_skull = 2131886348;
        public static int title_train = 2131886349;
        public static int traineffec = 2131886350;
        public static int usecritring = 2131886351;
        public static int weapon_atk = 2131886352;
        public static int youcandeal = 2131886353;
        public static int youneednext1 = 2131886354;
        public static int youneednext2ptrain = 2131886355;
        public static int youneednext2train = 2131886356;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_RucoyCalculator = 2131952244;

        private style() {
        }
    }

    public static final class xml {
        public static int _generated_res_locale_config = 2132082688;
        public static int backup_rules = 2132082689;
        public static int data_extraction_rules = 2132082690;
        public static int locales_config = 2132082691;

        private xml() {
        }
    }

    private R() {
    }
}
