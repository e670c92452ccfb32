/*
 * Declares an empty abstract class, which can only be instantiated through a subclass.
 */
package unnamed;

public abstract class EnumSwitchMap
{
}
