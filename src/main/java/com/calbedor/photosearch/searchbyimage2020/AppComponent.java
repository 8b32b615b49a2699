/*
 * Three shared objects are built lazily on first request and then reused: a history repository
 * over a Room database file, an image search repository and a Retrofit client for the plant
 * server. The view-model factory and the plant health injector both draw on these accessors, so
 * all screens and view models get the same instances.
 */
package com.calbedor.photosearch.searchbyimage2020;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.Room;

import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantQService;
import com.calbedor.photosearch.searchbyimage2020.data.room.ImageSearchDatabase;
import com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoActivityInjector;
import com.calbedor.photosearch.searchbyimage2020.ui.HistoryActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.HistoryActivityInjector;
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivityInjector;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByImageActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByImageActivityInjector;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextCallback;
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper.SearchByWallpaperActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper.SearchByWallpaperComponent;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;

import plantmodel.HealthViewModel;
import plantmodel.ScanViewModel;

import repository.HistoryRepository;
import repository.ImageSearchRepository;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's generated component (what Hilt's code generator would write): it creates the
 * app-wide objects once, injects the activities and makes the view models that need them. The
 * screens reach it through their component manager, which asks the App.
 */
public class AppComponent implements MainActivityInjector, HistoryActivityInjector, EditPhotoActivityInjector,
        SearchByImageActivityInjector, SearchByTextCallback, SearchByWallpaperComponent {
    /**
     * Null until its accessor first runs; read these only through the synchronized accessors,
     * which build and cache them.
     */
    private final Application application;
    private HistoryRepository historyRepository;
    private ImageSearchRepository imageSearchRepository;
    private PlantQService plantQService;

    /**
     * Builds nothing yet: the database, repositories and network client wait for their first
     * accessor call.
     */
    public AppComponent(Application application) {
        this.application = application;
    }

    /**
     * Synchronized on the component so two threads asking at once cannot each open a Room database
     * for the same file and keep different repositories.
     */
    public synchronized HistoryRepository historyRepository() {
        if (historyRepository == null) {
            // The database object is not kept; the repository holds its DAO and its transaction
            // executor, both from this one instance.
            ImageSearchDatabase database = Room.databaseBuilder(application, ImageSearchDatabase.class,
                    "image_search.db").build();
            historyRepository = new HistoryRepository(database.historyDao(), database.getTransactionExecutor());
        }
        return historyRepository;
    }

    public synchronized ImageSearchRepository imageSearchRepository() {
        if (imageSearchRepository == null) {
            imageSearchRepository = new ImageSearchRepository(application);
        }
        return imageSearchRepository;
    }

    public synchronized PlantQService plantQService() {
        if (plantQService == null) {
            // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so
            // plant_server_url must end with one or this throws on first use.
            plantQService = new Retrofit.Builder()
                    .baseUrl(application.getString(R.string.plant_server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PlantQService.class);
        }
        return plantQService;
    }

    /** The activity's view-model factory: the constructor-injected ones from here, any other from the delegate. */
    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
        // A new factory per call, but every factory returned shares the component's cached
        // repositories and service.
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // Classes are compared exactly, so a subclass of one of these view models is not
                // matched and goes to the delegate.
                if (modelClass == HomeViewModel.class) {
                    return modelClass.cast(new HomeViewModel(historyRepository(), imageSearchRepository()));
                }
                if (modelClass == ScanViewModel.class) {
                    // Scan and health view models get the same service and repository instances,
                    // along with the application.
                    return modelClass.cast(new ScanViewModel(application, plantQService(), imageSearchRepository()));
                }
                if (modelClass == HealthViewModel.class) {
                    return modelClass.cast(new HealthViewModel(application, plantQService(), imageSearchRepository()));
                }
                // Any other class, such as a view model with a no-argument constructor, is created
                // by the delegate with the same extras.
                return delegate.create(modelClass, extras);
            }
        };
    }

    // These screens have no injected fields: their view models come from viewModelFactory.
    @Override
    public void inject(MainActivity activity) {
    }

    @Override
    public void inject(HistoryActivity activity) {
    }

    @Override
    public void inject(EditPhotoActivity activity) {
    }

    @Override
    public void inject(SearchByImageActivity activity) {
    }

    @Override
    public void onActivityReady(SearchByTextActivity activity) {
    }

    @Override
    public void injectSearchByWallpaperActivity(SearchByWallpaperActivity searchByWallpaperActivity) {
    }

    /**
     * The only injection that sets a field: the activity receives the shared plant service, which
     * this call builds if no earlier call has.
     */
    public void injectPlantHealthActivity(PlantHealthActivity activity) {
        activity.setPlantQService(plantQService());
    }
}
