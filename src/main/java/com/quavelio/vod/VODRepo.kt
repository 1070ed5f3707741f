/*
 * Reads and writes the movie and series catalog in the Firebase Realtime Database under two roots,
 * movie_categories and series_categories. Each root holds categories keyed by push id, each with a
 * name, an orderIndex and a nested map of movies or series. Every write method calls
 * FirebaseRepo.updateDataVersion, some after the write succeeds and some right after issuing it.
 * Reads come as one-shot suspend fetches, live ValueEventListeners, or parse helpers that turn
 * snapshots into FMovieCategory, FSeriesCategory and FSeries, with defaults for absent fields.
 * Merges read a whole root, then apply the deletions and the new category in one multi-path
 * update, and a builder at the end makes the OkHttp client for VOD requests.
 */
package com.quavelio.vod

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.quavelio.core.FSource
import com.quavelio.core.FirebaseRepo
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException
import com.quavelio.core.AppCheckManager
import com.quavelio.network.ApiCredentialPolicy
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

object VODRepo {
    /**
     * The object keeps only this reference, and every path below is built from it, so all methods
     * work against the same database root.
     */
    private val db: DatabaseReference = FirebaseRepo.db

    fun addMovieCategory(categoryName: String, onComplete: () -> Unit) {
        // push() makes a new unique key on the client, and the category stores that same key as
        // its id, so the node key and the id match. If no key comes back, the method returns
        // without calling onComplete.
        val id = db.child("movie_categories").push().key ?: return
        db.child("movie_categories").child(id)
            .setValue(FMovieCategory(id, categoryName))
            .addOnCompleteListener {
                // This runs on success and on failure alike: onComplete always, the version bump only
                // when the write succeeded.
                if (it.isSuccessful) FirebaseRepo.updateDataVersion()
                onComplete()
            }
    }

