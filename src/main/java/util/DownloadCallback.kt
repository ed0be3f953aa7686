package util

import okhttp3.OkHttpClient
import java.io.File
import java.util.Locale

/** What a download tells its caller, on the main thread: its client, the progress, the end. */
abstract class DownloadCallback {
    abstract fun onStartCallback(client: OkHttpClient)

    /** progress in percent of total bytes. */
    abstract fun onProgressCallback(progress: Int, total: Long)

    abstract fun onSuccess(file: File)

    abstract fun onFailed()

    /** A byte count for the eye: in B, KB or MB. */
    fun getSizeText(total: Long): String = when {
        // Locale.US keeps a dot as the decimal mark. Example: 1572864 gives "1.5MB", 1536 gives
        // "1.5KB", 1023 gives "1023B".
        total >= 1024 * 1024 -> String.format(Locale.US, "%.1fMB", total / 1024f / 1024f)
        total >= 1024 -> String.format(Locale.US, "%.1fKB", total / 1024f)
        else -> "${total}B"
    }
}
