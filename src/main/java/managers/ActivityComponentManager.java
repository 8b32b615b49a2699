package managers;

import android.app.Activity;

import v3.f_2;
import viewmodel.ViewModelComponent;

/**
 * Hilt's ActivityComponentManager: gives an activity the app's generated component (the App is
 * its GeneratedComponentManager) and the holder of its view-model creation extras.
 * v3.ActivityComponentManager and v3.a_2 are the same manager under other names.
 */
public class ActivityComponentManager implements components.GeneratedComponentManager, x3.b_2 {
    private final Activity activity;
    // f_2 carries every name of the holder, so each kind of Hilt_ activity can take it.
    private final f_2 viewModelComponent = new f_2();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        return ((x3.GeneratedComponentManager) activity.getApplication()).generatedComponent();
    }

    public ViewModelComponent getViewModelComponent() {
        return viewModelComponent;
    }
}
