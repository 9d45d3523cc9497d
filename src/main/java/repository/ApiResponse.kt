package repository

/** The envelope of a server reply: code 1 is success, msg the server's message, data the payload. */
class ApiResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
)
