// Stand-in for the lambda WorkManager's WorkConstraintsTracker names a blocking constraint with, as the renamed build calls it.
package unnamed;

public final class CheckNameFormatter implements ActionCallback {
    public static final CheckNameFormatter INSTANCE = new CheckNameFormatter();

    @Override
    public Object invoke(Object check) {
        return check.getClass().getSimpleName();
    }
}
