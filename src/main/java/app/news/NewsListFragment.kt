/*
 * Shows the news list screen: the injected adapter goes into the RecyclerView, NewsViewModel is
 * obtained through the injected factory, and its progress state, errors and news list are observed
 * for the view's lifetime. A load starts on each view creation and on each swipe-to-refresh, and
 * results go straight into the adapter. A row tap comes back through openNews, which records an
 * analytics event, stores the link and title on the shared activity view model and asks it to
 * navigate to the web view screen. Screen and navigation tracking run on every resume.
 */
package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.Screen
import com.zenvivex.laligafantasy.app.binding.NewsListBinding
import app.forms.setOnRefreshDebounced
import com.zenvivex.laligafantasy.app.news.activity.NewsViewModel as NewsActivityViewModel
import app.news.fragment.NewsBaseFragment
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.News
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import javax.inject.Inject

class NewsListFragment : NewsBaseFragment(), NewsAdapter.NewsItemListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: NewsListBinding? = null

    /**
     * Throws if used outside that window, for example by a callback arriving after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: NewsViewModelFactory

    @Inject
    lateinit var rvAdapter: NewsAdapter

    /**
     * Assigned in observeViewModel, which must run before any loadNews call.
     */
    private lateinit var viewModel: NewsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return NewsListBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, longer than the view, so it is
        // detached before the binding reference is dropped.
        binding.rvNewsList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.MOST_RECENT_NEWS_LIST)
        activityViewModel.trackNavigation(Screen.NEWS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter is attached first, observeViewModel initialises viewModel,
        // and only then can loadNews be called without hitting an uninitialised lateinit.
        setupRecyclerView()
        observeViewModel()
        setupSwipeRefresh()
        viewModel.loadNews()
    }

    private fun setupSwipeRefresh() {
        binding.srlNewsList.setOnRefreshDebounced(binding.srlNewsList) {
            viewModel.loadNews()
        }
    }

    private fun observeViewModel() {
        // Scoped to the fragment, so an instance already stored is returned and the factory is
        // consulted only the first time.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NewsViewModel::class.java)

        // Progress state is forwarded to the activity-level model rather than shown here.
        viewModel.showState.observe(viewLifecycleOwner) { showState ->
            activityViewModel.postShowState(showState)
        }

        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            showThrowableError(throwable)
        }

        // LiveData redelivers its last value to a new observer, so after view recreation the
        // previous list appears before the fresh load finishes.
        viewModel.newsLiveData.observe(viewLifecycleOwner) { newsList ->
            showNews(newsList)
        }
    }

    private fun showNews(itemsList: List<News>) {
        // A failed load also arrives here, as an empty list, and empties the adapter.
        rvAdapter.setCollection(itemsList)
    }

    override fun openNews(newUrl: String?, newsTitle: String?) {
        trackNewsSelection(newsTitle)
        activityViewModel.url = newUrl
        // Link and title are set before navigateTo, so they are in place when the navigation
        // request is made.
        activityViewModel.title = newsTitle
        activityViewModel.navigateTo(NewsActivityViewModel.Screen.NEW_WEB_VIEW)
    }

    private fun trackNewsSelection(newsTitle: String?) {
        activityViewModel.trackInteractionWithLabels(
            screen = ScreenType.MOST_RECENT_NEWS_LIST,
            action = EventType.MOST_RECENT_NEWS_LIST_SELECT_ITEM.eventTitle,
            labels = listOf(newsTitle ?: "")
        )
    }


    private fun setupRecyclerView() {
        binding.rvNewsList.setHasFixedSize(false)
        binding.rvNewsList.layoutManager = LinearLayoutManager(context)
        // The listener is registered before the adapter is attached, so rows bound from then on
        // can deliver taps.
        rvAdapter.setNewsItemListener(this)
        rvAdapter.setEmptyStateType(EmptyStateType.DEFAULT)
        binding.rvNewsList.adapter = rvAdapter
    }

}
