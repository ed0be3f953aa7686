package top.evbetix.kk.model.common

/**
 * An advert: its name and image (content); a click opens what req_content names, by req_type
 * (see util.AdvertUtilKt.handleAdvertClick).
 */
data class AdvertModel(
    val id: Int,
    val name: String,
    val content: String,
    val req_type: Int,
    val req_content: String
)
