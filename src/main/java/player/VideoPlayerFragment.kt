/*
 * An empty Fragment subclass with no view or behaviour of its own.
 */
package player

import androidx.fragment.app.Fragment

class VideoPlayerFragment : Fragment()
