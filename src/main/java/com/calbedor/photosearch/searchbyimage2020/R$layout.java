package com.calbedor.photosearch.searchbyimage2020;

/**
 * Layout resource ids, passed to setContentView or LayoutInflater.inflate. The fields are static
 * and non-final, so every use reads them at run time.
 */
public final class R$layout {
    /**
     * This name is used exactly as spelled. activity_billing_offer is a different layout with id
     * 2131492893.
     */
    public static int activity_billing_ofer_free_trial = 2131492892;
    public static int activity_billing_offer = 2131492893;
    public static int activity_billing_standard = 2131492894;
    public static int activity_billing_standard_freetrial = 2131492895;
    public static int activity_confirm_policy = 2131492896;
    public static int activity_edit_photo = 2131492897;
    public static int activity_folder = 2131492898;
    public static int activity_game_web_view = 2131492899;
    public static int activity_h5_game = 2131492900;
    public static int activity_history = 2131492901;
    public static int activity_main = 2131492903;
    public static int activity_on_board = 2131492904;
    public static int activity_photo = 2131492905;
    public static int activity_preview_wallpaper = 2131492906;
    public static int activity_search_by_image = 2131492907;
    public static int activity_search_by_text = 2131492908;
    public static int activity_search_by_wallpaper = 2131492909;
    public static int activity_search_product = 2131492910;
    public static int activity_setting = 2131492911;
    public static int activity_splash = 2131492912;
    public static int activity_test_subscription = 2131492913;
    public static int activity_wallpaper = 2131492914;
    public static int activity_web_view = 2131492915;
    public static int dialog_confirm_delete = 2131492981;
    public static int dialog_exit = 2131492982;
    public static int dialog_loading = 2131492983;
    public static int dialog_native_ads = 2131492984;
    public static int dialog_reward_offer = 2131492985;
    public static int dialog_search_by_url = 2131492986;
    public static int dialog_sub_offer = 2131492987;
    public static int fragment_preview_wallpaper = 2131492988;
    public static int fragment_search_by_wallpaper = 2131492989;
    public static int fragment_setting = 2131492990;
    public static int fragment_webview = 2131492991;
    public static int fragment_webview_fallback = 2131492992;
    public static int item_billing_desc_01 = 2131492995;
    public static int item_billing_desc_02 = 2131492996;
    public static int item_billing_desc_03 = 2131492997;
    public static int item_billing_desc_04 = 2131492998;
    public static int item_billing_desc_05 = 2131492999;
    public static int item_collection_photo = 2131493000;
    public static int item_folder = 2131493001;
    public static int item_history = 2131493002;
    public static int item_photo = 2131493003;
    public static int layout_banner_control = 2131493004;
    public static int layout_bottom_sheet_pick_image = 2131493005;
    public static int load_banner = 2131493006;
    /**
     * slider_layout (2131493153) follows load_banner (2131493006). No field here holds the ids in
     * between.
     */
    public static int slider_layout = 2131493153;
}
