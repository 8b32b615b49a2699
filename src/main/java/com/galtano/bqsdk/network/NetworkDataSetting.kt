package com.galtano.bqsdk.network

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import com.galtano.bqsdk.R
import com.galtano.bqsdk.network.response.AppInfoAtrr
import com.galtano.bqsdk.network.response.FeedbackResponse
import com.galtano.bqsdk.network.response.OrderData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.IOException

/**
 * Client of the SDK's settings server (base URL: string resource bq_network_base_url): purchase
 * orders, install data, feedback and feedback images.
 */
class NetworkDataSetting private constructor(context: Context) {

    interface SettingApi {
        @POST("api/mobile/order")
        fun submitOrderData(@Body orderData: OrderData): Call<ResponseBody>

        @POST("api/mobile/app-info")
        fun submitAppInfo(@Body appInfo: AppInfoAtrr): Call<ResponseBody>

        @POST("api/mobile/feedback")
        suspend fun submitFeedback(@Body feedback: FeedbackResponse): Response<ResponseBody>

        @Multipart
        @POST("api/mobile/upload")
        suspend fun upload(@Part file: MultipartBody.Part): UploadResponse
    }

    /** The server's answer to an upload: where the stored image can be read. */
    class UploadResponse(val url: String)

    private val api: SettingApi = Retrofit.Builder()
        .baseUrl(context.getString(R.string.bq_network_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SettingApi::class.java)

    private fun <T> logResult(what: String) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            Log.d(TAG, "$what: HTTP ${response.code()}")
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Log.w(TAG, "$what failed", t)
        }
    }

    /** Sent in the background; the outcome is only logged. */
    fun submitOrderData(orderData: OrderData) {
        api.submitOrderData(orderData).enqueue(logResult("submitOrderData"))
    }

    /** Sent in the background; the outcome is only logged. */
    fun submitAppInfo(appInfo: AppInfoAtrr) {
        api.submitAppInfo(appInfo).enqueue(logResult("submitAppInfo"))
    }

    /** True when the server accepted the feedback. */
    suspend fun submitFeedback(feedback: FeedbackResponse): Boolean =
        api.submitFeedback(feedback).isSuccessful

    /** Uploads the image behind the uri and returns its URL on the server. */
    suspend fun upload(uri: Uri, contentResolver: ContentResolver): Any {
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("Cannot read $uri")
        val type = contentResolver.getType(uri) ?: "image/jpeg"
        val name = uri.lastPathSegment ?: "image"
        val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(type.toMediaTypeOrNull()))
        return api.upload(part).url
    }

    companion object {
        private const val TAG = "NetworkDataSetting"

        @Volatile
        private var instance: NetworkDataSetting? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkDataSetting =
            instance ?: synchronized(this) {
                instance ?: NetworkDataSetting(context.applicationContext).also { instance = it }
            }
    }
}
