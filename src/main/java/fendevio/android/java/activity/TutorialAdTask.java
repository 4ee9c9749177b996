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
		if (MyApplicationClass.rewardedVideoAdCount == 3) {
			if (activity.rewardedAd.K()) {
				activity.rewardedAd.q();
			}
			// The reset happens even when the check above fails, so a missed show is not retried.
			MyApplicationClass.rewardedVideoAdCount=0;
		}
	}
}
