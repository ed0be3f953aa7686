/*
 * Streams the file at a URL to upgrade.apk in the app's external "apk" folder, or in internal
 * storage when that folder is unavailable, and reports through the callback. The request runs on
 * the IO dispatcher, progress calls go to the main thread, and the result call comes back in the
 * caller's context.
 */
package util

import app.ui.base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads the upgrade package into the app's files (apk/upgrade.apk), where the install takes it. */
object ApkDownloader {

    suspend fun download(url: String, callback: DownloadCallback) {
        val client = OkHttpClient()
        // The client is handed over before the request starts, so the caller can cancel the call
        // while it runs.
        callback.onStartCallback(client)
        val file = File(BaseApp.instance().getExternalFilesDir("apk") ?: File(BaseApp.instance().filesDir, "apk"), "upgrade.apk")
        val done = withContext(Dispatchers.IO) {
            try {
                // The "download" tag is how the dialog finds the call to cancel it.
                client.newCall(Request.Builder().url(url).tag("download").build()).execute().use { response ->
                    if (!response.isSuccessful) return@use false
                    val body = response.body!!
                    val total = body.contentLength()
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var read = 0L
                            // Starting at -1 makes the first chunk always report. After that, a
                            // call goes out only when the whole percent changes, so with a correct
                            // length there are at most 101 progress calls, however many reads it
                            // takes.
                            var shown = -1
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                val progress = (read * 100 / total).toInt()
                                if (progress != shown) {
                                    shown = progress
                                    withContext(Dispatchers.Main) { callback.onProgressCallback(progress, total) }
                                }
                            }
                        }
                    }
                    true
                }
            } catch (e: IOException) {
                // Any I/O failure, including a cancelled call, returns false and ends in onFailed.
                false
            }
        }
        if (done) callback.onSuccess(file) else callback.onFailed()
    }
}
