package common

/** An event on the app's EventBus: a code, an optional text and an optional payload. */
class BusEvent(@JvmField val code: Int, @JvmField val data: String?, @JvmField val obj: Any?)
