/*
 * Gives the translation screen's ViewPager its three pages, building a new fragment for each
 * position in getItem and naming the tab in getPageTitle.
 */
package app.translator.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.chat.ui.ChatFragment;
import app.chat.ui.OcmTranslationFragment;
import app.chat.ui.TranslatorFragment;

/**
 * The translation screen's three pages. TranslationActivity tells the tabs apart by these titles.
 */
public class TranslationPagerAdapter extends FragmentPagerAdapter {

    public TranslationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TranslatorFragment();
            case 1:
                return new OcmTranslationFragment();
            case 2:
                return new ChatFragment();
        }
        // Null comes only for a position outside 0 to 2, which a pager told getCount is 3 doesn't
        // ask for.
        return null;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Translate";
            case 1:
                return "OCR";
            case 2:
                return "chat";
        }
        return null;
    }
}
