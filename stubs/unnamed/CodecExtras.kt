// Stand-in for the loudness controller in Media3's MediaCodecAdapter.Configuration under the name
// StreamSourceManager's codec role gives it: the same class as SurfaceCallback, which createDecoder reads back.
package unnamed

typealias CodecExtras = SurfaceCallback
