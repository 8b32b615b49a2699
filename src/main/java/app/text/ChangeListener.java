/*
 * Callback contract for resolving Lottie key paths into a match list and attaching value callbacks
 * to properties.
 */
package app.text;

import java.util.List;

public interface ChangeListener {

    void resolvePath(com.airbnb.lottie.model.KeyPath path, int depth, List matches, com.airbnb.lottie.model.KeyPath partialPath);

    void addCallback(Object property, com.airbnb.lottie.value.LottieValueCallback callback);
}
