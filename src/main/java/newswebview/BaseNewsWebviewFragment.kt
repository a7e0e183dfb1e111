/*
 * Gives news web view fragments a view model shared with their host activity, built by the
 * injected factory once the view exists. Subclasses may read activityViewModel only after
 * onViewCreated has run.
 */
package newswebview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.news.webview.NewsWebViewViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewViewModel
import javax.inject.Inject

abstract class BaseNewsWebviewFragment : BaseFragment() {

    @Inject
    lateinit var activityViewModelFactory: NewsWebViewViewModelFactory

    protected lateinit var activityViewModel: NewsWebViewViewModel

    /**
     * It initializes the activity view model which can be interacted from the fragments
     */
    private fun initActivityViewModel() {
        // With no attached activity the property stays unset, and reading it throws
        // UninitializedPropertyAccessException.
        activity?.let {
            activityViewModel = ViewModelProvider(it, activityViewModelFactory).get(NewsWebViewViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
