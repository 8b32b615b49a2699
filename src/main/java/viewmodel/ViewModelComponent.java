package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Hilt's SavedStateHandleHolder (under the name these screens give it): keeps the activity's
 * default CreationExtras for the view models it creates, from onCreate until onDestroy clears them.
 * v3.SavedStateHandleHolder and v3.f_2 are the same holder under other names.
 */
public class ViewModelComponent {
    public CreationExtras creationExtras;

    public boolean needsCreationExtras() {
        return creationExtras == null;
    }

    public void setCreationExtras(CreationExtras extras) {
        creationExtras = extras;
    }
}
