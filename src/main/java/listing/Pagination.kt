package listing

/** The page a list asks for next, pageSize items a page; reset() starts again from the first page. */
class Pagination(val pageSize: Int) {
    var page = 0

    fun reset() {
        page = 0
    }
}
