/*
 * Shows the game-mode step of league creation, and each tap calls navigateTo on the activity's
 * view model. The binding exists only between onCreateView and onDestroyView. onViewCreated
 * attaches the listeners and underlines the links once the views are inflated. On every resume,
 * onResume tracks the screen and records CHOOSE_GAME_MODE in stepHistory through addIfAbsent.
 */
package app.leagues

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CreateLeagueChooseGameModeBinding
import app.createleague2.CreateLeagueBaseFragment
import app.forms.addIfAbsent
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.CHOOSE_FANTASTIC_LEAGUE_TYPE
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.CHOOSE_GAME_MODE
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.CHOOSE_GAME_MODE_FANTASTIC_INFO
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.CHOOSE_GAME_MODE_FANTASY_INFO
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.CHOOSE_LEAGUE_TYPE
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.FINISH
import com.zenvivex.laligafantasy.business.analytics.ScreenType

class CreateLeagueChooseGameModeFragment : CreateLeagueBaseFragment() {
  private val viewModel get() = activityViewModel

  private var _binding: CreateLeagueChooseGameModeBinding? = null

  /**
   * The !! throws if this is read before onCreateView or after onDestroyView.
   */
  private val binding
    get() = _binding!!


  private fun bindClickListeners() {
    with(binding) {
      // The toolbar's left button navigates to FINISH and does not step back.
      toolbar.setLeftButtonOnClickListener {
        viewModel.navigateTo(FINISH)
      }

      // Mode buttons react through setOnContainerClick. The info links below use
      // setDebouncedClickAction.
      fantasyModeButton.setOnContainerClick {
        viewModel.navigateTo(CHOOSE_LEAGUE_TYPE)
      }

      fantasyMoreInfoLink.setDebouncedClickAction {
        viewModel.navigateTo(CHOOSE_GAME_MODE_FANTASY_INFO)
      }

      fantasticModeButton.setOnContainerClick {
        viewModel.navigateTo(CHOOSE_FANTASTIC_LEAGUE_TYPE)
      }

      fantasticMoreInfoLink.setDebouncedClickAction {
        viewModel.navigateTo(CHOOSE_GAME_MODE_FANTASTIC_INFO)
      }
    }
  }


  private fun underlineLinks() {
    with(binding) {
      fantasticMoreInfoLink.apply {
        // OR-ing adds the underline and keeps any paint flags already set.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      }

      fantasyMoreInfoLink.apply {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      }
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = CreateLeagueChooseGameModeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Cleared before super so the fragment does not hold the destroyed view hierarchy.
    _binding = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    viewModel.trackScreen(ScreenType.CREATE_LEAGUE_CHOOSE_GAME_MODE)
    viewModel.stepHistory.addIfAbsent(CHOOSE_GAME_MODE)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs after inflation, because both calls read binding.
    bindClickListeners()
    underlineLinks()
  }
}
