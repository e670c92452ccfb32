// Stand-in for Material's carousel KeylineState.Keyline: one keyline of a carousel.
package unnamed;

public final class CarouselKeyline {
    public final float loc;
    public final float maskedItemSize;

    public CarouselKeyline(float loc, float maskedItemSize) {
        this.loc = loc;
        this.maskedItemSize = maskedItemSize;
    }
}
