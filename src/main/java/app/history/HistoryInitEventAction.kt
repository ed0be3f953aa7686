/*
 * Suspends while collecting the history data flow, passing each value to a collector bound to the
 * fragment.
 */
package app.history

import history.HistoryFragment

class HistoryInitEventAction(private val fragment: HistoryFragment) {

    suspend operator fun invoke() {

        HistoryDataSource.flow().collect(HistoryInitCollector(fragment))

    }
}
