package app.shred.common.injection;

import app.shred.android.common.fragment.BaseFragment;

/**
 * The contract for injecting dependencies into a BaseFragment.
 */
public interface BaseFragmentInjector {
    /**
     * HiltBaseFragment.inject() casts its component to this type and calls this method.
     */
    void injectBaseFragment(BaseFragment fragment);
}
