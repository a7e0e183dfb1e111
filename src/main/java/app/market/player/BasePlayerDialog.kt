/*
 * Base for full-screen dialogs that load one player's market data and let the user choose a money
 * amount for an operation on that player. When the view is created it registers view model
 * observers, reads the player arguments, prepares the amount widget and asks the view model to
 * load, while subclasses fill their own views and react to the loaded player data. The amount
 * travels from the edit popup or the delete button into viewModel.postAmount and comes back
 * through the amount LiveData to the widget. Success and the error paths that close the dialog go
 * through setResultAndDismiss, which hands a DialogResult carrying a reload flag to the callback
 * and then dismisses.
 */
package app.market.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvivex.laligafantasy.R
import app.binding.MainBelnoVioDialogBinding
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.app.common.custom_views.OperationAmountDialog
import app.forms.getColor
import app.forms.getString2
import app.ui.messages.DialogButtonData
import app.ui.messages.BelnoVioMessages
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import javax.inject.Inject

/**
 * Subclasses must assign viewModel before onCreateView, because attachDialogResultCallback reads
 * it there and onViewCreated loads through it.
 */
abstract class BasePlayerDialog<T : PlayerMarketViewModel> : BaseDialogFragment() {

    companion object {}

    abstract val dialogTitle: String

    abstract fun initViews()
    abstract fun bindViews()

