/*
 * Holds the suspended state of a refreshSources call on the channel repository, with fields that
 * keep its locals across suspension points. invokeSuspend stores the resumed result and calls
 * refreshSources again with this object.
 */
package unnamed;

import java.util.List;

public final class ContinuationMarker extends ContinuationBase {
    public PlaylistState pending;
    public List handle;
    public PlaylistSource items;
    public int index;
    public Object result;
    public int label;
    public final ChannelRepository scope;
    public List cursor;
    public PlaylistSource owner;

    public ContinuationMarker(final ChannelRepository scope, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption of this continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.scope.refreshSources(null, this);
    }
}
