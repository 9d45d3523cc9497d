package com.zentanex.social.components.user.profile

class ProfileContent(private val activity: UserProfileActivity) : Function2<q0.g_2, Int, Unit> {
    override fun invoke(composer: q0.g_2, changed: Int) {
        // Same bit check as the other content lambdas. Otherwise composer.G() runs instead of
        // showProfileScreen.
        if ((changed and 0x0000000B xor 0x00000002 != 0 || !composer.j())) {
            activity.showProfileScreen(composer, 8)
        } else {
            composer.G()
        }
    }
}
