package com.zenvivex.laligafantasy.app.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.main.injection.MainActivityViewModelFactory
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.utils.appsflyer.AppsFlyerUtils
import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils
import javax.inject.Inject

/**
 * The main screen: the tab fragments go into R.id.flMain and the bottom menu switches between
 * them; the toolbar's menu opens the screens that no tab reaches. MainViewModel posts every
 * screen request, and MainNavigator carries it out.
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: MainActivityViewModelFactory

    @Inject
    lateinit var appsFlyerUtils: AppsFlyerUtils

    @Inject
    lateinit var oneTrustViewsUtils: OneTrustViewsUtils

    private lateinit var viewModel: MainViewModel
    private lateinit var bottomMenu: BottomNavigationView

    // The screens that the menu opens return no result that the main screen reads.
    private val screenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val menuScreens = mapOf(
        R.id.mainMenuGlobalRanking to MainScreen.GLOBAL_RANKING, R.id.mainMenuCalendar to MainScreen.CALENDAR,
        R.id.mainMenuMatches to MainScreen.MATCHES, R.id.mainMenuNews to MainScreen.NEWS,
        R.id.mainMenuMarketStats to MainScreen.MARKET_STATS, R.id.mainMenuBestWeek to MainScreen.BEST_WEEK,
        R.id.mainMenuAbsences to MainScreen.ABSENCES, R.id.mainMenuSettings to MainScreen.SETTINGS,
        R.id.mainMenuHelp to MainScreen.HELP
    )

    override fun getBackPressAction(): () -> Unit = { viewModel.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
        viewModel.navigationParams = buildAutoNavigationParams()
        cancelNotification(viewModel.navigationParams)
        bottomMenu = findViewById<BottomNavigationView>(R.id.bnvMain)!!
        bottomMenu.setOnItemSelectedListener { item ->
            onTabSelected((0 until bottomMenu.menu.size()).first { bottomMenu.menu.getItem(it) == item })
            true
        }
        findViewById<MaterialToolbar>(R.id.tbMain)!!.setOnMenuItemClickListener { item ->
            viewModel.navigateToActivity(menuScreens.getValue(item.itemId), ActivityNavigationData(screenLauncher, Intent()))
            true
        }
        observeViewModel()
        // A recreated activity keeps its view model and fragments, so the first load runs once.
        if (savedInstanceState == null) {
            viewModel.loadUserAndCrashlytics()
            viewModel.loadAppConfigs()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBradeVikIfNeeded()
    }

    private fun observeViewModel() {
        viewModel.error.observe(this) { showThrowableError(it) }
        viewModel.screenLiveData.observe(this) { navigator.navigate(this, viewModel, it) }
    }

    /**
     * The tabs are the screens valued 0 to 4. In fantastic mode a tab opens its fantastic
     * counterpart, valued 200 higher, where there is one.
     */
    private fun onTabSelected(index: Int) {
        viewModel.setMenuItemIndex(index)
        val screens = MainViewModel.MainScreen.values()
        val screen = screens.first { it.value == index }
        viewModel.navigateTo(
            if (viewModel.isFantasticMode) screens.firstOrNull { it.value == index + 200 } ?: screen
            else screen
        )
    }

    /**
     * A league created or joined in the create-league flow (request 10002) is listed on return.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10002 && resultCode == RESULT_OK) viewModel.loadSolnoBex()
    }

    /**
     * Marks a tab as selected without reopening its screen.
     */
    fun checkBottomMenuItem(index: Int) {
        if (index in 0 until bottomMenu.menu.size()) {
            bottomMenu.menu.getItem(index).isChecked = true
        }
    }
}
