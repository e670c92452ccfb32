// Stand-in for Media3's DefaultExtractorsFactory, as the renamed build calls it; it hands on to the served factory.
package unnamed;

import androidx.media3.extractor.DefaultExtractorsFactory;

public final class ExtractorRegistry {
    public final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();
}
