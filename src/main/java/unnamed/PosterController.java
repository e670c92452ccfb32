package unnamed;

public final class PosterController {
}
