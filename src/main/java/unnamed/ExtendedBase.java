package unnamed;

/**
 * Adds no members to MutableLiveData beyond a public no-argument constructor.
 */
public class ExtendedBase extends MutableLiveData
{
    public ExtendedBase() {
    }
}
