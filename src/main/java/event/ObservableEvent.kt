package event

import androidx.lifecycle.MutableLiveData

/**
 * Events from a view model to its screen: a list of values (update, e.g. the banners loaded) or one
 * value (emit, e.g. the item tapped). The list stays for observers that come later; an emitted
 * value is handed out once (Event.arg reads null after the first read).
 */
class ObservableEvent<T> : MutableLiveData<ObservableEvent.Event<T>?>() {

    class Event<T>(val value: List<T>?, arg: T?) {
        private var pending: T? = arg

        val arg: T?
            get() = pending.also { pending = null }
    }

    fun update(values: List<T>) {
        setValue(Event(values, null))
    }

    fun emit(arg: T) {
        val values = getValue()?.value
        setValue(Event(null, arg))
        // The list (if any) is put back so a later observer sees the values, not the old tap.
        if (values != null) setValue(Event(values, null))
    }
}
