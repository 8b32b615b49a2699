package com.calbedor.photosearch.searchbyimage2020;

public final class R {
    private R() {}

    /**
     * Each field holds a color resource id, not a color value. The numbers must match the resource
     * table packaged with the app. A hand-edited value makes a lookup resolve to another entry or
     * throw Resources.NotFoundException. The fields are static but not final, so they are not
     * compile-time constants: every use reads the field at run time, and none can serve as a switch
     * case label.
     */
    public static final class color {
        public static int v2_amber = 2131038400;
        public static int v2_body = 2131038401;
        public static int v2_border = 2131038402;
        public static int v2_border_accent = 2131038403;
        public static int v2_green = 2131038404;
        public static int v2_red = 2131038405;
        public static int v2_selected = 2131038406;
        public static int v2_tile_sage_tint = 2131038407;
        public static int v2_cream = 2131038336;
        public static int v2_muted = 2131038337;
        public static int v2_ocr_highlight = 2131038338;
        public static int v2_orange = 2131038339;
        public static int v2_orange_light = 2131038340;
        public static int v2_photo_label = 2131038341;
        public static int v2_secondary = 2131038342;
        public static int v2_title = 2131038343;
        public static int v2_white = 2131038344;
        /**
         * colorBlack is listed out of name order. Its id 2131034203 still lies between colorBilling
         * (2131034202) and colorInactive (2131034206), so the order of lines here says nothing about
         * id order.
         */
        public static int colorBlack = 2131034203;
        /**
         * Ids are not contiguous, so never derive one from a neighbour. colorAccent + 1 gives
         * 2131034190, which happens to be colorActive. But colorAdsBgButtonMedium + 1 gives
         * 2131034193, and no field in this class holds that.
         */
        public static int colorAccent = 2131034189;
        public static int colorActive = 2131034190;
        public static int colorAdsBgButton = 2131034191;
        public static int colorAdsBgButtonMedium = 2131034192;
        public static int colorAdsBgLabel = 2131034194;
        public static int colorAdsBgLoading = 2131034195;
        public static int colorAdsBody = 2131034196;
        public static int colorAdsButton = 2131034197;
        public static int colorAdsLabel = 2131034198;
        public static int colorAdsStrokeCard = 2131034199;
        public static int colorAdsTitle = 2131034200;
        public static int colorAdsTransparent = 2131034201;
        public static int colorBilling = 2131034202;
        /**
         * No field in this class holds 2131034204 or 2131034205, the values between colorBlack and
         * colorInactive.
         */
        public static int colorInactive = 2131034206;
        public static int colorPrimary = 2131034207;
        public static int colorPrimaryDark = 2131034208;
        public static int colorRV = 2131034209;
        public static int colorTransparent = 2131034211;
        public static int colorWhite = 2131034212;
        /**
         * Hex-like names are keys only. color333333 holds 2131034186, an id. Passing it straight to a
         * method that takes a packed color int paints a color built from the id's bits. Resolve it
         * first, for example with ContextCompat.getColor.
         */
        public static int color182C5C = 2131034185;
        public static int color333333 = 2131034186;
        public static int color4A4A4A = 2131034187;
        public static int color7F7F7F = 2131034188;
        /**
         * Each md_theme base name has _highContrast and _mediumContrast companions, each with its own
         * id. Choosing a contrast level means naming a different field; no fixed offset from the base
         * id reaches a companion. For example md_theme_error (2131035129) is followed by
         * md_theme_errorContainer (2131035130), while md_theme_error_highContrast is 2131035133.
         */
        public static int md_theme_background = 2131035126;
        public static int md_theme_background_highContrast = 2131035127;
        public static int md_theme_background_mediumContrast = 2131035128;
        public static int md_theme_error = 2131035129;
        public static int md_theme_errorContainer = 2131035130;
        public static int md_theme_errorContainer_highContrast = 2131035131;
        public static int md_theme_errorContainer_mediumContrast = 2131035132;
        public static int md_theme_error_highContrast = 2131035133;
        public static int md_theme_error_mediumContrast = 2131035134;
        public static int md_theme_inverseOnSurface = 2131035135;
        public static int md_theme_inverseOnSurface_highContrast = 2131035136;
        public static int md_theme_inverseOnSurface_mediumContrast = 2131035137;
        public static int md_theme_inversePrimary = 2131035138;
        public static int md_theme_inversePrimary_highContrast = 2131035139;
        public static int md_theme_inversePrimary_mediumContrast = 2131035140;
        public static int md_theme_inverseSurface = 2131035141;
        public static int md_theme_inverseSurface_highContrast = 2131035142;
        public static int md_theme_inverseSurface_mediumContrast = 2131035143;
        public static int md_theme_onBackground = 2131035144;
        public static int md_theme_onBackground_highContrast = 2131035145;
        public static int md_theme_onBackground_mediumContrast = 2131035146;
        public static int md_theme_onError = 2131035147;
        public static int md_theme_onErrorContainer = 2131035148;
        public static int md_theme_onErrorContainer_highContrast = 2131035149;
        public static int md_theme_onErrorContainer_mediumContrast = 2131035150;
        public static int md_theme_onError_highContrast = 2131035151;
        public static int md_theme_onError_mediumContrast = 2131035152;
        public static int md_theme_onPrimary = 2131035153;
        public static int md_theme_onPrimaryContainer = 2131035154;
        public static int md_theme_onPrimaryContainer_highContrast = 2131035155;
        public static int md_theme_onPrimaryContainer_mediumContrast = 2131035156;
        public static int md_theme_onPrimaryFixed = 2131035157;
        public static int md_theme_onPrimaryFixedVariant = 2131035158;
        public static int md_theme_onPrimaryFixedVariant_highContrast = 2131035159;
        public static int md_theme_onPrimaryFixedVariant_mediumContrast = 2131035160;
        public static int md_theme_onPrimaryFixed_highContrast = 2131035161;
        public static int md_theme_onPrimaryFixed_mediumContrast = 2131035162;
        public static int md_theme_onPrimary_highContrast = 2131035163;
        public static int md_theme_onPrimary_mediumContrast = 2131035164;
        public static int md_theme_onSecondary = 2131035165;
        public static int md_theme_onSecondaryContainer = 2131035166;
        public static int md_theme_onSecondaryContainer_highContrast = 2131035167;
        public static int md_theme_onSecondaryContainer_mediumContrast = 2131035168;
        public static int md_theme_onSecondaryFixed = 2131035169;
        public static int md_theme_onSecondaryFixedVariant = 2131035170;
        public static int md_theme_onSecondaryFixedVariant_highContrast = 2131035171;
        public static int md_theme_onSecondaryFixedVariant_mediumContrast = 2131035172;
        public static int md_theme_onSecondaryFixed_highContrast = 2131035173;
        public static int md_theme_onSecondaryFixed_mediumContrast = 2131035174;
        public static int md_theme_onSecondary_highContrast = 2131035175;
        public static int md_theme_onSecondary_mediumContrast = 2131035176;
        public static int md_theme_onSurface = 2131035177;
        public static int md_theme_onSurfaceVariant = 2131035178;
        public static int md_theme_onSurfaceVariant_highContrast = 2131035179;
        public static int md_theme_onSurfaceVariant_mediumContrast = 2131035180;
        public static int md_theme_onSurface_highContrast = 2131035181;
        public static int md_theme_onSurface_mediumContrast = 2131035182;
        public static int md_theme_onTertiary = 2131035183;
        public static int md_theme_onTertiaryContainer = 2131035184;
        public static int md_theme_onTertiaryContainer_highContrast = 2131035185;
        public static int md_theme_onTertiaryContainer_mediumContrast = 2131035186;
        public static int md_theme_onTertiaryFixed = 2131035187;
        public static int md_theme_onTertiaryFixedVariant = 2131035188;
        public static int md_theme_onTertiaryFixedVariant_highContrast = 2131035189;
        public static int md_theme_onTertiaryFixedVariant_mediumContrast = 2131035190;
        public static int md_theme_onTertiaryFixed_highContrast = 2131035191;
        public static int md_theme_onTertiaryFixed_mediumContrast = 2131035192;
        public static int md_theme_onTertiary_highContrast = 2131035193;
        public static int md_theme_onTertiary_mediumContrast = 2131035194;
        public static int md_theme_outline = 2131035195;
        public static int md_theme_outlineVariant = 2131035196;
        public static int md_theme_outlineVariant_highContrast = 2131035197;
        public static int md_theme_outlineVariant_mediumContrast = 2131035198;
        public static int md_theme_outline_highContrast = 2131035199;
        public static int md_theme_outline_mediumContrast = 2131035200;
        public static int md_theme_primary = 2131035201;
        public static int md_theme_primaryContainer = 2131035202;
        public static int md_theme_primaryContainer_highContrast = 2131035203;
        public static int md_theme_primaryContainer_mediumContrast = 2131035204;
        public static int md_theme_primaryFixed = 2131035205;
        public static int md_theme_primaryFixedDim = 2131035206;
        public static int md_theme_primaryFixedDim_highContrast = 2131035207;
        public static int md_theme_primaryFixedDim_mediumContrast = 2131035208;
        public static int md_theme_primaryFixed_highContrast = 2131035209;
        public static int md_theme_primaryFixed_mediumContrast = 2131035210;
        public static int md_theme_primary_highContrast = 2131035211;
        public static int md_theme_primary_mediumContrast = 2131035212;
        public static int md_theme_scrim = 2131035213;
        public static int md_theme_scrim_highContrast = 2131035214;
        public static int md_theme_scrim_mediumContrast = 2131035215;
        public static int md_theme_secondary = 2131035216;
        public static int md_theme_secondaryContainer = 2131035217;
        public static int md_theme_secondaryContainer_highContrast = 2131035218;
        public static int md_theme_secondaryContainer_mediumContrast = 2131035219;
        public static int md_theme_secondaryFixed = 2131035220;
        public static int md_theme_secondaryFixedDim = 2131035221;
        public static int md_theme_secondaryFixedDim_highContrast = 2131035222;
        public static int md_theme_secondaryFixedDim_mediumContrast = 2131035223;
        public static int md_theme_secondaryFixed_highContrast = 2131035224;
        public static int md_theme_secondaryFixed_mediumContrast = 2131035225;
        public static int md_theme_secondary_highContrast = 2131035226;
        public static int md_theme_secondary_mediumContrast = 2131035227;
        public static int md_theme_surface = 2131035228;
        public static int md_theme_surfaceBright = 2131035229;
        public static int md_theme_surfaceBright_highContrast = 2131035230;
        public static int md_theme_surfaceBright_mediumContrast = 2131035231;
        public static int md_theme_surfaceContainer = 2131035232;
        public static int md_theme_surfaceContainerHigh = 2131035233;
        public static int md_theme_surfaceContainerHigh_highContrast = 2131035234;
        public static int md_theme_surfaceContainerHigh_mediumContrast = 2131035235;
        public static int md_theme_surfaceContainerHighest = 2131035236;
        public static int md_theme_surfaceContainerHighest_highContrast = 2131035237;
        public static int md_theme_surfaceContainerHighest_mediumContrast = 2131035238;
        public static int md_theme_surfaceContainerLow = 2131035239;
        public static int md_theme_surfaceContainerLow_highContrast = 2131035240;
        public static int md_theme_surfaceContainerLow_mediumContrast = 2131035241;
        public static int md_theme_surfaceContainerLowest = 2131035242;
        public static int md_theme_surfaceContainerLowest_highContrast = 2131035243;
        public static int md_theme_surfaceContainerLowest_mediumContrast = 2131035244;
        public static int md_theme_surfaceContainer_highContrast = 2131035245;
        public static int md_theme_surfaceContainer_mediumContrast = 2131035246;
        public static int md_theme_surfaceDim = 2131035247;
        public static int md_theme_surfaceDim_highContrast = 2131035248;
        public static int md_theme_surfaceDim_mediumContrast = 2131035249;
        public static int md_theme_surfaceVariant = 2131035250;
        public static int md_theme_surfaceVariant_highContrast = 2131035251;
        public static int md_theme_surfaceVariant_mediumContrast = 2131035252;
        public static int md_theme_surface_highContrast = 2131035253;
        public static int md_theme_surface_mediumContrast = 2131035254;
        public static int md_theme_tertiary = 2131035255;
        public static int md_theme_tertiaryContainer = 2131035256;
        public static int md_theme_tertiaryContainer_highContrast = 2131035257;
        public static int md_theme_tertiaryContainer_mediumContrast = 2131035258;
        public static int md_theme_tertiaryFixed = 2131035259;
        public static int md_theme_tertiaryFixedDim = 2131035260;
        public static int md_theme_tertiaryFixedDim_highContrast = 2131035261;
        public static int md_theme_tertiaryFixedDim_mediumContrast = 2131035262;
        public static int md_theme_tertiaryFixed_highContrast = 2131035263;
        public static int md_theme_tertiaryFixed_mediumContrast = 2131035264;
        public static int md_theme_tertiary_highContrast = 2131035265;
        public static int md_theme_tertiary_mediumContrast = 2131035266;
        /**
         * After md_theme_tertiary_mediumContrast (2131035266) the next id in this class is 2131035349.
         * An id computed in that range names no color here.
         */
        public static int teal_200 = 2131035349;
        public static int textColor = 2131035350;
        /**
         * transparent (2131035357) and colorTransparent (2131034211) are separate entries that resolve
         * independently. Swapping one for the other can change the result if their resources differ.
         */
        public static int transparent = 2131035357;
    }

