/*
 * Lists H5 games in a RecyclerView and opens GamePlayActivity with the tapped game's URL. On
 * creation it shows a wait dialog and fetches the game list from a Retrofit service built with the
 * base URL from resources. On success it fills the adapter; on failure it closes itself with a
 * toast. gameList is shared by the fetch callback and the static accessors, and is refetched only
 * when it is null or empty.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.game;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galtano.bqsdk.h5game.Game;
import com.galtano.bqsdk.h5game.H5GameClient;
import com.galtano.bqsdk.h5game.adapter.H5GameAdapter;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityH5GameBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class H5GameActivity extends BaseActivity {
    private ActivityH5GameBinding binding;
    /**
     * Null until initialize runs. After that, the same list instance is appended to and handed to
     * the adapter.
     */
    private List<Game> gameList;
    private H5GameAdapter h5GameAdapter;

    public static H5GameAdapter getH5GameAdapter(H5GameActivity activity) {
        return activity.h5GameAdapter;
    }

    public static List<Game> getGameList(H5GameActivity activity) {
        return activity.gameList;
    }

    private void handleButton() {
        binding.backButton.setOnClickListener(view -> finish());
    }

    private void initialize() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        showPleaseDialog();
        // Each tap starts a new game screen. The URL travels under the "h5game" key that
        // GamePlayActivity reads.
        h5GameAdapter = new H5GameAdapter(gameUrl -> {
            Intent intent = new Intent(H5GameActivity.this, GamePlayActivity.class);
            intent.putExtra("h5game", gameUrl);
            startActivity(intent);
        });
        binding.recyclerView.setAdapter(h5GameAdapter);
        if (gameList == null || gameList.isEmpty()) {
            gameList = new ArrayList<>();
            // The executor thread only enqueues the call. Retrofit runs the request on its own
            // threads and, on Android, delivers the callbacks on the main thread, so they can
            // touch views and the adapter.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                Call<List<Game>> call = H5GameClient.createH5GameService(getString(R.string.h5_game_base_url)).getGames();
                call.enqueue(new Callback<List<Game>>() {
                    @Override
                    public void onFailure(Call<List<Game>> call, Throwable t) {
                        hidePleaseWaitDialog();
                        Toast.makeText(H5GameActivity.this,
                                        "Can't load data", Toast.LENGTH_LONG)
                                .show();
                        // A failed fetch closes the screen rather than leaving an empty list on
                        // view.
                        finish();
                    }

                    @Override
                    public void onResponse(Call<List<Game>> call, Response<List<Game>> response) {
                        // A null body, such as from an error status, adds nothing, but the dialog
                        // is still hidden.
                        if (response != null && response.body() != null) {
                            gameList.addAll(response.body());
                            h5GameAdapter.setData(gameList);
                        }
                        hidePleaseWaitDialog();
                    }
                });
            });
            // shutdown lets the already queued task finish, then releases the thread.
            executor.shutdown();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityH5GameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();
        handleButton();
    }
}
