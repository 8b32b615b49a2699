/*
 * Holds typed references to the root and the seven child views of the plant-health result layout.
 * inflate inflates the layout and passes the view to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every one is found. The first id that is absent
 * ends the search and is reported by its resource name. getRoot hands the root to a caller that
 * places it on screen.
 */
package uc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantPhotoView;

/** View binding of activity_plant_health (the plant-health result screen). */
public final class ResultBinding implements ViewBinding {
    /**
     * Kept private and given out only through getRoot. bind casts the passed view to LinearLayout,
     * so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final PlantPhotoView photo;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final ImageView wholePhoto;

    /**
     * Private, so instances come only from bind after every lookup has succeeded, which keeps each
     * field non-null.
     */
    private ResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull LinearLayout content, @NonNull PlantPhotoView photo, @NonNull TextView primaryButton,
            @NonNull TextView secondaryButton, @NonNull TextView shareButton, @NonNull ImageView wholePhoto) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.content = content;
        this.photo = photo;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shareButton = shareButton;
        this.wholePhoto = wholePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view by hand still lets a non-null parent supply the root's
        // layout params. When attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_plant_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view that was not found.
        int id;
        // Each step sets the next id and then either continues or breaks out of missingId. Only a
        // full pass reaches the return.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.photo;
            PlantPhotoView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.wholePhoto;
            ImageView wholePhoto = ViewBindings.findChildViewById(rootView, id);
            if (wholePhoto == null) {
                break missingId;
            }
            return new ResultBinding((LinearLayout) rootView, backButton, content, photo, primaryButton,
                    secondaryButton, shareButton, wholePhoto);
        }
        // getResourceName gives the full name (package, type and entry) of the failing id. A
        // layout that lacks a view therefore fails at bind time, not on first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
