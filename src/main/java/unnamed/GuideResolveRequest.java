/*
 * Plain carrier: the constructor stores every argument as given, with no checks or copies, so the
 * lists stay shared with whoever built the request and later changes to them show through it.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One guide resolve that KeyedCallbackCache runs under a callback token: the source, its channels,
 * the known guide channels, the guide to use and, when it was loaded already, that guide.
 */
public final class GuideResolveRequest {
    public final PlaylistSource target;
    public final List<ChannelModel> items;
    public final List<ChannelPrograms> extraItems;
    public final EpgInfo options;
    public final Results<Map<?, ?>> context;

    public GuideResolveRequest(PlaylistSource target, List<ChannelModel> items, List<ChannelPrograms> extraItems,
            EpgInfo options, Results<Map<?, ?>> context) {
        this.target = target;
        this.items = items;
        this.extraItems = extraItems;
        this.options = options;
        this.context = context;
    }
}
