package com.zentanex.social.components.user.profile

import userprofile.UserProfileViewModel

/**
 * Constructs a [UserProfileViewModel] for the user [userId].
 */
object UserProfileViewModelCreator : Function1<String, UserProfileViewModel> {
    /**
     * Every call builds a new view model for userId, and nothing is cached or shared.
     */
    override fun invoke(userId: String): UserProfileViewModel {
        return UserProfileViewModel(userId)
    }
}
