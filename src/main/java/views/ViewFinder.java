package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id under a binding's root: ViewBindings.findChildViewById with the id first.
 * The plant screens call it findView, the SDK bindings find.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
