/*
 * Builds the forced-update screen in code, with no layout file: a vertical, centred column with
 * the update text above an update button.
 */
package settings;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calralix.daran.b2c.R;

import appointments.ClickHandler2;

/**
 * Forced update: the installed version is below the last supported one, so the only way on is the
 * store listing.
 */
public class UpdateFragment extends Fragment {

    /** Package name of the store listing the update button opens. */
    public String storeLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // storeLink is set to this app's own package name each time the view is built, so the
        // listing it names is always this app's.
        storeLink = inflater.getContext().getPackageName();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.force_update_text);
        root.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(R.string.update);
        // ClickHandler2 gets this fragment along with 17, so storeLink set above can be reached
        // from the click.
        button.setOnClickListener(new ClickHandler2(this, 17));
        root.addView(button);
        return root;
    }
}
