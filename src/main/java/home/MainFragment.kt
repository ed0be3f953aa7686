/*
 * An empty Fragment subclass that adds no view or behaviour of its own.
 */
package home

import androidx.fragment.app.Fragment

class MainFragment : Fragment()
