package unnamed;

/**
 * Creates a RendererFactory for one media item.
 */
public interface SegmentFactory {
   RendererFactory create(androidx.media3.common.MediaItem mediaItem);
}
