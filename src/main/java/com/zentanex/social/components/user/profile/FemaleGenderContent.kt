package com.zentanex.social.components.user.profile

import com.momovvlove.mm.R
import f0.f0_2

class FemaleGenderContent(private val activity: UserProfileActivity) : Function2<q0.g_2, Int, Unit> {
    override fun invoke(composer: q0.g_2, changed: Int) {
        // With changed = 2, (2 and 0x0B) xor 2 is 0, so drawing depends on composer.j(). With
        // changed = 3 the result is 1, so it always draws.
        if ((changed and 0x0000000B xor 0x00000002 != 0 || !composer.j())) {
            f0_2.a(
                t6.c_2.r(R.drawable.icon_nv, composer, 0),
                null,
                e.e_2.D(b1.g_2.a_2.a, 0f, 0f, 1, 0f, 11),
                null,
                null,
                0f,
                null,
                composer,
                440,
                120
            )

            UserProfileActivity.showTitleText(activity, "女", composer, 70)

        } else {
            composer.G()
        }
    }
}
