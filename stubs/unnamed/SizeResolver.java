// Stand-in for Coil's SizeResolver (its suspend size()).
package unnamed;

public interface SizeResolver {
    Object resolve(ResumeFrame continuation);
}
