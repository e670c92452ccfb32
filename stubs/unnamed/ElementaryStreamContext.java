package unnamed;

public class ElementaryStreamContext {
}
