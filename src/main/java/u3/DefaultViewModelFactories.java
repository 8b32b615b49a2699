package u3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import factory.HiltViewModelFactory;

/** factory.HiltViewModelFactory under its minified name: a() gives an activity's factory. */
public class DefaultViewModelFactories {
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return HiltViewModelFactory.createInternal(activity, delegate);
    }
}
