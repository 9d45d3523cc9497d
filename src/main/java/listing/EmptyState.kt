package listing

/** What a list shows in place of its items when it has none. */
interface EmptyState<T> {
    val text: String
}
