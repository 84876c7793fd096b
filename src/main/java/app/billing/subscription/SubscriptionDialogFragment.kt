/*
 * A full-screen subscription paywall base class: it shows a gender-specific carousel and price
 * labels, and starts purchases through the injected billing launcher. Subclasses supply what
 * happens on close and after a purchase through the two abstract callbacks. Purchase results come
 * through onPurchaseUpdated, which is registered in onCreateView. A result that succeeds with a
 * non-null purchase is tracked and passed to the view model, and then onPurchaseFinished runs.
 * Gender is read in onCreate so that onViewCreated can choose the carousel images.
 */
package app.billing.subscription

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.snowplow.events.ViewPaymentScreenEvent
import app.billing.BillingLauncher
import app.billing.BillingResponseCode
import app.subscription.billing.BillingPurchase
import app.subscription.billing.SubscriptionProduct
import app.billing.subscription.carousel.CarouselAdapter
import app.billing.subscription.carousel.model.CarouselItem
import app.shred.android.R
import app.shred.android.logic.subscription.SubscriptionViewModel
import app.shred.android.model.Gender
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class SubscriptionDialogFragment : BaseDialogFragment2() {

    /**
     * Must be injected before onCreateView runs, because the purchase observer is started there.
     */
    @Inject
    lateinit var billingHelper: BillingLauncher

    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Defaults to the male value and is replaced from the fragment arguments in onCreate.
     */
    private var gender = Gender.MALE.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)

        // A missing bundle or a missing key falls back to male. Any other string, even an unknown
        // one, later selects the female carousel, because onViewCreated only tests for equality
        // with the male value.
        gender = arguments?.getString("gender") ?: Gender.MALE.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.subscription_fragment, container, false)

        // This coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed, and a recreated view starts a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            billingHelper.observePurchaseUpdates(::onPurchaseUpdated)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup uses !!, so the layout must contain every one of these ids or the fragment
        // throws here.
        val closeButton: View = view.findViewById<View>(R.id.close_button)!!
        val buttonContinue: View = view.findViewById<View>(R.id.button_continue)!!
        val carouselRecyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.carousel_recyclerview)!!
        val monthPriceText: TextView = view.findViewById<TextView>(R.id.price2_text)!!
        val weekPriceText: TextView = view.findViewById<TextView>(R.id.price3_text)!!
        val recurringPriceText: TextView = view.findViewById<TextView>(R.id.pay_for_month_text)!!

        // The root applies the insets to itself first and then consumes the system window part, so
        // child views do not apply them again.
        view.setOnApplyWindowInsetsListener(InsetsConsumer)
        view.requestApplyInsets()

        closeButton.setOnClickListener {
            viewModel.appsFlyerService.trackPaywallClosed()
            onCloseRequested()
        }

        // The two-argument fromHtml overload exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            weekPriceText.text = (Html.fromHtml(view.context.getString(R.string._8_33_month_billed_annually), Html.FROM_HTML_MODE_LEGACY))
            monthPriceText.text = (Html.fromHtml(view.context.getString(R.string.yearly_99_99_year), Html.FROM_HTML_MODE_LEGACY))
        } else {
            weekPriceText.text = (Html.fromHtml(view.context.getString(R.string._8_33_month_billed_annually)))
            monthPriceText.text = (Html.fromHtml(view.context.getString(R.string.yearly_99_99_year)))
        }

        // Adds the underline flag to the flags already set, so the existing paint flags are kept.
        recurringPriceText.paintFlags = recurringPriceText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        recurringPriceText.setOnClickListener {
            // Starts the monthly product with the same sku source as the continue button; only
            // productType differs between the two.
            lifecycleScope.launch {
                billingHelper.launchPurchaseFlow(
                    activity = requireActivity(),
                    sku = viewModel.getSettingsValue(),
                    productType = SubscriptionProduct.MonthlySubscription
                )
            }
        }

        // Both lists use the same four captions in the same order; only the drawables change with
        // gender.
        val carouselItems = if (gender == Gender.MALE.value) listOf(
            CarouselItem(
                getString(R.string.unlimited_access),
                R.drawable.carousel_subscription_male_1
            ),
            CarouselItem(
                getString(R.string.sustainable_results),
                R.drawable.carousel_subscription_male_2
            ),
            CarouselItem(
                getString(R.string.easy_guidance),
                R.drawable.carousel_subscription_female3
            ),
            CarouselItem(getString(R.string.reach_fitness_goals), R.drawable.carousel_subscription_male_4)
        ) else listOf(
            CarouselItem(
                getString(R.string.unlimited_access),
                R.drawable.carousel_subscription_female1
            ),
            CarouselItem(
                getString(R.string.sustainable_results),
                R.drawable.carousel_subscription_female2
            ),
            CarouselItem(
                getString(R.string.easy_guidance),
                R.drawable.carousel_subscription_female3
            ),
            CarouselItem(
                getString(R.string.reach_fitness_goals),
                R.drawable.carousel_subscription_female4
            )
        )

        val carouselAdapter = CarouselAdapter(carouselItems)
        carouselRecyclerView.adapter = carouselAdapter
        // Setting the animator to null turns off item change animations for the carousel.
        carouselRecyclerView.itemAnimator = null

        // The main button starts the yearly trial product.
        buttonContinue.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                billingHelper.launchPurchaseFlow(
                    activity = requireActivity(),
                    sku = viewModel.getSettingsValue(),
                    productType = SubscriptionProduct.YearlyTrialSubscription
                )
            }
        }

        // This runs on every view creation, so a recreated view tracks another paywall impression.
        viewModel.appsFlyerService.trackPaywallShown()
        viewModel.analyticsTracker.onError(ViewPaymentScreenEvent)
    }

    /**
     * The response code is discarded. For example, a success holding (code, null) returns before
     * any tracking, and a failed Result returns at once.
     */
    private fun onPurchaseUpdated(updatedPurchase: Result<Pair<BillingResponseCode, BillingPurchase?>>) {
        if (!updatedPurchase.isSuccess)
            return

        val (_, purchase) = updatedPurchase.getOrThrow()
        if (purchase == null) return
        viewModel.appsFlyerService.trackPurchase(purchase.sku)

        // purchaseSub is awaited before onPurchaseFinished, so the subclass callback runs only
        // after it returns. If it throws, the callback is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.purchaseSub(purchase.purchaseToken, purchase.sku)
            onPurchaseFinished()
        }
    }

    /**
     * Called when there is no need for subscription popup in the current dialog fragment.
     */
    abstract fun onCloseRequested()

    /**
     * Called when successfully purchased a subscription.
     */
    abstract fun onPurchaseFinished()

    /**
     * A stateless singleton, so one instance is shared by every fragment that uses it.
     */
    private object InsetsConsumer : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            v.onApplyWindowInsets(insets)

            return insets.consumeSystemWindowInsets()
        }
    }
}