    /**
     * Each field holds a dimension resource id, not a size. The number in a name is part of the key
     * only. px10 holds 2131100788, so handing the field to setPadding or a LayoutParams width would
     * ask for about two billion pixels. Resolve it first with Resources.getDimensionPixelSize or
     * getDimension. The fields are static and non-final, so they are read at run time and cannot be
     * switch labels.
     */
    public static final class dimen {
        /**
         * ad_sp14 (2131099734) and ds_sp14 (2131099881) are distinct ids and can resolve to different
         * sizes. Check both resources before substituting one for the other.
         */
        public static int ad_sp10 = 2131099733;
        public static int ad_sp14 = 2131099734;
        public static int ad_sp16 = 2131099735;
        /**
         * Ids here grow with the names sorted as text, not with the number in them. dp1, dp10, dp100,
         * dp110 and dp12 hold 2131099819 through 2131099823 in that order.
         */
        public static int dp1 = 2131099819;
        public static int dp10 = 2131099820;
        public static int dp100 = 2131099821;
        public static int dp110 = 2131099822;
        public static int dp12 = 2131099823;
        public static int dp14 = 2131099824;
        public static int dp140 = 2131099825;
        public static int dp15 = 2131099826;
        public static int dp16 = 2131099827;
        public static int dp18 = 2131099828;
        public static int dp180 = 2131099829;
        /**
         * dp2 (2131099830) comes after dp200 and before dp20 and dp22 in id order, so a range of ids
         * does not give a range of sizes.
         */
        public static int dp2 = 2131099830;
        public static int dp20 = 2131099831;
        public static int dp200 = 2131099832;
        public static int dp22 = 2131099833;
        public static int dp24 = 2131099834;
        public static int dp26 = 2131099835;
        public static int dp28 = 2131099836;
        public static int dp3 = 2131099837;
        public static int dp30 = 2131099838;
        public static int dp32 = 2131099839;
        public static int dp320 = 2131099840;
        public static int dp34 = 2131099841;
        public static int dp36 = 2131099842;
        public static int dp38 = 2131099843;
        public static int dp4 = 2131099844;
        public static int dp40 = 2131099845;
        public static int dp42 = 2131099846;
        public static int dp44 = 2131099847;
        public static int dp46 = 2131099848;
        public static int dp48 = 2131099849;
        public static int dp5 = 2131099850;
        public static int dp50 = 2131099851;
        public static int dp52 = 2131099852;
        public static int dp54 = 2131099853;
        public static int dp56 = 2131099854;
        public static int dp58 = 2131099855;
        public static int dp6 = 2131099856;
        public static int dp60 = 2131099857;
        public static int dp62 = 2131099858;
        public static int dp64 = 2131099859;
        public static int dp66 = 2131099860;
        public static int dp68 = 2131099861;
        public static int dp70 = 2131099862;
        public static int dp72 = 2131099863;
        public static int dp74 = 2131099864;
        public static int dp76 = 2131099865;
        public static int dp78 = 2131099866;
        public static int dp8 = 2131099867;
        public static int dp80 = 2131099868;
        public static int dp82 = 2131099869;
        public static int dp84 = 2131099870;
        public static int dp86 = 2131099871;
        public static int dp88 = 2131099872;
        public static int dp90 = 2131099873;
        public static int dp92 = 2131099874;
        public static int dp94 = 2131099875;
        public static int dp96 = 2131099876;
        public static int dp98 = 2131099877;
        public static int ds_sp10 = 2131099878;
        public static int ds_sp12 = 2131099879;
        public static int ds_sp13 = 2131099880;
        public static int ds_sp14 = 2131099881;
        public static int ds_sp15 = 2131099882;
        public static int ds_sp16 = 2131099883;
        public static int ds_sp18 = 2131099884;
        public static int ds_sp19 = 2131099885;
        public static int ds_sp20 = 2131099886;
        public static int ds_sp22 = 2131099887;
        public static int ds_sp24 = 2131099888;
        public static int ds_sp26 = 2131099889;
        public static int ds_sp28 = 2131099890;
        public static int ds_sp30 = 2131099891;
        public static int ds_sp46 = 2131099892;
        public static int ds_sp56 = 2131099893;
        public static int ds_sp8 = 2131099894;
        public static int ds_sp86 = 2131099895;
        public static int ds_sp9 = 2131099896;
        public static int header_height = 2131099901;
        /**
         * The px series also runs in text order. px2 (2131100843) comes right after px198
         * (2131100842), so a loop that steps the id by one does not walk sizes in numeric order.
         */
        public static int px10 = 2131100788;
        public static int px100 = 2131100789;
        public static int px102 = 2131100790;
        public static int px104 = 2131100791;
        public static int px106 = 2131100792;
        public static int px108 = 2131100793;
        public static int px110 = 2131100794;
        public static int px112 = 2131100795;
        public static int px114 = 2131100796;
        public static int px116 = 2131100797;
        public static int px118 = 2131100798;
        public static int px12 = 2131100799;
        public static int px120 = 2131100800;
        public static int px122 = 2131100801;
        public static int px124 = 2131100802;
        public static int px126 = 2131100803;
        public static int px128 = 2131100804;
        public static int px130 = 2131100805;
        public static int px132 = 2131100806;
        public static int px134 = 2131100807;
        public static int px136 = 2131100808;
        public static int px138 = 2131100809;
        public static int px14 = 2131100810;
        public static int px140 = 2131100811;
        public static int px142 = 2131100812;
        public static int px144 = 2131100813;
        public static int px146 = 2131100814;
        public static int px148 = 2131100815;
        public static int px150 = 2131100816;
        public static int px152 = 2131100817;
        public static int px154 = 2131100818;
        public static int px156 = 2131100819;
        public static int px158 = 2131100820;
        public static int px16 = 2131100821;
        public static int px160 = 2131100822;
        public static int px162 = 2131100823;
        public static int px164 = 2131100824;
        public static int px166 = 2131100825;
        public static int px168 = 2131100826;
        public static int px170 = 2131100827;
        public static int px172 = 2131100828;
        public static int px174 = 2131100829;
        public static int px176 = 2131100830;
        public static int px178 = 2131100831;
        public static int px18 = 2131100832;
        public static int px180 = 2131100833;
        public static int px182 = 2131100834;
        public static int px184 = 2131100835;
        public static int px186 = 2131100836;
        public static int px188 = 2131100837;
        public static int px190 = 2131100838;
        public static int px192 = 2131100839;
        public static int px194 = 2131100840;
        public static int px196 = 2131100841;
        public static int px198 = 2131100842;
        public static int px2 = 2131100843;
        public static int px20 = 2131100844;
        public static int px200 = 2131100845;
        public static int px202 = 2131100846;
        public static int px204 = 2131100847;
        public static int px206 = 2131100848;
        public static int px208 = 2131100849;
        public static int px210 = 2131100850;
        public static int px212 = 2131100851;
        public static int px214 = 2131100852;
        public static int px216 = 2131100853;
        public static int px218 = 2131100854;
        public static int px22 = 2131100855;
        public static int px220 = 2131100856;
        public static int px222 = 2131100857;
        public static int px224 = 2131100858;
        public static int px226 = 2131100859;
        public static int px228 = 2131100860;
        public static int px230 = 2131100861;
        public static int px232 = 2131100862;
        public static int px234 = 2131100863;
        public static int px236 = 2131100864;
        public static int px238 = 2131100865;
        public static int px24 = 2131100866;
        public static int px240 = 2131100867;
        public static int px242 = 2131100868;
        public static int px244 = 2131100869;
        public static int px246 = 2131100870;
        public static int px248 = 2131100871;
        public static int px250 = 2131100872;
        public static int px252 = 2131100873;
        public static int px254 = 2131100874;
        public static int px256 = 2131100875;
        public static int px258 = 2131100876;
        public static int px26 = 2131100877;
        public static int px260 = 2131100878;
        public static int px262 = 2131100879;
        public static int px264 = 2131100880;
        public static int px266 = 2131100881;
        public static int px268 = 2131100882;
        public static int px270 = 2131100883;
        public static int px272 = 2131100884;
        public static int px274 = 2131100885;
        public static int px276 = 2131100886;
        public static int px278 = 2131100887;
        public static int px28 = 2131100888;
        public static int px280 = 2131100889;
        public static int px282 = 2131100890;
        public static int px284 = 2131100891;
        public static int px286 = 2131100892;
        public static int px288 = 2131100893;
        public static int px290 = 2131100894;
        public static int px292 = 2131100895;
        public static int px294 = 2131100896;
        public static int px296 = 2131100897;
        public static int px298 = 2131100898;
        public static int px30 = 2131100899;
        public static int px300 = 2131100900;
        public static int px302 = 2131100901;
        public static int px304 = 2131100902;
        public static int px306 = 2131100903;
        public static int px308 = 2131100904;
        public static int px310 = 2131100905;
        public static int px312 = 2131100906;
        public static int px314 = 2131100907;
        public static int px316 = 2131100908;
        public static int px318 = 2131100909;
        public static int px32 = 2131100910;
        public static int px320 = 2131100911;
        public static int px322 = 2131100912;
        public static int px324 = 2131100913;
        public static int px326 = 2131100914;
        public static int px328 = 2131100915;
        public static int px330 = 2131100916;
        public static int px332 = 2131100917;
        public static int px334 = 2131100918;
        public static int px336 = 2131100919;
        public static int px338 = 2131100920;
        public static int px34 = 2131100921;
        public static int px340 = 2131100922;
        public static int px342 = 2131100923;
        public static int px344 = 2131100924;
        public static int px346 = 2131100925;
        public static int px348 = 2131100926;
        public static int px350 = 2131100927;
        public static int px352 = 2131100928;
        public static int px354 = 2131100929;
        public static int px356 = 2131100930;
        public static int px358 = 2131100931;
        public static int px36 = 2131100932;
        /**
         * From px360 upward the names step by 10 rather than 2: px360, px370, px380. There is no px362
         * field. A reference to a missing name fails to compile rather than falling back to a nearby
         * size.
         */
        public static int px360 = 2131100933;
        public static int px370 = 2131100934;
        public static int px38 = 2131100935;
        public static int px380 = 2131100936;
        public static int px390 = 2131100937;
        public static int px4 = 2131100938;
        public static int px40 = 2131100939;
        public static int px400 = 2131100940;
        public static int px410 = 2131100941;
        public static int px42 = 2131100942;
        public static int px420 = 2131100943;
        public static int px430 = 2131100944;
        public static int px44 = 2131100945;
        public static int px440 = 2131100946;
        public static int px450 = 2131100947;
        public static int px46 = 2131100948;
        public static int px460 = 2131100949;
        public static int px470 = 2131100950;
        public static int px48 = 2131100951;
        public static int px480 = 2131100952;
        public static int px490 = 2131100953;
        public static int px50 = 2131100954;
        public static int px500 = 2131100955;
        public static int px510 = 2131100956;
        public static int px52 = 2131100957;
        public static int px520 = 2131100958;
        public static int px530 = 2131100959;
        public static int px54 = 2131100960;
        public static int px540 = 2131100961;
        public static int px550 = 2131100962;
        public static int px56 = 2131100963;
        public static int px560 = 2131100964;
        public static int px570 = 2131100965;
        public static int px58 = 2131100966;
        public static int px580 = 2131100967;
        public static int px590 = 2131100968;
        public static int px6 = 2131100969;
        public static int px60 = 2131100970;
        public static int px600 = 2131100971;
        public static int px610 = 2131100972;
        public static int px62 = 2131100973;
        public static int px620 = 2131100974;
        public static int px630 = 2131100975;
        public static int px64 = 2131100976;
        public static int px640 = 2131100977;
        public static int px650 = 2131100978;
        public static int px66 = 2131100979;
        public static int px68 = 2131100980;
        public static int px70 = 2131100981;
        public static int px72 = 2131100982;
        public static int px74 = 2131100983;
        public static int px76 = 2131100984;
        public static int px78 = 2131100985;
        public static int px8 = 2131100986;
        public static int px80 = 2131100987;
        public static int px82 = 2131100988;
        public static int px84 = 2131100989;
        public static int px86 = 2131100990;
        public static int px88 = 2131100991;
        public static int px90 = 2131100992;
        public static int px92 = 2131100993;
        public static int px94 = 2131100994;
        public static int px96 = 2131100995;
        public static int px98 = 2131100996;
        /**
         * sp18 through sp24 are separate ids from ds_sp18 through ds_sp24. For example, sp20 is
         * 2131100999 while ds_sp20 is 2131099886.
         */
        public static int sp18 = 2131100998;
        public static int sp20 = 2131100999;
        public static int sp22 = 2131101000;
        public static int sp24 = 2131101001;
        public static int text_size_header = 2131101003;
    }

