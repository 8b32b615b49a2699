package com.calbedor.photosearch.searchbyimage2020;

/**
 * Each field holds a color resource id, not a color value. The numbers must match the resource
 * table packaged with the app. A hand-edited value makes a lookup resolve to another entry or
 * throw Resources.NotFoundException. The fields are static but not final, so they are not
 * compile-time constants: every use reads the field at run time, and none can serve as a switch
 * case label.
 */
public final class R$color {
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
