/*
 * Builds the module-delivery object graph by hand. Each binding is a factory over the providers it
 * depends on, wrapped in a CachingProvider, and dependents receive that wrapper. Bindings are
 * created only after the ones they take, so the constructor order matters. Two bindings sit in
 * dependency cycles, so they start as empty DelegateProviders. They are handed to dependent
 * factories first and get their real provider once it can be built. Asking a delegate for its
 * value before then would find no delegate to forward to.
 */
package modules.delivery.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import modules.delivery.inject.CachingProvider;
import modules.delivery.inject.DelegateProvider;
import modules.delivery.inject.Provider;
import modules.delivery.listener.Listener;
import modules.delivery.listener.ListenerFactory;
import modules.delivery.verify.Verifier;
import modules.delivery.verify.VerifierModule;

public final class ModuleComponent {
	/**
	 * Used only to create contextProvider.
	 */
	public final AppInfo appInfo;

	public Provider<Context> contextProvider;

	public Provider<StateStore> stateProvider;

	public Provider<Settings> settingsProvider;

	public Provider<Storage> storageProvider;

	public Provider<ServiceClient> cacheProvider;

	public Provider<String> packageNameProvider;

	public Provider<IncludedDetailsBinding_placeholder> listenersProvider;

	public Provider<Executor> executorProvider;

	public Provider<ResumeVideoRunnable> taskProvider;

	public Provider<DataHolder> holderProvider;

	public Provider<FileStore> fileProvider;

	public Provider<ZipProcessor> zipProvider;

	public Provider<ArchiveReader> archiveProvider;

	public Provider<SplitProcessor> splitProvider;

	public Provider<Verifier> verifierProvider;

	public Provider<ChunkProcessor> chunkProvider;

	public Provider<HeaderParser> headerProvider;

	public Provider<NextTooltipCloseListener> entryProvider;

	public Provider<Downloader> downloadProvider;

	public Provider<Notifier> notifierProvider;

	public Provider<Executor> backgroundExecutorProvider;

	public Provider<ModuleNotifier> moduleNotifierProvider;

	public Provider<Listener> listenerProvider;

	public Provider<IncludedSummaryBinding> clientProvider;

