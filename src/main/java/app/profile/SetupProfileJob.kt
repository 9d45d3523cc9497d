/*
 * Inserts a local user row built from the shell's fields.
 */
package app.profile

import com.zentanex.social.video.persistence.YemiUser

class SetupProfileJob(
        private val viewModel: UserProfileViewModel
) {
    suspend operator fun invoke() {
        // A sex of "男" maps to 1 and anything else to 0. An age of "25" parses to 25, and a
        // non-numeric age throws NumberFormatException.
        viewModel.userDao.insert(YemiUser(viewModel.shell.id,viewModel.shell.shejiao_id,viewModel.shell.name,if(viewModel.shell.sex=="男")1 else 0,Integer.parseInt(viewModel.shell.age), viewModel.shell.touxiang,viewModel.shell.autograph,viewModel.shell.hobby,0,0))
    }
}
