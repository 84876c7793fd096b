/*
 * Handles an error reply to a module-completion notice: it releases the client's connection, logs
 * the error code from the bundle, and asks the client to send notifyModuleCompleted again with one
 * fewer retry.
 */
package modules.delivery.internal;

import android.os.Bundle;
import android.util.Log;

import modules.delivery.tasks.TaskSource;

public final class ErrorRetryCallback extends ModuleTaskCallback<Void> {
	public final int moduleId;
	public final String packName;
	public final int retriesLeft;
	public final ServiceClient manager;


	public ErrorRetryCallback(ServiceClient manager, TaskSource taskSource, int moduleId, String packName,
			int retriesLeft) {
		super(manager, taskSource);
		this.manager = manager;
		this.moduleId = moduleId;
		this.packName = packName;
		this.retriesLeft = retriesLeft;
	}


	@Override
	public final void onError2(Bundle bundle) {
		this.manager.connection.release();
		int errorCode = bundle.getInt("error_code");
		ServiceClient.LOGGER.log(Log.ERROR,
				"onError(%d), retrying notifyModuleCompleted...",
				new Object[]{Integer.valueOf(errorCode)});
		// Each retry passes retriesLeft - 1, so a callback holding 0 only logs and stops; starting
		// at 2 gives counts 2, 1, 0.
		if (this.retriesLeft > 0) {
			this.manager.notifyModuleCompleted(this.moduleId, this.packName, this.retriesLeft - 1);
		}
	}

}
