/*
 * Downloads program-guide data over HTTP and hands the response to XmltvParser. fetchOrJoin lets
 * concurrent requests for the same URL and headers share one load: the first caller registers a
 * CompletableDeferred under requestMutex and launches the fetch in the loader's scope. Every
 * caller awaits that deferred, and the deferred is removed from the map when the fetch ends.
 * fetchEpg rebuilds the URL with ch and date parameters and always makes its own request. Both
 * fetch through fetchWithRedirects, which follows at most five redirects; openResponseStream
 * unwraps gzip bodies.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZonedDateTime
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class EpgLoader2(
  private val store: XmltvParser = XmltvParser(),
  @JvmField val eventLog: (String) -> Unit = { message -> AppLogger(primarySchemeFilter = true).i(message) },
  private val pageCache: (String) -> Unit = { message -> AppLogger(primarySchemeFilter = true).w(message) },
) {
  // EpgLoader.java (the body of one load) reads the warning log and the parser under these names.
  @JvmField val errorLog: (String) -> Unit = pageCache
  @JvmField val parserConfig: XmltvParser = store

  private val connectionOpener = ArtworkRequest()
  // SupervisorJob keeps one failed load from cancelling the scope and the other loads running in
  // it.
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val requestMutex = Mutex()
  // Only read, filled and emptied while requestMutex is held.
  private val inFlight = LinkedHashMap<ListingKey, CompletableDeferred<Any?>>()

  // Requests for the same source share one in-flight load.
  suspend fun fetchOrJoin(request: PlaylistLoadRequest): Any? {
    // Without a URL nothing is fetched and an empty map is returned.
    val url = request.url ?: return emptyMap<String, Any?>()
    val requestId = REQUEST_COUNTER.incrementAndGet()
    val key = ListingKey(url, request.headers())
    val task =
      requestMutex.withLock {
        // Checking and inserting under one lock means two simultaneous callers cannot both start a
        // fetch. The Boolean is true only for the caller that must launch the load.
        inFlight[key]?.let { Pair(it, false) }
          ?: CompletableDeferred<Any?>()
            .also { deferred -> inFlight[key] = deferred }
            .let { Pair(it, true) }
      }
    val deferred = task.first
    if (!task.second) {
      eventLog("""event="epg_load_joined" requestId="$requestId"""")
    } else {
      // The load runs in the loader's scope, not the caller's, so cancelling one waiting caller
      // does not cancel the load that others await.
      scope.launch {
        try {
          val response = fetchWithRedirects(this@EpgLoader2, URL(url), request.headers() as Map<String, String>, requestId)
          // A parse failure also completes the deferred exceptionally, so every waiting caller
          // rethrows it.
          deferred.complete(store.parse(response))
        } catch (error: Throwable) {
          deferred.completeExceptionally(error)
        } finally {
          // Removing the key when the load finishes lets a later request start a fresh load
          // instead of reusing the finished result.
          requestMutex.withLock { inFlight.remove(key) }
        }
      }
    }
    return deferred.await()
  }

  suspend fun fetchEpg(
    request: PlaylistLoadRequest,
    channelId: String,
    date: LocalDate,
    time: ZonedDateTime,
  ): Any? {
    // The fragment is split off first so a '#' is never read as part of the query, and it is
    // reattached after the new parameters.
    var baseUrl = requireNotNull(request.url) { "An EPG URL is required." }
    val hashIndex = baseUrl.indexOf('#')
    val fragment = if (hashIndex >= 0) baseUrl.substring(hashIndex) else ""
    if (hashIndex >= 0) {
      baseUrl = baseUrl.substring(0, hashIndex)
    }
    val queryIndex = baseUrl.indexOf('?')
    val path = if (queryIndex >= 0) baseUrl.substring(0, queryIndex) else baseUrl
    // Keep the other query parameters; ch and date are replaced by the requested ones.
    val keptParams =
      (if (queryIndex >= 0) baseUrl.substring(queryIndex + 1) else "")
        .split('&')
        .filter { param ->
          if (param.isEmpty()) return@filter false
          // Only the part before '=' is decoded, so an encoded parameter name is matched too. A
          // parameter without '=' is taken whole as its name.
          val name = URLDecoder.decode(param.substringBefore('='), Charsets.UTF_8.name())
          !name.equals("ch", ignoreCase = true) && !name.equals("date", ignoreCase = true)
        }
    // For example, query ch=1&x=2 with channel "a b" becomes x=2&ch=a%20b&date= followed by the
    // date's ISO text.
    val queryParams =
      keptParams +
        listOf(
          "ch=" + URLEncoder.encode(channelId, Charsets.UTF_8.name()).replace("+", "%20"),
          "date=" + URLEncoder.encode(date.toString(), Charsets.UTF_8.name()).replace("+", "%20"),
        )
    // The '?' is always added because ch and date are always present.
    val url = URL(path + "?" + queryParams.joinToString("&") + fragment)
    val requestId = REQUEST_COUNTER.incrementAndGet()
    return withContext(Dispatchers.IO) {
      val response = fetchWithRedirects(this@EpgLoader2, url, request.headers() as Map<String, String>, requestId)
      store.parse(response, date, time)
    }
  }

  companion object {
    private val REDIRECT_CODES = setOf(301, 302, 303, 307, 308)
    private val REQUEST_COUNTER = AtomicLong()

    private fun fetchWithRedirects(
      loader: EpgLoader2,
      url: URL,
      headers: Map<String, String>,
      requestId: Long,
    ): SocketAdapterResponse {
      var requestUrl = url
      var requestHeaders = headers
      // The start URL and every redirect target pass EpgUrlPolicy before they are connected to.
      EpgUrlPolicy.validate(requestUrl)
      var redirectCount = 0
      val visitedUrls = LinkedHashSet<String>()
      while (true) {
        // visitedUrls holds each URL actually requested, so reaching one a second time throws.
        if (!visitedUrls.add(requestUrl.toExternalForm())) {
          throw IOException("EPG redirect loop detected at ${requestUrl.host}.")
        }
        val connection = loader.connectionOpener.open(requestUrl) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 10_000
        connection.readTimeout = 20_000
        // Redirects are followed here by hand so each hop can be validated, logged and given
        // adjusted headers.
        connection.instanceFollowRedirects = false
        connection.doOutput = false
        requestHeaders.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        val connectionResource = ConnectionResource(connection)
        try {
          val code = connection.responseCode
          if (code !in REDIRECT_CODES) {
            // Any other status, including error codes, returns with the connection still open for
            // the response to read.
            return SocketAdapterResponse(connectionResource, requestUrl, code)
          }
          // redirectCount reaches 5 after five hops, so the next redirect response throws.
          if (redirectCount >= 5) {
            throw IOException("EPG redirect limit of 5 exceeded.")
          }
          val location =
            connection.getHeaderField("Location")
              ?.trim()
              ?.takeIf { it.isNotEmpty() }
              ?: throw IOException("EPG redirect from ${requestUrl.host} did not include a Location header.")
          // The Location value is resolved against the current URL, so relative locations work.
          val redirectedUrl = URL(requestUrl, location)
          EpgUrlPolicy.validate(redirectedUrl)
          if (requestUrl.protocol.equals("https", ignoreCase = true) &&
            redirectedUrl.protocol.equals("http", ignoreCase = true)
          ) {
            throw IOException("Refusing to downgrade an EPG redirect from HTTPS to HTTP.")
          }
          if (redirectedUrl.toExternalForm() in visitedUrls) {
            throw IOException("EPG redirect loop detected at ${redirectedUrl.host}.")
          }
          // The counter is incremented inside this message, so removing the log call would also
          // stop the limit from ever being reached.
          loader.eventLog(
            """event="epg_load_redirected" requestId="$requestId" responseCode="$code" redirectCount="${++redirectCount}"""",
          )
          // EpgUrlPolicy derives the next hop's headers from the old and the new URL.
          requestHeaders = EpgUrlPolicy.redirectHeaders(requestHeaders, requestUrl, redirectedUrl)
          connectionResource.close()
          requestUrl = redirectedUrl
        } catch (error: Exception) {
          // Every exception, including the ones thrown above, closes the connection before it
          // propagates.
          connectionResource.close()
          throw error
        }
      }
    }

    // The names EpgLoader.java calls the redirect loop and the response stream by.
    @JvmStatic
    fun openConnection(loader: EpgLoader2, url: URL, headers: Map<String, String>, requestId: Long): HttpResponseHandle =
      fetchWithRedirects(loader, url, headers, requestId)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun openStream(loader: EpgLoader2, url: URL, connection: HttpURLConnection): InputStream =
      openResponseStream(url, connection)

    internal fun openResponseStream(url: URL, connection: HttpURLConnection): InputStream {
      // Each gzip entry in Content-Encoding adds one decompression layer. For example, "gzip,
      // gzip" is unwrapped twice, and other encodings pass through unchanged.
      var stream = connection.inputStream
      connection.contentEncoding
        ?.split(',')
        ?.map(String::trim)
        ?.filter { encoding -> encoding.equals("gzip", ignoreCase = true) }
        ?.forEach { _ ->
          stream = GZIPInputStream(stream)
        }
      // A .gz file is only unpacked when it starts with the gzip magic bytes.
      return if (url.path.endsWith(".gz", ignoreCase = true)) {
        val buffered = BufferedInputStream(stream)
        // Marking, reading two bytes and resetting peeks at the body without consuming it. This
        // means a .gz body that Content-Encoding already unwrapped is not unwrapped a second time.
        buffered.mark(2)
        val first = buffered.read()
        val second = buffered.read()
        buffered.reset()
        if (first == 0x1F && second == 0x8B) {
          GZIPInputStream(buffered)
        } else {
          buffered
        }
      } else {
        stream
      }
    }
  }
}
