/*
 * Stand-in for the RxHttp library, which no registry here serves: only the members the app calls. Requests go
 * through OkHttp and answers are parsed with Gson. The system property rxhttp.host (e.g. http://127.0.0.1:8080)
 * sends every request to that host, path and query kept.
 */
package rxhttp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class RxHttp private constructor(private val url: String) {
    private val query = mutableListOf<Pair<String, Any?>>()

    /** Adds a query parameter. */
    fun add(key: String, value: Any?): RxHttp {
        query += key to value
        return this
    }

    /** Runs the request; a String type gets the body as it is, any other the body parsed as JSON. */
    fun <T> execute(type: Type): T {
        val builder = url.toHttpUrl().newBuilder()
        for ((key, value) in query) builder.addQueryParameter(key, value?.toString())
        System.getProperty("rxhttp.host")?.toHttpUrl()?.let { builder.scheme(it.scheme).host(it.host).port(it.port) }
        client.newCall(Request.Builder().url(builder.build()).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${response.request.url}")
            val body = response.body!!.string()
            @Suppress("UNCHECKED_CAST")
            return if (type == String::class.java) body as T else Gson().fromJson(body, type)
        }
    }

    companion object {
        private val client = OkHttpClient()

        @JvmStatic
        fun get(url: String) = RxHttp(url)
    }
}

/** A request that has not run yet. */
fun interface Await<T> {
    suspend fun await(): T
}

inline fun <reified T> RxHttp.toAwait(): Await<T> = toAwait(object : TypeToken<T>() {}.type)

/**
 * Here await makes a blocking OkHttp call on whatever thread runs it, unlike RxHttp, which
 * enqueues the call and suspends until the answer arrives.
 */
fun <T> RxHttp.toAwait(type: Type): Await<T> = Await { execute(type) }

fun <T> Await<T>.toFlow(): Flow<T> = flow { emit(await()) }

inline fun <reified T> RxHttp.toFlow(): Flow<T> = toAwait<T>().toFlow()
