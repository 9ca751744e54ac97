/*
 * Records the device's current UTC offset in minutes and a lowercase language-country tag. Both
 * getters call checkInitialized before returning the stored value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends ServiceComponent {
    public long offsetMinutes;
    public String localeTag;

    public LocaleInfo(ServiceHost host) {
        super(host);
    }

    @Override
    public final boolean refreshLocaleInfo() {
        Calendar now = Calendar.getInstance();
        // The zone and daylight offsets are added in milliseconds and then divided down; a zone at
        // +3 hours with no DST gives 10,800,000 / 60,000 = 180.
        this.offsetMinutes = (now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / 60000L;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        int lengthLanguage = String.valueOf(language).length();
        // Language "en" with country "US" gives "en-us"; an empty country still leaves the
        // trailing hyphen, as in "en-".
        this.localeTag = new StringBuilder(lengthLanguage + 1 + String.valueOf(country).length())
                .append(language).append("-").append(country).toString();
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
