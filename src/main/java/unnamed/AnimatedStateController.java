package unnamed;

public final class AnimatedStateController {
}
