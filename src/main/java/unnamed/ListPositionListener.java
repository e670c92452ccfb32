/*
 * Callback that receives a list with a PositionAnchor and x, y coordinates.
 */
package unnamed;

import java.util.List;

public interface ListPositionListener {
    void onPositions(List list, PositionAnchor anchor, float x, float y);
}
