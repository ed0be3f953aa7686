package security

import java.security.MessageDigest

/** The password as login sends it: its MD5, in hex. */
object PasswordEncoder {
    /**
     * Kotlin encodes the password as UTF-8. The result has two lowercase hex characters per byte:
     * 32 for MD5's 16 bytes.
     */
    @JvmStatic
    fun encode(password: String): String =
        MessageDigest.getInstance("MD5").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
