/*
 * An empty Fragment subclass with no view or behaviour defined.
 */
package searchui

import androidx.fragment.app.Fragment

class SearchFragment : Fragment()
