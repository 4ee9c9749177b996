/*
 * Keeps the action bar title of TutorialViewActivity in step with the pager. The title is taken
 * from itemPaths at the page index.
 */
package fendevio.android.java.activity;

import androidx.viewpager.widget.ViewPager;

class TutorialPageListener implements ViewPager.OnPageChangeListener {
	final TutorialViewActivity activity;

	TutorialPageListener(TutorialViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// While scrolling, position is the leftmost visible page, so mid-swipe the title stays on
		// the page being left until the scroll passes it.
		String pageTitle = activity.itemPaths[position];
		activity.actionBar.setTitle(pageTitle);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
