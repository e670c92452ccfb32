package unnamed;

public class ExoPlayerBuilder {
}
