// Stand-in names for library classes that AppUtils2 calls by a second renamed name: Media3's
// ParsableBitArray, ParsableByteArray and ExtractorInput, OkHttp's Headers, Room's RoomDatabase and
// its TransactionElement; each points at the stand-in (or the served class) already there under the
// first name.
package unnamed

typealias BitReader = ParsableBitArray
typealias ParsableBuffer = ParsableByteArray
typealias DataInputSource = ExtractorInput
typealias SourceHeaders = Headers
typealias AppDatabase = CoroutineDispatcher

/** Room's TransactionElement as AppUtils2 reads it from a coroutine context, by its key. */
internal object TransactionElement {
    @JvmField
    val Key: kotlin.coroutines.CoroutineContext.Key<androidx.room.TransactionElement> = androidx.room.TransactionElement.Key
}
