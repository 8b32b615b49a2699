package com.galtano.bqsdk.setting;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alerts.DialogParams;

import androidx.core.graphics.ColorUtils;

import com.galtano.bqsdk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import dialogs.DialogBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;

/** Material 3 settings screen built in code. */
public class AppSettingsView extends LinearLayout {

    /** A stable interaction the host can route however it wants. */
    public enum Action {
        /**
         * Fired only by the toolbar navigation icon, which exists only when showBackButton is
         * true.
         */
        BACK,
        PREMIUM,
        LANGUAGE,
        VERSION,
        NOTIFICATIONS,
        /**
         * The game card dispatches this directly, so it never passes through perform().
         */
        PLAY_GAME,
        FEEDBACK,
        RATE,
        SHARE,
        PRIVACY,
        TERMS,
        /**
         * Dispatched only when readLicense() returns an empty string. Otherwise a dialog shows the
         * text.
         */
        LICENSE,
        COPYRIGHT,
        CONTACT,
        DEBUG_SETTINGS
    }

    /** Presentation and optional visibility for every row in the settings layout. */
    public static class Config {
        /**
         * Mutable fields read during render(). Later edits show up only on the next render() or on
         * setter calls that read them, such as setPremium().
         */
        public String title = "Settings";
        public String personalizationTitle = "Personalization";
        public String helpTitle = "Help & Contact";
        public String premiumTitle = "Go to Premium";
        public String premiumMemberTitle = "You are a Premium member";
        public String premiumSubtitle = "Enjoy all the benefits";
        public String premiumMemberSubtitle = "All your benefits are unlocked";
        public String premiumActionLabel = "Upgrade now";
        public String premiumActiveLabel = "Premium active";
        /**
         * Paired by index with premiumBenefitIcons. An empty array hides the benefits row and
         * gives the action button its own top margin.
         */
        public String[] premiumBenefits = new String[0];
        public int[] premiumBenefitIcons = new int[0];
        public int premiumSurfaceColor = 0xFFF0F8FA;
        public int premiumBorderColor = 0xFFACD8DD;
        public int premiumTextColor = 0xFF123F49;
        /**
         * TRANSPARENT (0) means unset. premiumAccent() then tries premiumColor and after that a
         * built-in default.
         */
        public int premiumAccentColor = Color.TRANSPARENT;
        public String userIdLabel = "User ID";
        public String privacyPolicyUrl = "";
        public String termsOfUseUrl = "";
        /**
         * readLicense() checks licenseText first. If that is empty it opens licenseRawResId when
         * non-zero, and otherwise licenseAssetPath.
         */
        public String licenseText = "";
        public String licenseAssetPath = "";
        public int licenseRawResId = 0;
        public String copyrightTitle = "Copyright Claim Guide";
        public String copyrightMessage = "If you believe content in this app infringes your copyright, contact us with proof of ownership so we can review it.";
        public String copyrightActionLabel = "Send feedback";
        /** Optional premium badge icon. Zero falls back to the default premium icon. */
        public int premiumIconRes = 0;
        /** Optional premium card artwork rendered under Material-controlled text. */
        public int premiumBackgroundRes = 0;
        /** Optional brand color used by premium surfaces and active states. */
        public int premiumColor = 0;
        /**
         * Empty strings fall back to string resources. Zero colors fall back to the theme primary
         * color and a 9% blend of it into the surface color.
         */
        public String updateAvailableTitle = "";
        public String updateAvailableSubtitle = "";
        public int updateAccentColor = 0;
        public int updateSurfaceColor = 0;
        /**
         * Null keeps the theme's onSurface title color and the toolbar's own background. Any
         * non-null value overrides them.
         */
        public Integer toolbarBackgroundColor;
        public Integer toolbarContentColor;
        public boolean showBackButton = true;
        public boolean showPremium = true;
        public boolean showGame = false;
        public boolean showTerms = true;
        public boolean showContact = true;
        public boolean showLicense = false;
        public boolean showCopyright = false;
        /**
         * These maps are final and filled in place through label() and icon(). Both are looked up
         * only during render() and updateVersionPresentation().
         */
        public final EnumMap<Action, String> labels = new EnumMap<>(Action.class);
        public final EnumMap<Action, Integer> icons = new EnumMap<>(Action.class);

