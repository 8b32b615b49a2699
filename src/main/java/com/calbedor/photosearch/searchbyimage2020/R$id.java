package com.calbedor.photosearch.searchbyimage2020;

/**
 * Each field holds a view id. findViewById returns null when the inflated layout has no view with
 * that id, so an id listed here does not prove the current layout contains it. The fields are
 * static and non-final, so they are read at run time, work in if-chains, and cannot be switch case
 * labels.
 */
public final class R$id {
    public static int adBarrier = 2131296335;
    public static int adContainerGroup = 2131296337;
    public static int adContainerView = 2131296338;
    public static int adViewContainer = 2131296339;
    public static int adViewContainerBanner = 2131296340;
    public static int ad_full_frame = 2131296354;
    public static int ad_placeholder = 2131296359;
    public static int appName = 2131296382;
    public static int appSlogan = 2131296383;
    public static int appTitle = 2131296384;
    /**
     * backButton, btnBack, btnBackHeader, btn_back and iv_back are five distinct ids: 2131296417,
     * 2131296448, 2131296449, 2131296513 and 2131296785. A lookup with the wrong spelling returns
     * null instead of the intended view.
     */
    public static int backButton = 2131296417;
    public static int badge_ad = 2131296418;
    public static int banner_container = 2131296420;
    public static int bottomLayout = 2131296434;
    public static int bottomPanel = 2131296435;
    public static int btnAlright = 2131296447;
    public static int btnBack = 2131296448;
    public static int btnBackHeader = 2131296449;
    public static int btnBillingFreeTrial = 2131296450;
    public static int btnBillingOffer = 2131296451;
    public static int btnBillingStandard = 2131296452;
    public static int btnCamera = 2131296453;
    public static int btnCheckBox = 2131296454;
    public static int btnChoosePhoto = 2131296455;
    public static int btnClear = 2131296456;
    public static int btnClose = 2131296457;
    public static int btnCloseCard = 2131296458;
    public static int btnCloseSearch = 2131296459;
    public static int btnConfirmPolicy = 2131296460;
    public static int btnCopyUserId = 2131296461;
    public static int btnCopyUserIdCard = 2131296462;
    public static int btnCrop = 2131296463;
    public static int btnDelete = 2131296464;
    public static int btnDeleteHistory = 2131296465;
    public static int btnEnableHistory = 2131296466;
    public static int btnExit = 2131296467;
    public static int btnFreeTrial = 2131296468;
    public static int btnGallery = 2131296469;
    public static int btnHistory = 2131296470;
    public static int btnHome = 2131296471;
    /**
     * No field holds 2131296472, the value between btnHome (2131296471) and btnMonthly
     * (2131296473). Adding one to btnHome therefore does not reach btnMonthly.
     */
    public static int btnMonthly = 2131296473;
    public static int btnMoreAction = 2131296474;
    public static int btnNo = 2131296475;
    public static int btnNotificationState = 2131296476;
    public static int btnPaste = 2131296477;
    public static int btnPolicy = 2131296478;
    public static int btnPremium = 2131296479;
    public static int btnPremiumHeader = 2131296480;
    public static int btnPrivacyPolicy = 2131296481;
    public static int btnRate = 2131296482;
    public static int btnSaveToGallery = 2131296484;
    public static int btnSearch = 2131296485;
    /**
     * Each btnSearchBy button has an lbSearch label with a matching suffix, but the two are
     * separate ids. For example, btnSearchByBing is 2131296486 and lbSearchBing is 2131296810.
     * Code that handles one does not reach the other.
     */
    public static int btnSearchByBing = 2131296486;
    public static int btnSearchByFlickr = 2131296487;
    public static int btnSearchByGoogle = 2131296488;
    public static int btnSearchByPicsearch = 2131296489;
    public static int btnSearchByTineye = 2131296490;
    public static int btnSearchByYandex = 2131296491;
    public static int btnSearchProduct = 2131296492;
    public static int btnSearchText = 2131296493;
    public static int btnSearchUrl = 2131296494;
    public static int btnSearchVoice = 2131296495;
    public static int btnSearchWallPaper = 2131296496;
    public static int btnSetWallpaper = 2131296498;
    public static int btnSetting = 2131296499;
    public static int btnShare = 2131296500;
    public static int btnShareApp = 2131296501;
    public static int btnSort = 2131296503;
    public static int btnStart = 2131296504;
    public static int btnSubOffer = 2131296505;
    public static int btnSubscribeNow = 2131296507;
    public static int btnTermOfUse = 2131296508;
    public static int btnUrlLink = 2131296509;
    public static int btnWatchAds = 2131296510;
    public static int btnWeekly = 2131296511;
    public static int btnYes = 2131296512;
    public static int btn_back = 2131296513;
    public static int btn_close = 2131296517;
    public static int btn_facebook = 2131296521;
    public static int btn_instagram = 2131296524;
    public static int btn_more = 2131296525;
    public static int btn_retry = 2131296528;
    public static int btn_whatapps = 2131296532;
    public static int btn_x = 2131296533;
    public static int bullet1 = 2131296534;
    public static int bullet2 = 2131296535;
    public static int bullet3 = 2131296536;
    public static int cardThumb = 2131296543;
    public static int card_back = 2131296545;
    public static int card_badge_ad = 2131296546;
    public static int closeLayout = 2131296569;
    public static int confirmPolicyLayout = 2131296574;
    public static int contentLayout = 2131296580;
    public static int contentPolicyLayout = 2131296583;
    public static int content_container = 2131296586;
    public static int content_part = 2131296588;
    public static int cta = 2131296603;
    public static int edSearch = 2131296656;
    public static int emptyLayout = 2131296665;
    public static int featureFooter = 2131296682;
    public static int featureFooterStyle2 = 2131296683;
    public static int full_screen_view_container = 2131296700;
    public static int gCenter = 2131296702;
    public static int groupHelpContact = 2131296714;
    public static int groupPersonalization = 2131296715;
    public static int header = 2131296720;
    public static int headerLayout = 2131296721;
    public static int headerTitle = 2131296722;
    public static int historyLayout = 2131296728;
    public static int icEnableHistory = 2131296735;
    public static int icLauncher = 2131296736;
    public static int imgGuideLine = 2131296749;
    public static int indicatorLayout = 2131296753;
    public static int itemFolder = 2131296762;
    public static int itemHistory = 2131296763;
    public static int itemPhoto = 2131296764;
    public static int ivBanner = 2131296768;
    public static int ivClose = 2131296769;
    public static int ivConfirmPolicy = 2131296770;
    public static int ivEnableHistory = 2131296771;
    public static int ivFreeTrialCheck = 2131296773;
    public static int ivImage = 2131296774;
    public static int ivMonthlyCheck = 2131296775;
    public static int ivMove = 2131296776;
    /**
     * ivPage1 to ivPage5 hold consecutive ids, 2131296777 to 2131296781. Nothing here makes that a
     * rule, so reference each by its field.
     */
    public static int ivPage1 = 2131296777;
    public static int ivPage2 = 2131296778;
    public static int ivPage3 = 2131296779;
    public static int ivPage4 = 2131296780;
    public static int ivPage5 = 2131296781;
    public static int ivSort = 2131296782;
    public static int ivThumb = 2131296783;
    public static int ivWeeklyCheck = 2131296784;
    public static int iv_back = 2131296785;
    public static int iv_home = 2131296787;
    public static int iv_preview = 2131296788;
    public static int layoutCamera = 2131296798;
    public static int layoutGallery = 2131296799;
    public static int layoutSetting = 2131296800;
    public static int layout_actions = 2131296803;
    public static int layout_content = 2131296804;
    public static int layout_no_internet = 2131296805;
    public static int layout_share = 2131296807;
    public static int layout_top = 2131296808;
    public static int layout_tutorial = 2131296809;
    public static int lbSearchBing = 2131296810;
    public static int lbSearchFlickr = 2131296811;
    public static int lbSearchGoogle = 2131296812;
    public static int lbSearchPicsearch = 2131296813;
    public static int lbSearchTineye = 2131296814;
    public static int lbSearchYandex = 2131296815;
    public static int llHistory = 2131296827;
    public static int llSetting = 2131296828;
    public static int loadingIndicator = 2131296829;
    public static int loadingRow = 2131296830;
    public static int loadingText = 2131296831;
    /**
     * lottie (2131296836) is followed by nativeAdsLayout (2131297092), a step of 256 with no field
     * in between.
     */
    public static int lottie = 2131296836;
    public static int nativeAdsLayout = 2131297092;
    public static int nativeAdsView = 2131297093;
    public static int navHostFragment = 2131297100;
    public static int pickerScrollView = 2131297173;
    public static int policyBlock = 2131297176;
    public static int premiumLayout = 2131297180;
    /**
     * progressBar (2131297183) and progress_bar (2131297185) are different ids. So are webView and
     * web_view, and title, tvTitle and tv_title. Use the spelling the inflated layout declares.
     */
    public static int progressBar = 2131297183;
    public static int progressSection = 2131297184;
    public static int progress_bar = 2131297185;
    public static int recyclerView = 2131297197;
    public static int root = 2131297215;
    public static int row1 = 2131297217;
    public static int row2 = 2131297218;
    public static int row3 = 2131297219;
    public static int rowAppVersion = 2131297220;
    public static int rowContact = 2131297221;
    public static int rowEnableNotification = 2131297222;
    public static int rowFeedback = 2131297223;
    public static int rowLanguage = 2131297224;
    public static int rowPlayGame = 2131297225;
    public static int rowPrivacy = 2131297226;
    public static int rowRateUs = 2131297227;
    public static int rowSdkSetting = 2131297228;
    public static int rowShareApp = 2131297229;
    public static int rowTermsOfUse = 2131297230;
    public static int rowTestSubscription = 2131297231;
    public static int rvCollection = 2131297234;
    public static int rvFolder = 2131297235;
    public static int rvHistory = 2131297236;
    public static int rvPhoto = 2131297237;
    public static int searchLayout = 2131297249;
    public static int sectionPersonalizationHeader = 2131297260;
    public static int shimmer_container = 2131297268;
    public static int textFree = 2131297342;
    public static int textFreeDesc = 2131297343;
    public static int timeline = 2131297363;
    public static int title = 2131297364;
    public static int titleLayout = 2131297367;
    public static int toolBar = 2131297372;
    public static int topGradient = 2131297375;
    public static int tvAppVersionRight = 2131297392;
    public static int tvBody = 2131297393;
    public static int tvButtonFreeTrialDesc = 2131297394;
    public static int tvButtonMonthlyDesc = 2131297395;
    public static int tvButtonPremiumLabel = 2131297396;
    public static int tvButtonWeeklyDesc = 2131297397;
    public static int tvClose = 2131297398;
    public static int tvConfirmPolicy = 2131297399;
    public static int tvContent = 2131297400;
    public static int tvCountDownDiscount = 2131297401;
    public static int tvCountItem = 2131297402;
    public static int tvCurrentLanguageRight = 2131297404;
    public static int tvDate = 2131297405;
    public static int tvDesc = 2131297406;
    public static int tvDescription = 2131297407;
    public static int tvFolderName = 2131297408;
    public static int tvLabelPremium = 2131297409;
    public static int tvMessage = 2131297410;
    public static int tvPolicyDesc = 2131297415;
    public static int tvPrice = 2131297416;
    public static int tvRate = 2131297417;
    public static int tvSectionPersonalization = 2131297419;
    public static int tvStart = 2131297420;
    public static int tvTitle = 2131297422;
    public static int tvUserIdLabel = 2131297423;
    public static int tvUserIdValue = 2131297424;
    public static int tv_share_with = 2131297433;
    public static int tv_title = 2131297434;
    public static int userIdContainer = 2131297441;
    public static int viewPager = 2131297446;
    public static int webView = 2131297457;
    public static int web_view = 2131297458;
}
