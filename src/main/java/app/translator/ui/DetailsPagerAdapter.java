/*
 * Supplies the three pages of a fragment pager, a country list, a currency converter and a travel
 * page, each with a fixed tab title.
 */
package app.translator.ui;

import androidx.fragment.app.Fragment;

import app.country.details.CountryListFragment;
import app.country.details.CurrencyConverterFragment;
import app.country.details.TravelFragment;

public class DetailsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {


    public DetailsPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each position; the pager base class calls this only when it
        // has not already created the fragment for that position.
        switch (position) {
            case 0:
                // First Fragment
                return new CountryListFragment();
            case 1:
                // Second Fragment
                return new CurrencyConverterFragment();
            case 2:
                // Third Fragment
                return new TravelFragment();

        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle; it keeps positions within 0..2, so
        // their null returns are not reached.
        return 3; // Number of fragments
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Details";
            case 1:
                return "Currency";
            case 2:
                return "Travel Guide";

        }
        return null;
    }
}
