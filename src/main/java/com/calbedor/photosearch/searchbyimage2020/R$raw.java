package com.calbedor.photosearch.searchbyimage2020;

/**
 * Raw resource ids. Resources.openRawResource throws NotFoundException for an id absent from the
 * table.
 */
public final class R$raw {
    public static int animal_loading = 2131886080;
    public static int ic_ads_xoay = 2131886090;
}
