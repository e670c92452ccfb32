// Stand-in for a library group of items, as the renamed build calls it: the items in order.
package unnamed;

import java.util.ArrayList;

public class ItemGroup extends ArrayList<Object> {
}
