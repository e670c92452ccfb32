// Stand-in for Media3's CachedContentIndex.LegacyStorage under the name StreamSourceManager gives
// it: the index-file storage is CacheIndexStore's File constructor.
package unnamed

typealias FileIndexStorage = CacheIndexStore
