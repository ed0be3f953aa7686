package listener

import android.net.Uri

/** Takes the pages' commands, given as URIs. */
interface UriChangeListener {
    /**
     * The URI may be null, so implementations must handle that case.
     */
    fun onUriChanged(uri: Uri?)
}
