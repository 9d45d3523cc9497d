package binding

/** Chooses the layout that draws an item of a bound list (the VIP goods list). */
fun interface ItemBinder<T> {
    fun layoutOf(position: Int, item: T): Int
}
