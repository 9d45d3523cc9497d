package setting

/** What the login settings screen asks of the server. */
interface SettingPresenter {
    /** Sets the user's online state (api/user/onlinestatus). */
    fun updateStatus(userId: String, state: String)
}
