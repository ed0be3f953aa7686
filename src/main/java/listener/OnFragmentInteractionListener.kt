/*
 * A callback with one method that passes a content Uri to whatever implements it.
 */
package listener

import android.net.Uri

interface OnFragmentInteractionListener {
    fun onFragmentInteraction(contentUri: Uri)
}
