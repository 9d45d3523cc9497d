package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData of events: each value set goes once to each observer that is there when it is set, and
 * is not given again (to a later observer, or after the owner restarts).
 */
class LiveEvent<T> : MutableLiveData<T>() {
    private val wrappers = ArrayList<Once<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val once = Once<T>(observer)
        wrappers += once
        super.observe(owner, once)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val once = wrappers.firstOrNull { it === observer || it.observer === observer }
        if (once == null) return super.removeObserver(observer)
        wrappers.remove(once)
        super.removeObserver(once)
    }

    override fun setValue(value: T?) {
        wrappers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class Once<T>(val observer: Observer<in T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (!pending) return
            pending = false
            observer.onChanged(value)
        }
    }
}
