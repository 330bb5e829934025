/*
 * Passes the pager to MagicIndicator's own ViewPagerHelper.bind, which accepts it because
 * NoCacheViewPager is a ViewPager; nothing else is added.
 */
package library.tools.viewWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Links a MagicIndicator to a NoCacheViewPager: paging selects the title.
 */
public class MyViewPagerHelper {

    public static void bind(MagicIndicator magicIndicator, NoCacheViewPager viewPager) {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
