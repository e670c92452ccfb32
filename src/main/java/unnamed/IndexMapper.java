package unnamed;

public final class IndexMapper implements ActionCallback {
    public final int bundleId;
    public final TrackGroup owner;

    public IndexMapper(TrackGroup owner, int bundleId) {
        this.bundleId = bundleId;
        this.owner = owner;
    }

    /**
     * obj must be a non-null Integer, or the cast or unboxing throws. bundleId 0 reads owner.trackSelected
     * directly; any other value goes through owner.getTrackFormat.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.bundleId;
        TrackGroup group = this.owner;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return group.trackSelected[intValue];
            default:
                return group.getTrackFormat(intValue);
        }
    }
}
