/*
 * Value key for a track: a group and an index plus an optional label, language, codec and MIME
 * type. equals and hashCode are consistent, so the key works in maps and sets.
 */
package unnamed;

import android.text.TextUtils;

public final class TrackKey {
    public final String codec;
    public final int group;
    public final int index;
    public final String label;
    public final String language;
    public final String mimeType;

    public TrackKey(int group, int index, String label, String language, String codec, String mimeType) {
        this.group = group;
        this.index = index;
        this.label = label;
        this.language = language;
        this.codec = codec;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact same class is required, so subclasses never match. Strings are compared with
        // TextUtils.equals, where two nulls are equal.
        if (other == null || TrackKey.class != other.getClass()) {
            return false;
        }
        TrackKey trackKey = (TrackKey) other;
        return this.group == trackKey.group && this.index == trackKey.index && TextUtils.equals(this.label, trackKey.label) && TextUtils.equals(this.language, trackKey.language) && TextUtils.equals(this.codec, trackKey.codec) && TextUtils.equals(this.mimeType, trackKey.mimeType);
    }

    @Override
    public final int hashCode() {
        String labelValue = this.label;
        // Folds group, index and then each string with factor 31, and nulls add 0. E.g. group 1,
        // index 2 and all strings null give 1023, then 31713, then 983103, and finally 30476193.
        int labelHash = (((this.group * 31) + this.index) * 31) + (labelValue != null ? labelValue.hashCode() : 0);
        String languageValue = this.language;
        int languageHash = (labelHash * 31) + (languageValue != null ? languageValue.hashCode() : 0);
        String codecValue = this.codec;
        int codecHash = (languageHash * 31) + (codecValue != null ? codecValue.hashCode() : 0);
        String mimeTypeValue = this.mimeType;
        return (codecHash * 31) + (mimeTypeValue != null ? mimeTypeValue.hashCode() : 0);
    }
}
