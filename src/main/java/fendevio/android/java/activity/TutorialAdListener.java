package fendevio.android.java.activity;

import android.view.View;

class TutorialAdListener extends com.google.android.gms.ads.b_2 {
	final TutorialViewActivity activity;

	TutorialAdListener(TutorialViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		super.a();
		// Every time this fires, a new request is issued on the same banner, so it can repeat.
		com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().a();
		activity.adView.a(adRequest);
		// The GONE then VISIBLE pair leaves the banner visible.
		activity.adView.setVisibility(View.GONE);
		activity.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void c() {
		super.c();
	}

	@Override
	public void a(int errorCode) {
		super.a(errorCode);
		activity.adView.setVisibility(View.GONE);
	}

	@Override
	public void d() {
		super.d();
		activity.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void e() {
		super.e();
	}
}
