package top.evbetix.kk.model.upgrade

import com.google.gson.annotations.SerializedName

/** The server's newest version: its number and name, notes, whether it is forced, the package. */
data class VersionModel(
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("version_name") val code: String = "",
    @SerializedName("content") val desc: String = "",
    @SerializedName("is_force") val force: Int = 0,
    @SerializedName("download_url") val url: String = ""
)
