/*
 * Function reference to ChannelSegmentHelper.createSegment, kept in the shared CREATE_SEGMENT
 * instance: invoking it with a segment id and the previous ChannelSegment builds the next segment
 * linked to it.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Function2 {
    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, ChannelSegmentHelper.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        long id = ((Number) obj).longValue();
        ChannelSegment prev = (ChannelSegment) obj2;
        ChannelSegment emptySegment = ChannelSegmentHelper.EMPTY_SEGMENT;
        // Throws NullPointerException when the previous segment's g is null; the new segment
        // shares that g.
        return new ChannelSegment(id, prev, Objects.requireNonNull(prev.g), 0);
    }
}
