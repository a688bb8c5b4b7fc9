package okhttp3

import okio.ByteString.Companion.encodeString
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/** Factory for HTTP authorization credentials. */
object Credentials {
  /** Returns an auth credential for the Basic scheme. */
  @JvmStatic
  @JvmOverloads
  fun basic(
    username: String,
    password: String,
    charset: Charset = StandardCharsets.ISO_8859_1
  ): String {
    val usernameAndPassword = "$username:$password"
    // Bytes use the given charset, ISO-8859-1 by default; for example "a:b" encodes to "Basic
    // YTpi".
    val encoded = usernameAndPassword.encodeString(charset).base64()
    return "Basic $encoded"
  }
}