        /** Overrides a localized row label; this is never used for action dispatch. */
        @NonNull
        public Config label(@NonNull Action action, @NonNull String label) {
            // label(Action, String) uses this value only when it is non-empty. An empty string
            // keeps the built-in fallback text.
            labels.put(action, label);
            return this;
        }

        /** Assigns a Material vector/drawable icon to a row. */
        @NonNull
        public Config icon(@NonNull Action action, @DrawableRes int icon) {
            // addRow() and the game card both treat 0 as no icon.
            icons.put(action, icon);
            return this;
        }
    }

    /** Receives semantic actions from every row and game card. */
    public interface Listener {
        /**
         * Called from view click callbacks, so it runs on the UI thread.
         */
        void onAction(@NonNull Action action);
    }

    /**
     * The default Config drives the first render from the constructor. The listener stays null
     * until configure(), and dispatch() silently drops actions until then.
     */
    private Config config = new Config();
    private Listener listener;
    /**
     * Maps each row's Action to its trailing value text. The map is cleared and refilled on every
     * render(), so setTrail() only reaches rows that currently exist.
     */
    private final EnumMap<Action, TextView> trails = new EnumMap<>(Action.class);
    private TextView userIdView;
    private MaterialCardView premiumCard;
    private TextView premiumTitleView;
    private TextView premiumSubtitleView;
    private TextView premiumActionView;
    private ImageView premiumBadgeView;
    /**
     * At most one pulse animator at a time. updatePremiumAnimation() cancels the old one before
     * creating another.
     */
    private ObjectAnimator premiumPulse;
    private LinearLayout versionRowView;
    private TextView versionTitleView;
    private TextView versionSubtitleView;
    private TextView versionBadgeView;
    /**
     * Both flags persist across render(). The version row and the premium card re-apply them when
     * they are rebuilt.
     */
    private boolean updateAvailable;
    private boolean premium;

    public AppSettingsView(@NonNull Context context) {
        this(context, null);
    }

