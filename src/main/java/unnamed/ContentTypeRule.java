/*
 * Readers go by ordinal, so the four constants must keep this order for each rule to stay matched
 * to its kind of request.
 */
package unnamed;

/**
 * What a media request may get back, which decides when a response is taken for an error page
 * instead of media (ContentTypeSniffingSource reads it by ordinal): a progressive stream rejects
 * anything that looks like an HTML or JSON page, an HLS playlist must start with #EXTM3U, a DASH
 * manifest must be text the manifest checks accept, and a subtitle is never rejected.
 */
public enum ContentTypeRule {
    PROGRESSIVE_STREAM,
    HLS_PLAYLIST,
    DASH_MANIFEST,
    SUBTITLE
}
