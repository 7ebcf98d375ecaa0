/*
 * Click handler for the home tab. It moves MainActivity's pager to page 0, the page
 * TabColorPageListener colours as the recent tab.
 */
package app.ui.listeners;

import android.view.View;

import musica.apps.hotvideo.ui.MainActivity;

public class HomeTabClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public HomeTabClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.viewPager.setCurrentItem(0);
    }
}