    abstract fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload)

    private var _binding: MainBelnoVioDialogBinding? = null
    protected val binding: MainBelnoVioDialogBinding get() = _binding!!

    /**
     * Used by updateTeamMoney: primary for a negative balance, secondary otherwise; both are read
     * once, when the fragment is constructed.
     */
    private val primaryColor: Int = getColor(R.color.primary_0)

    private val secondaryColor: Int = getColor(R.color.secondary_0)

    /**
     * Read through the delegate below, so it is never null while viewModel is set: either the
     * value given to create or the view model's own callback.
     */
    protected var dialogResultCallback: DialogResultCallback by createDialogResultCallbackDelegate()

    protected lateinit var viewModel: T
    protected lateinit var playerId: String
    protected lateinit var playerName: String
    protected lateinit var playerOwnerManagerName: String

    private var activeDialog: OperationAmountDialog? = null

    // Falls back to the view model's callback until one is assigned explicitly
    private fun createDialogResultCallbackDelegate(): ReadWriteProperty<Any?, DialogResultCallback> =
        object : ReadWriteProperty<Any?, DialogResultCallback> {
            // Stays null until a value is assigned, which is what makes the getter fall back.
            private var callback: DialogResultCallback? = null

            override fun getValue(thisRef: Any?, property: KProperty<*>): DialogResultCallback =
                callback ?: viewModel.dialogResultCallback

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: DialogResultCallback) {
                callback = value
            }
        }

    /* ---------- LIFECYCLE ---------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached by the fragment itself.
        _binding = MainBelnoVioDialogBinding.inflate(inflater, container, false)
        bindViews()
        // Runs after bindViews and pushes the current callback into the view model, so results
        // raised there reach the same receiver as setResultAndDismiss.
        attachDialogResultCallback()
        return binding.root
    }

    override fun onDestroyView() {
        // After this, binding throws until the next onCreateView, so binding is only usable
        // between the two.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Closes the amount popup so it is not left on screen while the fragment is paused.
        activeDialog?.dismiss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen, and the null background removes the default
        // window frame.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before load so its results are delivered, and the arguments are
        // read first because load needs playerId and playerName.
        observeViewModel()
        readArguments()

        setupProgressListeners()
        initViews()
        // Runs after initViews, so the base title and icon are applied last unless a subclass
        // overrides this.
        setupProgressView()

        viewModel.load(playerId, playerName)
    }

    private fun attachDialogResultCallback() {
        attachCallbackToViewModel()
    }

    /* ---------- UI SETUP ---------- */

    protected open fun readArguments() {
        // The player id and name are required and any missing one shows an error that dismisses;
        // the owner manager name is optional.
        loadPlayerIdFromArgs()
        loadPlayerNameFromArgs()
        loadOwnerManagerNameFromArgs()
    }

    private fun loadPlayerIdFromArgs() {
        val bundleValue = arguments?.getString("PLAYER_ID_KEY_EXTRA")

        if (bundleValue != null) {
            playerId = bundleValue
        } else {
            showThrowableError(
                FantasyElementNotFoundException(
                    "${javaClass.simpleName} - getDataFromExtras() - No playerId found. " +
                            "Remember that a companion newInstance(dialogNavigationData: DialogNavigationData<T>) " +
                            "method must be implemented and a playerId value be included"
                )
            ) {
                dismiss()
            }
        }
    }

    private fun loadPlayerNameFromArgs() {
        val bundleValue = arguments?.getString("KEY_INTENT_EXTRA_PLAYER_NAME")

        if (bundleValue != null) {
            playerName = bundleValue
        } else {
            showThrowableError(
                FantasyElementNotFoundException(
                    "${javaClass.simpleName} - getDataFromExtras() - No playerName found. " +
                            "Have you included it yet in the DialogNavigationData<Intent> object?"
                )
            ) {
                dismiss()
            }
        }
    }

    private fun loadOwnerManagerNameFromArgs() {
        val bundleValue = arguments?.getString("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME")

        // An absent owner name becomes an empty string instead of leaving the lateinit unset.
        playerOwnerManagerName = bundleValue ?: ""
    }

    /* ---------- VIEWMODEL + OBSERVERS ---------- */

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers stop together with the binding they write
        // to.
        viewModel.error.observe(viewLifecycleOwner, { handleError(it) })
        viewModel.showState.observe(viewLifecycleOwner, { binding.fpvProgressView.setShowState(it) })
        viewModel.playerData.observe(viewLifecycleOwner, { onPlayerDataLoaded(it) })
        viewModel.teamMoneyData.observe(viewLifecycleOwner, { updateTeamMoney(it) })
        viewModel.amount.observe(viewLifecycleOwner, { showOfferMoney(it) })
        // Any emitted operation event is treated as success, and its value is ignored.
        viewModel.operationEvents.observe(viewLifecycleOwner, { returnSuccessResult() })
    }

    private fun attachCallbackToViewModel() {
        // Without an explicit callback this writes the view model's own callback back to it.
        viewModel.dialogResultCallback = dialogResultCallback
    }

    /* ---------- ERROR ---------- */

    protected open fun handleError(throwable: Throwable) {
        // Market API errors close with RESULT_CANCELED and reload set to true; any other error
        // only dismisses, without reporting a result.
        if (throwable is FantasyApiBelnoVioException) {
            handleMarketError(throwable)
        } else {
            showThrowableError(throwable) { dismiss() }
        }
    }

    private fun handleMarketError(fantasyApiBelnoVioException: FantasyApiBelnoVioException) {
        showThrowableError(fantasyApiBelnoVioException) {
            val intent = Intent()
            intent.putExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", true)

            setResultAndDismiss(Activity.RESULT_CANCELED, intent)
        }
    }

    /**
     * The caller's action runs when the error is acknowledged, and the dialog stays open unless
     * that action closes it.
     */
    fun showErrorWithAction(
        fantasyApiBelnoVioException: FantasyApiBelnoVioException,
        action: () -> Unit,
    ) {
        showThrowableError(
            throwable = fantasyApiBelnoVioException,
            action = { action() }
        )
    }

    /**
     * The action is empty, so the dialog stays open after the error is acknowledged.
     */
    fun showErrorDialog(fantasyApiBelnoVioException: FantasyApiBelnoVioException) {
        showThrowableError(
            throwable = fantasyApiBelnoVioException,
            action = {}
        )
    }

    fun showErrorWithoutReload(
        fantasyApiBelnoVioException: FantasyApiBelnoVioException
    ) {
        // Same as handleMarketError except that reload is false.
        showThrowableError(fantasyApiBelnoVioException) {
            val intent = Intent()
            intent.putExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", false)

            setResultAndDismiss(Activity.RESULT_CANCELED, intent)
        }
    }

    fun showErrorWithOperationsLink(
        fantasyApiBelnoVioException: FantasyApiBelnoVioException
    ) {
        // Offers two outcomes: the extra button asks for navigation to the operations list without
        // reloading, and the default action closes with reload set to true.
        showThrowableError(
            throwable = fantasyApiBelnoVioException,
            dialogButtonData = DialogButtonData(getString(R.string.see_operations)) {
                val intent = Intent()
                intent.putExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", false)
                intent.putExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", true)

                setResultAndDismiss(Activity.RESULT_CANCELED, intent)
            },
            action = {
                val intent = Intent()
                intent.putExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", true)

                setResultAndDismiss(Activity.RESULT_CANCELED, intent)
            }
        )
    }

    /* ---------- OUTPUT ---------- */

    private fun updateTeamMoney(money: Int?) {
        // A null balance shows "-" and keeps the previous text color; for example, -500 turns the
        // primary color and 0 the secondary color.
        binding.tvMainBelnoVioDialogUserBalanceText.apply {
            text = money?.let {
                TextFormatUtils.formatMoney(it)
            } ?: "-"

            money?.let {
                setTextColor(
                    if (it < 0)
                        primaryColor
                    else
                        secondaryColor
                )
            }
        }
    }

    private fun showOfferMoney(offerMoneyValue: Int) {
        // Also refreshes after the delete button posts 0, since both updates arrive through the
        // amount observer.
        binding.moneyImportContainer.setAmount(offerMoneyValue)
    }

    protected fun setResultAndDismiss(resultCode: Int, extraData: Intent) {
        // The result is delivered before dismiss, while the fragment is still attached.
        dialogResultCallback.onDialogResult(
            DialogResult(
                resultCode,
                extraData
            )
        )

        dismiss()
    }

    /**
     * Sets the callback, which takes precedence over the view model's fallback, then runs the
     * setup with this dialog as receiver and returns it so calls can be chained.
     */
    fun create(dialogResultCallback: DialogResultCallback, initialSetUp: BasePlayerDialog<T>.() -> Unit): BasePlayerDialog<T> {
        this.dialogResultCallback = dialogResultCallback
        initialSetUp()

        return this
    }

    /* ---------- UI EVENTS ---------- */

    open fun setupProgressListeners() {
        val viewBinding = binding
        viewBinding.moneyImportContainer.setEditButtonClickListener {
            showPurchaseDialog()
        }
        viewBinding.moneyImportContainer.setDeleteButtonClickListener {
            // Resets the amount to 0; the widget updates through the amount observer, not
            // directly.
            viewModel.postAmount(0)
        }
    }

    open fun setupProgressView() {
        binding.moneyImportContainer.apply {
            // The default title and icon for the amount widget, which subclasses may replace.
            setTitle(getString2(R.string.purchase_amount))
            setCircleIcon(R.drawable.ic_money_gray)
        }
    }

    protected fun showPurchaseDialog() {
        // The balance label is taken once from the current LiveData value and does not change
        // while the popup is open.
        val moneyValue = TextFormatUtils.formatMoney(viewModel.teamMoneyData.value)

        // The popup is kept in a field so onPause can dismiss it; its starting amount is the view
        // model's current amount, or 0 if none has been set yet.
        activeDialog = OperationAmountDialog(requireContext())
            .setDialogTitle(dialogTitle)
            .setAmount(viewModel.amount.value ?: 0)
            .addLabelValue(
                getString(R.string.your_balance_),
                moneyValue to OperationAmountDialog.TextColor.SECONDARY_0,
                R.drawable.ic_list_money_secondary_0
            )
            .addButton(
                getString(R.string.confirm_purchase_amount),
                OperationAmountDialog.ButtonStatusModifier.ENABLED
            ) { dialog, amount ->
                viewModel.postAmount(amount)
                // The chosen amount reaches the widget only through the view model's amount
                // observer.
                dialog.dismiss()
            }
            .apply { show() }
    }

    open fun returnSuccessResult() {
        val intent = Intent()
        intent.putExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", true)
        // Success reports RESULT_OK with reload set to true and the player name, under the same
        // key that carried the name in as an argument.
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)

        setResultAndDismiss(Activity.RESULT_OK, intent)
    }

}
