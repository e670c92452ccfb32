// Stand-in for androidx.core's TypefaceCompatApi28Impl (API 28); fonts are made through the base
// implementation here.
package unnamed;

public final class TypefaceApi28Impl extends TypefaceApi26Impl {
}
