// Stand-in for kotlinx.coroutines' node validity check, as the renamed build calls it.
package unnamed;

public interface Validatable {
}
