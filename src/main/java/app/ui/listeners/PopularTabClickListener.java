/*
 * Click handler for the popular tab. It moves MainActivity's pager to page 1, the page
 * TabColorPageListener colours as the popular tab.
 */
package app.ui.listeners;

import android.view.View;

import musica.apps.hotvideo.ui.MainActivity;

public class PopularTabClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public PopularTabClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.viewPager.setCurrentItem(1);
    }
}
