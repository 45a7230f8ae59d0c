// Stand-in for UnPeekLiveData of KunMinX's unpeek-livedata library (com.kunminx.architecture).
// A LiveData that gives an observer only the values set after it subscribed: no replay of the last value.
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class UnPeekLiveData<T> extends MutableLiveData<T> {
    /** Counts the values set so far. */
    private int version;

    public UnPeekLiveData() {
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int subscribedAt = version;
        super.observe(owner, value -> {
            if (version > subscribedAt) {
                observer.onChanged(value);
            }
        });
    }

    /** postValue ends here too, on the main thread. */
    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }
}
