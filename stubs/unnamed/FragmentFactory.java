// Stand-in for androidx.fragment's FragmentFactory: loads a fragment class by name and makes an
// instance through its public no-argument constructor.
package unnamed;

public class FragmentFactory {
    public static Class loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        return Class.forName(className, false, classLoader);
    }

    public Fragment instantiate(String className) {
        try {
            // Uses this class's own loader and caches nothing. androidx takes the caller's loader
            // and caches loaded classes.
            Class cls = loadClass(FragmentFactory.class.getClassLoader(), className);
            return (Fragment) cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }
}
