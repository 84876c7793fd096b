/*
 * Provider whose every get call creates a new NextTooltipCloseListener. It passes the current
 * values of its task, settings and header providers, in that order.
 */
package modules.delivery.internal;

import modules.delivery.inject.Provider;

public final class TripleProvider implements Provider<NextTooltipCloseListener> {
	public final Provider<ResumeVideoRunnable> taskProvider;

	public final Provider<Settings> settingsProvider;

	public final Provider<HeaderParser> headerProvider;

	public TripleProvider(Provider<ResumeVideoRunnable> taskProvider, Provider<Settings> settingsProvider,
			Provider<HeaderParser> headerProvider) {
		this.taskProvider = taskProvider;
		this.settingsProvider = settingsProvider;
		this.headerProvider = headerProvider;
	}

	@Override
	public final NextTooltipCloseListener get() {
		// The three get calls run left to right, so task resolves before settings and header;
		// whether they return shared instances depends on those providers.
		final NextTooltipCloseListener entry = new NextTooltipCloseListener(this.taskProvider
				.get(), this.settingsProvider.get(), this.headerProvider.get());
		return entry;
	}
}
