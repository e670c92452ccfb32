// Stand-in for Media3's CachedContent under the name StreamSourceManager gives it: the same class as CacheEntry.
package unnamed

typealias CachedEntry = CacheEntry
