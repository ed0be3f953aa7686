/*
 * Refreshes user info and then config, in order, without the offline history sync.
 */
package app.mine.user

import app.mine.MineRepository
import app.user.UserRepository

object LogoutInfoLoader {

    suspend fun load() {
        UserRepository.fetchUserInfo()
        MineRepository.fetchConfig()
    }

}
