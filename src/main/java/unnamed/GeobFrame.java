/*
 * Holds a GEOB metadata frame, meaning a MIME type, filename, description and the raw object
 * bytes, compared by value.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;

public final class GeobFrame extends MetadataFrame {
    public final String mimeType;
    public final String filename;
    public final byte[] data;
    public final String description;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GeobFrame.class != object.getClass()) {
            return false;
        }
        GeobFrame geobFrame = (GeobFrame)object;
        // mimeType is compared null-safely, and data by content, so two separate arrays holding
        // equal bytes match.
        return !Objects.equals(this.mimeType, geobFrame.mimeType) || !this.filename.equals(geobFrame.filename) || !this.description.equals(geobFrame.description) || !Arrays.equals(this.data, geobFrame.data) ? false : true;
    }

    @Override
    public final int hashCode() {
        String string = this.mimeType;
        // Starts from 527 plus the mimeType hash (0 for null), then folds in filename and
        // description. The byte array's content hash is added last, so frames equal under equals
        // also hash alike.
        int n = HashUtils.combineHash(HashUtils.combineHash((527 + (string != null ? string.hashCode() : 0)) * 31, 31, this.filename), 31, this.description);
        return Arrays.hashCode(this.data) + n;
    }

    @Override
    public final String toString() {
        // The byte data is left out of the text.
        return this.id + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
