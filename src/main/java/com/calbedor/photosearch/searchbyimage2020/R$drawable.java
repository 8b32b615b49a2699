package com.calbedor.photosearch.searchbyimage2020;

/**
 * Each field holds a drawable resource id. ImageView.setImageResource takes the id as it is, while
 * setImageDrawable needs the Drawable resolved first, for example with ContextCompat.getDrawable.
 * The fields are static and non-final, so they are read at run time and cannot be switch labels.
 */
public final class R$drawable {
    /**
     * Names made of letters and hex digits are keys as they stand and must be written exactly.
     * ab80515bda344c619d86ea277daf776d (2131165253) and pb80515bda344c619d86ea277daf776d
     * (2131165895) differ only in the first character. They are separate entries with separate
     * ids.
     */
    public static int ab80515bda344c619d86ea277daf776d = 2131165253;
    public static int ba507ccafd7740fdbc7f09b3578a209f = 2131165388;
    public static int bg_ad_button = 2131165390;
    public static int bg_ad_button_home = 2131165392;
    public static int bg_ad_button_medium = 2131165393;
    public static int bg_ad_card = 2131165394;
    public static int bg_ad_content = 2131165395;
    public static int bg_ad_exit = 2131165396;
    public static int bg_ad_exit_button = 2131165397;
    public static int bg_ad_icon = 2131165398;
    public static int bg_ad_label = 2131165399;
    public static int bg_ad_loading = 2131165400;
    public static int bg_border = 2131165402;
    public static int bg_button_billing_continue = 2131165404;
    public static int bg_button_billing_splash = 2131165405;
    public static int bg_button_cancel = 2131165406;
    public static int bg_button_no = 2131165407;
    public static int bg_button_premium_me = 2131165408;
    public static int bg_button_start_policy = 2131165409;
    public static int bg_button_sub_splash_active = 2131165410;
    public static int bg_button_sub_splash_lifetime = 2131165411;
    public static int bg_button_sub_splash_monthly = 2131165412;
    public static int bg_button_sub_splash_normal = 2131165413;
    public static int bg_button_sub_splash_yearly = 2131165414;
    public static int bg_button_upgrade = 2131165415;
    public static int bg_button_upgrade_flash_sale = 2131165416;
    public static int bg_button_upgrade_me = 2131165417;
    public static int bg_button_watch_ads_yes = 2131165418;
    public static int bg_button_yes = 2131165419;
    public static int bg_circle_01 = 2131165420;
    public static int bg_close_billing = 2131165423;
    public static int bg_color_policy = 2131165424;
    public static int bg_color_policy_how = 2131165425;
    public static int bg_color_timeline = 2131165426;
    public static int bg_dialog = 2131165427;
    public static int bg_dialog_reward_offer = 2131165428;
    public static int bg_feature_me = 2131165429;
    public static int bg_history_nomirror = 2131165436;
    public static int bg_sub_desc_01 = 2131165444;
    public static int bg_sub_desc_02 = 2131165445;
    public static int bg_sub_desc_03 = 2131165446;
    public static int bg_sub_desc_04 = 2131165447;
    public static int bg_sub_desc_05 = 2131165448;
    public static int bg_sub_flash_sale = 2131165449;
    public static int bg_sub_notification_1 = 2131165450;
    public static int bg_sub_notification_2 = 2131165451;
    public static int bg_sub_notification_3 = 2131165452;
    public static int bg_sub_offer = 2131165453;
    public static int bg_sub_offer_buy = 2131165454;
    public static int bg_sub_option_01 = 2131165455;
    public static int bg_sub_option_02 = 2131165456;
    public static int bg_sub_yearly = 2131165457;
    /**
     * cf38c596d3b243d19aeb2670d193997b (2131165470) and lf38c596d3b243d19aeb2670d193997b
     * (2131165650) share all but the first character. A slip in that character still compiles and
     * silently selects the other drawable.
     */
    public static int cd7622a8da9643d7ab64fc8a33e27fbc = 2131165468;
    public static int ce6b547a19414e72bf2b6757742dfa7e = 2131165469;
    public static int cf38c596d3b243d19aeb2670d193997b = 2131165470;
    public static int close_sub_offer = 2131165471;
    public static int d01d77afe9084f8384a2291cea48d460 = 2131165496;
    public static int de8ab62029df452d8699c79a6f4a4be6 = 2131165497;
    public static int e50fab30191a40bd853b5000688e28c2 = 2131165503;
    public static int ef3dd58a44cf48f1b9641487b59bf209 = 2131165504;
    public static int f222c74188a74b3cb2f743cce56ebead = 2131165505;
    public static int f43feaf5a58d4bdb9efae06071232f13 = 2131165506;
    public static int h100901478f64674922def9a100ea2b1 = 2131165529;
    public static int hu = 2131165530;
    public static int hx = 2131165531;
    public static int ic_ads_home = 2131165534;
    public static int ic_back = 2131165537;
    public static int ic_baseline_check_24 = 2131165538;
    public static int ic_baseline_content_paste_24 = 2131165539;
    public static int ic_baseline_notifications_none_24 = 2131165540;
    public static int ic_baseline_share_24 = 2131165541;
    public static int ic_best_offer = 2131165542;
    public static int ic_best_offer_yearly = 2131165543;
    public static int ic_camera = 2131165551;
    public static int ic_checked = 2131165552;
    public static int ic_checked_sub = 2131165553;
    public static int ic_choose_photo = 2131165554;
    public static int ic_close = 2131165557;
    public static int ic_close_square_icon_close_faded = 2131165560;
    public static int ic_crop = 2131165561;
    public static int ic_feature_desc = 2131165564;
    public static int ic_gallery = 2131165565;
    public static int ic_game = 2131165566;
    public static int ic_home = 2131165570;
    public static int ic_language = 2131165574;
    public static int ic_link = 2131165575;
    public static int ic_me_feedback = 2131165579;
    public static int ic_me_no_ads = 2131165580;
    public static int ic_me_rate = 2131165581;
    public static int ic_move = 2131165582;
    public static int ic_no_internet = 2131165589;
    public static int ic_notification = 2131165591;
    public static int ic_outline_contact_mail_24 = 2131165592;
    public static int ic_outline_privacy_tip_24 = 2131165593;
    public static int ic_outline_wand_stars_24 = 2131165594;
    public static int ic_page_activated = 2131165595;
    public static int ic_page_disabled = 2131165596;
    public static int ic_paste = 2131165597;
    public static int ic_play_game = 2131165598;
    public static int ic_premium_2 = 2131165599;
    public static int ic_sale_offer_50 = 2131165600;
    public static int ic_search = 2131165601;
    public static int ic_search_text = 2131165603;
    public static int ic_search_wallpaper = 2131165604;
    public static int ic_shirt = 2131165605;
    public static int ic_star_review = 2131165606;
    public static int ic_star_review_active = 2131165607;
    public static int ic_sub_offer_button = 2131165608;
    public static int ic_unchecked_disable = 2131165610;
    public static int ic_unchecked_sub = 2131165611;
    public static int ic_version = 2131165612;
    public static int ic_vip = 2131165613;
    public static int ic_vip_me = 2131165614;
    public static int ic_watch_ads_dialog = 2131165616;
    public static int ic_x_circle = 2131165617;
    public static int icon_play_game = 2131165618;
    public static int image_broken = 2131165619;
    public static int img_app_name = 2131165620;
    public static int img_app_review = 2131165621;
    /**
     * img_onboard1 to img_onboard4 hold consecutive ids, 2131165627 to 2131165630. Nothing in this
     * class makes that a rule, so reference each page by its field rather than by an offset from
     * img_onboard1.
     */
    public static int img_onboard1 = 2131165627;
    public static int img_onboard2 = 2131165628;
    public static int img_onboard3 = 2131165629;
    public static int img_onboard4 = 2131165630;
    public static int img_policy = 2131165631;
    public static int img_policy_header = 2131165632;
    public static int img_reward_offer = 2131165633;
    public static int img_search_by_image = 2131165634;
    public static int img_search_wallpaper = 2131165635;
    public static int img_sub_desc_01 = 2131165636;
    public static int img_sub_desc_02 = 2131165637;
    public static int img_sub_desc_03 = 2131165638;
    public static int img_sub_desc_04 = 2131165639;
    public static int img_sub_desc_05 = 2131165640;
    public static int img_sub_flash_sale = 2131165641;
    public static int img_sub_notification = 2131165642;
    public static int img_wallpaper_1 = 2131165643;
    public static int img_wallpaper_2 = 2131165644;
    public static int ix = 2131165645;
    public static int j7ee8638a11847afb91a360b7b85e372 = 2131165646;
    public static int jdadec52745c4799ad5f4e008eafbe9c = 2131165647;
    public static int k5ed2e8acf804cbbab1aa4b404ac6c00 = 2131165648;
    public static int kb358a29a6314411bb59ad2856ce55e6 = 2131165649;
    public static int lf38c596d3b243d19aeb2670d193997b = 2131165650;
    public static int lf6ff3801ce247dca1ed7938f70ad7f7 = 2131165651;
    /**
     * Ids jump from 2131165664 here to 2131165867 on the next line. No drawable field in this
     * class holds the values in between.
     */
    public static int m4834c4828c644369551d533b2f10f7d = 2131165664;
    public static int n3dfba11353e4f46a02c5cc36169e4a7 = 2131165867;
    public static int n6433d125b4d4d808886fea140081ee4 = 2131165868;
    public static int n96707117ede44be8cb7ccdfaab9e4b6 = 2131165869;
    public static int ne314164f45743908f98b4c6c70b8ba2 = 2131165871;
    public static int no_image = 2131165872;
    public static int o09b455172764e95ba77830aa511b965 = 2131165886;
    public static int ofd9ff33b0a243a9b42f4ac220172589 = 2131165887;
    public static int onboard_text_img = 2131165890;
    public static int outline_terms_of_use_24 = 2131165891;
    public static int p04467ad89974fd5be0d823f2e578115 = 2131165892;
    public static int p142acf121964d468267fe3b5136f599 = 2131165893;
    public static int p4c3fbb98f264783908d1151320f3fed = 2131165894;
    public static int pb80515bda344c619d86ea277daf776d = 2131165895;
    public static int rbf58dd98b2e427c9097e6d84da4a0db = 2131165897;
    public static int s19b966f78f440d5b95360fd783173f8 = 2131165900;
    public static int s1e2a2b5aea8441381b27316213c8eea = 2131165901;
    public static int s6acb911a5244361b418a41e4a0cd94c = 2131165902;
    public static int sfc9d004db6c47b8a79798b0b91d32b9 = 2131165904;
    public static int share_detail_facebook = 2131165906;
    public static int share_detail_gmail = 2131165907;
    public static int share_detail_instagram = 2131165908;
    public static int share_detail_more = 2131165909;
    public static int share_detail_twitter = 2131165910;
    public static int t2ec740c2bd14747a7c20bffb8503279 = 2131165911;
    public static int t3070190cb5d4629bec1de943a80ee47 = 2131165912;
    public static int t7c3825a19144defaff472afa310b4ce = 2131165913;
    public static int t8ff466547ac4c59849b6182fef438a8 = 2131165914;
    public static int tc0965d685184502993959b75216ef0e = 2131165915;
    public static int vdadb127c3124576859a637c63159911 = 2131166017;
    public static int vip_setting = 2131166018;
    public static int wf4d69f53f5143eb933d034c6cd8ffaf = 2131166019;
    /**
     * x16ca0bf812c469ea8ab8f51af37de42 (2131166020) and x26ca0bf812c469ea8ab8f51af37de42
     * (2131166022) differ only in the second character. x26905c786e14594898fa01235501bdc sits
     * between them at 2131166021.
     */
    public static int x16ca0bf812c469ea8ab8f51af37de42 = 2131166020;
    public static int x26905c786e14594898fa01235501bdc = 2131166021;
    public static int x26ca0bf812c469ea8ab8f51af37de42 = 2131166022;
    public static int xc9d02dbe98247198cd80f4c1b252aa5 = 2131166023;
    public static int xce5a5abd2e3498ebd9d841c51b59170 = 2131166024;
    public static int y4964362082a4bdf9f7fa881ba608b03 = 2131166025;
    public static int z4d4e2992201478cb4c65735776f8c74 = 2131166026;
    public static int zbe436bd475443cba51b6e889e97ef30 = 2131166027;
}
