/*
 * Shows a bottom sheet where the user picks a player for a barter offer and reports the choice
 * back through a result callback. The companion factory copies two team-id extras from an Intent
 * into the fragment arguments and attaches the callback through create. Once the view exists,
 * onViewCreated wires both lists, gets the view model, passes it the arguments and starts loading,
 * and observers push the loaded data into the adapters. A tap in the available list returns
 * RESULT_OK with that id and closes the sheet, while a tap in the unavailable list only opens an
 * explanatory dialog.
 */
package app.barter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlayerSelectionBinding
import app.fantasy.ui.ButtonDialog
import app.forms.getString2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseBottomSheetFragment
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BarterPlayerDialog : BaseBottomSheetFragment() {

    /**
     * Assigned only in observeViewModel, and applyArguments, loadData and the callback fallback
     * all read it, so none of them may run before that call.
     */
    private lateinit var viewModel: BarterViewModel

    @Inject
    lateinit var viewModelFactory: BarterViewModelFactory

    /**
     * Both adapters are injected separately and then given different list types and listeners in
     * setupRecyclerViews.
     */
    @Inject
    lateinit var availablePlayersRvAdapter: PlayerOfferAdapter

    @Inject
    lateinit var unavailablePlayersRvAdapter: PlayerOfferAdapter

    /**
     * Reading this before create has set a value goes to viewModel.resultCallback, which throws if
     * viewModel is not yet assigned.
     */
    private var dialogResultCallback: DialogResultCallback by dialogResultCallbackDelegate()

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding: PlayerSelectionBinding get() = _binding!!
    private var _binding: PlayerSelectionBinding? = null

    companion object {

        fun newInstance(
            dialogNavigationData: DialogNavigationData<Intent>
        ): BarterPlayerDialog {

            // Splits the navigation data into the Intent carrying the extras and the callback that
            // receives the result.
            val (intent, callback) = dialogNavigationData

            // Either extra may be missing, and a null value is stored as null in the arguments.
            val selectedPlayerTeamId = intent.getStringExtra(
                "INCOMING_SELECTED_PLAYER_TEAM_ID_EXTRA"
            )

            val offerEditToBarterPlayerTeamId = intent.getStringExtra(
                "INCOMING_OFFER_EDIT_BARTER_PLAYER_TEAM_ID_EXTRA"
            )

            // The block runs on the new fragment after the callback is set, so the arguments exist
            // before the fragment is shown.
            return BarterPlayerDialog().create(callback) {
                val arguments = Bundle()
                arguments.putString(
                    "INCOMING_SELECTED_PLAYER_TEAM_ID_EXTRA",
                    selectedPlayerTeamId
                )
                arguments.putString(
                    "INCOMING_OFFER_EDIT_BARTER_PLAYER_TEAM_ID_EXTRA",
                    offerEditToBarterPlayerTeamId
                )
                this.arguments = arguments
            }
        }

    }

    // Falls back to the view model's callback while none has been set on this instance
    private fun dialogResultCallbackDelegate(): ReadWriteProperty<Any?, DialogResultCallback> =
        object : ReadWriteProperty<Any?, DialogResultCallback> {

            // Stays null until a value is written, which is what lets the getter fall back.
            private var callback: DialogResultCallback? = null

            override fun getValue(thisRef: Any?, property: KProperty<*>): DialogResultCallback =
                callback ?: viewModel.resultCallback

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: DialogResultCallback) {
                callback = value
            }
        }

    /**
     * Sets the callback first and then runs the setup block with this dialog as receiver,
     * returning the same instance so the factory can chain it.
     */
    fun create(
        dialogResultCallback: DialogResultCallback,
        initialSetUp: BarterPlayerDialog.() -> Unit
    ): BarterPlayerDialog {
        this.dialogResultCallback = dialogResultCallback
        initialSetUp()
        return this
    }

    private fun applyArguments() {

        // Both values end up null when arguments are absent or the extra was never supplied.
        viewModel.teamId = arguments?.getString(
                "INCOMING_SELECTED_PLAYER_TEAM_ID_EXTRA"
            )

        viewModel.setPlayerId(
            arguments?.getString(
                "INCOMING_OFFER_EDIT_BARTER_PLAYER_TEAM_ID_EXTRA"
            )
        )

    }

    private fun setupRecyclerViews() {

        binding.availablePlayersRv.layoutManager = LinearLayoutManager(context)

        availablePlayersRvAdapter.setListType(PlayerOfferAdapter.ListType.AVAILABLE_PLAYERS)
        availablePlayersRvAdapter.setAddPlayerListener(object :
            PlayerOfferAdapter.AddPlayerListener {
            override fun onAddPlayerClick(playerTeamId: String?) {

                // The chosen id goes out under the OUTGOING key and may be null if the adapter
                // passes null.
                DialogResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("OUTGOING_SELECTED_PLAYER_TEAM_ID_EXTRA", playerTeamId)
                }).let(dialogResultCallback::onDialogResult)

                // Dismissed only after the result is delivered, so the caller gets the id before
                // the sheet closes.
                dismiss()

            }
        })

        binding.availablePlayersRv.adapter = availablePlayersRvAdapter

        binding.unavailablePlayersRv.layoutManager = LinearLayoutManager(context)
        unavailablePlayersRvAdapter.setListType(PlayerOfferAdapter.ListType.UNAVAILABLE_PLAYERS)
        unavailablePlayersRvAdapter.setAddPlayerListener(object :
            PlayerOfferAdapter.AddPlayerListener {
            override fun onAddPlayerClick(playerTeamId: String?) {
                // No result is delivered for these players, and the sheet stays open behind the
                // info dialog.
                ButtonDialog(requireContext())
                    .setDialogTitle(getString2(R.string.player_cannot_be_added_to_barter))
                    .setDescription(getString2(R.string.player_cannot_be_added_to_barter_description))
                    .addButton(getString2(R.string.close), {
                        it.dismiss()
                    }).show()
            }
        })

        binding.unavailablePlayersRv.adapter = unavailablePlayersRvAdapter

    }

    private fun observeViewModel() {

        viewModel = ViewModelProvider(this, viewModelFactory).get(BarterViewModel::class.java)

        // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed and
        // binding is cleared.
        viewModel.showState.observe(viewLifecycleOwner, {
            setLoadingState(it, binding.loadingView)
        })

        viewModel.error.observe(viewLifecycleOwner, {
            showError(it)
        })

        viewModel.availablePlayersData.observe(viewLifecycleOwner, {
            availablePlayersRvAdapter.updateCollection(it)
        })

        viewModel.unavailablePlayersData.observe(viewLifecycleOwner, {
            unavailablePlayersRvAdapter.updateCollection(it)
        })

        // One duration value goes to both adapters so both lists show the same loan length.
        viewModel.loanDurationData.observe(viewLifecycleOwner, {
            availablePlayersRvAdapter.setDurationWeeks(it)
            unavailablePlayersRvAdapter.setDurationWeeks(it)
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeFloating)
        // Inflated without a parent, and the root is returned for the fragment to attach.
        _binding = PlayerSelectionBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no view reference after its view is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        setupRecyclerViews()
        observeViewModel()
        // Must follow observeViewModel, which assigns viewModel, since this writes into it.
        applyArguments()

        // Called last so the team id and player id are already set when loading starts.
        viewModel.loadData()

    }

}
