/*
 * Keeps a cache index on disk, drives preview caching for an import session, and handles errors
 * for an HTTP exchange. The constructor decides which of these roles an instance plays. The five
 * fields are untyped, and each method casts them to the types its role needs, so calling a method
 * on an instance built for another role fails with a ClassCastException. For the index, readIndex
 * restores entries from the base or backup file, entry changes set dirty, and saveIfDirty rewrites
 * the file through writeIndex.
 */
package unnamed

import android.util.SparseArray
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.util.HashMap
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CacheIndexStore : CacheIndex {
    companion object {
        @JvmField
        val generation = GenerationCounter()

        /**
         * Expects a store built from a PreviewRepository, reading its clock from outputStream and
         * its timestamp source from files. It returns null when the session is inactive before or
         * after the wait, or when nothing was persisted and the session has stopped. A persisted
         * preview is still reported after the session stops.
         */
        @JvmStatic
        suspend fun cachePreview(
            store: CacheIndexStore,
            source: ImportSource,
            channel: ImportChannel,
            session: ImportSession,
        ): PreviewCacheOutcome? {
            val clock = store.outputStream as ValueProvider
            if (!session.active.get()) {
                return null
            }
            val startTime = (clock.provide() as Number).toLong()
            // The wait sits between the two clock reads, so elapsedSinceWait excludes it while
            // elapsedTotal includes it. For example, start 100, waitStart 400 and end 900 give 500
            // and 800.
            Polling.awaitCondition(SimpleProvider(2), 3000L, WaitAction(2, null))
            val waitStart = (clock.provide() as Number).toLong()
            if (!session.active.get()) {
                return null
            }
            var errorType: String?
            var preview: PreviewData?
            try {
                val loader = store.key as MetadataMutations
                val timestamp = ((store.files as ValueProvider).provide() as Number).toLong()
                preview = loader.loadPreview(source, channel, timestamp, session)
                errorType = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorType = e.javaClass.simpleName
                preview = null
            }
            val persisted: Boolean
            // A missing preview is never persisted, so persisted is false whenever errorType is
            // set.
            if (preview == null) {
                persisted = false
            } else {
                persisted = try {
                    session.execute(PreviewCacheBlock(store, source, channel, preview, null, 0)) as Boolean
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Here dirty acts as the logging switch, which the PreviewRepository
                    // constructor sets to true.
                    if (store.dirty) {
                        ImportLogger.logEvent(
                            "import_preview_cache_persist_failed",
                            source.id,
                            channel,
                            LogParam("errorType", e.javaClass.simpleName),
                        )
                    }
                    false
                }
            }
            if (!persisted && !session.active.get()) {
                return null
            }
            val elapsedSinceWait = (clock.provide() as Number).toLong() - waitStart
            val elapsedTotal = (clock.provide() as Number).toLong() - startTime
            return PreviewCacheOutcome(channel, elapsedSinceWait, elapsedTotal, preview, persisted, errorType)
        }

        /**
         * Starts from key.hashCode() + id * 31. Versions below 2 fold the 64-bit content length
         * into an int by xoring its high and low halves; later versions add the metadata's own
         * hash. For key hash 10 and id 2 the base is 72; a length of 100 gives 72 * 31 + 100 =
         * 2332, while a metadata hash of 5 gives 5 + 2232 = 2237. Overflow wraps silently.
         */
        @JvmStatic
        fun computeEntryHash(entry: CacheEntry, version: Int): Int {
            val result = entry.key.hashCode() + entry.id * 31
            val contentMetadata = entry.metadata
            if (version < 2) {
                val contentLength = MetadataReader.contentLength(contentMetadata)
                return result * 31 + (contentLength xor contentLength.ushr(32)).toInt()
            }
            return contentMetadata.hashCode() + result * 31
        }

        /**
         * Versions below 2 store only a content length, which is wrapped into metadata under
         * "exo_len". Version 2 reads a full metadata block through StreamSourceManager.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readEntry(version: Int, input: DataInputStream): CacheEntry {
            val id = input.readInt()
            val key = input.readUTF()
            val metadata: ContentMetadata = if (version < 2) {
                val length = input.readLong()
                val mutations = MetadataMutations(7)
                mutations.putLong(length, "exo_len")
                ContentMetadata.EMPTY.withMutations(mutations)
            } else {
                StreamSourceManager.readEntries(input)!!
            }
            return CacheEntry(id, key, metadata)
        }
    }

    /**
     * In the index role, cipher and key hold the Cipher and SecretKeySpec. Both are null with the
     * File constructor, so an encrypted index is discarded there. The other constructors put the
     * provider and loader, the repository and mutations, or the HTTP call and connection finder
     * here.
     */
    @JvmField
    val cipher: Any?

    @JvmField
    val key: Any?

    @JvmField
    val files: Any?

    @JvmField
    var outputStream: Any? = null

    /**
     * For the index, dirty means memory differs from the file. The PreviewRepository constructor
     * uses it to enable logging, and handleError sets it on every failure.
     */
    @JvmField
    var dirty: Boolean = false

    /**
     * The backup path is the base path plus ".bak"; readIndex prefers the backup over the base
     * file when it exists.
     */
    constructor(file: File) {
        cipher = null
        key = null
        val cacheFiles = CacheFiles()
        cacheFiles.baseFile = file
        cacheFiles.backupFile = File(file.path + ".bak")
        files = cacheFiles
    }

    constructor(provider: DataProvider, loader: DataLoader, runner: TaskRunner, listener: ResultListener, flag: Boolean) {
        this.cipher = provider
        this.key = loader
        this.files = runner
        this.outputStream = listener
        this.dirty = flag
    }

    /**
     * Puts the timestamp source in files and a SimpleProvider clock in outputStream, which
     * cachePreview and cachePreviews read back; dirty true switches their logging on.
     */
    constructor(repository: PreviewRepository, mutations: MetadataMutations) {
        val timestamp = TimestampProvider.INSTANCE
        val clock = SimpleProvider(1)
        this.cipher = repository
        this.key = mutations
        files = timestamp
        outputStream = clock
        dirty = true
    }

    constructor(call: HttpCall, finder: ConnectionFinder, codec: HttpCodec) {
        this.cipher = call
        this.key = finder
        this.files = codec
        outputStream = codec.connection()
    }

    override fun deleteFiles() {
        val files = this.files as CacheFiles
        (files.baseFile as File).delete()
        (files.backupFile as File).delete()
    }

    /**
     * Either file counts as present, since readIndex can recover from the backup alone.
     */
    override fun filesExist(): Boolean {
        val files = this.files as CacheFiles
        return (files.baseFile as File).exists() || (files.backupFile as File).exists()
    }

    /**
     * Returns true only when session.execute reports acceptance and the block has set
     * delivered.value to true.
     */
    suspend fun updateState(session: ImportSession, state: ImportState, callback: StateCallback): Boolean {
        val delivered = BooleanHolder(0)
        val accepted = session.execute(PreviewCacheBlock(delivered, callback, state, null, 1)) as Boolean
        return accepted && delivered.value
    }

    suspend fun cachePreviews(
        source: ImportSource,
        sourceRevision: String,
        channels: List<*>,
        state: ImportState,
        session: ImportSession,
        channelCallback: ChannelPreviewCallback,
        stateCallback: PreviewStateCallback,
    ) {
        // The flag is read once, so start and finish logging both follow its value at entry.
        val logEnabled = dirty
        val clock = outputStream as ValueProvider
        val startTime = (clock.provide() as Number).toLong()
        if (logEnabled) {
            ImportLogger.logEvent(
                "import_preview_cache_started",
                source.id,
                null,
                LogParam("channelCount", channels.size.toString()),
                LogParam("sourceRevision", sourceRevision),
            )
        }
        val currentState = ValueHolder()
        val size = channels.size
        val timestamp = (files as ValueProvider).provide() as Long
        // All preview counters are reset to zero, and the total and start time are recorded before
        // any channel runs.
        val cachingState = state.copy(
            phase = ImportPhase.CACHING_PREVIEWS,
            previewTotal = size,
            previewCached = 0,
            previewFailed = 0,
            previewSkipped = 0,
            previewStartedAt = timestamp,
        )
        currentState.value = cachingState
        if (!updateState(session, cachingState, stateCallback)) {
            return
        }
        val cancelled = BooleanHolder(0)
        // ChannelPreviewTask receives the currentState holder and the cancelled flag, so the steps
        // below read whatever it leaves in them.
        StateChecks.runScoped(
            ChannelPreviewTask(channels, cancelled, session, channelCallback, source, this, currentState, stateCallback, null)
        )
        // A cancelled run returns without the completion update or the finish log.
        if (cancelled.value) {
            return
        }
        // With an empty channel list the phase is set to COMPLETE here with zeroed counters, and
        // the update's result is not checked.
        if (channels.isEmpty()) {
            val completeState = (currentState.value as ImportState).copy(phase = ImportPhase.COMPLETE)
            updateState(session, completeState, stateCallback)
        }
        if (logEnabled) {
            val elapsedMs = ((clock.provide() as Number).toLong() - startTime).toString()
            ImportLogger.logEvent("import_preview_cache_finished", source.id, null, LogParam("elapsedMs", elapsedMs))
        }
    }

    /**
     * A null builder is passed through unchanged. An IOException first goes to handleError, which
     * records the failure, and is then rethrown.
     */
    fun openConnection(allowIncreasedContentLength: Boolean): ResponseBuilder? {
        try {
            val builder = (files as HttpCodec).readResponseHeaders(allowIncreasedContentLength)
            if (builder != null) {
                builder.exchange = this
            }
            return builder
        } catch (e: IOException) {
            handleError(e)
            throw e
        }
    }

    /**
     * Any addition or removal marks the index dirty, so the next saveIfDirty writes it.
     */
    override fun onEntryAdded(entry: CacheEntry) {
        dirty = true
    }

    override fun onEntryRemoved(entry: CacheEntry, wasTouched: Boolean) {
        dirty = true
    }

    override fun onTimeChanged(timeBetweenRequests: Long) {
    }

    /**
     * Reports the error to the connection finder, then, while holding the connection's lock,
     * decides whether the connection may accept new exchanges.
     */
    fun handleError(e: IOException) {
        dirty = true
        (key as ConnectionFinder).trackFailure(e)
        val connection = (files as HttpCodec).connection()
        val call = cipher as HttpCall
        synchronized(connection) {
            // A stream reset with code 8 is tolerated once: the first only increments
            // refusedStreamCount, and later ones block new exchanges and count a route failure.
            // Other codes do this at once, except code 9 on a canceled call, which changes
            // nothing.
            if (e is StreamResetError) {
                if (e.errorCode == 8) {
                    if (++connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount++
                    }
                } else if (e.errorCode != 9 || !call.canceled) {
                    connection.noNewExchanges = true
                    connection.routeFailureCount++
                }
            } else if (connection.http2Session == null || e is ConnectionShutdownError) {
                connection.noNewExchanges = true
                if (connection.successCount == 0) {
                    HttpConnection.connectFailed(call.client, connection.route, e)
                    connection.routeFailureCount++
                }
            }
        }
    }

    /**
     * Requires a clean state. A version, checksum or read problem clears both maps and deletes
     * both files. An invalid key or IV becomes an IllegalStateException, which escapes the
     * IOException handler and skips that cleanup.
     */
    override fun readIndex(index: HashMap<String, CacheEntry>, idToKey: SparseArray<String>) {
        StateChecks.checkState(!dirty)
        val cipher = this.cipher as Cipher?
        val files = this.files as CacheFiles
        val cachedContent = files.baseFile as File
        val tempFile = files.backupFile as File
        if (cachedContent.exists() || tempFile.exists()) {
            var input: DataInputStream? = null
            try {
                // A surviving backup replaces the base file before reading.
                if (tempFile.exists()) {
                    cachedContent.delete()
                    tempFile.renameTo(cachedContent)
                }
                val bufferedInput = BufferedInputStream(FileInputStream(cachedContent))
                input = DataInputStream(bufferedInput)
                val version = input.readInt()
                // Only versions 0 to 2 are read; any other value falls through to the cleanup
                // below.
                if (version >= 0 && version <= 2) {
                    // Bit 0 of the flags marks an encrypted index; without a cipher the index is discarded
                    if ((input.readInt() and 1) != 0) {
                        val activeCipher = cipher ?: throw IOException()
                        // The 16 IV bytes follow the flags unencrypted. Everything after them is
                        // read through the cipher, which mode 2 sets up for decryption.
                        val iv = ByteArray(16)
                        input.readFully(iv)
                        val ivParameterSpec = IvParameterSpec(iv)
                        try {
                            activeCipher.init(2, key as SecretKeySpec?, ivParameterSpec)
                        } catch (e: InvalidKeyException) {
                            throw IllegalStateException(e)
                        } catch (e: InvalidAlgorithmParameterException) {
                            throw IllegalStateException(e)
                        }
                        input = DataInputStream(CipherInputStream(bufferedInput, activeCipher))
                    }
                    // Entries fill both maps while their hashes are summed. A duplicate key
                    // overwrites the earlier entry in index, but both ids stay in idToKey.
                    var entryCount = input.readInt()
                    var entryCountChecksum = 0
                    var i = 0
                    while (i < entryCount) {
                        val entry = readEntry(version, input)
                        index[entry.key] = entry
                        idToKey.put(entry.id, entry.key)
                        entryCountChecksum += computeEntryHash(entry, version)
                        i++
                    }
                    val checksum = input.readInt()
                    // The stored checksum must match and be followed directly by end of stream;
                    // trailing bytes count as corruption.
                    val isEOF = input.read() == -1
                    if (checksum == entryCountChecksum && isEOF) {
                        return
                    }
                }
            } catch (e: IOException) {
            } finally {
                androidx.media3.common.util.Util.closeQuietly(input)
            }
            // Reached on every failure, including a partial read, so half-filled maps are never
            // kept.
            index.clear()
            idToKey.clear()
            cachedContent.delete()
            tempFile.delete()
        }
    }

    /**
     * Writes version 2 with flags 0, so this path never encrypts, followed by the count, the
     * entries and the summed hash. Because the checksum is a sum, HashMap iteration order does not
     * change it.
     */
    @Throws(IOException::class)
    override fun writeIndex(index: HashMap<String, CacheEntry>) {
        val files = this.files as CacheFiles
        var output: DataOutputStream? = null
        try {
            val atomicOutput = files.startWrite()
            // One ReusableOutputStream is created and then re-pointed at each new atomic output,
            // so outputStream must be null or of this type in the index role.
            val reusableStream = this.outputStream as ReusableOutputStream?
            if (reusableStream == null) {
                this.outputStream = ReusableOutputStream(atomicOutput)
            } else {
                reusableStream.reset(atomicOutput)
            }
            output = DataOutputStream(this.outputStream as ReusableOutputStream)
            output.writeInt(2)
            output.writeInt(0)
            output.writeInt(index.size)
            var entryCountChecksum = 0
            for (entry in index.values) {
                output.writeInt(entry.id)
                output.writeUTF(entry.key)
                StreamSourceManager.writeEntries(entry.metadata, output)
                entryCountChecksum += computeEntryHash(entry, 2)
            }
            output.writeInt(entryCountChecksum)
            // The backup is deleted only after a successful close. On failure the stream is closed
            // quietly, the error is rethrown and dirty stays set.
            output.close()
            (files.backupFile as File).delete()
        } catch (e: Throwable) {
            androidx.media3.common.util.Util.closeQuietly(output)
            throw e
        }
        dirty = false
    }

    @Throws(IOException::class)
    override fun saveIfDirty(index: HashMap<String, CacheEntry>) {
        if (!dirty) {
            return
        }
        writeIndex(index)
    }
}
