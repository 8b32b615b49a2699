package com.calbedor.photosearch.searchbyimage2020;

/**
 * Each field holds a string resource id, not text. Pass it to getString or TextView.setText(int).
 * String.valueOf on a field yields digits, for example "2131951662" for app_name. The fields are
 * static and non-final, so they are read at run time and cannot be switch labels.
 */
public final class R$string {
    public static int account_hold_message = 2131951648;
    public static int activate_now = 2131951649;
    public static int ad = 2131951650;
    public static int admob_app_id = 2131951652;
    public static int advanced_account = 2131951655;
    public static int alright = 2131951657;
    public static int app_is_not_installed = 2131951661;
    public static int app_name = 2131951662;
    public static int app_review_title = 2131951663;
    public static int atv_premium = 2131951676;
    public static int back = 2131951677;
    public static int basic_account = 2131951678;
    public static int basic_button_text = 2131951679;
    public static int best_offer = 2131951681;
    public static int bigq_play = 2131951682;
    public static int billing_desc_01 = 2131951683;
    public static int billing_desc_02 = 2131951684;
    public static int billing_desc_03 = 2131951685;
    public static int billing_desc_04 = 2131951686;
    public static int billing_desc_05 = 2131951687;
    public static int billing_desc_06 = 2131951688;
    public static int billing_desc_07 = 2131951689;
    public static int bing = 2131951690;
    public static int button_free_trial_desc = 2131951697;
    public static int button_free_trial_label = 2131951698;
    public static int button_lifetime_desc = 2131951699;
    public static int button_lifetime_label = 2131951700;
    public static int button_monthly_desc = 2131951701;
    public static int button_monthly_label = 2131951702;
    public static int button_weekly_desc = 2131951703;
    public static int button_weekly_label = 2131951704;
    public static int button_yearly_desc = 2131951705;
    public static int button_yearly_label = 2131951706;
    public static int camera = 2131951714;
    public static int cancel = 2131951718;
    public static int cancel_anytime = 2131951719;
    public static int choose_a_plan = 2131951724;
    public static int choose_photo = 2131951725;
    public static int clear = 2131951726;
    public static int click_exit_again = 2131951728;
    public static int click_image_to_download = 2131951729;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951731;
    public static int com_google_firebase_crashlytics_version_control_info = 2131951732;
    /**
     * confirm (2131951804) follows com_google_firebase_crashlytics_version_control_info
     * (2131951732). No field in this class holds the ids between them.
     */
    public static int confirm = 2131951804;
    public static int confirm_delete_history = 2131951805;
    public static int confirm_exit_page = 2131951806;
    public static int contact = 2131951807;
    public static int content_step_1 = 2131951808;
    public static int content_step_2 = 2131951809;
    public static int continue_with_ads = 2131951810;
    public static int continue_with_limited_version = 2131951811;
    public static int copied = 2131951812;
    public static int copy = 2131951813;
    public static int crop = 2131951816;
    public static int data_successfully_deleted = 2131951839;
    public static int default_notification_channel_id = 2131951840;
    public static int default_web_client_id = 2131951841;
    public static int delete_all_search_histories = 2131951843;
    public static int dont_show_again = 2131951847;
    public static int download_failed = 2131951848;
    public static int downloading = 2131951849;
    public static int easy_cancel_during_the_trial = 2131951869;
    public static int email_feedback = 2131951871;
    public static int enable_notifications_in_settings = 2131951872;
    public static int enable_search_history = 2131951874;
    public static int enter_url = 2131951875;
    public static int error_occurred = 2131951880;
    public static int exit = 2131951881;
    public static int exit_page = 2131951882;
    public static int exit_this_page = 2131951883;
    public static int facebook = 2131951887;
    public static int file_empty = 2131951893;
    public static int first_3_days_free = 2131951894;
    public static int flickr = 2131951896;
    public static int for_seven_days_and_then_make_up_your_mind = 2131951897;
    public static int free_trial_desc = 2131951898;
    public static int free_trial_desc_week = 2131951899;
    public static int gallery = 2131951900;
    public static int game = 2131951901;
    public static int gcm_defaultSenderId = 2131951902;
    public static int get_it_now = 2131951903;
    public static int get_premium_today = 2131951905;
    public static int get_start = 2131951906;
    public static int google = 2131951910;
    public static int google_api_key = 2131951911;
    public static int google_app_id = 2131951912;
    public static int google_crash_reporting_api_key = 2131951913;
    public static int google_storage_bucket = 2131951914;
    public static int grace_period_message = 2131951915;
    public static int help_contact = 2131951917;
    public static int history = 2131951920;
    public static int history_empty = 2131951921;
    public static int it_s_actually_33_discounted_price = 2131951927;
    public static int just_try_it_out = 2131951929;
    public static int let_start = 2131951931;
    public static int lifetime = 2131951932;
    public static int lifetime_desc = 2131951933;
    public static int link_policy = 2131951935;
    public static int link_terms_of_service = 2131951936;
    public static int loading_ads_please_wait = 2131951938;
    public static int loading_please_wait = 2131951939;
    public static int loading_resources = 2131951940;
    public static int m_months_vip = 2131951965;
    /**
     * monthly (2131952035) follows m_months_vip (2131951965), again with no field in between.
     * Never compute a string id from a neighbour.
     */
    public static int monthly = 2131952035;
    public static int monthly_desc = 2131952036;
    public static int more = 2131952037;
    public static int most_flexible = 2131952038;
    public static int msg_no_app_to_pick_images = 2131952039;
    public static int msg_no_image_picker_app = 2131952040;
    public static int msg_unable_to_open_image_picker = 2131952041;
    public static int next = 2131952116;
    public static int no = 2131952117;
    public static int no_ads = 2131952118;
    public static int no_image = 2131952119;
    public static int no_image_selected = 2131952120;
    public static int no_internet_connection = 2131952122;
    public static int no_photo_uri_provided = 2131952123;
    public static int notification = 2131952125;
    public static int off = 2131952130;
    public static int offer_ends_in = 2131952131;
    public static int ok = 2131952140;
    public static int on = 2131952141;
    /**
     * A field name is a key only and does not fix the words shown. The text comes from the string
     * resource for the active locale. Renaming this field breaks every reference to it, while
     * changing the text needs no rename.
     */
    public static int once_the_charge_is_successful_you_will_lose_9_99_for_the_entire_process_of_using_the_app_if_you_want_to_cancel_the_plan_go_to_google_play_billing = 2131952142;
    public static int one_month = 2131952143;
    public static int one_week = 2131952144;
    public static int open = 2131952146;
    public static int per_month = 2131952154;
    public static int per_week = 2131952155;
    public static int per_year = 2131952156;
    public static int percent_50_sale = 2131952157;
    public static int permission_require = 2131952159;
    public static int personalization = 2131952160;
    public static int picsearch = 2131952162;
    public static int picture_format = 2131952163;
    public static int pictures_format = 2131952164;
    public static int play_game_now = 2131952165;
    public static int please_check_your_internet_connection_and_try_again = 2131952166;
    public static int please_enter_url = 2131952167;
    public static int premium_button_text = 2131952172;
    public static int premium_me_desc = 2131952173;
    public static int premium_version = 2131952174;
    public static int price_sub_offer = 2131952176;
    public static int print_unlimited = 2131952177;
    public static int privacy = 2131952178;
    public static int privacy_policy = 2131952179;
    public static int privileges = 2131952180;
    public static int product = 2131952182;
    public static int project_id = 2131952183;
    public static int rate = 2131952185;
    public static int rate_us = 2131952186;
    public static int recommended = 2131952187;
    public static int restore_message_with_date = 2131952189;
    public static int restore_purchases = 2131952190;
    public static int retry = 2131952191;
    public static int save_failed = 2131952200;
    public static int save_success = 2131952201;
    public static int save_to_gallery = 2131952202;
    public static int scan_wait = 2131952203;
    public static int scanning = 2131952204;
    public static int search = 2131952206;
    public static int search_by_image = 2131952207;
    public static int search_by_text = 2131952208;
    public static int search_by_url = 2131952209;
    public static int search_by_wallpaper = 2131952210;
    public static int search_product = 2131952212;
    public static int search_text = 2131952213;
    public static int search_url = 2131952214;
    public static int search_url_des = 2131952215;
    public static int search_wallpaper = 2131952216;
    public static int select_a_photo = 2131952221;
    public static int set_wallpaper = 2131952228;
    public static int set_wallpaper_but = 2131952229;
    public static int set_wallpaper_failed = 2131952230;
    public static int set_wallpaper_success = 2131952231;
    public static int setting = 2131952232;
    public static int share = 2131952234;
    public static int share_app = 2131952235;
    public static int share_with = 2131952236;
    public static int snap_it_search_it = 2131952241;
    public static int special_trial_price = 2131952242;
    public static int speech = 2131952243;
    public static int start_download_image = 2131952244;
    public static int start_my_free_trial = 2131952245;
    public static int step = 2131952247;
    public static int step1 = 2131952248;
    public static int step2 = 2131952249;
    public static int sub_custom_title = 2131952250;
    public static int sub_offer_title = 2131952251;
    public static int submit = 2131952252;
    public static int subscribe = 2131952253;
    public static int subscription = 2131952254;
    public static int subscription_free_trial_terms = 2131952255;
    public static int subscription_free_trial_terms_week = 2131952256;
    public static int subscription_no_free_trial_terms = 2131952257;
    /**
     * The subscription_option message keys come in parallel basic and premium sets of five: plain,
     * account_hold, current, grace_period and restore. Code that names a field missing from one
     * set fails to compile.
     */
    public static int subscription_option_basic_message = 2131952258;
    public static int subscription_option_basic_message_account_hold = 2131952259;
    public static int subscription_option_basic_message_current = 2131952260;
    public static int subscription_option_basic_message_grace_period = 2131952261;
    public static int subscription_option_basic_message_restore = 2131952262;
    public static int subscription_option_premium_message = 2131952263;
    public static int subscription_option_premium_message_account_hold = 2131952264;
    public static int subscription_option_premium_message_current = 2131952265;
    public static int subscription_option_premium_message_grace_period = 2131952266;
    public static int subscription_option_premium_message_restore = 2131952267;
    public static int subscription_options_label = 2131952268;
    public static int subscription_terms = 2131952269;
    public static int tap_a_star_to_give_your_rating = 2131952272;
    public static int term_of_use = 2131952274;
    public static int terms_and_policy = 2131952275;
    public static int text_loading_ads = 2131952281;
    public static int text_sub = 2131952282;
    public static int thank_you_for_rating_app = 2131952283;
    /**
     * then_12_99_year_cancel_anytime (2131952290) and its _parse twin (2131952291) are separate
     * ids. The digits in a name are part of the key and do not supply any price; the shown text
     * comes from the resource.
     */
    public static int then_12_99_year_cancel_anytime = 2131952290;
    public static int then_12_99_year_cancel_anytime_parse = 2131952291;
    public static int things_you_have_been_search_for = 2131952292;
    public static int try_again = 2131952297;
    public static int twelve_months = 2131952427;
    public static int unable_to_open_file_from_here = 2131952428;
    public static int unable_to_prepare_file = 2131952429;
    public static int unable_to_read_image = 2131952430;
    public static int unknown_ssid = 2131952431;
    public static int unlock_all_feature = 2131952432;
    public static int unlock_everything_now = 2131952433;
    public static int upgrade_now = 2131952436;
    public static int upgrade_now_for = 2131952437;
    public static int upload_error_occurred = 2131952438;
    public static int upload_failed_empty_data = 2131952439;
    public static int url = 2131952440;
    public static int url_link = 2131952441;
    public static int use_now = 2131952442;
    public static int user_id = 2131952443;
    public static int version = 2131952444;
    public static int vip_member = 2131952445;
    public static int voice = 2131952446;
    public static int wallpaper = 2131952447;
    public static int webview_error_generic = 2131952453;
    public static int webview_not_available = 2131952454;
    public static int webview_not_available_toast = 2131952455;
    public static int weekly_desc = 2131952456;
    public static int welcome_policy_desc = 2131952457;
    public static int what_an_ad_to_continue = 2131952458;
    public static int what_do_you_want_to_search = 2131952459;
    public static int yandex = 2131952460;
    public static int yearly = 2131952461;
    public static int yearly_desc = 2131952462;
    public static int yearly_unlock_desc = 2131952463;
    public static int yes = 2131952464;
    public static int you_are_the_vip = 2131952465;
    public static int you_are_vip = 2131952466;
    public static int you_can_cancel_any_time_from_the_play_store = 2131952467;
    public static int you_must_choose_star = 2131952468;
}
