package com.zentanex.social.components.profile.setup

import com.google.accompanist.insets.ProvideWindowInsets
import q0.g_2

class SetupProfileInsetsContent(val activity: SetupProfileActivity) : Function2<g_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: g_2, changed: Int) {
        // This uses the same skip rule as SetupProfileContent: changed masked with 0xb must equal
        // 2 and j() must be true.
        if (((changed and 0xb) xor 2) != 0 || !composer.j()) {
            // The profile content is built inside ProvideWindowInsets, so it renders within the
            // insets provider.
            ProvideWindowInsets(
                false,
                true,
                x6.a_2.f(composer, -819893557, true, SetupProfileContent(activity)) as Function2<g_2, Int, Unit>,
                composer,
                432,
                1
            )
        } else {
            composer.G()
        }
    }
}
