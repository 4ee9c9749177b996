package fendevio.android.java.activity;

import android.view.View;

/**
 * Only two callbacks act: one hides the banner and d() shows it. The rest defer to the base class.
 */
class JavaQuizAdListener extends com.google.android.gms.ads.b_2 {
    final JavaQuizActivity activity;

    JavaQuizAdListener(JavaQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(int i) {
        super.a(i);
        // Hides the banner space whenever this callback reports a code.
        this.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        super.e();
    }
}
