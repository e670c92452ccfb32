// Stand-in for Media3's H265ProfileTierLevel: the general profile, tier and level of an H.265 SPS.
package unnamed;

public final class ProfileInfo {
    public final int profileSpace;
    public final boolean tierFlag;
    public final int profileIdc;
    public final int compatibilityFlags;
    public final int[] constraintFlags;
    public final int levelIdc;

    public ProfileInfo(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int[] constraintFlags, int levelIdc) {
        this.profileSpace = profileSpace;
        this.tierFlag = tierFlag;
        this.profileIdc = profileIdc;
        this.compatibilityFlags = compatibilityFlags;
        this.constraintFlags = constraintFlags;
        this.levelIdc = levelIdc;
    }
}
