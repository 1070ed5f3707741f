package com.quavelio.vod

/**
 * The cipher of the Movy servers' enc=2 responses. No file of this project tells its scheme, so it
 * is not written: decrypt always throws, MovyScraper then yields no Movy sources, and the lookup
 * goes on with the backend's.
 */
object MovyCrypto {
    fun decrypt(body: String, seed: String, mediaId: Int): String =
        throw UnsupportedOperationException("MovyCrypto: the enc=2 response scheme is unknown, so Movy responses are not decrypted")
}
