/*
 * An empty Fragment subclass, with no layout or callbacks defined.
 */
package player

import androidx.fragment.app.Fragment

class VideoSelectListFragment : Fragment()
