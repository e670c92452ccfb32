// Stand-in names for library classes that AppUtils2 calls by a second renamed name: Media3's
// ParsableBitArray, ParsableByteArray and ExtractorInput, OkHttp's Headers, Room's RoomDatabase and
// its TransactionElement, Media3's SimpleCache and NoOpCacheEvictor, Coil's Size; each points at the stand-in (or the served class) already there under the
// first name.
package unnamed

typealias BitReader = ParsableBitArray
typealias ParsableBuffer = ParsableByteArray
typealias DataInputSource = ExtractorInput
typealias SourceHeaders = Headers
typealias AppDatabase = CoroutineDispatcher
typealias MediaCache = androidx.media3.datasource.cache.SimpleCache
typealias UnboundedCacheEvictor = androidx.media3.datasource.cache.NoOpCacheEvictor
typealias TargetSize = Format

/** Room's TransactionElement as AppUtils2 reads it from a coroutine context, by its key. */
internal object TransactionElement {
    @JvmField
    val Key: kotlin.coroutines.CoroutineContext.Key<androidx.room.TransactionElement> = androidx.room.TransactionElement.Key
}

/** Room's TransactionElement read from a coroutine context by the element's name, as CoroutineTask reads it. */
internal operator fun kotlin.coroutines.CoroutineContext.get(element: TransactionElement): androidx.room.TransactionElement? =
    this[TransactionElement.Key]

/** Room's transaction element under the second name AppUtils2 reads it by from a coroutine context. */
internal object ActiveTransaction {
    @JvmField
    val Key: kotlin.coroutines.CoroutineContext.Key<androidx.room.TransactionElement> = androidx.room.TransactionElement.Key
}
