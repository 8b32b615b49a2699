package com.calbedor.photosearch.searchbyimage2020;

/**
 * Font resource ids, resolved with ResourcesCompat.getFont before being applied to text.
 */
public final class R$font {
    public static int roboto_black = 2131230720;
    public static int roboto_bold = 2131230721;
    public static int roboto_light = 2131230722;
    public static int roboto_medium = 2131230723;
    public static int roboto_regular = 2131230724;
    public static int salsa_regular = 2131230725;
}
