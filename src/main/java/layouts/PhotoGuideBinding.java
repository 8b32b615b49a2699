/*
 * Holds the guide screen's root and its six views exactly as the caller found them. It performs no
 * lookup or null check itself, so the @NonNull marks are only the caller's promise.
 */
package layouts;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_plant_photo_guide; PlantPhotoGuideActivity looks the views up and passes them in. */
public final class PhotoGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final ImageView blurry;
    @NonNull
    public final ImageView dark;
    @NonNull
    public final CheckBox dontShowAgain;
    @NonNull
    public final ImageView far;
    @NonNull
    public final TextView gotIt;

    /**
     * Each argument is stored as given; a null passed here surfaces later as a
     * NullPointerException wherever that field is used.
     */
    public PhotoGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull ImageView blurry,
            @NonNull ImageView dark, @NonNull CheckBox dontShowAgain, @NonNull ImageView far, @NonNull TextView gotIt) {
        this.rootView = rootView;
        this.back = back;
        this.blurry = blurry;
        this.dark = dark;
        this.dontShowAgain = dontShowAgain;
        this.far = far;
        this.gotIt = gotIt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout given to the constructor.
        return rootView;
    }
}
