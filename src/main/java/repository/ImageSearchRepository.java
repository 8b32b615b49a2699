package repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource;
import com.calbedor.photosearch.searchbyimage2020.data.entity.Result;

import java.io.IOException;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Uploads images to the image server and deletes them again. The server's base URL is the
 * string resource image_server_url. Each call runs when the returned Single is subscribed to, on
 * the subscriber's scheduler.
 */
public class ImageSearchRepository {

    interface ImageServerService {
        @Multipart
        @POST("api/file/cache/uploadFile")
        Call<Resource> uploadImage(@Part MultipartBody.Part file);

        @DELETE("api/file/cache/deleteFile/{fileName}")
        Call<Result> deleteImage(@Path("fileName") String fileName);
    }

    private final ImageServerService service;

    public ImageSearchRepository(@NonNull Context context) {
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.image_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ImageServerService.class);
    }

    @NonNull
    public Single<Resource> uploadImage(@NonNull MultipartBody.Part file) {
        return Single.fromCallable(() -> body(service.uploadImage(file).execute()));
    }

    @NonNull
    public Single<Result> deleteImage(@NonNull String fileName) {
        return Single.fromCallable(() -> body(service.deleteImage(fileName).execute()));
    }

    /** The answer's body; an HTTP error or an empty body fails the call. */
    private static <T> T body(Response<T> response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("Image server answered " + response.code() + " " + response.message());
        }
        return response.body();
    }
}
