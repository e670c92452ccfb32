/*
 * The aliases let code written against these names compile against the existing classes without
 * conversion. The extension properties expose those classes' fields under the names that code
 * expects.
 */
package unnamed

import java.time.ZonedDateTime

// The names the Kotlin files (AppUtils2, CatalogCache) give the app's own classes, which are written
// under other names: the channel menu's state and its enums, the programme entry and the channel
// guide built from a list of them, and the local web server's request.
typealias ChannelListState = FocusRequest
typealias ChannelListSource = PanelMode
typealias ChannelBrowseMode = PanelTab
typealias ChannelAction = PanelAction
typealias Programme = GuideProgramme
typealias ProgramTimeRange = GuideProgramme
typealias ProgrammeTimeline = ChannelEpg
typealias IncomingRequest = HttpRequest

/** The menu column in focus decides which list the selection is taken from. */
val FocusRequest.listSource: PanelMode get() = mode

val FocusRequest.browseMode: PanelTab get() = tab

val FocusRequest.selectedChannelId: String? get() = focusId

val GuideProgramme.start: ZonedDateTime get() = startAt

val GuideProgramme.end: ZonedDateTime get() = stopAt

/**
 * end and stop both read stopAt, so they always agree.
 */
val GuideProgramme.stop: ZonedDateTime get() = stopAt
