package com.calbedor.photosearch.searchbyimage2020;

/**
 * Each field holds a style or theme resource id. A theme passed to Activity.setTheme affects only
 * views inflated afterwards, so it must be applied before setContentView. The fields are static
 * and non-final, so they are read at run time.
 */
public final class R$style {
    public static int AppTheme = 2132017164;
    public static int AppTheme_Ads = 2132017165;
    public static int AppTheme_FullScreen = 2132017166;
    public static int DialogTheme = 2132017452;
    /**
     * Each of the four FontRoboto families has a base style plus sixteen sized ones, giving
     * seventeen ids. The sized ones sort as text: FontRobotoBlack_Size30 is 2132017467 and
     * FontRobotoBlack_Size8 is 2132017468.
     */
    public static int FontRobotoBlack = 2132017453;
    public static int FontRobotoBlack_Size10 = 2132017454;
    public static int FontRobotoBlack_Size12 = 2132017455;
    public static int FontRobotoBlack_Size13 = 2132017456;
    public static int FontRobotoBlack_Size14 = 2132017457;
    public static int FontRobotoBlack_Size15 = 2132017458;
    public static int FontRobotoBlack_Size16 = 2132017459;
    public static int FontRobotoBlack_Size18 = 2132017460;
    public static int FontRobotoBlack_Size19 = 2132017461;
    public static int FontRobotoBlack_Size20 = 2132017462;
    public static int FontRobotoBlack_Size22 = 2132017463;
    public static int FontRobotoBlack_Size24 = 2132017464;
    public static int FontRobotoBlack_Size26 = 2132017465;
    public static int FontRobotoBlack_Size28 = 2132017466;
    public static int FontRobotoBlack_Size30 = 2132017467;
    public static int FontRobotoBlack_Size8 = 2132017468;
    public static int FontRobotoBlack_Size9 = 2132017469;
    public static int FontRobotoBold = 2132017470;
    public static int FontRobotoBold_Size10 = 2132017471;
    public static int FontRobotoBold_Size12 = 2132017472;
    public static int FontRobotoBold_Size13 = 2132017473;
    public static int FontRobotoBold_Size14 = 2132017474;
    public static int FontRobotoBold_Size15 = 2132017475;
    public static int FontRobotoBold_Size16 = 2132017476;
    public static int FontRobotoBold_Size18 = 2132017477;
    public static int FontRobotoBold_Size19 = 2132017478;
    public static int FontRobotoBold_Size20 = 2132017479;
    public static int FontRobotoBold_Size22 = 2132017480;
    public static int FontRobotoBold_Size24 = 2132017481;
    public static int FontRobotoBold_Size26 = 2132017482;
    public static int FontRobotoBold_Size28 = 2132017483;
    public static int FontRobotoBold_Size30 = 2132017484;
    public static int FontRobotoBold_Size8 = 2132017485;
    public static int FontRobotoBold_Size9 = 2132017486;
    public static int FontRobotoMedium = 2132017487;
    public static int FontRobotoMedium_Size10 = 2132017488;
    public static int FontRobotoMedium_Size12 = 2132017489;
    public static int FontRobotoMedium_Size13 = 2132017490;
    public static int FontRobotoMedium_Size14 = 2132017491;
    public static int FontRobotoMedium_Size15 = 2132017492;
    public static int FontRobotoMedium_Size16 = 2132017493;
    public static int FontRobotoMedium_Size18 = 2132017494;
    public static int FontRobotoMedium_Size19 = 2132017495;
    public static int FontRobotoMedium_Size20 = 2132017496;
    public static int FontRobotoMedium_Size22 = 2132017497;
    public static int FontRobotoMedium_Size24 = 2132017498;
    public static int FontRobotoMedium_Size26 = 2132017499;
    public static int FontRobotoMedium_Size28 = 2132017500;
    public static int FontRobotoMedium_Size30 = 2132017501;
    public static int FontRobotoMedium_Size8 = 2132017502;
    public static int FontRobotoMedium_Size9 = 2132017503;
    public static int FontRobotoRegular = 2132017504;
    public static int FontRobotoRegular_Size10 = 2132017505;
    public static int FontRobotoRegular_Size12 = 2132017506;
    public static int FontRobotoRegular_Size13 = 2132017507;
    public static int FontRobotoRegular_Size14 = 2132017508;
    public static int FontRobotoRegular_Size15 = 2132017509;
    public static int FontRobotoRegular_Size16 = 2132017510;
    public static int FontRobotoRegular_Size18 = 2132017511;
    public static int FontRobotoRegular_Size19 = 2132017512;
    public static int FontRobotoRegular_Size20 = 2132017513;
    public static int FontRobotoRegular_Size22 = 2132017514;
    public static int FontRobotoRegular_Size24 = 2132017515;
    public static int FontRobotoRegular_Size26 = 2132017516;
    public static int FontRobotoRegular_Size28 = 2132017517;
    public static int FontRobotoRegular_Size30 = 2132017518;
    public static int FontRobotoRegular_Size8 = 2132017519;
    public static int FontRobotoRegular_Size9 = 2132017520;
    /**
     * The Shape entries are separate styles with separate ids. ShapeRoundFull (2132017676) and
     * ShapeRoundFullSubFreeTrial (2132017677) are adjacent but not interchangeable.
     */
    public static int ShapeAllRounded = 2132017581;
    public static int ShapeAppearance_TopRoundedCard = 2132017654;
    public static int ShapeOnlyBottomRounded = 2132017674;
    public static int ShapeOnlyTopRounded = 2132017675;
    public static int ShapeRoundFull = 2132017676;
    public static int ShapeRoundFullSubFreeTrial = 2132017677;
    public static int ThemeOverlay_AppTheme_HighContrast = 2132017950;
    public static int ThemeOverlay_AppTheme_MediumContrast = 2132017951;
}
