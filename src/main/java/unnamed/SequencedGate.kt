package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SequencedGate(val sink: PlaybackStateRepository, val scope: CoroutineScope) {

    val mutex = Mutex()
    val sequenceCounter = AtomicLong()
    var lastSequence: Long = 0L

    /**
     * 在互斥锁内执行 `block(sink)`；若 `seq` 早于 [lastSequence]，直接返回 null，
     * 否则执行 `block` 后把 [lastSequence] 更新为 `seq`。
     */
    suspend fun runSequenced(seq: Long, block: suspend (PlaybackStateRepository) -> Any?): Any? = mutex.withLock {
        // Only strictly older sequences are rejected, so an equal seq runs again.
        if (seq < lastSequence) return@withLock null

        val result = block(sink)
        // This is advanced only after block returns, so a throwing block leaves lastSequence
        // unchanged.
        lastSequence = seq
        result
    }

    /** 在互斥锁内于 IO 调度器上把 `state` 交给 [sink]；过期的 `seq` 会被忽略。 */
    suspend fun dispatch(state: PlaybackState, seq: Long): Unit = mutex.withLock {
        if (seq < lastSequence) return@withLock

        // The lock is held across the IO write, which keeps writes in sequence order.
        withContext(Dispatchers.IO) { sink.write(state) }

        lastSequence = seq
    }
}
