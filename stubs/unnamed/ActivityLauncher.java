// Stand-in for the ActivityResultLauncher that ActivityResultRegistry.register returns.
package unnamed;

public final class ActivityLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ActivityLauncher(ResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Takes no ActivityOptionsCompat, while AndroidX's launch(input) passes null options to
     * onLaunch.
     */
    public void launch(Object input) {
        Integer requestCode = (Integer) registry.keyToRequestCode.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + input
                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        registry.launchedKeys.add(key);
        try {
            registry.onLaunch(requestCode, contract, input);
        } catch (RuntimeException e) {
            registry.launchedKeys.remove(key);
            throw e;
        }
    }

    public void unregister() {
        registry.unregister(key);
    }
}
