// Stand-in for Coil's DecodeUtils.computeSizeMultiplier and for the HTTP data source factory helper
// as AppUtils2 calls them; the factory is the one MediaUtils.createCacheConfig builds.
package unnamed;

import java.util.Map;

public final class MediaHelpers {
    private MediaHelpers() {
    }

    /** FILL takes the larger of the two ratios (the image covers the target), FIT the smaller. */
    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        double widthPercent = dstWidth / (double) srcWidth;
        double heightPercent = dstHeight / (double) srcHeight;
        return scale == ScaleMode.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }

    public static CacheConfig createHttpDataSourceFactory(Map<String, String> headers, ContentTypeRule options,
            Integer connectTimeoutMs, Integer readTimeoutMs) {
        return MediaUtils.createCacheConfig((Map) headers, options, connectTimeoutMs, readTimeoutMs);
    }
}
