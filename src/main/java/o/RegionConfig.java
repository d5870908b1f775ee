/*
 * Gson-mapped region settings: a list of countries, each with its region names, sortable so an
 * "others" entry falls last.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class RegionConfig {

    @SerializedName(value = "tvregions")
    public CountryRegions[] mRegions;

    public static class CountryRegions implements Comparable<CountryRegions> {
        @SerializedName(value = "country")
        public String mCountry;

        @SerializedName(value = "regions")
        public String[] mRegions; //array of region names

        /**
         * Example: "UK" against "others" gives -1, so UK sorts first; the "others" test ignores
         * case, but the final name comparison is case-sensitive and needs a non-null mCountry.
         */
        @Override
        public int compareTo(CountryRegions another) {
            // always put others at bottom of list
            if("others".equalsIgnoreCase(mCountry)) {
                return 1;
            }
            if("others".equalsIgnoreCase(another.mCountry)) {
                return -1;
            }
            return mCountry.compareTo(another.mCountry);
        }
    }
}
