/*
 * Provider whose every get call creates a new ZipProcessor from the current value of the settings
 * provider.
 */
package modules.delivery.internal;

import modules.delivery.inject.Provider;

public final class SingleProvider implements Provider<ZipProcessor> {
	public final Provider<Settings> provider;

	public SingleProvider(Provider<Settings> provider) {
		this.provider = provider;
	}

	@Override
	public final ZipProcessor get() {
		final ZipProcessor zip = new ZipProcessor(this.provider.get());
		return zip;
	}
}
