/*
 * LinearLayout whose toggle child switches it between open, showing every other direct child, and
 * closed, hiding them. menuOpened records which, and the menu starts closed.
 */
package com.i.love.india.fullscreenvideostatus.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.i.love.india.fullscreenvideostatus.R;

/**
 * A floating menu: its toggle, menu_toggle, opens and closes it; its other children, the buttons,
 * show only while it is open.
 */
public class FloatingActionMenu extends LinearLayout {
    public boolean menuOpened;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Wired here because the children exist only once inflation ends; the layout must contain
        // a view with id menu_toggle.
        findViewById(R.id.menu_toggle).setOnClickListener(v -> {
            if (menuOpened) {
                close(true);
            } else {
                open();
            }
        });
        close(false);
    }

    public void open() {
        setButtonsVisibility(View.VISIBLE);
        menuOpened = true;
    }

    public void close(boolean animate) {
        setButtonsVisibility(View.GONE);
        menuOpened = false;
    }

    private void setButtonsVisibility(int visibility) {
        // Only direct children change, so the buttons must sit directly in this layout; the toggle
        // is skipped by its id.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != R.id.menu_toggle) {
                child.setVisibility(visibility);
            }
        }
    }
}
