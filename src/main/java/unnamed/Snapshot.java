/*
 * Holds a named, timestamped snapshot with read-only views of its entry and label lists.
 * Collections.unmodifiableList wraps the passed lists, so later changes to them show through these
 * views.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class Snapshot
{
	public final String name;
	public final long timestamp;
	public final List entries;
	public final List labels;
	
	public Snapshot(String name, long timestamp, ArrayList entries, List labels)
	{
		this.name = name;
		this.timestamp = timestamp;
		this.entries = Collections.unmodifiableList(entries);
		this.labels = Collections.unmodifiableList(labels);
	}
}
