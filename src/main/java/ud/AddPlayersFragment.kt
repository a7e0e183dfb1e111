/*
 * Shows the activity view model's selected players as a vertical RecyclerView list, using an
 * injected adapter of ImportablePlayerItem. The view binding is created in onCreateView and
 * released in onDestroyView. onViewCreated attaches the adapter before it starts observing, so
 * each emitted collection goes to setCollection on an adapter that is already attached.
 */
package ud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerviewWithProgressBinding
import app.renrora.add_players.ImportablePlayerItem
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableAdapter
import javax.inject.Inject
import jalvolia.BaseAppFragment

class AddPlayersFragment : BaseAppFragment() {

    @Inject
    lateinit var rvBindableAdapter: RecyclerViewableBindableAdapter<ImportablePlayerItem>
    private var binding: RecyclerviewWithProgressBinding? = null
    /**
     * The !! makes this valid only between onCreateView and onDestroyView; any read outside that
     * window throws NullPointerException.
     */
    private val getBinding: RecyclerviewWithProgressBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RecyclerviewWithProgressBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onDestroyView() {
        with(getBinding) {
            // The adapter is a fragment field and outlives the view, so it is detached first to
            // keep it from holding the destroyed RecyclerView.
            recyclerView.adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeCollection()
    }

    private fun setupRecyclerView() {
        with(getBinding) {
            recyclerView.setHasFixedSize(false)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = rvBindableAdapter
        }
    }

    private fun observeCollection() {
        // If activityViewModel or its LiveData is null, nothing is observed and the list stays
        // empty. Using viewLifecycleOwner removes the observer when the view is destroyed.
        activityViewModel?.selectedPlayersLiveData?.observe(viewLifecycleOwner, rvBindableAdapter::setCollection)
    }
}
