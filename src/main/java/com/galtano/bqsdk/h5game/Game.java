package com.galtano.bqsdk.h5game;

/**
 * One H5 game of the game list: the page that plays it and its thumbnail.
 */
public class Game {
    private String url;
    private String urlThumb;

    public String getUrl() {
        return url;
    }

    public String getUrlThumb() {
        return urlThumb;
    }
}
