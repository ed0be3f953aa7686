package top.evbetix.kk.model.videodetailnormal

/**
 * A video's info. The description reads area, year, actors and content through the get functions,
 * so those are private fields.
 */
data class VodInfo @JvmOverloads constructor(
    val vod_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = "",
    private val vod_area: String = "",
    private val vod_year: String = "",
    private val vod_actor: String = "",
    private val vod_content: String = ""
) {
    /**
     * The fields are private so these explicit getters don't clash with Kotlin-generated ones of
     * the same JVM name.
     */
    fun getVod_area() = vod_area

    fun getVod_year() = vod_year

    fun getVod_actor() = vod_actor

    fun getVod_content() = vod_content
}
