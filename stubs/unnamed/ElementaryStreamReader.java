package unnamed;

public interface ElementaryStreamReader {
}
