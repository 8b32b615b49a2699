package factory;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.calbedor.photosearch.searchbyimage2020.AppComponent;

/**
 * Hilt's default view-model factory of an activity: view models that need the app's objects come
 * from the generated component, all others from the activity's own default factory.
 * u3.DefaultViewModelFactories (u3.a_2) is the same under another name.
 */
public class HiltViewModelFactory {
    public static ViewModelProvider.Factory createInternal(Activity activity, ViewModelProvider.Factory delegate) {
        AppComponent component = (AppComponent) ((x3.GeneratedComponentManager) activity).generatedComponent();
        return component.viewModelFactory(delegate);
    }
}
