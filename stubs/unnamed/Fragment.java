// Stand-in for androidx.fragment's Fragment as the layout inflater factory checks a class against
// it; the app declares no fragment of its own.
package unnamed;

/**
 * Has no members, unlike androidx's Fragment.
 */
public class Fragment {
}
