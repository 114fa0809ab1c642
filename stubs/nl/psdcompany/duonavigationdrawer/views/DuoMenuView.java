// Stand-in for the Duo navigation drawer library's menu, which is not served here: a list of
// option rows whose taps reach the OnMenuClickListener.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DuoMenuView extends ListView {

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked);
    }

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        // Only option rows reach the listener; header and footer callbacks never fire here, unlike
        // the library.
        setOnItemClickListener((parent, view, position, id) -> listener.onOptionClicked(position, getAdapter().getItem(position)));
    }
}
