/*
 * Immutable holder that groups three components so they can be passed around and stored together.
 */
package unnamed;

public final class ProcessorBundle {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;
    public ProcessorBundle(final FirstComponent first, final SecondComponent second, final ThirdComponent third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
