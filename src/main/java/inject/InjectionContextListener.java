package inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.calbedor.photosearch.searchbyimage2020.AppComponent;
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthActivity;

/**
 * Injects a Hilt_ activity once its context is available. The index names the screen:
 * 0 ProductPick, 2 TextRecognize, 4 Enhance, 5 PlantHealth, 6 PlantHealthCapture, 7 PlantIdentify,
 * 8 PlantResult. Only PlantHealth has injected fields; the others have nothing to inject.
 */
public final class InjectionContextListener implements OnContextAvailableListener {
    private final Object activity;
    private final int index;

    public InjectionContextListener(Object activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        AppComponent component = (AppComponent) ((x3.GeneratedComponentManager) activity).generatedComponent();
        if (index == 5) {
            component.injectPlantHealthActivity((PlantHealthActivity) activity);
        }
    }
}
