package unnamed;

/**
 * Each constant names one action, and ordinal follows declaration order.
 */
public enum OverlayAction {
    VARIANT,
    AUDIO,
    SUBTITLE,
    FAVORITE,
    HIDE_CHANNEL,
    ASPECT_RATIO,
    FEEDBACK,
    MEDIA_INFO,
    RETURN_TO_LIVE;

    OverlayAction() {
    }
}
