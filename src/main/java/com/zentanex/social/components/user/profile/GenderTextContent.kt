package com.zentanex.social.components.user.profile

class GenderTextContent(
    private val activity: UserProfileActivity,
    private val text: String,
) : Function2<q0.g_2, Int, Unit> {
    override fun invoke(composer: q0.g_2, changed: Int) {
        // Same bit check: this draws unless the bits masked by 0x0B equal exactly 0x02 and
        // composer.j() holds.
        if ((changed and 0x0000000B xor 0x00000002 != 0) || !composer.j()) {
            UserProfileActivity.showTitleText(activity, text, composer, 64)
        } else {
            composer.G()
        }
    }
}
