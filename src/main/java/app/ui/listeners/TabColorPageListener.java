/*
 * Keeps the two MainActivity tab labels coloured to match the pager. On selection, the chosen
 * page's tab gets the selected colour and the other tab gets the de-selected colour. Only
 * selection matters; the scroll callbacks are empty, so colours change once a page settles, not
 * while dragging.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.powerpixelmusic.mbitapp.R;

import musica.apps.hotvideo.ui.MainActivity;

public class TabColorPageListener implements ViewPager.OnPageChangeListener {
    public final MainActivity mainActivity;

    public TabColorPageListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 maps to recentTab and page 1 to popularTab. Any other position leaves both
        // colours as they were, so this must change if the pager gains more pages.
        if (position == 0) {
            mainActivity.recentTab.setTextColor(
                    mainActivity.getResources().getColor(R.color.tab_home_selected));
            mainActivity.popularTab.setTextColor(
                    mainActivity.getResources().getColor(R.color.tab_home_de_selected));
        } else if (position == 1) {
            mainActivity.recentTab.setTextColor(
                    mainActivity.getResources().getColor(R.color.tab_home_de_selected));
            mainActivity.popularTab.setTextColor(
                    mainActivity.getResources().getColor(R.color.tab_home_selected));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