    /**
     * Each field holds a drawable resource id. ImageView.setImageResource takes the id as it is, while
     * setImageDrawable needs the Drawable resolved first, for example with ContextCompat.getDrawable.
     * The fields are static and non-final, so they are read at run time and cannot be switch labels.
     */
    public static final class drawable {
        public static int ic_primary_radio_off = 2131169609;
        public static int ic_primary_radio_on = 2131169608;
        public static int bg_primary_plan_default = 2131169607;
        public static int bg_primary_plan_selected = 2131169606;
        public static int ic_benefit_unlock = 2131169605;
        public static int ic_benefit_search = 2131169604;
        public static int ic_benefit_no_ads = 2131169603;
        public static int bg_benefit_tile_mint = 2131169602;
        public static int bg_benefit_tile_amber = 2131169601;
        public static int bg_benefit_tile_coral = 2131169600;
        public static int ic_v2_camera = 2131169472;
        public static int ic_v2_flask = 2131169473;
        public static int ic_v2_health = 2131169474;
        public static int ic_v2_leaf = 2131169475;
        public static int plant_guide_blurred = 2131169476;
        public static int bg_v2_badge_new = 2131169477;
        public static int bg_v2_reward_circle = 2131169478;
        public static int bg_v2_gradient = 2131169479;
        public static int bg_v2_card = 2131169408;
        public static int bg_v2_chip_selected = 2131169409;
        public static int bg_tab_active = 2131169280;
        public static int ic_v2_image = 2131169281;
        public static int image_placeholder = 2131169282;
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
        public static int ic_sort_latest = 2131169216;
        public static int ic_sort_oldest = 2131169217;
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

