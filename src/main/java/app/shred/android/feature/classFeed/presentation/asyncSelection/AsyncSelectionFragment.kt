/*
 * Shows a full-screen dialog with a carousel of cards for one class and connects it to
 * AsyncSelectionViewModel. The child fragment manager builds card fragments through a factory that
 * holds the view model's action channel and side effects, so cards can talk back to the view
 * model. Each LoadedState from the view model replaces the adapter's cards and sets the music
 * switch. onViewCreated wires the buttons, the switch and the pager, then sends InitAction with
 * the class id from the navigation arguments. It then observes side effects while the view is
 * started.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.databinding.DialogFragmentAsyncSelectionBinding
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionAction
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionFragmentArgs
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionFragmentFactory
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionPagerAdapter
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionState
import app.shred.android.feature.classFeed.presentation.asyncSelection2.CarouselPageTransformer
import app.shred.android.feature.classFeed.presentation.asyncSelection2.ChildDrawingOrder
import app.shred.android.feature.classFeed.presentation.asyncSelection2.MusicToggleListener
import app.shred.android.feature.classFeed.presentation.asyncSelection2.SideEffectObserver
import unnamed.AsyncSelectionClickListener

class AsyncSelectionFragment : Hilt_AsyncSelectionFragment() {

    private val args: AsyncSelectionFragmentArgs by navArgs()

    val viewModel: AsyncSelectionViewModel by viewModels()

    private val sources: AsyncSelectionFragmentFactory by lazy {
        // Built lazily on first use, which is the factory assignment in onCreate, so the view
        // model exists before any card fragment is restored.
        AsyncSelectionFragmentFactory( actionChannel = viewModel.actionChannel, sideEffects = viewModel.effects)
    }

    private val adapter by lazy {
        AsyncSelectionPagerAdapter(this, sources)
    }

    /**
     * Any state other than LoadedState leaves the current cards and switch unchanged.
     */
    private val stateObserver = Observer<AsyncSelectionState> {
        when (it) {
            is AsyncSelectionState.LoadedState -> {
                // The whole list is replaced and every page rebound, so a selection change also
                // redraws every card.
                adapter.cards.clear()
                adapter.cards.addAll(it.models)
                adapter.notifyDataSetChanged()
                // When the value differs, setting isChecked here also calls the checked-change
                // listener set in onViewCreated.
                binding.asyncMusicSwitch.isChecked = it.isMusicToggleChecked
            }
            else -> return@Observer
        }
    }

    private var _binding: DialogFragmentAsyncSelectionBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that range throws.
     */
    private val binding get() = _binding!!

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores saved cards; the default factory cannot build
        // them without the action channel and side effects.
        childFragmentManager.fragmentFactory = sources
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentFullScreenDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            DialogFragmentAsyncSelectionBinding.inflate(inflater, container, false)

        // Tied to the view lifecycle, so states stop arriving once the view is destroyed, before
        // the binding is cleared.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            bCancel.setOnClickListener(AsyncSelectionClickListener(0, this@AsyncSelectionFragment))
            bStartClass.setOnClickListener(AsyncSelectionClickListener(1, this@AsyncSelectionFragment))

            asyncMusicSwitch.setOnCheckedChangeListener(MusicToggleListener(this@AsyncSelectionFragment))

            vpAsync.apply {
                // Keeps up to three pages on each side of the current one laid out, so
                // neighbouring cards exist before they scroll in.
                offscreenPageLimit = 3

                adapter = this@AsyncSelectionFragment.adapter

                (getChildAt(0) as RecyclerView).setChildDrawingOrderCallback(
                    ChildDrawingOrder(this)
                )

                // Both values use the same dimension resource, converted from pixels to Float.
                setPageTransformer(
                    CarouselPageTransformer(
                        pageMargin = vpAsync.resources.getDimensionPixelOffset(R.dimen.margin_xhuge)
                            .toFloat(),
                        offsetPx = vpAsync.resources.getDimensionPixelOffset(R.dimen.margin_xhuge)
                            .toFloat(),
                    )
                )
            }
        }

        // Sent on every view creation, so a recreated view asks the view model to load the
        // recordings again.
        viewModel.actionChannel.tryEmit(AsyncSelectionAction.InitAction(args.classId))

        // Suspends while the view is stopped and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            SideEffectObserver(this@AsyncSelectionFragment).observe()
        }
    }
}
