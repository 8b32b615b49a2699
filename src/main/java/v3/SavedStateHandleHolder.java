package v3;

import androidx.lifecycle.viewmodel.CreationExtras;

import viewmodel.ViewModelComponent;

/** viewmodel.ViewModelComponent under its minified names: a() clears, b() needs extras, c() sets them. */
public class SavedStateHandleHolder extends ViewModelComponent {
    public void a() {
        creationExtras = null;
    }

    public boolean b() {
        return needsCreationExtras();
    }

    public void c(CreationExtras extras) {
        setCreationExtras(extras);
    }
}
