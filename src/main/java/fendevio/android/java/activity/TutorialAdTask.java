package fendevio.android.java.activity;

import fendevio.android.java.base.MyApplicationClass;

class TutorialAdTask implements Runnable {
	final TutorialViewActivity activity;
	TutorialAdTask(TutorialViewActivity activity) {
		this.activity=activity;
	}
	@Override
	public void run() {
		// The rewarded ad is shown once the counter reaches 3, then the counter restarts.
		if (MyApplicationClass.totalClickCount == 3) {
			if (!activity.isDestroyed() && activity.rewardedAd.isLoaded()) {
				activity.rewardedAd.show();
			}
			// The reset happens even when the check above fails, so a missed show is not retried.
			MyApplicationClass.totalClickCount=0;
		}
	}
}
