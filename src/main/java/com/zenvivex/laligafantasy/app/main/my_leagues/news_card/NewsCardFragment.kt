/*
 * Renders a news card with a button to the full news screen and up to two news items, each opening
 * its link in a web view screen. On view creation it checks AppConstants.isNewsEnabled. When
 * enabled, it tells the activity view model to show the secondary area, attaches LiveData
 * observers for progress, errors and the news list, then asks NewsViewModel to load. When
 * disabled, it hides both the secondary area and its own view. The news list emissions rebuild the
 * item views and hide the card whenever the list is empty.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.news_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.NewsCardBinding
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import app.news.NewsAdapter
import app.news.viewmodel.NewsViewModel
import app.news.viewmodel.NewsViewModelFactory
import app.util.AppConstants
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.model.entities.News
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import javax.inject.Inject
import solnobex.LeaguesViewModel
import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory
import ui.fragment.BaseActivityViewModelFragment

open class NewsCardFragment : BaseActivityViewModelFragment() {

    private var _binding: NewsCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var solnoBexViewModelFactory: LeaguesViewModelFactory
    private lateinit var solnoBexViewModel: LeaguesViewModel

    @Inject
    lateinit var viewModelFactory: NewsViewModelFactory
    private lateinit var viewModel: NewsViewModel

    @Inject
    lateinit var analytics: NewsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewsCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButton()
        initSolnoBexViewModel()

        // observeViewModel must run before loadNews because it initializes the lateinit viewModel.
        // When news is disabled, viewModel is never created and no observers are attached.
        if (AppConstants.isNewsEnabled) {
            activityViewModel.setSecondaryShowState(ShowState.SHOW)
            observeViewModel()
            viewModel.loadNews()
            view.visibility = View.VISIBLE
        } else {
            activityViewModel.setSecondaryShowState(ShowState.HIDE)
            view.visibility = View.GONE
        }
    }

    private fun setupButton() {
        binding.newsCardButton.setDebouncedClickAction {
            activityViewModel.navigateTo(MainScreen.NEWS)
        }
    }

    private fun initSolnoBexViewModel() {
        // Scoped to the parent fragment when one exists, otherwise to the fragment from
        // getMarketFragment(). This fragment therefore gets the same LeaguesViewModel instance
        // that owner uses.
        val scopeFragmentRef = parentFragment ?: activityViewModel.getMarketFragment()
        solnoBexViewModel = ViewModelProvider(scopeFragmentRef, solnoBexViewModelFactory).get(LeaguesViewModel::class.java)
    }

    private fun observeViewModel() {
        // Scoped to this fragment, while the observers below use viewLifecycleOwner, so they stop
        // when the view is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewsViewModel::class.java)

        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.news.observe(viewLifecycleOwner) { showNewsList(it) }
    }

    private fun showNewsList(newsList: List<News>) {
        // Clearing first keeps repeated emissions from stacking items on top of earlier ones.
        binding.newsContainer.removeAllViews()

        // A non-empty list re-shows the whole fragment view and an empty one hides it, so the card
        // follows the data after loading.
        if (newsList.isNotEmpty()) {
            if (view?.visibility != View.VISIBLE) {
                view?.visibility = View.VISIBLE
            }
            
            // Agregar las primeras 2 noticias
            for (i in 0 until minOf(2, newsList.size)) {
                // At most two items are added: five news give indexes 0 and 1, while a single news
                // gives only index 0.
                val news = newsList[i]
                
                // Crear el layout  usando LayoutInflater
                val newsItemView = LayoutInflater.from(context)
                    .inflate(R.layout.main_my_leagues_news_item, binding.newsContainer, false)
                
                // Encontrar las vistas dentro del layout 
                val backgroundImageView = newsItemView.findViewById<ImageView>(R.id.ivNewsThumbnail)
                // The !! lookups throw if the inflated layout lacks one of these IDs.
                val overlayBackgroundViiew = newsItemView.findViewById<TextView>(R.id.tvNewsTitle)!!
                val newsDateTextView = newsItemView.findViewById<TextView>(R.id.tvNewsDate)!!
                val newsCategoryTextView = newsItemView.findViewById<TextView>(R.id.tvNewsCategory)!!
                
                // Configurar los datos de la noticia
                ImageLoader.loadImage(news.urlImage, backgroundImageView)
                overlayBackgroundViiew.text = news.title
                newsDateTextView.text = DateFormatter.formatDayShortMonth(news.publicationDate)
                newsCategoryTextView.text = news.category
                
                // Configurar el click listener
                newsItemView.setDebouncedClickAction {
                    // A null link or title is stored as an empty string before moving to the web
                    // view screen.
                    activityViewModel.setNewsUrl(news.urlLink ?: "")
                    activityViewModel.setNewsTitle(news.title ?: "")
                    activityViewModel.navigateTo(MainScreen.NEWS_WEBVIEW)
                }
                
                // Agregar el layout cargado al contenedor
                binding.newsContainer.addView(newsItemView)
            }
        } else if (view?.visibility == View.VISIBLE) {
            view?.visibility = View.GONE
        }
    }

    companion object
}
