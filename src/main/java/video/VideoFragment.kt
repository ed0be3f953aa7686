/*
 * A fragment that adds nothing to the base Fragment.
 */
package video

import androidx.fragment.app.Fragment

class VideoFragment : Fragment()
