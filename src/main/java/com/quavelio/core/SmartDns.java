/*
 * Resolves hostnames for OkHttp by trying four sources in order: a shared result cache, the system
 * resolver with loopback and unspecified answers removed, two public DNS-over-HTTPS JSON
 * endpoints, and a fixed table of addresses for two hosts. It throws UnknownHostException only
 * when all of these give nothing. Loopback names skip these stages, go straight to the system
 * resolver and are never cached. Each stage that yields a non-empty list stores it in the static
 * cache, and later lookups of that host return that list.
 */
package com.quavelio.core;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SmartDns implements Dns {
    public static final int $stable;
    public static final SmartDns INSTANCE;
    /**
     * Shared by lookups on every thread. Entries are only ever added here, so a host's first
     * successful answer is reused until the process ends.
     */
    private static final ConcurrentHashMap<String, List<InetAddress>> cache;
    /**
     * Consulted only after system DNS and DoH both give nothing, and only when the hostname
     * matches a key exactly.
     */
    private static final Map<String, List<String>> fallbackIps;
    private static final String TAG = "SmartDns";

    private SmartDns() {
    }

    static {
        INSTANCE = new SmartDns();
        cache = new ConcurrentHashMap<>();
        fallbackIps = MapsKt.mapOf(new Pair[]{new Pair<>("api.themoviedb.org", CollectionsKt.listOf(new String[]{"3.160.57.51", "3.160.57.74", "3.160.57.82", "3.160.57.73", "13.32.12.80", "13.32.12.115", "18.165.83.18"})), new Pair<>("image.tmdb.org", CollectionsKt.listOf(new String[]{"185.93.2.243", "185.93.1.243", "169.150.247.37", "169.150.247.36"}))});
        $stable = 8;
    }

    @Override // okhttp3.Dns
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // A cache hit returns the stored list itself and skips every other stage.
        List<InetAddress> cachedResult = cache.get(hostname);
        if (cachedResult != null) {
            return cachedResult;
        }
        // A loopback name (a run or test points a host there) resolves as it is, never through
        // DoH or the static table.
        if ("localhost".equalsIgnoreCase(hostname) || hostname.startsWith("127.") || "::1".equals(hostname)) {
            return Dns.SYSTEM.lookup(hostname);
        }
        try {
            // Any failure here, including UnknownHostException, is logged in the catch below and
            // falls through to DoH.
            List<InetAddress> systemResolved = Dns.SYSTEM.lookup(hostname);
            List<InetAddress> filtered = new ArrayList<>();
            for (InetAddress address : systemResolved) {
                // ignore loopback and unspecified answers, e.g. from DNS-level blocking
                if (!address.isLoopbackAddress() && !address.isAnyLocalAddress()
                        && !Intrinsics.areEqual(address.getHostAddress(), "0.0.0.0")
                        && !Intrinsics.areEqual(address.getHostAddress(), "127.0.0.1")) {
                    filtered.add(address);
                }
            }
            // If every answer was filtered out, nothing is cached and the lookup moves on to DoH
            // without a log line.
            if (!filtered.isEmpty()) {
                cache.put(hostname, filtered);
                return filtered;
            }
        } catch (Exception e) {
            Log.w(TAG, "System DNS failed for " + hostname + " (" + e.getMessage() + "). Attempting DNS-over-HTTPS fallback.");
        }
        List<InetAddress> doh = resolveViaDoH(hostname);
        if (!doh.isEmpty()) {
            Log.i(TAG, "Successfully resolved " + hostname + " via DNS-over-HTTPS: " + doh);
            cache.put(hostname, doh);
            return doh;
        }
        List<String> fallback = fallbackIps.get(hostname);
        if (fallback != null) {
            Log.w(TAG, "Using static fallback IPs for ".concat(hostname));
            List<InetAddress> resolved = new ArrayList<>();
            for (String ip : fallback) {
                InetAddress inetAddress = null;
                try {
                    // getByName parses a literal address without a lookup, and getByAddress then
                    // tags those bytes with the requested hostname.
                    inetAddress = InetAddress.getByAddress(hostname, InetAddress.getByName(ip).getAddress());
                } catch (Exception e) {
                    // skip addresses that cannot be parsed
                }
                if (inetAddress != null) {
                    resolved.add(inetAddress);
                }
            }
            // If no table entry parses, control reaches the throw below.
            if (!resolved.isEmpty()) {
                cache.put(hostname, resolved);
                return resolved;
            }
        }
        throw new UnknownHostException("Unable to resolve host \"" + hostname + "\" via System, DoH, or static fallbacks");
    }

    private final List<InetAddress> resolveViaDoH(String hostname) {
        // The endpoints are tried in order, Google first, and the first one returning at least one
        // usable A record wins. Only IPv4 is requested, and an empty list means both endpoints
        // failed.
        List<String> urls = CollectionsKt.listOf(new String[]{"https://dns.google/resolve?name=" + hostname + "&type=A", "https://cloudflare-dns.com/dns-query?name=" + hostname + "&type=A"});
        for (String urlString : urls) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(urlString).openConnection();
                // Each endpoint gets 2000 ms to connect and 2000 ms per blocked read, so a lookup
                // that fails on both can wait several seconds.
                conn.setConnectTimeout(2000);
                conn.setReadTimeout(2000);
                conn.setRequestProperty("Accept", "application/dns-json");
                conn.setRequestProperty("User-Agent", "Mozilla/5.0");
                // A non-200 reply moves on to the next endpoint, and the finally block still
                // disconnects.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    continue;
                }
                // The whole body is read in 8192-char chunks using the platform default charset.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String text;
                try {
                    StringWriter stringWriter = new StringWriter();
                    char[] buffer = new char[8192];
                    int n = reader.read(buffer);
                    while (n >= 0) {
                        stringWriter.write(buffer, 0, n);
                        n = reader.read(buffer);
                    }
                    text = stringWriter.toString();
                } catch (Throwable th) {
                    // Closes the reader with the read error attached, then rethrows so the outer
                    // catch logs it and tries the next endpoint.
                    CloseableKt.closeFinally(reader, th);
                    throw th;
                }
                reader.close();
                JSONObject jsonObj = new JSONObject(text);
                JSONArray answers = jsonObj.optJSONArray("Answer");
                // A reply with no Answer array, as for a name with no records, moves on to the
                // next endpoint.
                if (answers == null) {
                    continue;
                }
                ArrayList<InetAddress> ips = new ArrayList<>();
                int count = answers.length();
                for (int i = 0; i < count; i++) {
                    JSONObject answer = answers.getJSONObject(i);
                    // A missing type gives 0 and a missing data field gives an empty string, so
                    // such entries fail the check below and are skipped.
                    int type = answer.optInt("type");
                    String ip = answer.optString("data");
                    // type 1 is an A record
                    if (type == 1 && !StringsKt.isBlank(ip)) {
                        try {
                            InetAddress inetAddress = InetAddress.getByAddress(hostname, InetAddress.getByName(ip).getAddress());
                            ips.add(inetAddress);
                        } catch (Exception e) {
                            // skip answers that cannot be parsed
                        }
                    }
                }
                if (!ips.isEmpty()) {
                    return ips;
                }
            } catch (Exception e) {
                Log.w(TAG, "DoH lookup failed on " + urlString + " for " + hostname + ": " + e.getMessage());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
