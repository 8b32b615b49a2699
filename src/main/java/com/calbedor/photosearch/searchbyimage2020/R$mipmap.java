package com.calbedor.photosearch.searchbyimage2020;

/**
 * Launcher icon ids. ic_launcher and ic_launcher_round are separate entries.
 */
public final class R$mipmap {
    public static int ic_launcher = 2131689472;
    public static int ic_launcher_round = 2131689473;
}
