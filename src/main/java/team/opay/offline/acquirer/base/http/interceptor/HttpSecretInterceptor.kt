package team.opay.offline.acquirer.base.http.interceptor

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Sends each request marked "http-secret: encrypt" without the marker, its body encrypted with the
 * keys [HttpSecret] holds; other requests go as they are, and answers stay plain JSON.
 *
 * The backend's own scheme isn't known, so this is the plainest standard one the JDK has: AES-GCM
 * under the SHA-256 of the private key, the body Base64 of a random 12-byte IV and the ciphertext,
 * and the public key naming the merchant in the "publicKey" header.
 */
class HttpSecretInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the exact value "encrypt" triggers encryption. Any other value passes through with
        // the header still on.
        if (request.header(HEADER) != "encrypt") return chain.proceed(request)
        // A request without a body is encrypted as zero plain bytes.
        val plain = Buffer().also { request.body?.writeTo(it) }.readByteArray()
        // SHA-256 gives 32 bytes, so the key is always AES-256 whatever the length of the key
        // text.
        val key = MessageDigest.getInstance("SHA-256").digest(HttpSecret.privateKey.toByteArray())
        // A fresh random IV is made per request, because GCM must not reuse an IV under the same
        // key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // doFinal appends the 128-bit tag to the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        // The bytes are the IV, then the ciphertext, then the tag. For example, a 5-byte body
        // gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters on one line.
        val body = Base64.encodeToString(iv + cipher.doFinal(plain), Base64.NO_WRAP)
        return chain.proceed(
            request.newBuilder()
                .removeHeader(HEADER)
                .header("publicKey", HttpSecret.publicKey)
                .method(request.method, body.toRequestBody("text/plain".toMediaType()))
                .build()
        )
    }

    companion object {
        const val HEADER = "http-secret"
    }
}
