package unnamed

import kotlinx.coroutines.Job

/** The job running a registered callback; cancelling it stops the callback. */
typealias PendingCall = Job

/** A job that replaces the one serving a request. */
typealias PendingJob = Job
