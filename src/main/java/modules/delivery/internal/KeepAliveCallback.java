/*
 * On each result, clears the owner's keepingAlive flag and calls keepAlive again when the reply
 * bundle's keep_alive flag is set.
 */
package modules.delivery.internal;

import android.os.Bundle;

import modules.delivery.tasks.TaskSource;

public final class KeepAliveCallback extends ModuleTaskCallback<Void> {
	public final ServiceClient owner;

	public KeepAliveCallback(ServiceClient owner, TaskSource taskSource) {
		super(owner, taskSource);
		this.owner = owner;
	}

	@Override
	public final void onResultReceived(Bundle bundle, Bundle bundle2) {
		super.onResultReceived(bundle, bundle2);
		// The flag is cleared atomically before keepAlive may run again; finding it already false
		// is only logged as a warning.
		if (!this.owner.keepingAlive.compareAndSet(true, false)) {
			ServiceClient.LOGGER.log(5, "Expected keepingAlive to be true, but was false.",
					new Object[0]);
		}

		if (bundle.getBoolean("keep_alive")) {
			this.owner.keepAlive();
		}
	}
}
