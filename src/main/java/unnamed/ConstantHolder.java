/*
 * Holds one shared SharedObject, created once when the class first loads.
 */
package unnamed;

public abstract class ConstantHolder {
    public static final SharedObject SHARED = new SharedObject();
}