    /**
     * Font resource ids, resolved with ResourcesCompat.getFont before being applied to text.
     */
    public static final class font {
        public static int roboto_black = 2131230720;
        public static int roboto_bold = 2131230721;
        public static int roboto_light = 2131230722;
        public static int roboto_medium = 2131230723;
        public static int roboto_regular = 2131230724;
        public static int salsa_regular = 2131230725;
    }

    /**
     * Each field holds a view id. findViewById returns null when the inflated layout has no view with
     * that id, so an id listed here does not prove the current layout contains it. The fields are
     * static and non-final, so they are read at run time, work in if-chains, and cannot be switch case
     * labels.
     */
    public static final class id {
        public static final int btnLoadMore = 2131300608;
        public static final int btnTrial3Days = 2131300609;
        public static int ivSaleOff = 2131300610;
        public static final int tvBillingDesc01 = 2131300611;
        public static final int tvBillingDesc02 = 2131300612;
        public static final int tvBillingDesc03 = 2131300613;
        public static final int tvBillingSecondSubtitle = 2131300614;
        public static final int tvBillingSecondTitle = 2131300615;
        public static final int tvBillingTitle = 2131300616;
        public static int tvButtonFreeTrialPrice = 2131300617;
        public static int tvButtonMonthlyPrice = 2131300618;
        public static int tvOldPrice = 2131300619;
        public static final int tvPackageSubDesc = 2131300620;
        public static final int tvPackageSubTitle = 2131300621;
        public static int tvSubsTitle = 2131300622;
        public static int tvPlanTitle = 2131300696;
        public static int tvBadge = 2131300695;
        public static int tvBilled = 2131300694;
        public static int tvPeriod = 2131300693;
        public static int tvDiscount = 2131300692;
        public static int priceGroup = 2131300691;
        public static int ivRadio = 2131300690;
        public static int tvTerms = 2131300689;
        public static int tvCta = 2131300688;
        public static int trialControl = 2131300687;
        public static int topScrim = 2131300686;
        public static int scroll = 2131300685;
        public static int btnPrivacy = 2131300684;
        public static int btnTerms = 2131300683;
        public static int swTrial = 2131300682;
        public static int planYearly = 2131300681;
        public static int planWeekly = 2131300680;
        public static int tvPriceLine = 2131300679;
        public static int benefits = 2131300678;
        public static int heroDots = 2131300677;
        public static int hero = 2131300676;
        public static int btnContinue = 2131300675;
        public static int heroPager = 2131300674;
        public static int tvText = 2131300673;
        public static int ivIcon = 2131300672;
        public static int back = 2131300544;
        public static int blurry = 2131300545;
        public static int cancel = 2131300546;
        public static int checkHealth = 2131300547;
        public static int dark = 2131300548;
        public static int dontShowAgain = 2131300549;
        public static int far = 2131300550;
        public static int gotIt = 2131300551;
        public static int guide = 2131300552;
        public static int matching = 2131300553;
        public static int photoCard = 2131300554;
        public static int preparing = 2131300555;
        public static int progress = 2131300556;
        public static int retry = 2131300557;
        public static int scanLine = 2131300558;
        public static int searchWeb = 2131300559;
        public static int sickSlot = 2131300560;
        public static int stateActions = 2131300561;
        public static int steps = 2131300562;
        public static int uploading = 2131300563;
        public static int wholeSlot = 2131300564;
        public static int body = 2131300565;
        public static int icon = 2131296738;
        public static int takePhoto = 2131300567;
        public static int gallery = 2131300568;
        public static int retake = 2131300569;
        public static int container = 2131300570;
        public static int placeholder = 2131300571;
        public static int badge = 2131300572;
        public static int card = 2131300573;
        public static int wholePhoto = 2131300574;
        public static int shareButton = 2131300575;
        public static int secondaryButton = 2131300576;
        public static int primaryButton = 2131300577;
        public static int actionBar = 2131300480;
        public static int btnAnotherPhoto = 2131300481;
        public static int btnCopy = 2131300482;
        public static int btnEnhance = 2131300483;
        public static int btnExpand = 2131300484;
        public static int btnFindProducts = 2131300485;
        public static int btnRestore = 2131300486;
        public static int btnRetry = 2131300487;
        public static int btnRetryTranslation = 2131300488;
        public static int btnSave = 2131296483;
        public static int btnScript = 2131300490;
        public static int btnSearchPhoto = 2131300491;
        public static int btnSharpen = 2131300492;
        public static int btnSource = 2131300493;
        public static int btnTarget = 2131300494;
        public static int btnText = 2131300495;
        public static int btnTranslate = 2131300496;
        public static int comparison = 2131300497;
        public static int content = 2131296579;
        public static int cropPreview = 2131300499;
        public static int error = 2131300500;
        public static int errorActions = 2131300501;
        public static int itemChips = 2131300502;
        public static int itemCount = 2131300503;
        public static int languages = 2131300504;
        public static int loading = 2131300505;
        public static int ocrLoading = 2131300506;
        public static int ocrMessage = 2131300507;
        public static int ocrProgress = 2131300508;
        public static int output = 2131300509;
        public static int productPhoto = 2131300510;
        public static int resultActions = 2131300511;
        public static int scale1 = 2131300512;
        public static int scale2 = 2131300513;
        public static int scale4 = 2131300514;
        public static int scaleRow = 2131300515;
        public static int selectedName = 2131300516;
        public static int textPhoto = 2131300517;
        public static int translationProgress = 2131300518;
        public static int translationProgressText = 2131300519;
        public static int btnAction = 2131300353;
        public static int photo = 2131300352;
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
        public static final int btnClose = 2131296457;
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
        public static final int ivMove = 2131296776;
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
        public static final int tvPolicyDesc = 2131297415;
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

