/*
 * Shows a feed screen built from two pagers, one of async highlight cards and one of vertical
 * class cards, both filled from the view model's state stream. The fragment finds its views by
 * hand and wraps them in a binding. It creates one factory that the child fragment manager and
 * both adapters share, all tied to the view model's action channel. Each loaded state replaces the
 * contents of both adapters, and scroll events on the class pager become card visibility actions.
 * The binding exists only from onCreateView to onDestroyView, and any binding!! access outside
 * that window throws.
 */
package app.shred.android.feature.classFeed.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.shred.android.R
import app.shred.android.databinding.MotionPagerBinding
import app.shred.android.feature.classFeed.presentation.model.asyncCard.AsyncCardPagerAdapter
import app.shred.android.feature.classFeed.presentation.asyncCard.AsyncCardUiModel
import app.shred.android.feature.classFeed.presentation.model.asyncCard.ClassFeedFragmentFactory
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardAction
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardPagerAdapter
import app.nav.classfeed.ClassFeedNavigation
import app.nav.classfeed.ClassFeedViewState
import app.nav.classfeed.PagerLayoutListener
import app.nav.classfeed.SideEffectObserver
import app.shred.android.feature.classFeed.presentation.classCard.ClassCardUiModel
import app.shred.android.common.navigation.NavigationSource
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class ClassFeedFragment : Hilt_ClassFeedFragment() {

  /**
   * Set at the end of view setup in onCreateView and cleared in onDestroyView, so listeners and
   * observers may read it only while the view exists.
   */
  var binding: MotionPagerBinding? = null
  /**
   * Kept in a field so the same instance that was added can later be removed in onStop and
   * onDestroyView.
   */
  private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
  /**
   * When dragging or settling starts, the page the pager last settled on is the page being left, so
   * that page gets CardHidden. When the pager goes idle, the page it landed on gets CardFullyVisible.
   */
  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    // Stays null until the pager first goes idle, so the first swipe hides whatever currentItem
    // reports at that moment.
    private var settledPage: Int? = null

    // For example, after settling on page 2 and swiping to 3, DRAGGING and then SETTLING each emit
    // CardHidden(2), and IDLE emits CardFullyVisible(3). One swipe can therefore report the same
    // hidden page twice.
    override fun onPageScrollStateChanged(state: Int) {
      when (state) {
        ViewPager2.SCROLL_STATE_IDLE -> {
          val page = binding!!.secondaryPager.currentItem
          settledPage = page
          viewModel.actionChannel.tryEmit(ClassCardAction.CardFullyVisible(
              page
          ))
        }
        ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
          viewModel.actionChannel.tryEmit(ClassCardAction.CardHidden(
              settledPage ?: binding!!.secondaryPager.currentItem
          ))
        }
      }
    }
  }

  /**
   * Navigation events come straight from the view model, which serves as the NavigationSource.
   */
  override val navEvents: NavigationSource get() = viewModel

  internal val viewModel by viewModels<ClassFeedViewModel>()

  /**
   * Built on first use in onCreate, then handed to both pager adapters, so child fragments and
   * adapters all send actions through the same view model channel.
   */
  private val controller by lazy {
    ClassFeedFragmentFactory(
        viewModel.actionChannel
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The factory must be set before super.onCreate, because that call restores saved child
    // fragments, and the factory is what creates them.
    childFragmentManager.fragmentFactory = controller
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_class_feed, container, false)
    // Reports the first view the layout is missing
    fun missingView(id: Int) = NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(id)
    )
    // Each required view is looked up by ID, and the first one that is absent throws with its
    // resource name instead of failing later with a bare null.
    val asyncCardPager = view.findViewById<ViewPager2>(R.id.async_card_pager)
        ?: throw missingView(R.id.async_card_pager)
    val bBackToTop = view.findViewById<MaterialButton>(R.id.b_back_to_top)
        ?: throw missingView(R.id.b_back_to_top)
    val bFilter = view.findViewById<MaterialButton>(R.id.b_filter)
        ?: throw missingView(R.id.b_filter)
    val bFilterClassFeedHeader = view.findViewById<MaterialButton>(R.id.b_filter_class_feed_header)
        ?: throw missingView(R.id.b_filter_class_feed_header)
    val barrier = view.findViewById<Barrier>(R.id.barrier_async_and_class_header)
        ?: throw missingView(R.id.barrier_async_and_class_header)
    val classFeedPager = view.findViewById<ViewPager2>(R.id.class_feed_pager)
        ?: throw missingView(R.id.class_feed_pager)
    val dividerClassFeedHeader = view.findViewById<View>(R.id.divider_class_feed_header)
        ?: throw missingView(R.id.divider_class_feed_header)
    val groupClassHeader = view.findViewById<Group>(R.id.group_class_header)
        ?: throw missingView(R.id.group_class_header)
    val guidelineClassHeaderBottom = view.findViewById<Guideline>(R.id.guideline_class_header_bottom)
        ?: throw missingView(R.id.guideline_class_header_bottom)
    val guidelineClassHeaderTop = view.findViewById<Guideline>(R.id.guideline_class_header_top)
        ?: throw missingView(R.id.guideline_class_header_top)
    // The layout's root must be a MotionLayout, or this cast throws ClassCastException.
    val motionLayout = view as MotionLayout
    val pbAsyncHighlights = view.findViewById<ProgressBar>(R.id.pb_async_highlights)
        ?: throw missingView(R.id.pb_async_highlights)
    val pbClassFeed = view.findViewById<ProgressBar>(R.id.pb_class_feed)
        ?: throw missingView(R.id.pb_class_feed)
    val tvBrowseClasses = view.findViewById<MaterialTextView>(R.id.tv_browse_classes)
        ?: throw missingView(R.id.tv_browse_classes)
    val fragBinding = MotionPagerBinding(
        motionLayout, asyncCardPager, bBackToTop, bFilter, bFilterClassFeedHeader,
        barrier, classFeedPager, dividerClassFeedHeader, groupClassHeader, guidelineClassHeaderBottom,
        guidelineClassHeaderTop, motionLayout, pbAsyncHighlights, pbClassFeed, tvBrowseClasses
    )
    binding = fragBinding
    fragBinding.pager.apply {
      adapter = AsyncCardPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, controller)
      // Keeps up to three pages on each side of the current one created, so neighbouring cards are
      // ready before a swipe reaches them.
      offscreenPageLimit = 3
    }
    fragBinding.secondaryPager.apply {
      // The class pager scrolls vertically, which is why its scroll states drive the card
      // visibility actions above.
      orientation = ViewPager2.ORIENTATION_VERTICAL

      adapter = ClassCardPagerAdapter(viewLifecycleOwner.lifecycle, childFragmentManager, controller)
      offscreenPageLimit = 3
    }

    viewModel.stateLiveData.observe(viewLifecycleOwner) {
      when (it) {
        // While loading, both progress bars show and the pagers and group are hidden.
        ClassFeedViewState.Loading -> {

          binding!!.progressBar.visibility = View.VISIBLE
          binding!!.secondaryProgressBar.visibility = View.VISIBLE
          binding!!.group.visibility = View.GONE
          binding!!.pager.visibility = View.GONE
          binding!!.secondaryPager.visibility = View.GONE
        }
        is ClassFeedViewState.LoadedState -> {

          (binding!!.pager.adapter as AsyncCardPagerAdapter).apply {
            // Clearing and refilling the list replaces the whole feed on every loaded state, and
            // notifyDataSetChanged rebinds every page because no diff is computed.
            models.clear()
            // Missing users and assets fall back to placeholder names or empty strings, and the
            // duration is passed as text. Color.parseColor throws IllegalArgumentException on a
            // colour string it cannot parse, and that exception is not caught inside this
            // observer.
            models.addAll(
                it.asyncHighlights.map { model ->
                  AsyncCardUiModel(
                      model.recording.id,
                      model.recording.user?.userName ?: "User Not Found",
                      model.recording.user?.avatarUrl ?: "",
                      model.recording.videoPreviewAsset?.url ?: "",
                      model.recording.videoPreviewAsset?.fileExtension ?: "",
                      model.cheerCount,
                      model.score,
                      model.clazz.id,
                      model.clazz.type,
                      model.clazz.durationInMillis.toString(),
                      Color.parseColor(model.clazz.colorHexString),
                      model.clazz.user?.userName ?: "Coach Not Found"
                  )
                }
            )
            notifyDataSetChanged()
          }
          (binding!!.secondaryPager.adapter as ClassCardPagerAdapter).apply {
            cards.clear()
            // An empty preview URL is stored as null, so a card has no preview rather than an
            // empty address.
            cards.addAll(
                it.classFeed.map { model ->
                  ClassCardUiModel(
                      classId = model.id,
                      instructorName = model.ownerName,
                      instructorAvatar = model.ownerAvatar,
                      previewUrl = model.previewVideoUrl.ifEmpty { null },
                      rating = model.avgRating,
                      durationInMillis = model.durationInMillis,
                      equipment = model.equipmentList,
                      description = model.description
                  )
                }
            )
            notifyDataSetChanged()
          }

          // Content is shown only after both adapters have their new data, so the pagers never
          // appear with stale or empty pages.
          binding!!.progressBar.visibility = View.GONE
          binding!!.secondaryProgressBar.visibility = View.GONE
          binding!!.group.visibility = View.VISIBLE
          binding!!.pager.visibility = View.VISIBLE
          binding!!.secondaryPager.visibility = View.VISIBLE
        }
      }
    }

    // The side-effect observer runs only while the view lifecycle is at least STARTED and is
    // cancelled with the view.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted { SideEffectObserver(this@ClassFeedFragment).observe() }
    // An Empty navigation action is emitted each time a view is created.
    viewModel.actionChannel.tryEmit(ClassFeedNavigation.Empty)
    return fragBinding.motionLayout
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Each step here reads binding!!, so all of them must run before binding is set to null.
    binding!!.pager.adapter = null
    binding!!.secondaryPager.adapter = null
    binding!!.secondaryPager.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    binding!!.secondaryPager.unregisterOnPageChangeCallback(pageChangeCallback)
    binding = null
  }

  override fun onStop() {
    super.onStop()
    // The layout listener is added again only in onViewCreated, so it stays removed after a stop
    // and restart until a new view is created.
    binding!!.secondaryPager.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Browsing the classes and the header's filter both bring the class pager to its first card.
    binding!!.titleText.setOnClickListener {
      // Each of these four buttons scrolls the class pager back to DEFAULT_PAGE with animation.
      binding!!.secondaryPager.setCurrentItem(DEFAULT_PAGE, true)
    }
    binding!!.nextButton.setOnClickListener {
      binding!!.secondaryPager.setCurrentItem(DEFAULT_PAGE, true)
    }
    binding!!.actionButton.setOnClickListener {
      binding!!.secondaryPager.setCurrentItem(DEFAULT_PAGE, true)
    }
    binding!!.backButton.setOnClickListener {
      binding!!.secondaryPager.setCurrentItem(DEFAULT_PAGE, true)
    }
    layoutListener =
        PagerLayoutListener(binding!!.secondaryPager, this)
    binding!!.secondaryPager.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    // Registered after the binding exists, because the callback reads binding!! on every scroll
    // state change.
    binding!!.secondaryPager.registerOnPageChangeCallback(pageChangeCallback)

    arguments?.apply {
      getParcelable<ClassSharingData>(
          "classShareDeepLinkData"
      )?.let {
        // The deep-link payload is sent once as a navigation action.
        viewModel.actionChannel.tryEmit(ClassFeedNavigation.DeepLinkToClass(it))
        // The payload is then overwritten with null in the arguments, so a later onViewCreated for
        // a new view does not send the same deep link again.
        arguments?.putParcelable("classShareDeepLinkData", null)

      }
    }
  }

  companion object {

    /**
     * Index of the first card, the page that every scroll-to-top button targets.
     */
    const val DEFAULT_PAGE = 0
  }
}
