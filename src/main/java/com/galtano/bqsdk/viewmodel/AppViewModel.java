/*
 * Holds two observable reward values, an Integer count and a Boolean loading flag, each kept in a
 * MutableLiveData that a Kotlin Lazy delegate creates on first access. Callers write through the
 * change methods and observe through the read-only LiveData getters, which return the same
 * objects.
 */
package com.galtano.bqsdk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppViewModel extends ViewModel {

    private final Lazy _isLoadReward$delegate = LazyKt.lazy(() -> _isLoadReward_delegate$lambda$0());

    private final Lazy _countReward$delegate = LazyKt.lazy(() -> _countReward_delegate$lambda$0());

    private static final MutableLiveData<Integer> _countReward_delegate$lambda$0() {
        return new MutableLiveData<>();
    }

    private static final MutableLiveData<Boolean> _isLoadReward_delegate$lambda$0() {
        return new MutableLiveData<>();
    }

    private final MutableLiveData<Integer> get_countReward() {
        return (MutableLiveData<Integer>) this._countReward$delegate.getValue();
    }

    private final MutableLiveData<Boolean> get_isLoadReward() {
        return (MutableLiveData<Boolean>) this._isLoadReward$delegate.getValue();
    }

    /**
     * Uses setValue, so it must run on the main thread, and active observers get the new count at
     * once.
     */
    public final void changeCountReward(int i) {
        get_countReward().setValue(i);
    }

    public final void changeLoadReward(boolean z) {
        get_isLoadReward().setValue(z);
    }

    public final LiveData<Integer> getCountReward() {
        return get_countReward();
    }

    public final LiveData<Boolean> isLoadReward() {
        return get_isLoadReward();
    }
}