    /**
     * Layout resource ids, passed to setContentView or LayoutInflater.inflate. The fields are static
     * and non-final, so every use reads them at run time.
     */
    public static final class layout {
        public static int activity_sub_notification_1 = 2131497216;
        public static int activity_sub_notification_2 = 2131497217;
        public static int activity_sub_notification_3 = 2131497218;
        public static int activity_sub_custom_sale = 2131497219;
        public static int activity_sub_splash_list = 2131497220;
        public static int activity_billing_first = 2131497221;
        public static int activity_billing_second = 2131497222;
        public static int activity_billing_third = 2131497223;
        public static int item_primary_plan = 2131497282;
        public static int item_primary_benefit = 2131497281;
        public static int billing_primary = 2131497280;
        public static int activity_plant_identify = 2131497152;
        public static int activity_plant_health_capture = 2131497153;
        public static int activity_plant_photo_guide = 2131497154;
        public static int activity_plant_health = 2131497155;
        public static int item_health_slot = 2131497156;
        public static int activity_enhance = 2131497088;
        public static int activity_product_pick = 2131497089;
        public static int activity_text_recognize = 2131497090;
        public static int activity_photo_viewer = 2131496960;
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

    /**
     * Launcher icon ids. ic_launcher and ic_launcher_round are separate entries.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    /**
     * Raw resource ids. Resources.openRawResource throws NotFoundException for an id absent from the
     * table.
     */
    public static final class plurals {
        public static int v2_items_found = 2131824768;
    }

