package v3;

import android.app.Activity;

/** managers.ActivityComponentManager under its minified names: b() gives the holder. */
public class ActivityComponentManager extends managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }

    public SavedStateHandleHolder b() {
        return (SavedStateHandleHolder) getViewModelComponent();
    }
}
