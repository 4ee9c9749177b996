/*
 * A Fragment base that holds a public AdView field and passes onCreate and onStop straight to
 * Fragment with no extra work.
 */
package fendevio.android.java.base;

import androidx.fragment.app.Fragment;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;

@SuppressWarnings("ALL")
public class BaseAdActivity extends Fragment {
    public AdView adView;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
