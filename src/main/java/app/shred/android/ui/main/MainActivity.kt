package app.shred.android.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.ActionNavToClassFeedFragment
import app.main.DrawerItemSelectedListener
import app.main.MainActivityBase
import app.main.NavDestinationListener
import app.main.NotificationsObserver
import app.main.RefreshListener
import app.main.workoutLeftTextCoroutine
import app.notification.ui.NotificationAdapter
import app.shred.android.R
import app.shred.android.databinding.ActivityMainBinding
import app.shred.android.feature.classFeed.presentation.ClassSharingData
import app.shred.android.feature.deepLink.DeepLinkActivity
import app.shred.android.logic.main.MainViewModel
import app.shred.android.util2.EndlessScrollListener
import app.shred.android.util2.LoadMoreListener
import kotlinx.coroutines.launch

/**
 * The main screen of a signed-in user: the main graph (the training dashboard first), the drawer on the start
 * side and the notifications list on the end side.
 */
class MainActivity : MainActivityBase() {

    val viewModel: MainViewModel by viewModels()

    var binding: ActivityMainBinding? = null

    val notificationsAdapter = NotificationAdapter()

    lateinit var endlessScrollListener: EndlessScrollListener<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController
        binding.navView.setNavigationItemSelectedListener(DrawerItemSelectedListener(this, navController))
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        // A shared class link (DeepLinkActivity) opens the class feed with that class.
        if (savedInstanceState == null) intent.getParcelableExtra<ClassSharingData>(DeepLinkActivity.EXTRA_CLASS_SHARE)?.let { navController.navigate(ActionNavToClassFeedFragment(it, null)) }

        // The notifications: the next page is asked for near the end of the list, the first on a pull.
        val layoutManager = LinearLayoutManager(this)
        binding.notificationsRecyclerView.layoutManager = layoutManager
        binding.notificationsRecyclerView.adapter = notificationsAdapter
        endlessScrollListener = EndlessScrollListener(layoutManager, 5, object : LoadMoreListener {
            override fun onLoadMore() {
                viewModel.fetchNotifications()
            }
        })
        binding.notificationsRecyclerView.addOnScrollListener(endlessScrollListener)
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        viewModel.notificationsLive.observe(this, NotificationsObserver(this))
        viewModel.fetchNotifications()

        lifecycleScope.launch { workoutLeftTextCoroutine(this@MainActivity, binding.workoutLeftText) }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
