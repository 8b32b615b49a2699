/*
 * Wraps one slot layout whose root is a LinearLayout and exposes its eleven child views as final
 * fields. The static bind method is the only way to build one. It finds each child by id under the
 * given root and either returns a binding holding all of them or throws, naming the first id it
 * could not find. getRoot hands back the same root that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of item_health_slot (a photo slot of the health check, included twice). */
public final class SlotBinding implements ViewBinding {
    /**
     * The root passed to bind, after the cast; it is kept private and reached only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView body;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView gallery;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final LinearLayout placeholder;
    @NonNull
    public final TextView retake;
    @NonNull
    public final TextView takePhoto;
    @NonNull
    public final TextView title;

    /**
     * Private, so a binding exists only after bind has found every view; it stores the references
     * without checking them again.
     */
    private SlotBinding(@NonNull LinearLayout rootView, @NonNull TextView badge, @NonNull TextView body,
            @NonNull MaterialCardView card, @NonNull FrameLayout container, @NonNull TextView gallery,
            @NonNull ImageView icon, @NonNull ImageView photo, @NonNull LinearLayout placeholder,
            @NonNull TextView retake, @NonNull TextView takePhoto, @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.body = body;
        this.card = card;
        this.container = container;
        this.gallery = gallery;
        this.icon = icon;
        this.photo = photo;
        this.placeholder = placeholder;
        this.retake = retake;
        this.takePhoto = takePhoto;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The caller must pass the root of a slot layout. A root of any view type other than
     * LinearLayout makes the final cast fail with ClassCastException, even when every child is
     * found.
     */
    @NonNull
    public static SlotBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it is the id of the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this block; reaching its end means every view was found
        // and the method has already returned.
        missingId: {
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.gallery;
            TextView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.placeholder;
            LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.retake;
            TextView retake = ViewBindings.findChildViewById(rootView, id);
            if (retake == null) {
                break missingId;
            }
            id = R.id.takePhoto;
            TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
            if (takePhoto == null) {
                break missingId;
            }
            // Lookups run in field order, so if both retake and title were missing, id would still
            // be R.id.retake when the block is left, and only retake is reported.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new SlotBinding((LinearLayout) rootView, badge, body, card, container, gallery, icon, photo,
                    placeholder, retake, takePhoto, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
