/*
 * A fragment that adds nothing to the base Fragment.
 */
package watchhistory

import androidx.fragment.app.Fragment

class WatchHistoryFragment : Fragment()
