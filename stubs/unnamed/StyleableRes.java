// Stand-in for androidx.fragment's R.styleable arrays, which name only platform attributes:
// FragmentContainerView {name, tag} and Fragment {name, id, tag}, in ascending id order.
package unnamed;

public final class StyleableRes {
    public static final int[] FRAGMENT_CONTAINER_VIEW = {android.R.attr.name, android.R.attr.tag};
    public static final int[] FRAGMENT = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    private StyleableRes() {
    }
}
