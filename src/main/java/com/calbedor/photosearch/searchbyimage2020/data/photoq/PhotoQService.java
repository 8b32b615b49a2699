/*
 * Declares two Retrofit POST endpoints that each send a request object as the body and return the
 * raw, unparsed response body.
 */
package com.calbedor.photosearch.searchbyimage2020.data.photoq;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface PhotoQService {

    @POST("api/photo-editor/restore-old-photo")
    Call<ResponseBody> restore(@Body RestoreRequest request);

    @POST("api/photo-editor/enhance")
    Call<ResponseBody> enhance(@Body EnhanceRequest request);
}
