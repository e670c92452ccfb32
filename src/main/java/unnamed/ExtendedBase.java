package unnamed;

/**
 * Adds no members to tr0 beyond a public no-argument constructor.
 */
public class ExtendedBase extends tr0
{
    public ExtendedBase() {
    }
}