	public ModuleComponent(AppInfo appInfo) {
		this.appInfo = appInfo;
		// contextProvider is the one binding left unwrapped, so every factory below receives the
		// raw ContextFactory.
		this.contextProvider = new ContextFactory(appInfo);
		// Each binding is wrapped in a caching provider unless it already is one.
		Provider state = new StateFactory(this.contextProvider);
		Object unset = CachingProvider.UNSET;
		// The instanceof test keeps a provider that is already a CachingProvider from being
		// wrapped a second time; the same pattern repeats for every binding below.
		if (!(state instanceof CachingProvider)) {
			state = new CachingProvider<>(state);
		}
		this.stateProvider = state;
		Provider settings = new SettingsFactory(this.contextProvider, this.stateProvider);
		if (!(settings instanceof CachingProvider)) {
			settings = new CachingProvider<>(settings);
		}
		this.settingsProvider = settings;
		// StorageModule.PROVIDER is a static field, so each ModuleComponent wraps the same
		// provider in its own CachingProvider unless it is already one.
		Provider storage = StorageModule.PROVIDER;
		if (!(storage instanceof CachingProvider)) {
			storage = new CachingProvider<>(storage);
		}
		this.storageProvider = storage;
		Provider cache = new CacheFactory(this.contextProvider, this.storageProvider);
		if (!(cache instanceof CachingProvider)) {
			cache = new CachingProvider<>(cache);
		}
		this.cacheProvider = cache;
		Provider packageName = new PackageNameFactory(this.contextProvider);
		if (!(packageName instanceof CachingProvider)) {
			packageName = new CachingProvider<>(packageName);
		}
		this.packageNameProvider = packageName;
		// Left empty because of a cycle. Task needs listeners, holder needs task, moduleNotifier
		// needs holder, and ListenersFactory needs moduleNotifier. Its delegate is set near the
		// end of the constructor.
		this.listenersProvider = new DelegateProvider<>();
		Provider executor = ExecutorModule.PROVIDER;
		if (!(executor instanceof CachingProvider)) {
			executor = new CachingProvider<>(executor);
		}
		this.executorProvider = executor;
		Provider task = new TaskFactory(this.settingsProvider, this.listenersProvider, this.storageProvider,
				this.executorProvider);
		if (!(task instanceof CachingProvider)) {
			task = new CachingProvider<>(task);
		}
		this.taskProvider = task;
		// Left empty because of a second cycle. File needs holder, download needs file, and
		// HolderFactory needs download. Its delegate is set once HolderFactory is wrapped.
		this.holderProvider = new DelegateProvider<>();
		Provider file = new FileFactory(this.settingsProvider, this.listenersProvider, this.holderProvider,
				this.storageProvider);
		if (!(file instanceof CachingProvider)) {
			file = new CachingProvider<>(file);
		}
		this.fileProvider = file;
		// SingleProvider builds the ZipProcessor from settings alone.
		Provider zip = new SingleProvider(this.settingsProvider);
		if (!(zip instanceof CachingProvider)) {
			zip = new CachingProvider<>(zip);
		}
		this.zipProvider = zip;
		Provider archive = new ArchiveFactory(this.settingsProvider);
		if (!(archive instanceof CachingProvider)) {
			archive = new CachingProvider<>(archive);
		}
		this.archiveProvider = archive;
		Provider split = new SplitFactory(this.settingsProvider, this.listenersProvider,
				this.taskProvider, this.executorProvider, this.storageProvider);
		if (!(split instanceof CachingProvider)) {
			split = new CachingProvider<>(split);
		}
		this.splitProvider = split;
		Provider verifier = VerifierModule.PROVIDER;
		if (!(verifier instanceof CachingProvider)) {
			verifier = new CachingProvider<>(verifier);
		}
		this.verifierProvider = verifier;
		Provider chunk = new ChunkFactory(this.settingsProvider, this.listenersProvider, this.verifierProvider);
		if (!(chunk instanceof CachingProvider)) {
			chunk = new CachingProvider<>(chunk);
		}
		this.chunkProvider = chunk;
		Provider header = new HeaderFactory(this.listenersProvider);
		if (!(header instanceof CachingProvider)) {
			header = new CachingProvider<>(header);
		}
		this.headerProvider = header;
		// entryProvider depends on task, settings and header, so it must follow all three.
		Provider entry = new TripleProvider(this.taskProvider, this.settingsProvider, this.headerProvider);
		if (!(entry instanceof CachingProvider)) {
			entry = new CachingProvider<>(entry);
		}
		this.entryProvider = entry;
		// DownloadFactory takes eight bindings: task, listeners, file, zip, archive, split, chunk
		// and entry. It can only be built after each of them exists.
		Provider download = new DownloadFactory(this.taskProvider, this.listenersProvider, this.fileProvider,
				this.zipProvider, this.archiveProvider, this.splitProvider, this.chunkProvider,
				this.entryProvider);
		if (!(download instanceof CachingProvider)) {
			download = new CachingProvider<>(download);
		}
		this.downloadProvider = download;
		Provider notifier = NotifierModule.PROVIDER;
		if (!(notifier instanceof CachingProvider)) {
			notifier = new CachingProvider<>(notifier);
		}
		this.notifierProvider = notifier;
		Provider backgroundExecutor = BackgroundExecutorModule.PROVIDER;
		if (!(backgroundExecutor instanceof CachingProvider)) {
			backgroundExecutor = new CachingProvider<>(backgroundExecutor);
		}
		this.backgroundExecutorProvider = backgroundExecutor;
		Provider holder = new HolderFactory(this.contextProvider, this.taskProvider, this.downloadProvider,
				this.listenersProvider, this.storageProvider, this.notifierProvider,
				this.verifierProvider, this.executorProvider, this.backgroundExecutorProvider);
		if (!(holder instanceof CachingProvider)) {
			holder = new CachingProvider<>(holder);
		}
		// The cast holds because holderProvider was created as a DelegateProvider. The null check
		// makes a second assignment throw IllegalStateException instead of silently replacing the
		// delegate.
		DelegateProvider holderDelegate = (DelegateProvider) this.holderProvider;
		if (holderDelegate.delegate != null) {
			throw new IllegalStateException();
		}
		// From here, get on holderProvider forwards to the cached holder, including for
		// FileFactory, which captured the delegate before it was filled.
		holderDelegate.delegate = holder;
		Provider moduleNotifier = new ModuleNotifierFactory(this.packageNameProvider, this.holderProvider,
				this.storageProvider, this.contextProvider, this.stateProvider, this.executorProvider);
		if (!(moduleNotifier instanceof CachingProvider)) {
			moduleNotifier = new CachingProvider<>(moduleNotifier);
		}
		this.moduleNotifierProvider = moduleNotifier;
		Provider listeners = new ListenersFactory(this.contextProvider, this.cacheProvider,
				this.moduleNotifierProvider);
		if (!(listeners instanceof CachingProvider)) {
			listeners = new CachingProvider<>(listeners);
		}
		// Same one-time fill as for holderProvider. A delegate that is already set means the graph
		// was wired twice, and the constructor throws IllegalStateException.
		DelegateProvider listenersDelegate = (DelegateProvider) this.listenersProvider;
		if (listenersDelegate.delegate != null) {
			throw new IllegalStateException();
		}
		// This closes the cycle. Task, file, split, chunk, header and holder factories, all built
		// earlier with the empty delegate, now reach the cached listeners binding through it.
		listenersDelegate.delegate = listeners;
		Provider listener = new ListenerFactory(this.contextProvider);
		if (!(listener instanceof CachingProvider)) {
			listener = new CachingProvider<>(listener);
		}
		this.listenerProvider = listener;
		// ClientFactory comes after both delegates are filled and takes eight bindings, so it is
		// built last among the kept providers.
		Provider client = new ClientFactory(this.settingsProvider, this.listenersProvider, this.holderProvider,
				this.listenerProvider, this.taskProvider, this.storageProvider, this.notifierProvider,
				this.executorProvider);
		if (!(client instanceof CachingProvider)) {
			client = new CachingProvider<>(client);
		}
		this.clientProvider = client;
		// Created but not kept.
		new ClientContextFactory(this.clientProvider, this.contextProvider);
	}
}
