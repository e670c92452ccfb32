/*
 * Turns a guide HTTP response into guide data of two shapes: a whole XMLTV guide, or a programme
 * window built from one day's JSON listing. Both parse functions run through readBody. readBody
 * rejects any non-2xx code, opens the body with EpgLoader2.openResponseStream and hands the stream
 * to the reader. It closes the stream and the response whether the reader returns or throws.
 */
package unnamed

import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import org.json.JSONObject

/** Reads the XMLTV guide of an EPG response. The response is closed afterwards. */
fun XmltvParser.parse(response: SocketAdapterResponse): EpgGuide? =
    readBody(response) { stream -> XmltvParser.parseXmltv(this, stream) }

/**
 * Reads one channel's day from a DIYP/EPGINFO response ({"epg_data":[{"start":"HH:mm","end":"HH:mm",
 * "title":...}]}) into a programme window around [time]. Times are on [date] in the zone of [time];
 * an end that is not after its start falls on the next day. The response is closed afterwards.
 */
fun XmltvParser.parse(response: SocketAdapterResponse, date: LocalDate, time: ZonedDateTime): ProgrammeWindow =
    readBody(response) { stream ->
        val json = JSONObject(String(stream.readBytes(), StandardCharsets.UTF_8))
        val items = json.optJSONArray("epg_data")
        val entries = ArrayList<GuideProgramme>()
        if (items != null) {
            for (index in 0 until items.length()) {
                // An entry that is not a JSON object is skipped. A missing "start" or "end" key
                // makes getString throw, and a malformed time makes LocalTime.parse throw; either
                // one ends the whole parse.
                val item = items.optJSONObject(index) ?: continue
                val start = ZonedDateTime.of(date, LocalTime.parse(item.getString("start")), time.zone)
                var stop = ZonedDateTime.of(date, LocalTime.parse(item.getString("end")), time.zone)
                // Example: start 23:30 and end 00:30 on the given date makes the stop 00:30 the
                // next day. Equal start and end times also push the stop a full day ahead.
                if (!stop.isAfter(start)) stop = stop.plusDays(1)
                entries.add(GuideProgramme(item.optString("title"), start, stop))
            }
        }
        CharAndProgrammeHelpers.findProgrammeWindow(entries, time)
    }

/** Only 2xx responses are read; any other code becomes an HTTP error. */
private fun <T> readBody(response: SocketAdapterResponse, read: (InputStream) -> T): T =
    response.use {
        // The connection is taken before the code check so that its response message can go into
        // the error.
        val connection = it.connectionRef.value
        // Example: a 304 or a 404 throws here, and the body is never opened.
        if (it.responseCode !in 200..299) {
            throw LoadErrors.httpError(it.responseCode, it.url.toExternalForm(), "EPG", connection.responseMessage)
        }
        EpgLoader2.openResponseStream(it.url, connection).use(read)
    }
