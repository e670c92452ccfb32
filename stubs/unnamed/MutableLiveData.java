// Stand-in for AndroidX MutableLiveData.
package unnamed;

public class MutableLiveData extends LiveValue {
    public MutableLiveData() {
    }
}
