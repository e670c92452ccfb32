/*
 * Approximate sunrise and sunset calculator that stores its results in mutable fields.
 * computeSunTimes overwrites polarState and both times on each call, and sharedInstance is a
 * static slot that callers can reuse.
 */
package unnamed;

public final class SolarTimes {
    /**
     * Preset returned for unknown results: polarState -3, the long-min-plus-one unset sentinel as
     * sunrise, and -1 as sunset.
     */
    public static final SolarTimes UNKNOWN = new SolarTimes(-3, -9223372036854775807L, -1);
    public static SolarTimes sharedInstance;
    public int polarState;
    public long sunriseMillis;
    public long sunsetMillis;

    public SolarTimes() {
    }

    public SolarTimes(int polarState, long sunriseMillis, long sunsetMillis) {
        this.polarState = polarState;
        this.sunriseMillis = sunriseMillis;
        this.sunsetMillis = sunsetMillis;
    }

    // Day-count approximation of the solar transit and hour angle relative to the year-2000 epoch.
    public void computeSunTimes(long timeMillis, double latitude, double longitude) {
        // The elapsed milliseconds are divided by 86,400,000 into days, kept as a float. Example:
        // one day after the epoch constant gives daysSince2000 = 1.0.
        float daysSince2000 = (timeMillis - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double firstCenter = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double secondCenter = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstCenter;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + secondCenter + 1.796593063 + 3.141592653589793;
        double arcLongitude = -longitude / 360.0;
        // Rounds to the nearest whole day adjusted for longitude, so the transit is found for the
        // cycle closest to timeMillis.
        double cycle = Math.round(daysSince2000 - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
        double transitBase = Math.sin(anomaly) * 0.0053 + cycle;
        double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitBase;
        double sinLongitude = Math.sin(solarLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // acos is only defined on [-1, 1], so outside that range no rise or set time exists. This
        // branch sets polarState 1 and the next sets 0, and both mark the times -1.
        if (cosHourAngle >= 1.0d) {
            this.polarState = 1;
            this.sunriseMillis = -1;
            this.sunsetMillis = -1;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            this.polarState = 0;
            this.sunriseMillis = -1;
            this.sunsetMillis = -1;
            return;
        }
        // Dividing the angle by 2π turns it into a fraction of a day. Example: an angle of π gives
        // 0.5, which puts sunrise and sunset each half a day from transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        this.sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // polarState is 0 only when timeMillis lies strictly between the computed sunrise and
        // sunset, and 1 otherwise, including exactly at either instant.
        if (this.sunriseMillis < timeMillis && this.sunsetMillis > timeMillis) {
            this.polarState = 0;
        } else {
            this.polarState = 1;
        }
    }
}
