// Stand-in for AndroidX MutableLiveData, as the renamed build calls it: a LiveValue that anyone may set.
package unnamed;

public final class MutableLiveValue extends LiveValue {
}
