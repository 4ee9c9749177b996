package fendevio.android.java.activity;

import androidx.viewpager.widget.ViewPager;

class TutorialPageListener implements ViewPager.f {
	final TutorialViewActivity activity;

	TutorialPageListener(TutorialViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
	}

	@Override
	public void a(int position, float Offset, int PixelsOffset) {
		// The title comes from itemPaths, not itemNames, at the given position.
		String pageTitle = activity.itemPaths[position];
		activity.actionBar.a(pageTitle);
	}

	@Override
	public void b(int state) {
	}
}
