package fendevio.android.java.base;

import a.j.a.h;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;

/**
 * Public and never assigned here, so subclasses must set it before use.
 */
@SuppressWarnings("ALL")
public class BaseAdActivity extends h {
    public AdView adView;

    @Override
    public void O() {
        super.O();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }
}
