// Stand-in for Media3's Player.PositionInfo as an analytics position event carries it; PositionInfo is one.
package unnamed;

public interface PositionSnapshot {
}
