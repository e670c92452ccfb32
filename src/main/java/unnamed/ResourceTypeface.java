/*
 * Holds a resource id and passes 0 to the AppUtils constructor.
 */
package unnamed;

public final class ResourceTypeface extends AppUtils {
    public final int resourceId;

    public ResourceTypeface(int resourceId) {
        super(0);
        this.resourceId = resourceId;
    }
}
