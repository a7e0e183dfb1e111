/*
 * Shows a one-button dialog whose message is built from navigation data held in the shared
 * activity view model. onViewCreated fills the text from the push params and then clears them,
 * relying on onCreateView having already inflated the binding. onStart makes the window full width
 * and blocks closing by an outside tap. onResume reports the screen to analytics each time it
 * becomes visible.
 */
package app.leagues.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.JoinSecondRoundDialogBinding
import app.forms.getString2
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import ui.fragment.ActivityViewModelFragment

class SecondRoundJoinDialog : ActivityViewModelFragment() {

    companion object {
    }

    //Views
    private var binding: JoinSecondRoundDialogBinding? = null

    // Data
    private val secondRoundMessage = getString2(R.string.second_round_league_created_app_message)

    /**
     * The format template gets the manager name first and the league name second, so its
     * placeholders must follow that order. If navigationParams or pushParams is null, the text
     * keeps its layout value.
     */
    private fun initActivityViewModel() = activityViewModel.navigationParams?.let { dataInBundle ->

        dataInBundle.pushParams?.let { pushParams ->

            getBinding().messageText.text = String.format(
                secondRoundMessage,
                pushParams.pushPlayerManagerName,
                pushParams.pushLeagueName
            )
        }

    }.also {

        // Runs whether or not params were present, because also acts on the nullable result of
        // let.
        activityViewModel.clearNavigationParams()
    }


    /**
     * Throws if called before onCreateView or after onDestroyView, since binding is non-null only
     * between them.
     */
    private fun getBinding() = binding!!

    // LISTENER FUNCTIONS
    private fun setListeners() {
        getBinding().apply {

            joinButton.setDebouncedClickAction {
                dialog?.dismiss()
            }
        }
    }

    // FRAGMENT FUNCTIONS
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = JoinSecondRoundDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        activityViewModel.trackScreen(ScreenType.MY_LEAGUES_DUPLICATE_LEAGUE_JOIN)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {

            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActivityViewModel()

        setListeners()
    }
}
