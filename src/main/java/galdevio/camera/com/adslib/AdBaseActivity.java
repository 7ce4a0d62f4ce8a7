/*
 * Forwards each destroy, pause and resume of the activity to the shared AdLifecycleManager;
 * destroy is reported before the superclass call, while pause and resume are reported after it.
 */
package galdevio.camera.com.adslib;

import unnamed.AdLifecycleManager;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class AdBaseActivity extends BaseActivity {
	@Override
	public void onDestroy() {
		AdLifecycleManager.getInstance().onActivityDestroyed(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		AdLifecycleManager.getInstance().onActivityPaused(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		AdLifecycleManager.getInstance().onActivityResumed(this);
	}
}
