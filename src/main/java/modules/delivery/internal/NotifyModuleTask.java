/*
 * Runnable that reports a module with status code 4 through ModuleNotifier.notifyModuleStatus. A
 * LocalTestingException from that call is caught and logged at level 5, so only other exceptions
 * reach the caller.
 */
package modules.delivery.internal;

import com.google.android.play.core.common.LocalTestingException;

public final class NotifyModuleTask implements Runnable {
	public final ModuleNotifier moduleNotifier;

	public final int moduleId;

	public final String packName;

	@Override
	public final void run() {
		try {
			this.moduleNotifier.notifyModuleStatus(this.moduleId, this.packName, 4);
		} catch (LocalTestingException e) {
			ModuleNotifier.LOGGER.log(5, "notifyModuleCompleted failed", new Object[]{e});
		}
	}

	public NotifyModuleTask(ModuleNotifier moduleNotifier, int moduleId, String packName) {
		this.moduleNotifier = moduleNotifier;
		this.moduleId = moduleId;
		this.packName = packName;
	}
}
