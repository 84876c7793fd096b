package app.registration.inject;

import app.shred.android.ui.sound.SoundActivity;

import d1.t.r0;

public abstract class InjectableRegistrationActivity extends SoundActivity implements g1.a.b.b {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile g1.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    /**
     * RegistrationContextListener reads and sets this flag, and it injects only while the flag is
     * false.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g1.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public r0.b m() {
        return f1.n.a.a.w0(this);
    }

    public InjectableRegistrationActivity() {
        // Injects this activity once a context becomes available.
        k(new RegistrationContextListener(this));
    }
}
