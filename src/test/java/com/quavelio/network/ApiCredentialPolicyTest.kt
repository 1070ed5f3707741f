/*
 * Builds an OkHttp client from the VOD credential policy, with one interceptor for the initial
 * request and one at the network level, and sends requests that already carry caller-supplied
 * credentials. The first test checks that a backend movie route gets the policy's key, its App
 * Check token and a JSON Accept header, and that the caller's Authorization is stripped. It also
 * checks that the media route reaches the server with no key or token. The second test checks that
 * another host or an unknown route throws before anything reaches the server.
 */
package com.quavelio.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

class ApiCredentialPolicyTest {
    private val server = MockWebServer()

    /**
     * The backend URL property is set before each test, because client() builds a new policy on
     * every call.
     */
    @Before fun start() { server.start(); System.setProperty("quavelio.vod.url", server.url("/").toString()) }
    @After fun stop() { server.shutdown(); System.clearProperty("quavelio.vod.url") }

    private fun client(): OkHttpClient {
        val policy = ApiCredentialPolicy.vod("key1") { "token1" }
        return OkHttpClient.Builder().addInterceptor(policy.initialInterceptor).addNetworkInterceptor(policy.networkInterceptor).build()
    }

    /**
     * The caller's own key and bearer token are attached so the assertions can show whether the
     * policy overwrites or removes them.
     */
    private fun get(url: String) = client().newCall(Request.Builder().url(url)
        .header("x-api-key", "caller").header("Authorization", "Bearer caller").build()).execute().close()

    @Test
    fun credentialsGoOnlyToAuthenticatedRoutesOfTheBackend() {
        // One queued response for each of the two calls below.
        server.enqueue(MockResponse()); server.enqueue(MockResponse())
        get(server.url("/api/movie/5").toString())
        val authed = server.takeRequest()
        assertEquals("key1", authed.getHeader("x-api-key"))
        assertEquals("token1", authed.getHeader("X-Firebase-AppCheck"))
        assertNull(authed.getHeader("Authorization"))
        assertEquals("application/json", authed.getHeader("Accept"))

        get(server.url("/api/media").toString())
        val keyless = server.takeRequest()
        assertNull(keyless.getHeader("x-api-key"))
        assertNull(keyless.getHeader("X-Firebase-AppCheck"))
    }

    @Test
    fun otherHostsAndRoutesAreRefused() {
        // The first URL uses the right port on a different loopback address, and the second uses
        // the right host with an unlisted route.
        for (url in listOf("http://127.0.0.2:${server.port}/api/movie/5", server.url("/api/other").toString())) {
            try { get(url); fail(url) } catch (expected: ApiCredentialPolicyException) { }
        }
        // No request reached the server, so both refusals happened before anything was sent.
        assertEquals(0, server.requestCount)
    }
}