    fun addMovieToCategory(categoryId: String, movie: FMovie): Task<Void?> {
        val moviesRef = db.child("movie_categories").child(categoryId).child("movies")
        // The id is written into the caller's FMovie before the write, so the passed instance is
        // changed. If push gives no key, the returned Task is the one for removing the dummy node,
        // so callers still receive a Task.
        val movieId = moviesRef.push().key ?: return db.child("dummy").removeValue()
        movie.id = movieId
        // The returned Task is the one the listener was added to, so callers can attach their own
        // listeners. The version bump runs only when the write succeeds.
        return moviesRef.child(movieId).setValue(movie).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun addSeriesCategory(categoryName: String, onComplete: () -> Unit) {
        // Follows the same steps as addMovieCategory under series_categories: the key comes from
        // push, the id equals the key, and onComplete runs after either outcome.
        val id = db.child("series_categories").push().key ?: return
        db.child("series_categories").child(id)
            .setValue(FSeriesCategory(id, categoryName))
            .addOnCompleteListener {
                if (it.isSuccessful) FirebaseRepo.updateDataVersion()
                onComplete()
            }
    }

    fun addSeriesToCategory(categoryId: String, series: FSeries): Task<Void?> {
        val seriesRef = db.child("series_categories").child(categoryId).child("series")
        val seriesId = seriesRef.push().key ?: return db.child("dummy").removeValue()
        // As in addMovieToCategory, the caller's FSeries gets the pushed key as its id before the
        // write.
        series.id = seriesId
        return seriesRef.child(seriesId).setValue(series).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun clearMoviesInCategory(categoryId: String) {
        // Removes only the movies child, so the category keeps its name and orderIndex but holds
        // no movies.
        db.child("movie_categories").child(categoryId).child("movies").removeValue()
            .addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun clearSeriesInCategory(categoryId: String) {
        // Removes only the series child; the category node itself, with its name and orderIndex,
        // stays.
        db.child("series_categories").child(categoryId).child("series").removeValue()
            .addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun deleteMovieCategory(categoryId: String) {
        db.child("movie_categories").child(categoryId).removeValue()
        // Here the version is bumped right after the remove is issued, without waiting for its
        // result, and the caller gets no Task or callback.
        FirebaseRepo.updateDataVersion()
    }

    fun deleteMultipleMovieCategories(categoryIds: List<String>, onComplete: () -> Unit) {
        val updates = mutableMapOf<String, Any?>()
        // Each id maps to null, and updateChildren treats null as a delete, so all listed
        // categories are removed in one atomic write. Duplicate ids collapse into one map entry.
        categoryIds.forEach { updates["movie_categories/$it"] = null }
        db.updateChildren(updates)
            .addOnCompleteListener {
                // Runs whether or not the update succeeded; the version is bumped only on success.
                if (it.isSuccessful) FirebaseRepo.updateDataVersion()
                onComplete()
            }
    }

    fun deleteMultipleMovies(categoryId: String, movieIds: List<String>, onComplete: () -> Unit) {
        val updates = mutableMapOf<String, Any?>()
        // Paths are relative to the root, so one update removes, for example,
        // movie_categories/c1/movies/m1 and movie_categories/c1/movies/m2 together.
        movieIds.forEach { updates["movie_categories/$categoryId/movies/$it"] = null }
        db.updateChildren(updates)
            .addOnCompleteListener {
                if (it.isSuccessful) FirebaseRepo.updateDataVersion()
                onComplete()
            }
    }

    fun deleteMultipleSeries(categoryId: String, seriesIds: List<String>, onComplete: () -> Unit) {
        val updates = mutableMapOf<String, Any?>()
        // Same single multi-path delete as deleteMultipleMovies, applied to series under one
        // category.
        seriesIds.forEach { updates["series_categories/$categoryId/series/$it"] = null }
        db.updateChildren(updates)
            .addOnCompleteListener {
                if (it.isSuccessful) FirebaseRepo.updateDataVersion()
                onComplete()
            }
    }

    fun deleteMultipleSeriesCategories(categoryIds: List<String>, onComplete: () -> Unit) {
        val updates = mutableMapOf<String, Any?>()
        // Same atomic multi-path delete as deleteMultipleMovieCategories, under series_categories.
        categoryIds.forEach { updates["series_categories/$it"] = null }
        db.updateChildren(updates).addOnCompleteListener {
            if (it.isSuccessful) FirebaseRepo.updateDataVersion()
            onComplete()
        }
    }

    fun deleteSeriesCategory(categoryId: String) {
        // Unlike deleteMovieCategory, the version bump here waits for the remove to succeed.
        db.child("series_categories").child(categoryId).removeValue()
            .addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    /**
     * Reads the full tree, movies included, in one get() and parses each category with
     * parseMovieCategory. A category that fails to parse is dropped rather than failing the whole
     * call.
     */
    suspend fun getMovieCategories(): Map<String, FMovieCategory> {
        return try {
            val snap = db.child("movie_categories").get().await()
            snap.children.mapNotNull { child ->
                val category = parseMovieCategory(child)
                val key = child.key
                if (category != null && key != null) key to category else null
            }.toMap()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine actually stops; without this
            // branch, the generic Exception branch below would catch it and return an empty map.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a network error, returns an empty map, the same result as
            // having no categories.
            emptyMap()
        }
    }

    /**
     * Fetches the same node as getMovieCategories, so the whole tree is still downloaded and only
     * the movie parsing is skipped. An absent name gives "" and an absent orderIndex gives 0.
     */
    suspend fun getMovieCategoriesShallow(): Map<String, FMovieCategory> {
        return try {
            val snap = db.child("movie_categories").get().await()
            snap.children.mapNotNull { child ->
                val key = child.key ?: return@mapNotNull null
                key to FMovieCategory(
                    id = key,
                    name = child.child("name").getValue(String::class.java) ?: "",
                    orderIndex = child.child("orderIndex").getValue(Int::class.java) ?: 0,
                    movies = mutableMapOf()  // movies are not parsed
                )
            }.toMap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyMap()
        }
    }

    suspend fun getSeriesCategories(): Map<String, FSeriesCategory> {
        return try {
            val snap = db.child("series_categories").get().await()
            // Each series goes through parseSeries. The inner return@mapNotNull belongs to the
            // series-level mapNotNull, so a series that fails to parse is dropped while its
            // category stays.
            snap.children.mapNotNull { child ->
                val key = child.key ?: return@mapNotNull null
                key to FSeriesCategory(
                    id = key,
                    name = child.child("name").getValue(String::class.java) ?: "",
                    orderIndex = child.child("orderIndex").getValue(Int::class.java) ?: 0,
                    series = child.child("series").children.mapNotNull { seriesChild ->
                        seriesChild.key?.let { seriesKey ->
                            seriesKey to (parseSeries(seriesChild) ?: return@mapNotNull null)
                        }
                    }.toMap().toMutableMap()
                )
            }.toMap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Same shallow mapping as getMovieCategoriesShallow: the full node is fetched, but the series
     * are not parsed.
     */
    suspend fun getSeriesCategoriesShallow(): Map<String, FSeriesCategory> {
        return try {
            val snap = db.child("series_categories").get().await()
            snap.children.mapNotNull { child ->
                val key = child.key ?: return@mapNotNull null
                key to FSeriesCategory(
                    id = key,
                    name = child.child("name").getValue(String::class.java) ?: "",
                    orderIndex = child.child("orderIndex").getValue(Int::class.java) ?: 0,
                    series = mutableMapOf()  // series are not parsed
                )
            }.toMap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Returns null only when the snapshot has no key or a conversion throws, for example an
     * orderIndex stored as a non-numeric string. An absent node still parses to a category with an
     * empty name, order 0 and no movies.
     */
    private fun parseMovieCategory(snap: DataSnapshot): FMovieCategory? {
        return try {
            val id = snap.key ?: return null
            FMovieCategory(
                id = id,
                name = snap.child("name").getValue(String::class.java) ?: "",
                orderIndex = snap.child("orderIndex").getValue(Int::class.java) ?: 0,
                movies = snap.child("movies").children.mapNotNull { mSnap ->
                    val movie = mSnap.getValue(FMovie::class.java) ?: return@mapNotNull null
                    // A movie stored with a blank id takes its node key, so its id matches its key
                    // in the map.
                    if (movie.id.isBlank()) movie.id = mSnap.key ?: ""
                    // A child snapshot always has a key, so !! does not throw here.
                    mSnap.key!! to movie
                }.toMap().toMutableMap()
            )
        } catch (e: Exception) {
            null
        }
    }

    fun listenMovieCategories(onData: (Map<String, FMovieCategory>) -> Unit): ValueEventListener {
        // Calls onData with the fully parsed map on the first load and after every change anywhere
        // under movie_categories. Parsing is inlined here, filling in blank movie ids the same way
        // parseMovieCategory does.
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val map = snapshot.children.mapNotNull { catSnapshot ->
                    val key = catSnapshot.key ?: return@mapNotNull null
                    key to FMovieCategory(
                        id = key,
                        name = catSnapshot.child("name").getValue(String::class.java) ?: "",
                        orderIndex = catSnapshot.child("orderIndex").getValue(Int::class.java) ?: 0,
                        movies = catSnapshot.child("movies").children.mapNotNull { movieSnap ->
                            val movie = movieSnap.getValue(FMovie::class.java) ?: return@mapNotNull null
                            if (movie.id.isBlank()) movie.id = movieSnap.key ?: ""
                            movieSnap.key!! to movie
                        }.toMap().toMutableMap()
                    )
                }.toMap()
                onData(map)
            }
            // Errors such as a permission denial are ignored, so onData simply stops being called.
            override fun onCancelled(error: DatabaseError) {}
        }
        db.child("movie_categories").addValueEventListener(listener)
        // Keep this listener to detach it later with removeEventListener on movie_categories; it
        // stays active until then.
        return listener
    }

    /**
     * Flattens the movies of every category into one list in snapshot key order, without keeping
     * the category ids. Ids are taken as stored, with no fallback to the node key.
     */
    fun listenMovies(onData: (List<FMovie>) -> Unit): ValueEventListener {
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = mutableListOf<FMovie>()
                snapshot.children.forEach { catSnapshot ->
                    catSnapshot.child("movies").children.forEach { movieSnapshot ->
                        val movie = movieSnapshot.getValue(FMovie::class.java)
                        if (movie != null) list.add(movie)
                    }
                }
                onData(list)
            }
            override fun onCancelled(error: DatabaseError) {}
        }
        db.child("movie_categories").addValueEventListener(listener)
        return listener
    }

    /**
     * Works like listenMovies for series, but each entry goes through parseSeries, so series that
     * fail to parse are skipped.
     */
    fun listenSeries(onData: (List<FSeries>) -> Unit): ValueEventListener {
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = mutableListOf<FSeries>()
                snapshot.children.forEach { catSnapshot ->
                    catSnapshot.child("series").children.forEach { seriesSnapshot ->
                        val item = parseSeries(seriesSnapshot)
                        if (item != null) list.add(item)
                    }
                }
                onData(list)
            }
            override fun onCancelled(error: DatabaseError) {}
        }
        db.child("series_categories").addValueEventListener(listener)
        return listener
    }

    /**
     * Live version of getSeriesCategories: every change under series_categories delivers a newly
     * parsed map, and errors are ignored.
     */
    fun listenSeriesCategories(onData: (Map<String, FSeriesCategory>) -> Unit): ValueEventListener {
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val map = snapshot.children.mapNotNull { catSnapshot ->
                    val key = catSnapshot.key ?: return@mapNotNull null
                    key to FSeriesCategory(
                        id = key,
                        name = catSnapshot.child("name").getValue(String::class.java) ?: "",
                        orderIndex = catSnapshot.child("orderIndex").getValue(Int::class.java) ?: 0,
                        series = catSnapshot.child("series").children.mapNotNull { seriesSnap ->
                            val series = parseSeries(seriesSnap) ?: return@mapNotNull null
                            seriesSnap.key!! to series
                        }.toMap().toMutableMap()
                    )
                }.toMap()
                onData(map)
            }
            override fun onCancelled(error: DatabaseError) {}
        }
        db.child("series_categories").addValueEventListener(listener)
        return listener
    }

    /**
     * Reads all movie categories once, then uses one updateChildren call to delete each listed
     * category and write a new one holding their movies. Readers therefore see either the old
     * categories or the new one, never both. onResult reports whether the whole sequence
     * succeeded.
     */
    fun mergeMovieCategories(categoryIds: List<String>, newName: String, onResult: (Boolean) -> Unit) {
        // With no ids, onResult is called with false.
        if (categoryIds.isEmpty()) {
            onResult(false)
            return
        }
        // If the read fails, onResult is called with false.
        db.child("movie_categories").get().addOnSuccessListener { snapshot ->
            var maxOrder = 0
            val mergedMovies = mutableMapOf<String, FMovie>()
            val updates = mutableMapOf<String, Any?>()
            categoryIds.forEach { id ->
                val categorySnapshot = snapshot.child(id)
                val category = parseMovieCategory(categorySnapshot)
                // An id with no node still parses, because snapshot.child(id) carries that id as
                // its key; it adds no movies, and its delete path removes nothing. Only a parse
                // exception skips an id.
                if (category != null) {
                    // Merged keys are prefixed with the source category id, so equal movie ids
                    // from two categories stay separate: movie "m1" in category "a" becomes
                    // "a_m1". Each FMovie's id field is set to its new key.
                    category.movies.forEach { (movieId, movie) ->
                        val mergedId = "${id}_$movieId"
                        movie.id = mergedId
                        mergedMovies[mergedId] = movie
                    }
                    if (category.orderIndex > maxOrder) maxOrder = category.orderIndex
                    updates["movie_categories/$id"] = null
                }
            }

            // The new key is pushed only after the read succeeds; if it is null, onResult gets
            // false and nothing is written.
            val newId = db.child("movie_categories").push().key
            if (newId == null) {
                onResult(false)
                return@addOnSuccessListener
            }

            val newCategory = FMovieCategory(
                id = newId,
                name = newName,
                orderIndex = maxOrder,
                movies = mergedMovies
            )
            updates["movie_categories/$newId"] = newCategory
            // The version bump and onResult(true) happen only after the combined write succeeds.
            db.updateChildren(updates)
                .addOnSuccessListener {
                    FirebaseRepo.updateDataVersion()
                    onResult(true)
                }
                .addOnFailureListener { onResult(false) }
        }.addOnFailureListener { onResult(false) }
    }

    /**
     * Follows the same read, merge and single-write sequence as mergeMovieCategories, including
     * the empty-list and failure results.
     */
    fun mergeSeriesCategories(categoryIds: List<String>, newName: String, onResult: (Boolean) -> Unit) {
        if (categoryIds.isEmpty()) {
            onResult(false)
            return
        }
        db.child("series_categories").get().addOnSuccessListener { snapshot ->
            var maxOrder = 0
            val mergedSeries = mutableMapOf<String, FSeries>()
            val updates = mutableMapOf<String, Any?>()
            categoryIds.forEach { id ->
                val categorySnapshot = snapshot.child(id)
                val category = parseSeriesCategory(categorySnapshot)
                if (category != null) {
                    // Keys get the same source-id prefix, so category c1 and series s1 give c1_s1.
                    // Each FSeries keeps the id it was parsed with, which is s1.
                    category.series.forEach { (seriesId, series) -> mergedSeries["${id}_$seriesId"] = series }
                    if (category.orderIndex > maxOrder) maxOrder = category.orderIndex
                    updates["series_categories/$id"] = null
                }
            }

            val newId = db.child("series_categories").push().key
            if (newId == null) {
                onResult(false)
                return@addOnSuccessListener
            }

            val newCategory = FSeriesCategory(
                id = newId,
                name = newName,
                orderIndex = maxOrder,
                series = mergedSeries
            )
            updates["series_categories/$newId"] = newCategory
            db.updateChildren(updates)
                .addOnSuccessListener {
                    FirebaseRepo.updateDataVersion()
                    onResult(true)
                }
                .addOnFailureListener { onResult(false) }
        }.addOnFailureListener { onResult(false) }
    }

    /**
     * Writes only this movie's orderIndex, and the other movies keep their indexes. The version
     * bump follows right away without waiting for the write.
     */
    fun moveMovie(categoryId: String, movieId: String, newIndex: Int) {
        db.child("movie_categories").child(categoryId).child("movies")
            .child(movieId).child("orderIndex").setValue(newIndex)
        FirebaseRepo.updateDataVersion()
    }

    /**
     * Sets only this category's orderIndex and bumps the version right away, as moveMovie does.
     */
    fun moveMovieCategory(categoryId: String, newIndex: Int) {
        db.child("movie_categories").child(categoryId).child("orderIndex")
            .setValue(newIndex)
        FirebaseRepo.updateDataVersion()
    }

    /**
     * Unlike moveMovie, the version bump here waits for the write to succeed.
     */
    fun moveSeries(categoryId: String, seriesId: String, newIndex: Int) {
        db.child("series_categories").child(categoryId).child("series")
            .child(seriesId).child("orderIndex").setValue(newIndex).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    fun moveSeriesCategory(categoryId: String, newIndex: Int) {
        db.child("series_categories").child(categoryId).child("orderIndex")
            .setValue(newIndex).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }

    /**
     * Builds the series field by field, then nests seasons, episodes, servers and sources the same
     * way. Any exception, such as a non-numeric orderIndex, makes the whole series null.
     */
    fun parseSeries(snap: DataSnapshot): FSeries? {
        return try {
            val id = snap.key ?: return null
            // year and rating are read through value?.toString(), so numbers and strings are both
            // accepted: a stored 2019 becomes "2019" and a stored 8.5 becomes "8.5".
            val series = FSeries(
                id = id,
                title = snap.child("title").getValue(String::class.java) ?: "",
                description = snap.child("description").getValue(String::class.java) ?: "",
                logoUrl = snap.child("logoUrl").getValue(String::class.java) ?: "",
                backdropUrl = snap.child("backdropUrl").getValue(String::class.java) ?: "",
                year = snap.child("year").value?.toString() ?: "",
                rating = snap.child("rating").value?.toString() ?: "",
                genre = snap.child("genre").getValue(String::class.java) ?: "",
                orderIndex = snap.child("orderIndex").getValue(Int::class.java) ?: 0
            )

            // seasons is set after construction as a mutable map keyed by season id. Each
            // episode's servers become a list that drops the node keys, while its sources keep
            // their keys in a map.
            series.seasons = snap.child("seasons").children.mapNotNull { seasonSnap ->
                val seasonId = seasonSnap.key ?: return@mapNotNull null
                seasonId to FSeason(
                    id = seasonId,
                    name = seasonSnap.child("name").getValue(String::class.java) ?: "",
                    orderIndex = seasonSnap.child("orderIndex").getValue(Int::class.java) ?: 0,
                    episodes = seasonSnap.child("episodes").children.mapNotNull { episodeSnap ->
                        val episodeId = episodeSnap.key ?: return@mapNotNull null
                        episodeId to FEpisode(
                            id = episodeId,
                            title = episodeSnap.child("title").getValue(String::class.java) ?: "",
                            orderIndex = episodeSnap.child("orderIndex").getValue(Int::class.java) ?: 0,
                            logoUrl = episodeSnap.child("logoUrl").getValue(String::class.java) ?: "",
                            servers = episodeSnap.child("servers").children.mapNotNull { serverSnap ->
                                serverSnap.getValue(FSource::class.java)
                            }.toMutableList(),
                            sources = episodeSnap.child("sources").children.mapNotNull { sourceSnap ->
                                val key = sourceSnap.key ?: return@mapNotNull null
                                // A source that deserializes to null is skipped, as are servers in
                                // the list above.
                                val value = sourceSnap.getValue(FSource::class.java) ?: return@mapNotNull null
                                key to value
                            }.toMap().toMutableMap()
                        )
                    }.toMap().toMutableMap()
                )
            }.toMap().toMutableMap()
            series
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Series version of parseMovieCategory: a series that parseSeries rejects is dropped, and the
     * category is kept.
     */
    private fun parseSeriesCategory(snap: DataSnapshot): FSeriesCategory? {
        return try {
            val id = snap.key ?: return null
            FSeriesCategory(
                id = id,
                name = snap.child("name").getValue(String::class.java) ?: "",
                orderIndex = snap.child("orderIndex").getValue(Int::class.java) ?: 0,
                series = snap.child("series").children.mapNotNull { seriesSnap ->
                    val series = parseSeries(seriesSnap) ?: return@mapNotNull null
                    seriesSnap.key!! to series
                }.toMap().toMutableMap()
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Name and orderIndex are sent as two separate writes, not one atomic update, and the version
     * bump is issued right away.
     */
    fun updateMovieCategory(categoryId: String, name: String, order: Int) {
        val ref = db.child("movie_categories").child(categoryId)
        ref.child("name").setValue(name)
        ref.child("orderIndex").setValue(order)
        FirebaseRepo.updateDataVersion()
    }

    fun updateMovieCategoryName(categoryId: String, name: String) {
        // Writes only the name and bumps the version without waiting for the write.
        db.child("movie_categories").child(categoryId).child("name").setValue(name)
        FirebaseRepo.updateDataVersion()
    }

    fun updateSeriesCategoryName(categoryId: String, name: String) {
        // Writes only the name; the version bump waits for the write to succeed.
        db.child("series_categories").child(categoryId).child("name")
            .setValue(name).addOnCompleteListener { if (it.isSuccessful) FirebaseRepo.updateDataVersion() }
    }
}

/**
 * Builds the OkHttp client used for VOD requests. The default token provider lambda calls
 * AppCheckManager.getToken each time it is invoked, not once when the client is built.
 */
fun createVodHttpClient(
    referer: String,
    tokenProvider: () -> String? = { AppCheckManager.getToken() }
): OkHttpClient {
    // The policy, made from the referer and the token provider, supplies the two interceptors
    // added below.
    val policy = ApiCredentialPolicy.vod(referer, tokenProvider)

    // Application interceptors run in the order added, so the policy's initial interceptor changes
    // the request before the logger sees it. The network interceptor runs once per network
    // request, including each redirect hop. Redirects between HTTPS and HTTP are not followed,
    // only HTTP/1.1 is offered, each timeout is 45 seconds, and NO_PROXY bypasses any system
    // proxy.
    return OkHttpClient.Builder()
        .addInterceptor(policy.initialInterceptor)
        .addInterceptor(HttpLoggingInterceptor().apply {
            // BASIC logs only the request and response lines, not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        })
        .addNetworkInterceptor(policy.networkInterceptor)
        .followSslRedirects(false)
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(45, TimeUnit.SECONDS)
        .readTimeout(45, TimeUnit.SECONDS)
        .writeTimeout(45, TimeUnit.SECONDS)
        .proxy(Proxy.NO_PROXY)
        .build()
}
