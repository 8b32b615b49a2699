/*
 * Retrofit declarations for plant identification, diagnosis and chat-based translation; each
 * method returns an unexecuted Call the caller must execute or enqueue.
 */
package com.calbedor.photosearch.searchbyimage2020.data.plantq

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PlantQService {

    /**
     * A null userId or deviceId drops that query parameter; useLocal is sent as local_server=false
     * unless overridden.
     */
    @POST("api/plant/identify/urls/v2")
    fun identify(
        @Query("user_id") userId: String?,
        @Query("device_id") deviceId: String?,
        @Query("device_model") deviceModel: String,
        @Query("app_version") appVersion: String,
        @Body body: List<IdentifyImage>,
        @Query("local_server") useLocal: Boolean = false,
    ): Call<IdentifyResponse>

    @POST("api/plant/diagnose")
    fun diagnose(
        @Body body: DiagnoseRequest,
        @Query("local_server") useLocal: Boolean = false,
    ): Call<DiagnosisResult>

    @POST("api/llm/chat")
    fun translate(@Body body: TranslationRequest): Call<TranslationResponse>
}
