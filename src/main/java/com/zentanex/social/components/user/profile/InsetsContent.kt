package com.zentanex.social.components.user.profile

import com.google.accompanist.insets.ProvideWindowInsets

class InsetsContent(private val activity: UserProfileActivity) : Function2<q0.g_2, Int, Unit> {
    override fun invoke(composer: q0.g_2, changed: Int) {
        // ProfileContent is nested inside ProvideWindowInsets, so the profile screen renders with
        // window insets provided.
        if ((changed and 0x0000000B xor 0x00000002 != 0) || !composer.j()) {
            ProvideWindowInsets(
                false,
                false,
                x6.a_2.f(composer, -819890573, true, ProfileContent(activity)),
                composer,
                384,
                3
            )
        } else {
            composer.G()
        }
    }
}
