// Stand-in for WorkManager's PreferenceDao, as the renamed build calls it.
package unnamed;

public interface PreferenceDao {
    Long getLongValue(String key);

    void insertPreference(Preference preference);
}
