// Stand-in for androidx.core's TypefaceCompatApi26Impl (API 26 and 27); fonts are made through the
// base implementation here.
package unnamed;

public class TypefaceApi26Impl extends TypefaceLegacyImpl {
}
