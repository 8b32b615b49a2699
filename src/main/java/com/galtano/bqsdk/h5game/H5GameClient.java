package com.galtano.bqsdk.h5game;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Retrofit client of the H5 game list server.
 */
public class H5GameClient {

    public interface H5GameService {
        @GET("games")
        Call<List<Game>> getGames();
    }

    /**
     * Callbacks are delivered on the main thread, as Retrofit does on Android.
     */
    public static H5GameService createH5GameService(String baseUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(H5GameService.class);
    }
}
