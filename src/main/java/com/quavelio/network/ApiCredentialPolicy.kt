/*
 * Builds per-backend OkHttp interceptors that confine requests to one configured origin and a set
 * of permitted routes, and rewrite auth headers per route. Every request first passes
 * validateDestination. authorize then strips caller-set key, Authorization and App Check headers
 * and re-adds the policy's fixed headers. On authenticated routes only, it also adds the key and
 * an App Check token. The network interceptor additionally checks each redirect target against the
 * same rules.
 */
package com.quavelio.network

import java.util.Collections
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * A path must satisfy at least one of the two predicates or it is refused.
 */
class ApiCredentialPolicy private constructor(
    private val origin: HttpUrl,
    private val credential: String,
    private val authenticatedPath: (String) -> Boolean,
    private val keylessPath: (String) -> Boolean,
    private val requestHeaders: Map<String, String>,
    private val appCheckTokenProvider: (() -> String?)? = null,
) {
    /**
     * Validates and rewrites the request it is given; the response is returned untouched.
     */
    val initialInterceptor = Interceptor { chain ->
        chain.proceed(authorize(chain.request()))
    }

    // Refuses redirects whose target leaves the authorized origin or routes.
    val networkInterceptor = Interceptor { chain ->
        val response = chain.proceed(authorize(chain.request()))
        if (response.code in REDIRECT_CODES) {
            // A relative Location is resolved against the URL of the request that produced this
            // response; an unparseable one gives null and the response passes through.
            val destination = response.header("Location")?.let { response.request.url.resolve(it) }
            if (destination != null) {
                try {
                    validateDestination(destination)
                } catch (exception: ApiCredentialPolicyException) {
                    // Closing releases the body and its connection before the exception
                    // propagates.
                    response.close(); throw exception
                }
            }
        }
        response
    }

    private fun authorize(request: Request): Request {
        validateDestination(request.url)
        // Read before the headers are cleared so a token the caller attached takes precedence over
        // the provider's; it is dropped on non-authenticated routes.
        val carriedAppCheck = request.header("X-Firebase-AppCheck")
        val builder = request.newBuilder()
            .removeHeader("x-api-key")
            .removeHeader("Authorization")
            .removeHeader("X-Firebase-AppCheck")
        // header replaces any existing value, so these fixed headers override whatever the caller
        // set.
        requestHeaders.forEach { (name, value) -> builder.header(name, value) }
        // The key is sent only when one is configured; catalog() passes an empty credential and
        // its authenticated predicate returns false regardless.
        if (credential.isNotBlank() && authenticatedPath(request.url.encodedPath)) builder.header("x-api-key", credential)
        if (authenticatedPath(request.url.encodedPath)) {
            val appCheckToken = carriedAppCheck ?: appCheckTokenProvider?.invoke()
            if (!appCheckToken.isNullOrBlank()) builder.header("X-Firebase-AppCheck", appCheckToken)
        }
        return builder.build()
    }

    private fun validateDestination(url: HttpUrl) {
        // The origin's scheme and port must match: 443 for the default HTTPS origins.
        if (url.scheme != origin.scheme || url.host != origin.host || url.port != origin.port || url.username.isNotEmpty() || url.password.isNotEmpty()) {
            throw ApiCredentialPolicyException("API destination is outside its authorized HTTPS origin")
        }
        val path = url.encodedPath
        // Example for vod: /api/tv/42/1/3 matches TV and passes, while /api/tv/42/1 matches
        // neither predicate and is refused.
        if (!authenticatedPath(path) && !keylessPath(path)) throw ApiCredentialPolicyException("API route is outside its authorized policy")
    }

    companion object {
        private val REDIRECT_CODES = setOf(300, 301, 302, 303, 307, 308)
        private val MOVIE = Regex("^/api/movie/[^/]+/?$")
        private val TV = Regex("^/api/tv/[^/]+/[^/]+/[^/]+/?$")
        private val VOD_KEYLESS = setOf("/api/media", "/api/subtitle/proxy", "/api/subtitle/proxy.vtt", "/api/hls/master.m3u8")

        fun isUnauthenticatedCatalog(path: String): Boolean = false
        fun isCatalogPath(path: String): Boolean = path.startsWith("/api/catalog/")
        /**
         * trimEnd removes every trailing slash, so /api/health// still matches.
         */
        fun isAuthenticatedVod(path: String): Boolean = MOVIE.matches(path) || TV.matches(path) || path.trimEnd('/') in setOf("/api/health", "/api/metrics")
        fun isKeylessVod(path: String): Boolean = path.trimEnd('/') in VOD_KEYLESS

        // Each origin is the host of its client's base URL, read from the same setting.
        fun catalog(): ApiCredentialPolicy = ApiCredentialPolicy(
            origin = System.getProperty("quavelio.catalog.url", "https://vod.catalog.example/api/catalog/").toHttpUrl(),
            credential = "",
            authenticatedPath = ::isUnauthenticatedCatalog,
            keylessPath = ::isCatalogPath,
            requestHeaders = Collections.singletonMap("Accept", "application/json"),
        )

        /**
         * The system property is read on each call, so the origin reflects its value when the
         * policy is built.
         */
        fun vod(credential: String, appCheckTokenProvider: (() -> String?)? = null): ApiCredentialPolicy = ApiCredentialPolicy(
            origin = System.getProperty("quavelio.vod.url", "https://vod.backend.example/").toHttpUrl(),
            credential = credential,
            authenticatedPath = ::isAuthenticatedVod,
            keylessPath = ::isKeylessVod,
            requestHeaders = mapOf("Accept" to "application/json", "Connection" to "close"),
            appCheckTokenProvider = appCheckTokenProvider,
        )
    }
}
