// Stand-in for Media3's AdPlaybackState.AdGroup, as the renamed build calls it.
package unnamed;

import java.util.Arrays;

public final class AdGroupData {
    public final long timeUs;
    public final int count;
    public final int[] states;
    public final androidx.media3.common.MediaItem[] mediaItems;
    public final long[] durationsUs;
    public final String[] ids;
    public final AdItemInfo[] itemInfos;

    public AdGroupData(long timeUs, int count, int[] states, androidx.media3.common.MediaItem[] mediaItems, long[] durationsUs, String[] ids, AdItemInfo[] itemInfos) {
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.mediaItems = mediaItems;
        this.durationsUs = durationsUs;
        this.ids = ids;
        this.itemInfos = itemInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdGroupData that = (AdGroupData) o;
        // Compares only the fields kept here, while Media3's AdGroup also compares fields this
        // class lacks, such as its content resume offset and server-side flag.
        return timeUs == that.timeUs && count == that.count && Arrays.equals(states, that.states)
                && Arrays.equals(mediaItems, that.mediaItems) && Arrays.equals(durationsUs, that.durationsUs)
                && Arrays.equals(ids, that.ids) && Arrays.equals(itemInfos, that.itemInfos);
    }

    @Override
    public int hashCode() {
        int result = count * 31 + (int) (timeUs ^ (timeUs >>> 32));
        result = result * 31 + Arrays.hashCode(states);
        result = result * 31 + Arrays.hashCode(mediaItems);
        result = result * 31 + Arrays.hashCode(durationsUs);
        result = result * 31 + Arrays.hashCode(ids);
        return result * 31 + Arrays.hashCode(itemInfos);
    }
}
