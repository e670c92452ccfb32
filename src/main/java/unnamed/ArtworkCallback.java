/*
 * Ties one logo request to the preview card that made it. Successes are always cached, but the
 * card's labels change only while the card still shows the same requested image. A late result for
 * an earlier channel therefore cannot overwrite the current one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Hears how the preview card's logo load ended. A loaded logo is kept by URL so later binds show it
 * at once, and the text placeholder is hidden; a failed one leaves the channel's text artwork.
 */
public final class ArtworkCallback implements RequestListener {
    public final String title;
    public final Image image;
    public final PreviewCardView target;
    public final Image requested;
    public final String fallbackTitle;

    public ArtworkCallback(String title, Image image, PreviewCardView target, Image requested, String fallbackTitle) {
        this.title = title;
        this.image = image;
        this.target = target;
        this.requested = requested;
        this.fallbackTitle = fallbackTitle;
    }

    private boolean stillShown() {
        // Compares the card's current cache source with the image this request was for, tolerating
        // nulls through areEqual.
        return ObjectsUtil.areEqual(target.cache.source, requested);
    }

    @Override
    public void onPreviewLoaded(ImageLoadSuccess success) {
        Drawable drawable = success.drawable;
        if (drawable != null) {
            target.cache2.put(image.url, drawable);
        }
        if (stillShown()) {
            target.artworkLabel.setVisibility(8);
            target.artworkLabel.setText("");
        }
    }

    @Override
    public void onPreviewLoadFailed(ImageLoadError error) {
        if (!stillShown()) {
            return;
        }
        // When textArtworkFor returns null, the label is left empty and hidden along with the
        // image, so the card shows neither.
        ArtworkResource text = ObjectsUtil.textArtworkFor(fallbackTitle);
        target.artworkView.setVisibility(8);
        target.artworkLabel.setText(text != null ? text.text : "");
        target.artworkLabel.setVisibility(text != null ? 0 : 8);
    }
}