    public static final class raw {
        public static int animal_loading = 2131886080;
        public static int ic_ads_xoay = 2131886090;
    }

    /**
     * Each field holds a string resource id, not text. Pass it to getString or TextView.setText(int).
     * String.valueOf on a field yields digits, for example "2131951662" for app_name. The fields are
     * static and non-final, so they are read at run time and cannot be switch labels.
     */
    public static final class string {
        public static int restore_nothing_found = 2131956063;
        public static int sub_terms_renew = 2131956047;
        public static int sub_yearly_line = 2131956046;
        public static int sub_weekly_line = 2131956045;
        public static int sub_terms_trial_noprice = 2131956044;
        public static int sub_cta_trial = 2131956043;
        public static int sub_trial_line_yearly = 2131956042;
        public static int sub_trial_line_weekly = 2131956041;
        public static int sub_per_year = 2131956040;
        public static int sub_per_week = 2131956039;
        public static int sub_billed_yearly = 2131956038;
        public static int sub_billed_weekly = 2131956037;
        public static int sub_free_for_3_days = 2131956036;
        public static int sub_3_days = 2131956035;
        public static int sub_plan_yearly = 2131956034;
        public static int sub_plan_weekly = 2131956033;
        public static int sub_free_title = 2131956032;
        public static int plant_done = 2131955904;
        public static int plant_edible_safe = 2131955905;
        public static int plant_edible_unsafe = 2131955906;
        public static int plant_evidence = 2131955907;
        public static int plant_health_disclaimer = 2131955908;
        public static int plant_healthy = 2131955909;
        public static int plant_healthy_body = 2131955910;
        public static int plant_indoor = 2131955911;
        public static int plant_not_plant = 2131955912;
        public static int plant_other = 2131955913;
        public static int plant_outdoor_only = 2131955914;
        public static int plant_pet_safe = 2131955915;
        public static int plant_pet_unsafe = 2131955916;
        public static int plant_problem = 2131955917;
        public static int plant_repeat = 2131955918;
        public static int plant_retake = 2131955919;
        public static int plant_retake_body = 2131955920;
        public static int plant_treatments = 2131955921;
        public static int plant_unclear = 2131955922;
        public static int r10_retake = 2131955923;
        public static int r10_sick_body = 2131955924;
        public static int r10_sick_part = 2131955925;
        public static int r10_take_photo = 2131955926;
        public static int r10_whole_body = 2131955927;
        public static int r10_whole_plant = 2131955928;
        public static int plant_identify_title = 2131955929;
        public static int plant_preparing = 2131955930;
        public static int plant_uploading = 2131955931;
        public static int plant_matching = 2131955932;
        public static int plant_no_match = 2131955933;
        public static int plant_search_web = 2131955934;
        public static int plant_check_health = 2131955935;
        public static int plant_photo_guide = 2131955936;
        public static int plant_got_it = 2131955937;
        public static int plant_add_both = 2131955938;
        public static int plant_checking = 2131955939;
        public static int plant_check_failed = 2131955940;
        public static int v2_buy_premium = 2131955869;
        public static int photoq_base_url = 2131955840;
        public static int v2_after = 2131955841;
        public static int v2_auto_language = 2131955842;
        public static int v2_before = 2131955843;
        public static int v2_comparison_hint = 2131955844;
        public static int v2_detecting_items = 2131955845;
        public static int v2_enhance = 2131955846;
        public static int v2_enhance_downloading = 2131955847;
        public static int v2_enhance_restoring = 2131955848;
        public static int v2_enhance_saving = 2131955849;
        public static int v2_enhance_uploading = 2131955850;
        public static int v2_enhance_working = 2131955851;
        public static int v2_enhance_failed = 2131955852;
        public static int v2_ocr_empty = 2131955853;
        public static int v2_ocr_language_value = 2131955854;
        public static int v2_ocr_reading = 2131955855;
        public static int v2_ocr_select_text = 2131955856;
        public static int v2_source_language = 2131955857;
        public static int v2_target_language = 2131955858;
        public static int v2_whole_photo = 2131955859;
        public static int v2_text = 2131955860;
        public static int v2_translate = 2131955861;
        public static int v2_another_photo = 2131955862;
        public static int v2_translating = 2131955863;
        public static int v2_translation_failed = 2131955864;
        public static int v2_find_products = 2131955865;
        public static int v2_feature_locked = 2131955866;
        public static int v2_buy_coins = 2131955867;
        public static int v2_product_categories = 2131955868;
        public static int image_server_url = 2131955712;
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
        public static int h5_game_base_url = 2131955648;
        public static int plant_server_url = 2131955584;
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

    /**
     * Each field holds a style or theme resource id. A theme passed to Activity.setTheme affects only
     * views inflated afterwards, so it must be applied before setContentView. The fields are static
     * and non-final, so they are read at run time.
     */
    public static final class style {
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

    /**
     * XML resource ids, read with Resources.getXml, which returns an XmlResourceParser.
     */
    public static final class xml {
        public static int network_security_config = 2132148230;
        public static int provider_paths = 2132148231;
    }
}
