package com.calbedor.photosearch.searchbyimage2020.data.entity;

/**
 * The image server's answer to a delete. Its callers read nothing from it.
 */
public class Result {
}
