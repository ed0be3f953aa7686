/*
 * Feeds a pager two fragments, a new HistoryFragment at position 0 and a new CollectionFragment at
 * position 1, made whenever the state adapter asks.
 */
package adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import collection.CollectionFragment
import history.HistoryFragment

/** The history and favourites pages. */
class HistoryCollectionPagerAdapter(context: Context, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 2

    /**
     * Any position other than 0 gives the collection page; with a count of 2 that is only position
     * 1.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) HistoryFragment() else CollectionFragment()
}
