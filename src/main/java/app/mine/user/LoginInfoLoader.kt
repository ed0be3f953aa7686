/*
 * Runs three suspending refreshes in order: offline history sync, user info fetch, then config
 * fetch.
 */
package app.mine.user

import history.HistoryHelper
import app.mine.MineRepository
import app.user.UserRepository

object LoginInfoLoader {

    suspend fun load() {
        HistoryHelper.syncOfflineHistory()
        UserRepository.fetchUserInfo()
        MineRepository.fetchConfig()
    }

}
