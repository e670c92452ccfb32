package unnamed;

public final class IndexMapper implements ActionCallback {
    public final int bundleId;
    public final hi2 owner;

    public IndexMapper(hi2 owner, int bundleId) {
        this.bundleId = bundleId;
        this.owner = owner;
    }

    /**
     * obj must be a non-null Integer, or the cast or unboxing throws. bundleId 0 reads owner.e
     * directly; any other value goes through owner.a.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.bundleId;
        hi2 group = this.owner;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return group.e[intValue];
            default:
                return group.a(intValue);
        }
    }
}
