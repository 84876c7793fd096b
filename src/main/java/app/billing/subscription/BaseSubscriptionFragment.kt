/*
 * Shows a subscription paywall with price texts, a four-slide carousel picked by the "gender"
 * argument, and two buttons that start the monthly or yearly-trial purchase flow through the
 * injected BillingLauncher. Purchase results come back through a collector started in onCreate.
 * For each successful purchase that is not null, it sends a completed-order event, hands the token
 * and sku to the view model's purchaseSub, and then calls onPurchaseCompleted. Subclasses supply
 * what closing and completing mean through the two abstract methods. The launcher must be injected
 * before onCreate runs, because onCreate already reads it.
 */
package app.billing.subscription

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.snowplow.events.ViewPaymentScreenEvent
import app.billing.BillingLauncher
import app.billing.subscription.carousel.CarouselAdapter
import app.billing.subscription.carousel.model.CarouselItem
import app.shred.android.R
import app.shred.android.logic.subscription.SubscriptionViewModel
import app.shred.android.model.Gender
import app.subscription.billing.SubscriptionProduct
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class BaseSubscriptionFragment : BaseFragment2() {

    /**
     * Read in onCreate and in both purchase click handlers; as a lateinit it throws if accessed
     * before injection fills it.
     */
    @Inject
    lateinit var billingHelper: BillingLauncher

    /**
     * Scoped to this fragment and created lazily on first access, which is either the first
     * purchase result or the calls at the end of onViewCreated.
     */
    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Only an exact match with the male value selects the male carousel, so any other argument
     * value, including an unknown string, gets the female slides.
     */
    private var gender: String = Gender.MALE.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or a null value falls back to male, and with no arguments bundle at
            // all the default above stays.
            gender = it.getString("gender") ?: Gender.MALE.value
        }

        // Report successful purchases and finish once the view model has processed them. There is
        // no view yet in onCreate, so this runs in the fragment's own scope.
        lifecycleScope.launch {
            billingHelper.observePurchaseUpdates {
                // Failures in the result are ignored here; only success with a non-null purchase
                // goes on.
                it.onSuccess { (productType, purchase) ->
                    if (purchase == null) return@onSuccess
                    // Sent before the view model runs, so the event goes out even if purchaseSub
                    // then fails.
                    viewModel.appsFlyerService.sendCompletedOrderEvent(skuId = purchase.sku)
                    // Runs the two steps in order in a coroutine, so onPurchaseCompleted is
                    // reached only after purchaseSub returns without throwing.
                    lifecycleScope.launch {
                        viewModel.purchaseSub(purchase.purchaseToken, purchase.sku)
                        onPurchaseCompleted()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.subscription_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup uses !!, so a layout missing any of these ids fails here with a
        // NullPointerException.
        val closeButton = view.findViewById<View>(R.id.close_button)!!
        val continueTextView = view.findViewById<View>(R.id.button_continue)!!
        val carouselRecyclerView = view.findViewById<RecyclerView>(R.id.carousel_recyclerview)!!
        val price2TextView = view.findViewById<TextView>(R.id.price2_text)!!
        val price3TextView = view.findViewById<TextView>(R.id.price3_text)!!
        val payForMonthTextView = view.findViewById<TextView>(R.id.pay_for_month_text)!!

        // Let the view apply the insets itself, then consume them
        view.setOnApplyWindowInsetsListener { v, insets ->
            v.onApplyWindowInsets(insets)
            // Returning consumed insets marks them as handled once this view has applied them.
            insets.consumeSystemWindowInsets()
        }
        // Asks for an insets pass so the listener above runs for this freshly inflated view.
        view.requestApplyInsets()

        closeButton.setOnClickListener {
            viewModel.appsFlyerService.sendSubscriptionDismissedEvent()
            dismissSubscription()
        }

        // The flags overload of fromHtml exists from API 24; older versions use the
        // single-argument form on the same string resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            price3TextView.text = Html.fromHtml(
                view.context.getString(R.string._8_33_month_billed_annually),
                Html.FROM_HTML_MODE_LEGACY
            )

            price2TextView.text = Html.fromHtml(
                view.context.getString(
                    R.string.yearly_99_99_year
                ), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            price3TextView.text =
                Html.fromHtml(view.context.getString(R.string._8_33_month_billed_annually))

            price2TextView.text = Html.fromHtml(
                view.context.getString(
                    R.string.yearly_99_99_year
                )
            )
        }

        // OR-ing keeps the existing paint flags and only adds the underline.
        payForMonthTextView.paintFlags =
            payForMonthTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        payForMonthTextView.setOnClickListener {
            // Tied to the view's lifecycle, so the launch is cancelled if the view is destroyed
            // first; requireActivity throws if the fragment is detached by then.
            viewLifecycleOwner.lifecycleScope.launch {
                billingHelper.launchPurchaseFlow(
                    requireActivity(),
                    viewModel.getSettingsValue(),
                    SubscriptionProduct.MonthlySubscription
                )
            }
        }

        // With gender "female" the equality fails and the else list is used; both lists have four
        // items in the same text order.
        val carouselItems = if (gender == Gender.MALE.value) {
            listOf(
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
                CarouselItem(
                    getString(R.string.reach_fitness_goals),
                    R.drawable.carousel_subscription_male_4
                )
            )
        } else {
            listOf(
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
        }
        val carouselAdapter = CarouselAdapter(carouselItems)
        carouselRecyclerView.adapter = carouselAdapter
        carouselRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        //Sets no animation during item view changes
        carouselRecyclerView.itemAnimator = null

        // The main button buys the yearly trial product; the underlined text above buys the
        // monthly one.
        continueTextView.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                billingHelper.launchPurchaseFlow(
                    requireActivity(),
                    viewModel.getSettingsValue(),
                    SubscriptionProduct.YearlyTrialSubscription,
                )
            }
        }
        // Runs on every view creation, so returning to this fragment from the back stack sends the
        // shown event again.
        viewModel.appsFlyerService.sendSubscriptionScreenShownEvent()
        viewModel.analyticsTracker.onError(ViewPaymentScreenEvent)
    }

    // Called when the close button is tapped
    protected abstract fun dismissSubscription()
    /**
     * Called from the purchase coroutine started in onCreate, once purchaseSub has finished.
     */
    abstract fun onPurchaseCompleted()

    companion object
}
