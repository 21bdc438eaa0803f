package team.opay.offline.acquirer.share

import java.io.Serializable

/**
 * What the host's share screen sends: the text, its subject and the number to reply to.
 */
data class ShareInfo(
    val body: String,
    val subject: String,
    val replayTo: String
) : Serializable

/**
 * The channels the host's share screen offers.
 */
enum class ShareItem { SMS, EMAIL, WHATSAPP, MORE }
