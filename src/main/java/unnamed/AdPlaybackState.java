package unnamed;

import java.util.Arrays;

/** Represents ad group times and information on the state of ads within each ad group. */
public final class AdPlaybackState {

  /** An ad playback state without ad groups. */
  public static final AdPlaybackState NONE = new AdPlaybackState(new AdGroupData[0]);

  /** The ad group returned for negative ad group indices. */
  public static final AdGroupData REMOVED_AD_GROUP;

  /** The number of ad groups. */
  public final int adGroupCount;

  /** The ad groups, or an empty array if there are no ad groups. */
  public final AdGroupData[] adGroups;

  static {
    // Every template array is empty, so each copy below has length zero and every fill covers no
    // elements; REMOVED_AD_GROUP ends up with empty arrays and the template's count.
    AdGroupData template =
        new AdGroupData(
            -1, -1, new int[0], new androidx.media3.common.MediaItem[0], new long[0], new String[0], new AdItemInfo[0]);
    int[] states = template.states;
    int stateCount = states.length;
    int newStateCount = Math.max(0, stateCount);
    int[] newStates = Arrays.copyOf(states, newStateCount);
    Arrays.fill(newStates, stateCount, newStateCount, 0);
    long[] durationsUs = template.durationsUs;
    int durationCount = durationsUs.length;
    int newDurationCount = Math.max(0, durationCount);
    long[] newDurationsUs = Arrays.copyOf(durationsUs, newDurationCount);
    Arrays.fill(newDurationsUs, durationCount, newDurationCount, -9223372036854775807L);
    androidx.media3.common.MediaItem[] mediaItems = Arrays.copyOf(template.mediaItems, 0);
    String[] ids = Arrays.copyOf(template.ids, 0);
    AdItemInfo[] itemInfos = template.itemInfos;
    AdItemInfo[] newItemInfos = Arrays.copyOf(itemInfos, Math.max(0, itemInfos.length));
    REMOVED_AD_GROUP =
        new AdGroupData(
            0, template.count, newStates, mediaItems, newDurationsUs, ids, newItemInfos);
    MediaUtils.intToKey(1);
    MediaUtils.intToKey(2);
    MediaUtils.intToKey(3);
    MediaUtils.intToKey(4);
  }

  /**
   * The array is kept by reference, not copied; adGroupCount is fixed to its length here.
   */
  public AdPlaybackState(AdGroupData[] adGroups) {
    this.adGroupCount = adGroups.length;
    this.adGroups = adGroups;
  }

  /** Returns the ad group at the given index, or {@link #REMOVED_AD_GROUP} for a negative index. */
  public final AdGroupData getAdGroup(int adGroupIndex) {
    // A negative index returns REMOVED_AD_GROUP; an index at or past adGroupCount throws
    // ArrayIndexOutOfBoundsException.
    if (adGroupIndex < 0) {
      return REMOVED_AD_GROUP;
    }
    return adGroups[adGroupIndex];
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdPlaybackState that = (AdPlaybackState) o;
    if (adGroupCount != that.adGroupCount) return false;
    return Arrays.equals(adGroups, that.adGroups);
  }

  @Override
  public int hashCode() {
    // 29791 is 31^3 and 961 is 31^2; with 2 groups this part is (2 * 29791 + 1) * 961 = 57259263.
    // Both fields compared in equals feed the hash, so equal states hash equally.
    int result = (adGroupCount * 29791 + 1) * 961;
    return Arrays.hashCode(adGroups) + result;
  }

  @Override
  public String toString() {
    // The text is fixed and never lists the ad groups.
    return StringConcat.concat(
        "AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[", "])");
  }
}
