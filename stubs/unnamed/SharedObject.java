// The object that ConstantHolder shares: a lock and identity with no state of its own.
package unnamed;

public final class SharedObject {
}
