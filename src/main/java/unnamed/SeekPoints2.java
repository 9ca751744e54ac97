/*
 * Holds a state flag and two millisecond timestamps. The preset instances and the three-argument
 * constructor set them directly; calculate overwrites them. calculate finds the day's solar
 * transit and the hour angle at which the sun crosses a fixed altitude. It places two crossings
 * around the transit and sets state by whether the given time lies between them.
 */
package unnamed;

public final class SeekPoints2 {
    public static final SeekPoints2 NONE = new SeekPoints2(-3, -9223372036854775807L, -1);
    public static final SeekPoints2 UNSET = new SeekPoints2(-3, -9223372036854775807L, -1);
    public static SeekPoints2 cached = null;
    public int state;
    public long riseTime;
    public long setTime;

    // Computes the sun's times around the given moment for the given position.
    // state is 0 while the sun is up at timeMs, otherwise 1.
    public void calculate(long timeMs, double lat, double lon) {
        // Days since J2000 (2000-01-01 12:00 UTC)
        float days = (timeMs - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lonFraction = -lon / 360.0;
        // Rounding picks a whole day number after the longitude shift. lonFraction is negative for
        // eastern longitudes.
        double approxTransit = Math.round(days - 0.0009F - lonFraction) + 0.0009F + lonFraction;
        double transitBase = Math.sin(anomaly) * 0.0053 + approxTransit;
        double transit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitBase;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latRad = 0.01745329238474369 * lat;
        // Sun 6 degrees below the horizon
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLat = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLat;
        double cosLat = Math.cos(latRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLat);
        // A cosine of at least 1 has no hour angle, so the sun stays below the threshold all day:
        // state 1 and both times -1.
        if (cosHourAngle >= 1.0) {
            state = 1;
            riseTime = -1L;
            setTime = -1L;
            return;
        }
        // A cosine of at most -1 means the sun stays above the threshold all day, so state is 0.
        if (cosHourAngle <= -1.0) {
            state = 0;
            riseTime = -1L;
            setTime = -1L;
            return;
        }
        // The hour angle as a fraction of a day. For example, cosHourAngle 0 gives acos of π/2 and
        // halfDay 0.25, putting the crossings six hours either side of transit.
        double halfDay = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        riseTime = Math.round((transit + halfDay) * 8.64E07) + 946728000000L;
        // riseTime holds the later crossing (transit plus halfDay) and setTime the earlier one.
        // state is 0 only when timeMs lies strictly between them.
        if ((setTime = Math.round((transit - halfDay) * 8.64E07) + 946728000000L) < timeMs && riseTime > timeMs) {
            state = 0;
            return;
        }
        state = 1;
    }

    public SeekPoints2() {
    }

    public SeekPoints2(int poles, long time, long sincePoles) {
        state = poles;
        riseTime = time;
        setTime = sincePoles;
    }
}
