// Stand-in for the Duo navigation drawer library's layout, which is not served here: a working
// drawer on androidx DrawerLayout, opening from the start edge at once, without the slide.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends DrawerLayout {

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The menu the drawer holds: its child DuoMenuView.
     */
    public DuoMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DuoMenuView) {
                return (DuoMenuView) getChildAt(i);
            }
        }
        return null;
    }

    public boolean isDrawerOpen() {
        return isDrawerOpen(GravityCompat.START);
    }

    public void openDrawer() {
        openDrawer(GravityCompat.START, false);
    }

    public void closeDrawer() {
        closeDrawer(GravityCompat.START, false);
    }
}
