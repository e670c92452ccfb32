/*
 * Holds a list of audio track entries and an optional selected index, and turns a requested track
 * selection into a ChangeResult that says whether the selection was cleared, set or kept.
 * applyChange compares the request with each entry's signature and builds any new state through
 * withSelectedIndex, which reuses the same list. equals and hashCode use both fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AudioTrackState
{
	public final List tracks;
	/**
	 * Null means no track is selected; otherwise it is an index into tracks.
	 */
	public final Integer selectedIndex;
	
	public AudioTrackState() {
		// The default state has no selection and an empty track list.
		this(null, EmptyList.INSTANCE);
	}
	
	public AudioTrackState(Integer selectedIndex, List tracks)
	{
		this.tracks = tracks;
		this.selectedIndex = selectedIndex;
	}
	
	public static AudioTrackState withSelectedIndex(AudioTrackState info, Integer num)
	{
		List tracks = info.tracks;
		// Throws NullPointerException here if the state has a null track list, before any new
		// state is built.
		tracks.getClass();
		return new AudioTrackState(num, tracks);
	}
	
	/**
	 * Returns the resulting state, the kind of change, and the newly selected entry, which is set
	 * only when the index actually changes.
	 */
	public final ChangeResult applyChange(AudioTrackSelection audioTrackSelection)
	{
		AudioTrackState selection = this;
		
		Integer idx = this.selectedIndex;
		if (audioTrackSelection == null)
		{
			// A null request clears the selection, and the result is always CLEAR; a state with no
			// selection is returned unchanged.
			return new ChangeResult(idx == null ? selection : withSelectedIndex(this, null), ChangeType.CLEAR, null);
		}
		
		Iterable iterable = this.tracks;
		Iterator iterator = iterable.iterator();
		int i = 0;
		while (true)
		{
			int i2 = -1;
			if (iterator.hasNext())
			{
				PlaybackAudioTrackSignature signature = ((AudioTrackEntry) iterator.next()).signature;
				if (!ObjectUtil.equal(signature.language, audioTrackSelection.language) || !ObjectUtil.equal(signature.label, audioTrackSelection.label)
						|| signature.roleFlags != audioTrackSelection.roleFlags
						|| !ObjectUtil.equal(signature.channelCount, audioTrackSelection.channelCount)
						|| !ObjectUtil.equal(signature.sampleMimeType, audioTrackSelection.sampleMimeType))
				{
					i++;
					continue;
				}
				i2 = i;
			}
			// i2 stays -1 only when no entry matched all five fields, so the state is kept and no
			// track is returned.
			if (i2 < 0)
			{
				return new ChangeResult(this, ChangeType.KEEP, null);
			}
			Object element;
			// Example: with selectedIndex 1, a match at 1 gives the same state, KEEP and a null
			// track, while a match at 2 gives a new state with index 2, SET and entry 2.
			AudioTrackState state2 = (idx == null || idx.intValue() != i2) ? withSelectedIndex(this, Integer.valueOf(i2)) : selection;
			ChangeType change = (idx == null || idx.intValue() != i2) ? ChangeType.SET : ChangeType.KEEP;
			element = this.tracks.get(i2);
			AudioTrackEntry track2 = (AudioTrackEntry) element;
			return new ChangeResult(state2, change, (idx == null || idx.intValue() != i2) ? track2 : null);
		}
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		if (this != obj)
		{
			if (obj instanceof AudioTrackState)
			{
				AudioTrackState other = (AudioTrackState) obj;
				return ObjectUtil.equal(this.tracks, other.tracks) && ObjectUtil.equal(this.selectedIndex, other.selectedIndex);
			}
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		// A null index adds 0, so such a state hashes to 31 times the list's hash.
		int i = this.tracks.hashCode() * 31;
		Integer idx = this.selectedIndex;
		return i + (idx == null ? 0 : idx.hashCode());
	}
	
	@Override
	public final String toString()
	{
		return "PlaybackAudioTrackState(tracks=" + this.tracks + ", selectedIndex=" + this.selectedIndex + ")";
	}
}
