package com.calbedor.photosearch.searchbyimage2020.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The image server's answer to an upload: the stored file's name and the URL it is served at.
 */
public class Resource {
    @SerializedName("fileName")
    private String fileName;

    @SerializedName("fileDownloadUri")
    private String fileDownloadUri;

    public String getFileName() {
        return fileName;
    }

    public String getFileDownloadUri() {
        return fileDownloadUri;
    }
}
