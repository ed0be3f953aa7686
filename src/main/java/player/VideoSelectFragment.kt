/*
 * An empty Fragment subclass that adds no view or logic.
 */
package player

import androidx.fragment.app.Fragment

class VideoSelectFragment : Fragment()
