package unnamed;

/**
 * Creates a RendererFactory for one n01 media item.
 */
public interface SegmentFactory {
   RendererFactory create(n01 mediaItem);
}
