// Stand-in for AndroidX MutableLiveData, under the short name the renamed build gives it.
package unnamed;

public class tr0 extends LiveValue {
    public tr0() {
    }
}
