/*
 * Keeps a native ad container no taller than half the usable screen height, minus its own vertical
 * margins, by hooking a pre-draw listener onto the container's view tree. On each frame the
 * listener compares the container's height with that limit. When the container is too tall, the
 * listener makes one change and cancels the frame so layout runs again. The changes come in this
 * order: a match_parent shimmer becomes wrap_content, then the media view shrinks, then the body
 * text is cut to one line, and last the container is hidden. A static weak map holds one listener
 * per container, so calling attach again replaces the old listener instead of adding another.
 */
package com.galtano.bqsdk.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtano.bqsdk.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

final class NativeAdHeightLimiter {

    /**
     * Keys are held weakly, so a discarded container drops out of the map; the stored value is the
     * listener that attach removes when the same holder is attached again.
     */
    private static final WeakHashMap<ViewGroup, ViewTreeObserver.OnPreDrawListener> listeners = new WeakHashMap<>();

    private NativeAdHeightLimiter() {}

    public static void attach(Activity activity, ViewGroup holder) {
        ViewTreeObserver observer = holder.getViewTreeObserver();
        // Removing the earlier listener first keeps one listener per holder; removal is skipped on
        // an observer that is no longer alive, because removing from a dead observer throws.
        ViewTreeObserver.OnPreDrawListener existing = listeners.remove(holder);
        if (existing != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(existing);
        }
        // Screen height is read once at attach time and is the fallback when the root view has not
        // been laid out yet.
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // A weak reference keeps the listener, which the observer and the static map both hold,
        // from keeping the holder alive.
        WeakReference<ViewGroup> holderRef = new WeakReference<>(holder);
        // A one-element array gives the lambda a mutable count of consecutive too-tall frames; any
        // frame that fits resets it.
        final int[] exceededCount = {0};
        final int maxExceededFrames = 6;
        ViewTreeObserver.OnPreDrawListener listener = () -> {
            ViewGroup holderView = holderRef.get();
            int rootHeight = holderView == null ? 0 : holderView.getRootView().getHeight();
            if (rootHeight <= 0) rootHeight = screenHeight;
            // Example: a 2400 px screen and a 2200 px root give 2200 available and a limit of
            // 1100; 16 px top and bottom margins lower it to 1068, clamped at zero.
            int availableHeight = Math.min(screenHeight, rootHeight);
            int maxHeight = availableHeight / 2;
            if (holderView != null && holderView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holderView.getLayoutParams();
                maxHeight -= marginParams.topMargin + marginParams.bottomMargin;
            }
            maxHeight = Math.max(0, maxHeight);
            // A hidden or collected holder is left alone, and the frame draws normally.
            if (holderView == null || holderView.getVisibility() != View.VISIBLE) {
                return true;
            }
            if (holderView.getHeight() <= maxHeight) {
                exceededCount[0] = 0;
                return true;
            }

            // The count rises on every too-tall frame, so the seventh one in a row hides the slot
            // whatever shrinking has been tried.
            if (++exceededCount[0] > maxExceededFrames) {
                Log.w("NativeAdHeightLimiter", "Native ad could not be measured within half the screen; hiding slot");
                holderView.setVisibility(View.GONE);
                // Returning false cancels this draw, so the next pre-draw pass sees the changed
                // state.
                return false;
            }

            // A match_parent shimmer cannot fit the limit; switch it to wrap_content and measure again.
            View shimmer = holderView.findViewWithTag("SHIMMER_TAG");
            if (shimmer != null && shimmer.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                ViewGroup.LayoutParams shimmerParams = shimmer.getLayoutParams();
                shimmerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                shimmer.setLayoutParams(shimmerParams);
                View shimmerAdUnit = shimmer.findViewById(R.id.ad_unit_content);
                if (shimmerAdUnit != null) {
                    ViewGroup.LayoutParams unitParams = shimmerAdUnit.getLayoutParams();
                    unitParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    shimmerAdUnit.setLayoutParams(unitParams);
                }
                // Only the shimmer is changed this frame; the next pass measures again with
                // wrap_content.
                return false;
            }

            // Media shrinks by the overflow plus one pixel; for example, a 1200 px holder against
            // a 1068 limit overflows by 132, so 600 px media targets 467 px.
            int overflow = holderView.getHeight() - maxHeight;
            View media = holderView.findViewById(R.id.ad_media);
            if (media != null && media.getVisibility() == View.VISIBLE && media.getHeight() > 0) {
                ViewGroup.LayoutParams mediaParams = media.getLayoutParams();
                int targetHeight = media.getHeight() - overflow - 1;
                // If the media would disappear entirely, the body text is trimmed instead, or the
                // slot is hidden once the body is already one line or absent.
                if (targetHeight <= 0) {
                    TextView body = holderView.findViewById(R.id.ad_body);
                    if (body != null && body.getVisibility() == View.VISIBLE && body.getMaxLines() > 1) {
                        body.setMaxLines(1);
                    } else {
                        holderView.setVisibility(View.GONE);
                    }
                    return false;
                }
                if (targetHeight < media.getHeight()) {
                    mediaParams.height = targetHeight;
                    // A constraint dimension ratio would override the fixed height, so it is
                    // cleared.
                    if (mediaParams instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) mediaParams).dimensionRatio = null;
                    }
                    media.setLayoutParams(mediaParams);
                    if (media.getParent() instanceof ViewGroup) {
                        ViewGroup mediaParent = (ViewGroup) media.getParent();
                        ViewGroup.LayoutParams parentParams = mediaParent.getLayoutParams();
                        // Only a parent with a fixed pixel height (positive, unlike match_parent
                        // or wrap_content) is capped, and only when it is taller than the new
                        // media height.
                        if (parentParams.height > 0 && mediaParent.getHeight() > targetHeight) {
                            parentParams.height = targetHeight;
                            mediaParent.setLayoutParams(parentParams);
                        }
                    }
                    return false;
                }
            }

            // Reached when there is no visible, measured media view; collapsing the body to one
            // line is the last step before hiding.
            TextView body = holderView.findViewById(R.id.ad_body);
            if (body != null && body.getVisibility() == View.VISIBLE && body.getMaxLines() > 1) {
                body.setMaxLines(1);
                return false;
            }

            Log.w("NativeAdHeightLimiter", "Native ad exceeds half the screen after resizing; hiding slot");
            holderView.setVisibility(View.GONE);
            return false;
        };
        listeners.put(holder, listener);
        observer.addOnPreDrawListener(listener);
    }
}
