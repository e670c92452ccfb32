package unnamed;

public interface PositionSource {
}
