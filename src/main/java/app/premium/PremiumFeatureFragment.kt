/*
 * Shows one premium feature as a screen: a description text and an image chosen by the feature's
 * type, plus a coming-soon label. newInstance stores the feature taken from the navigation data's
 * input on the new fragment. onCreateView then inflates the binding, onViewCreated fills it
 * through bindFeature, and onDestroyView drops it. The binding exists only between onCreateView
 * and onDestroyView, so bindFeature must run inside that window.
 */
package app.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.UpgradeToPremiumLeagueFeatureFragmentBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeature
import com.zenvivex.laligafantasy.business.navigation.fragment.FragmentNavigationData

class PremiumFeatureFragment : BaseFragment() {

    companion object {
        fun newInstance(
            fragmentNavigationData: FragmentNavigationData<PremiumFeature>
        ): PremiumFeatureFragment {
            // The navigation input is the feature itself; it is held in a field set here, before
            // the fragment is attached.
            val premiumFeature = fragmentNavigationData.input
            val fragment = PremiumFeatureFragment()
            fragment.premiumFeature = premiumFeature

            return fragment
        }
    }

    /**
     * Nullable so the inflated views can be released in onDestroyView while the fragment instance
     * itself lives on.
     */
    private var binding: UpgradeToPremiumLeagueFeatureFragmentBinding? = null
    private lateinit var premiumFeature: PremiumFeature
    /**
     * Throws NullPointerException if read outside the view lifecycle, when binding is null.
     */
    private val requiredBinding: UpgradeToPremiumLeagueFeatureFragmentBinding
        get() = binding!!

    private fun bindFeature() = with(requiredBinding) {
        // Each listed type sets a matching string and drawable; any other type falls to else and
        // leaves the layout's default text and image untouched.
        when (premiumFeature.type) {
            PremiumConfig.PremiumFeaturesTypes.TACTICS -> {
                descriptionText.text = getString(R.string.inapp_purchases_premiumTactics)
                featureImage.setImageResource(R.drawable.img_premium_leagues_feature_tactics)
            }
            PremiumConfig.PremiumFeaturesTypes.CAPTAIN -> {
                descriptionText.text = getString(R.string.inapp_purchases_premiumCaptain)
                featureImage.setImageResource(R.drawable.img_premium_leagues_feature_captain)
            }
            PremiumConfig.PremiumFeaturesTypes.BENCH -> {
                descriptionText.text = getString(R.string.inapp_purchases_premiumSubstitutes)
                featureImage.setImageResource(R.drawable.img_premium_leagues_feature_bench)
            }
            PremiumConfig.PremiumFeaturesTypes.COACH -> {
                descriptionText.text = getString(R.string.inapp_purchases_premiumManager)
                featureImage.setImageResource(R.drawable.img_premium_leagues_feature_manager)
            }
            PremiumConfig.PremiumFeaturesTypes.LOANS -> {
                descriptionText.text = getString(R.string.inapp_purchases_premiumTransfers)
                featureImage.setImageResource(R.drawable.img_premium_leagues_feature_loans)
            }
            PremiumConfig.PremiumFeaturesTypes.BARTERS -> {
                descriptionText.text = getString(R.string.inapp_purchases_barters)
                featureImage.setImageResource(R.drawable.img_premium_leagues_feature_barters)
            }

            PremiumConfig.PremiumFeaturesTypes.IDEAL_ELEVEN -> {
                descriptionText.text = getString(R.string.inapp_purchases_premiumIdealEleven)
                featureImage.setImageResource(R.drawable.img_premium_leagues_feature_ideal_11)
            }
            else -> {
            }
        }

        // Runs for every type, including those caught by else, so the label follows isComingSoon
        // even when no text or image was set.
        comingSoonText.visibility = if (premiumFeature.isComingSoon) View.VISIBLE else View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UpgradeToPremiumLeagueFeatureFragmentBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is no longer referenced; any later read through
        // requiredBinding throws instead.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null here because onCreateView has already inflated it and returned
        // its root.
        bindFeature()
    }
}
