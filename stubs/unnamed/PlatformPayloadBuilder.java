// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl, as the renamed build calls it;
// hands on to androidx.core's ContentInfoCompat.Builder, which uses the platform class on API 31+.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class PlatformPayloadBuilder implements ContentPayloadBuilder {
    public final ContentInfoCompat.Builder builder;

    public PlatformPayloadBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
