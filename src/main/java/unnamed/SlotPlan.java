package unnamed;

public final class SlotPlan {
}
