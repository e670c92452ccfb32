package unnamed

/**
 * A published release as the update service describes it. The Java parser fills the first ten
 * values in this order; publishedAt and minimumSupportedVersionCode are optional.
 */
data class ReleaseInfo @JvmOverloads constructor(
    @JvmField val tag: String,
    @JvmField val flavor: String,
    @JvmField val track: String,
    @JvmField val versionName: String,
    @JvmField val versionCode: Int,
    @JvmField val notes: String = "",
    @JvmField val fileName: String = "",
    @JvmField val sizeBytes: Long,
    @JvmField val sha256: String,
    @JvmField val apkUrl: String,
    @JvmField val publishedAt: String? = null,
    @JvmField val minimumSupportedVersionCode: Int = 0,
)
