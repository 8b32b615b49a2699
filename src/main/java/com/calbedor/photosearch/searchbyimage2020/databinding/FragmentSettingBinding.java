/*
 * Typed handles to the settings screen views, built by the library through the static inflate and
 * bind factories. The short factories use DataBindingUtil's default component and forward to
 * deprecated overloads that pass R.layout.fragment_setting to ViewDataBinding. The concrete
 * subclass resolves each view from its mapped slot and passes all nineteen of them to the
 * constructor. Every field is final and marked @NonNull, so the views are fixed once the binding
 * exists. Callers attach listeners and set text on these fields directly, because the layout has
 * no binding expressions.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Data-binding base for the settings screen: one row per setting, the notification switch and the
 * user ID with its copy button.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    /**
     * Header image button; it comes from slot 2 of the mapped view array.
     */
    @NonNull
    public final ImageView btnBackHeader;

    /**
     * Card wrapping the copy button for the user id text in tvUserIdValue.
     */
    @NonNull
    public final CardView btnCopyUserIdCard;

    /**
     * Switch showing the notification state inside rowEnableNotification.
     */
    @NonNull
    public final SwitchCompat btnNotificationState;

    /**
     * LinearLayout despite its button-like name; it comes from slot 1.
     */
    @NonNull
    public final LinearLayout btnPremium;

    @NonNull
    public final LinearLayout rowAppVersion;

    @NonNull
    public final LinearLayout rowContact;

    @NonNull
    public final LinearLayout rowEnableNotification;

    @NonNull
    public final LinearLayout rowFeedback;

    @NonNull
    public final LinearLayout rowLanguage;

    @NonNull
    public final LinearLayout rowPlayGame;

    @NonNull
    public final LinearLayout rowPrivacy;

    @NonNull
    public final LinearLayout rowRateUs;

    @NonNull
    public final LinearLayout rowSdkSetting;

    @NonNull
    public final LinearLayout rowShareApp;

    @NonNull
    public final LinearLayout rowTermsOfUse;

    @NonNull
    public final LinearLayout rowTestSubscription;

    /**
     * Right-hand text of the app version row.
     */
    @NonNull
    public final TextView tvAppVersionRight;

    /**
     * Right-hand text of the language row.
     */
    @NonNull
    public final TextView tvCurrentLanguageRight;

    /**
     * Text holding the user id value.
     */
    @NonNull
    public final TextView tvUserIdValue;

    /**
     * The view arguments follow the alphabetical order of the field names, not the order of the
     * slots; the subclass reorders the slots to match. For example, btnCopyUserIdCard comes second
     * here but is read from slot 17. A swapped argument would either fail its cast or put a view
     * in the wrong field.
     */
    public FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnBackHeader, CardView btnCopyUserIdCard, SwitchCompat btnNotificationState, LinearLayout btnPremium, LinearLayout rowAppVersion, LinearLayout rowContact, LinearLayout rowEnableNotification, LinearLayout rowFeedback, LinearLayout rowLanguage, LinearLayout rowPlayGame, LinearLayout rowPrivacy, LinearLayout rowRateUs, LinearLayout rowSdkSetting, LinearLayout rowShareApp, LinearLayout rowTermsOfUse, LinearLayout rowTestSubscription, TextView tvAppVersionRight, TextView tvCurrentLanguageRight, TextView tvUserIdValue) {
        super(bindingComponent, root, localFieldCount);
        this.btnBackHeader = btnBackHeader;
        this.btnCopyUserIdCard = btnCopyUserIdCard;
        this.btnNotificationState = btnNotificationState;
        this.btnPremium = btnPremium;
        this.rowAppVersion = rowAppVersion;
        this.rowContact = rowContact;
        this.rowEnableNotification = rowEnableNotification;
        this.rowFeedback = rowFeedback;
        this.rowLanguage = rowLanguage;
        this.rowPlayGame = rowPlayGame;
        this.rowPrivacy = rowPrivacy;
        this.rowRateUs = rowRateUs;
        this.rowSdkSetting = rowSdkSetting;
        this.rowShareApp = rowShareApp;
        this.rowTermsOfUse = rowTermsOfUse;
        this.rowTestSubscription = rowTestSubscription;
        this.tvAppVersionRight = tvAppVersionRight;
        this.tvCurrentLanguageRight = tvCurrentLanguageRight;
        this.tvUserIdValue = tvUserIdValue;
    }

    public static FragmentSettingBinding bind(@NonNull View view) {
        // Uses the default component and forwards to the deprecated two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the fragment_setting binding over the view, and the cast narrows its
        // general return type.
        return (FragmentSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_setting);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, viewGroup only provides layout params for the root.
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_setting, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no container and no attach, so the root has no parent layout params.
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_setting, null, false, component);
    }
}