    public AppSettingsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Rendering here means the view shows a complete default screen even if configure() is
        // never called.
        render();
    }

    /** Applies the configuration and listener, then rebuilds the layout. */
    public void configure(@NonNull Config config, @NonNull Listener listener) {
        // render() clears trails and builds new text views. Values set earlier through
        // setLanguage, setVersion, setNotificationStatus or setUserId are therefore lost and must
        // be set again.
        this.config = config;
        this.listener = listener;
        render();
    }

    public void setLanguage(@Nullable String value) {
        // Null clears the trailing text. Does nothing if no LANGUAGE row exists.
        setTrail(Action.LANGUAGE, value);
    }

    public void setVersion(@Nullable String value) {
        setTrail(Action.VERSION, value);
    }

    public void setNotificationStatus(@Nullable String value) {
        setTrail(Action.NOTIFICATIONS, value);
    }

    /** Shows a concise, non-modal upgrade affordance when an update is available. */
    public void setUpdateAvailable(boolean available) {
        // The flag is stored even before the version row exists. addRow() applies it as soon as
        // the row is built.
        updateAvailable = available;
        updateVersionPresentation();
    }

    /** Premium state changes the content and interaction of one primary card. */
    public void setPremium(boolean active) {
        // Stored first because the click guards in addPremiumCard() and updatePremiumAnimation()
        // read this field rather than the argument.
        premium = active;
        if (premiumTitleView != null) {
            premiumTitleView.setText(active ? config.premiumMemberTitle : config.premiumTitle);
        }
        if (premiumSubtitleView != null) {
            premiumSubtitleView.setText(active ? config.premiumMemberSubtitle : config.premiumSubtitle);
        }
        if (premiumActionView != null) {
            premiumActionView.setText(active ? config.premiumActiveLabel : config.premiumActionLabel);
            // Active shows a pale fixed fill with accent-colored text. Inactive shows an accent
            // fill with white text, a 12dp corner radius in both cases.
            premiumActionView.setBackground(round(active ? 0xFFD5F0ED : premiumAccent(), 12));
            premiumActionView.setTextColor(active ? premiumAccent() : Color.WHITE);
            premiumActionView.setClickable(!active);
        }
        if (premiumBadgeView != null) {
            // A zero premiumIconRes means the default premium drawable. Active members always see
            // the verified drawable instead.
            int fallbackPremiumIcon = config.premiumIconRes != 0
                    ? config.premiumIconRes : R.drawable.bgsdk_m3_workspace_premium;
            premiumBadgeView.setImageResource(active
                    ? R.drawable.bgsdk_m3_verified : fallbackPremiumIcon);
        }
        if (premiumCard != null) {
            // Turning clickable off stops the card's ripple and click for members. The click
            // lambdas also check premium.
            premiumCard.setClickable(!active);
        }
        // Stops the pulse when active and starts it for non-members while attached.
        updatePremiumAnimation();
    }

    /** Displays the user id in a compact form; tapping copies it to the clipboard. */
    public void setUserId(@Nullable String value) {
        // Returns without effect when no user id view exists.
        if (userIdView == null) return;
        String id = value == null ? "" : value;
        // Shows only the first eight characters. For example "abcdef123456" becomes "User ID
        // abcdef12" with the default label.
        userIdView.setText(config.userIdLabel + " " + (id.length() > 8 ? id.substring(0, 8) : id));
        // The lambda captures the full, untruncated id. Each call replaces the previous listener,
        // so the clipboard always receives the latest id.
        userIdView.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The clip's label is userIdLabel and its text is the full id.
                clipboard.setPrimaryClip(ClipData.newPlainText(config.userIdLabel, id));
            }
        });
    }

    private void render() {
        removeAllViews();
        trails.clear();
        // Drops references to the previous tree's version views. updateVersionPresentation() then
        // does nothing until addRow() builds the new version row.
        versionRowView = null;
        versionTitleView = null;
        versionSubtitleView = null;
        versionBadgeView = null;
        // Theme attributes resolve through color(), and each literal is used when the theme lacks
        // that attribute.
        int background = color(com.google.android.material.R.attr.colorSurface, Color.WHITE);
        int content = color(com.google.android.material.R.attr.colorOnSurface, Color.BLACK);
        color(androidx.appcompat.R.attr.colorPrimary, 0xFF1957C2);
        int group = color(com.google.android.material.R.attr.colorSurfaceVariant, 0xFFF2F3F7);
        setBackgroundColor(background);

        MaterialToolbar toolbar = new MaterialToolbar(getContext());
        toolbar.setTitle(config.title);
        // The title color uses the override when set. The navigation icon is tinted only when the
        // override is set.
        toolbar.setTitleTextColor(config.toolbarContentColor != null
                ? config.toolbarContentColor : content);
        if (config.toolbarBackgroundColor != null) {
            toolbar.setBackgroundColor(config.toolbarBackgroundColor);
        }
        if (config.showBackButton) {
            toolbar.setNavigationIcon(R.drawable.bgsdk_ic_arrow_back);
            if (config.toolbarContentColor != null) {
                toolbar.setNavigationIconTint(config.toolbarContentColor);
            }
            toolbar.setNavigationOnClickListener(v -> dispatch(Action.BACK));
        }
        // A fixed 56dp toolbar, with the scroll view below it given weight 1 to fill the remaining
        // height.
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));

        ScrollView scroll = new ScrollView(getContext());
        // Stretches the content column to at least the viewport height when the rows are short.
        scroll.setFillViewport(true);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setPadding(dp(16), dp(8), dp(16), dp(24));
        scroll.addView(column);

        // When shown, the premium card is always the first item in the column.
        if (config.showPremium) addPremiumCard(column);
        LinearLayout personalization = new LinearLayout(getContext());
        personalization.setGravity(Gravity.CENTER_VERTICAL);
        personalization.addView(text(config.personalizationTitle, 17, content, true),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Starts blank. setUserId() fills it and makes it copy the id on tap.
        userIdView = text("", 11, color(
                com.google.android.material.R.attr.colorOnSurfaceVariant, 0xFF666666), false);
        personalization.addView(userIdView);
        column.addView(personalization, sectionSpacing());
        LinearLayout preferences = group(group);
        // The string arguments are fallbacks. Config.labels overrides them through label().
        addRow(preferences, Action.LANGUAGE, "Language", content);
        addDivider(preferences);
        addRow(preferences, Action.VERSION, "Version", content);
        column.addView(preferences, spaced());

        if (config.showGame) {
            // The game card uses a fixed indigo fill and white text regardless of theme.
            MaterialCardView game = card(0xFF3F51B5, 12);
            game.setOnClickListener(v -> dispatch(Action.PLAY_GAME));
            LinearLayout body = new LinearLayout(getContext());
            body.setGravity(Gravity.CENTER_VERTICAL);
            body.setPadding(dp(16), dp(12), dp(16), dp(12));
            ImageView icon = new ImageView(getContext());
            Integer customIcon = config.icons.get(Action.PLAY_GAME);
            // A missing or zero custom icon falls back to the built-in controller drawable.
            int fallbackIcon = customIcon != null && customIcon != 0
                    ? customIcon : R.drawable.bgsdk_m3_sports_esports;
            icon.setImageResource(fallbackIcon);
            LayoutParams iconParams = new LayoutParams(dp(28), dp(28));
            iconParams.rightMargin = dp(12);
            body.addView(icon, iconParams);
            body.addView(text(label(Action.PLAY_GAME, "Play Game Now"), 16, Color.WHITE, true));
            game.addView(body);
            column.addView(game, spaced());
        }

        LinearLayout notifications = group(group);
        addRow(notifications, Action.NOTIFICATIONS, "Notifications", content);
        column.addView(notifications, spaced());

        column.addView(text(config.helpTitle, 17, content, true), sectionSpacing());
        LinearLayout help = group(group);
        addRow(help, Action.FEEDBACK, "Feedback", content);
        addDivider(help);
        addRow(help, Action.RATE, "Rate Us", content);
        addDivider(help);
        addRow(help, Action.SHARE, "Share App", content);
        addDivider(help);
        addRow(help, Action.PRIVACY, "Privacy Policy", content);
        // Each optional row adds its divider first. Dividers therefore only appear between rows,
        // whatever combination of flags is set.
        if (config.showTerms) {
            addDivider(help);
            addRow(help, Action.TERMS, "Terms of Use", content);
        }
        if (config.showLicense) {
            addDivider(help);
            addRow(help, Action.LICENSE, "Licenses", content);
        }
        if (config.showCopyright) {
            addDivider(help);
            addRow(help, Action.COPYRIGHT, "Copyright Claim", content);
        }
        if (config.showContact) {
            addDivider(help);
            addRow(help, Action.CONTACT, "Contact", content);
        }
        column.addView(help, spaced());
    }

    private void addPremiumCard(@NonNull LinearLayout column) {
        // The card gets an 18dp corner radius and a 1dp stroke in premiumBorderColor.
        premiumCard = card(config.premiumSurfaceColor, 18);
        premiumCard.setStrokeColor(config.premiumBorderColor);
        premiumCard.setStrokeWidth(dp(1));
        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(VERTICAL);
        body.setPadding(dp(18), dp(18), dp(18), dp(18));
        // The artwork sits on the inner body, under the text views added to it.
        if (config.premiumBackgroundRes != 0) {
            body.setBackgroundResource(config.premiumBackgroundRes);
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        premiumBadgeView = new ImageView(getContext());
        premiumBadgeView.setPadding(dp(10), dp(10), dp(10), dp(10));
        // The badge background is a rounded accent-colored square. setPremium() sets its image.
        premiumBadgeView.setBackground(round(premiumAccent(), 16));
        LayoutParams badgeParams = new LayoutParams(dp(52), dp(52));
        badgeParams.rightMargin = dp(12);
        row.addView(premiumBadgeView, badgeParams);
        LinearLayout copy = new LinearLayout(getContext());
        copy.setOrientation(VERTICAL);
        // Title, subtitle and action text start empty. setPremium(premium) at the end of this
        // method fills them.
        premiumTitleView = text("", 20, config.premiumTextColor, true);
        premiumSubtitleView = text("", 13, config.premiumTextColor, false);
        premiumSubtitleView.setAlpha(0.75f);
        copy.addView(premiumTitleView);
        copy.addView(premiumSubtitleView);
        row.addView(copy, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        body.addView(row);
        // A null or empty benefits array skips the whole row.
        if (config.premiumBenefits != null && config.premiumBenefits.length > 0) {
            LinearLayout benefits = new LinearLayout(getContext());
            benefits.setGravity(Gravity.CENTER);
            LayoutParams benefitsParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            benefitsParams.topMargin = dp(16);
            benefitsParams.bottomMargin = dp(16);
            for (int index = 0; index < config.premiumBenefits.length; index++) {
                LinearLayout benefit = new LinearLayout(getContext());
                benefit.setOrientation(VERTICAL);
                benefit.setGravity(Gravity.CENTER);
                // If premiumBenefitIcons is shorter, the later benefits use the verified drawable.
                // For example, with 3 benefits and 2 icons the third gets verified. The index is
                // checked against the icons length so the array read stays in range.
                int icon = config.premiumBenefitIcons != null
                        && index < config.premiumBenefitIcons.length
                        ? config.premiumBenefitIcons[index]
                        : R.drawable.bgsdk_m3_verified;
                ImageView benefitIcon = new ImageView(getContext());
                benefitIcon.setImageResource(icon);
                // All benefit icons are tinted with the accent, whatever their own colors.
                benefitIcon.setColorFilter(premiumAccent());
                benefit.addView(benefitIcon, new LayoutParams(dp(24), dp(24)));
                TextView label = text(config.premiumBenefits[index], 11, config.premiumTextColor, true);
                label.setGravity(Gravity.CENTER);
                // Each label may use at most two lines, with an ellipsis beyond that, because
                // every column has the same fixed share of the width.
                label.setMaxLines(2);
                label.setEllipsize(android.text.TextUtils.TruncateAt.END);
                LayoutParams labelParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                labelParams.topMargin = dp(6);
                benefit.addView(label, labelParams);
                // Weight 1 with zero width splits the row evenly among the benefits.
                benefits.addView(benefit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            body.addView(benefits, benefitsParams);
        }
        premiumActionView = text("", 15, Color.WHITE, true);
        premiumActionView.setGravity(Gravity.CENTER);
        premiumActionView.setMinHeight(dp(48));
        premiumActionView.setOnClickListener(v -> {
            // Checks premium at tap time, since this lambda is created once per render while
            // premium can change afterwards.
            if (!premium) dispatch(Action.PREMIUM);
        });
        LayoutParams actionParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, dp(48));
        // With benefits present, the benefits row's 16dp bottom margin already spaces the button.
        // Otherwise the button adds its own 16dp top margin.
        if (config.premiumBenefits == null || config.premiumBenefits.length == 0) {
            actionParams.topMargin = dp(16);
        }
        body.addView(premiumActionView, actionParams);
        premiumCard.addView(body);
        premiumCard.setOnClickListener(v -> {
            if (!premium) dispatch(Action.PREMIUM);
        });
        column.addView(premiumCard, spaced());
        // Re-applies the stored flag so a rebuilt card shows the correct texts, colors,
        // clickability and pulse.
        setPremium(premium);
    }

    private int premiumAccent() {
        // premiumAccentColor wins if non-zero, then premiumColor if non-zero, then 0xFF0E6271.
        if (config.premiumAccentColor != Color.TRANSPARENT) return config.premiumAccentColor;
        return config.premiumColor != 0 ? config.premiumColor : 0xFF0E6271;
    }

    private void updatePremiumAnimation() {
        // Any running pulse is cancelled first, so repeated calls never stack animators.
        if (premiumPulse != null) {
            premiumPulse.cancel();
            premiumPulse = null;
        }
        // Pulses only for non-members and only while attached. It also skips when system animator
        // settings disable animations.
        if (!premium && premiumBadgeView != null
                && isAttachedToWindow() && ValueAnimator.areAnimatorsEnabled()) {
            // Fades the badge's alpha from 1 to 0.65 and back over 2200 ms after a 1400 ms start
            // delay, repeating until cancelled.
            premiumPulse = ObjectAnimator.ofFloat(premiumBadgeView, "alpha", 1f, 0.65f, 1f);
            premiumPulse.setDuration(2200);
            premiumPulse.setStartDelay(1400);
            premiumPulse.setRepeatCount(ObjectAnimator.INFINITE);
            premiumPulse.start();
        }
    }

    private void addRow(@NonNull LinearLayout parent, @NonNull Action action,
                        @NonNull String fallbackLabel, int content) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Each row is at least 54dp tall. updateVersionPresentation() grows the version row to
        // 76dp while an update is available.
        row.setMinimumHeight(dp(54));
        row.setPadding(dp(16), 0, dp(16), 0);
        Integer icon = config.icons.get(action);
        // Only rows with a non-zero icon in Config.icons get an icon view. Other labels start at
        // the padding edge.
        if (icon != null && icon != 0) {
            ImageView iconView = new ImageView(getContext());
            iconView.setImageResource(icon);
            LayoutParams iconParams = new LayoutParams(dp(20), dp(20));
            iconParams.rightMargin = dp(12);
            row.addView(iconView, iconParams);
        }
        if (action == Action.VERSION) {
            // The version row keeps references to its title, subtitle and badge so
            // updateVersionPresentation() can change them later without a rebuild.
            versionRowView = row;
            LinearLayout versionText = new LinearLayout(getContext());
            versionText.setOrientation(VERTICAL);
            versionTitleView = text(label(action, fallbackLabel), 14, content, true);
            versionText.addView(versionTitleView);
            versionSubtitleView = text("", 12, content, false);
            LayoutParams subtitleParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            subtitleParams.topMargin = dp(3);
            versionText.addView(versionSubtitleView, subtitleParams);
            row.addView(versionText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            row.addView(text(label(action, fallbackLabel), 14, content, false),
                    new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (action == Action.VERSION) {
            // The badge is created with one string, but updateVersionPresentation() immediately
            // replaces its text, colors and visibility.
            versionBadgeView = text(getContext().getString(R.string.bgsdk_update_new), 11, content, true);
            versionBadgeView.setGravity(Gravity.CENTER);
            versionBadgeView.setPadding(dp(10), dp(5), dp(10), dp(5));
            LayoutParams badgeParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            badgeParams.rightMargin = dp(8);
            row.addView(versionBadgeView, badgeParams);
        }
        // Every row, including VERSION, gets a trail registered in trails. setTrail() and
        // updateVersionPresentation() look it up there.
        TextView trail = text("", 12, color(
                com.google.android.material.R.attr.colorOnSurfaceVariant, 0xFF666666), false);
        trails.put(action, trail);
        row.addView(trail);
        TextView chevron = text("›", 25, content, false);
        LayoutParams chevronParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        chevronParams.leftMargin = dp(8);
        row.addView(chevron, chevronParams);
        // Taps go through perform(), which may handle the action inside the view instead of
        // dispatching it.
        row.setOnClickListener(v -> perform(action));
        parent.addView(row);
        // Runs last, after the badge and trail exist, so the stored updateAvailable flag applies
        // to the new row.
        if (action == Action.VERSION) updateVersionPresentation();
    }

    private void updateVersionPresentation() {
        if (versionRowView == null) return;
        // A zero updateAccentColor uses the theme primary color, or 0xFFFF7A1A when the theme
        // lacks it.
        int accent = config.updateAccentColor != 0
                ? config.updateAccentColor
                : color(androidx.appcompat.R.attr.colorPrimary, 0xFFFF7A1A);
        // Without updateSurfaceColor, the highlight mixes 9% accent into the surface color. On
        // white with accent 0xFFFF7A1A that gives roughly 0xFFFFF5EE.
        int selection = config.updateSurfaceColor != 0
                ? config.updateSurfaceColor
                : ColorUtils.blendARGB(
                        color(com.google.android.material.R.attr.colorSurface, Color.WHITE), accent, 0.09f);
        // The version row is 76dp tall with a rounded highlight while an update is available, and
        // 54dp with no background otherwise.
        versionRowView.setMinimumHeight(dp(updateAvailable ? 76 : 54));
        versionRowView.setBackground(updateAvailable ? round(selection, 12) : null);
        // Shows the update title (config, else string resource) while an update exists. Otherwise
        // it shows the normal VERSION label.
        versionTitleView.setText(updateAvailable
                ? (!android.text.TextUtils.isEmpty(config.updateAvailableTitle)
                ? config.updateAvailableTitle
                : getContext().getString(R.string.bgsdk_update_available))
                : label(Action.VERSION, "Version"));
        versionTitleView.setTextColor(updateAvailable ? accent
                : color(com.google.android.material.R.attr.colorOnSurface, Color.BLACK));
        // The subtitle text is always set, but it is only visible while an update exists.
        versionSubtitleView.setText(!android.text.TextUtils.isEmpty(config.updateAvailableSubtitle)
                ? config.updateAvailableSubtitle
                : getContext().getString(R.string.bgsdk_update_settings_subtitle));
        versionSubtitleView.setVisibility(updateAvailable ? VISIBLE : GONE);
        versionBadgeView.setText(R.string.bgsdk_update_now);
        versionBadgeView.setTextColor(Color.WHITE);
        versionBadgeView.setBackground(round(accent, 12));
        versionBadgeView.setVisibility(updateAvailable ? VISIBLE : GONE);
        TextView trail = trails.get(Action.VERSION);
        // The version trail and the update badge are never visible together.
        if (trail != null) trail.setVisibility(updateAvailable ? GONE : VISIBLE);
    }

    private void addDivider(@NonNull LinearLayout group) {
        View divider = new View(getContext());
        // A 12% black line, 1dp tall, inset 16dp on both sides.
        divider.setBackgroundColor(0x1F000000);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dp(1));
        params.leftMargin = dp(16);
        params.rightMargin = dp(16);
        group.addView(divider, params);
    }

    private void setTrail(@NonNull Action action, @Nullable String value) {
        TextView trail = trails.get(action);
        // Null becomes an empty string. Actions without a row are silently ignored.
        if (trail != null) trail.setText(value == null ? "" : value);
    }

    private void dispatch(@NonNull Action action) {
        // Actions are dropped while no listener has been set.
        if (listener != null) listener.onAction(action);
    }

    @NonNull
    private String label(@NonNull Action action, @NonNull String fallback) {
        String custom = config.labels.get(action);
        // An empty custom label counts as unset.
        return custom != null && !custom.isEmpty() ? custom : fallback;
    }

    private void perform(@NonNull Action action) {
        // openUrl() runs only for the matching action. If it returns false, control falls through
        // to dispatch() further down.
        if ((action == Action.PRIVACY && openUrl(config.privacyPolicyUrl))
                || (action == Action.TERMS && openUrl(config.termsOfUseUrl))) {
            return;
        }
        if (action == Action.LICENSE) {
            // An empty result, whether unconfigured or failed to read, skips the dialog and
            // dispatches LICENSE to the listener.
            String license = readLicense();
            if (!license.isEmpty()) {
                DialogBuilder builder = new DialogBuilder(getContext(), 0);
                DialogParams params = (DialogParams) builder.params;
                // The title honors a custom LICENSE label, and the message is the full license
                // text.
                params.title = label(Action.LICENSE, "Licenses");
                params.message = license;
                builder.addDismissButton();
                builder.show();
                return;
            }
        }
        if (action == Action.COPYRIGHT) {
            DialogBuilder builder = new DialogBuilder(getContext(), 0);
            DialogParams params = (DialogParams) builder.params;
            // The dialog text comes straight from Config, and a cancel button is added as the
            // negative action.
            params.title = config.copyrightTitle;
            params.message = config.copyrightMessage;
            builder.setNegativeButton(android.R.string.cancel);
            DialogInterface.OnClickListener onConfirm = (dialog, which) -> dispatch(Action.FEEDBACK);
            params.positiveButtonText = config.copyrightActionLabel;
            params.positiveButtonListener = onConfirm;
            builder.show();
            return;
        }
        dispatch(action);
    }

    private boolean openUrl(@Nullable String url) {
        // Null or non-https values return false so perform() dispatches the action to the host
        // instead.
        if (url == null || !url.startsWith("https://")) return false;
        // Which label to use is decided by URL equality. A URL equal to privacyPolicyUrl gets the
        // PRIVACY label, and any other URL gets the TERMS label.
        boolean privacy = url.equals(config.privacyPolicyUrl);
        LegalDocumentActivity.open(getContext(), label(
                privacy ? Action.PRIVACY : Action.TERMS, privacy ? "Privacy Policy" : "Terms of Use"), url);
        return true;
    }

    @NonNull
    private String readLicense() {
        // A non-empty inline licenseText wins without any resource access.
        if (!config.licenseText.isEmpty()) return config.licenseText;
        // A non-zero raw resource ID takes precedence over the asset path. Both streams are closed
        // by try-with-resources.
        try (InputStream stream = config.licenseRawResId != 0
                ? getResources().openRawResource(config.licenseRawResId)
                : getContext().getAssets().open(config.licenseAssetPath);
             BufferedReader reader = new BufferedReader(
                     new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) builder.append(line).append('\n');
            return builder.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    @NonNull
    private TextView text(@NonNull String value, int sp, int color, boolean bold) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(null, android.graphics.Typeface.BOLD);
        return view;
    }

    @NonNull
    private LinearLayout group(int color) {
        LinearLayout group = new LinearLayout(getContext());
        group.setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(12));
        group.setBackground(background);
        return group;
    }

    @NonNull
    private MaterialCardView card(int color, int radius) {
        // Elevation is zero, so the cards look flat. The radius is given in dp.
        MaterialCardView card = new MaterialCardView(getContext(), null);
        card.setRadius(dp(radius));
        card.setCardElevation(0);
        card.setCardBackgroundColor(color);
        return card;
    }

    @NonNull
    private GradientDrawable round(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    @NonNull
    private LayoutParams spaced() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(16);
        return params;
    }

    @NonNull
    private LayoutParams sectionSpacing() {
        // Starts from spaced(), then indents section headers 8dp and swaps in a 4dp top and 8dp
        // bottom margin.
        LayoutParams params = spaced();
        params.leftMargin = dp(8);
        params.topMargin = dp(4);
        params.bottomMargin = dp(8);
        return params;
    }

    /**
     * Returns fallback when the theme lacks attr. It prefers a referenced color resource, then the
     * raw data value.
     */
    private int color(int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!getContext().getTheme().resolveAttribute(attr, value, true)) return fallback;
        if (value.resourceId != 0) {
            try {
                // If getColor fails, for example because the reference is not a color, the raw
                // value.data is used.
                return getContext().getColor(value.resourceId);
            } catch (Exception ignored) {
                // Fall back to the raw data value.
            }
        }
        return value.data;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. At density 2.75, dp(16) gives 44 and dp(54) gives 149
        // (148.5 rounded).
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pulse needs isAttachedToWindow(), so an animator skipped while detached starts here.
        updatePremiumAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling before super stops the infinite animator so it does not keep running after
        // the view leaves the window.
        if (premiumPulse != null) {
            premiumPulse.cancel();
            premiumPulse = null;
        }
        super.onDetachedFromWindow();
    }
}
