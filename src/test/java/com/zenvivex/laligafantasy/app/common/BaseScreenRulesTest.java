/*
 * Checks two shared pieces the app's screens build on: how BaseViewModel reports failures, and how
 * PolicyLinkBuilder turns marked legal text into clickable links. Each test builds its object
 * directly with no server. The main looper is idled before reading view-model values.
 */
package com.zenvivex.laligafantasy.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.legal.PolicyLinkBuilder;
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel;
import com.zenvivex.laligafantasy.business.model.enums.ShowState;
import com.zenvivex.laligafantasy.business.model.errors.NoNetworkException;
import com.zenvivex.laligafantasy.business.model.errors.ThereAreNoLeaguesException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules every screen's view model and the legal texts rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenRulesTest {

    @Test
    public void aFailureHidesProgressAndOnlyScreenErrorsReachTheScreen() {
        BaseViewModel viewModel = new BaseViewModel();

        // A no-leagues failure hides progress but leaves the error value unset.
        viewModel.operationFail(new ThereAreNoLeaguesException("test"));
        // Runs anything the view model posted to the main thread before its values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShowState.HIDE, viewModel.getShowState().getValue());
        assertNull(viewModel.getError().getValue());

        NoNetworkException noNetwork = new NoNetworkException();
        viewModel.operationFailIgnored(noNetwork);
        shadowOf(Looper.getMainLooper()).idle();
        // The ignored-failure path passes on the very exception instance, not a copy or a wrapper.
        assertSame(noNetwork, viewModel.getError().getValue());
    }

    @Test
    public void eachMarkedPieceOfALegalTextBecomesALinkWithoutItsMarkers() {
        List<String> clicked = new ArrayList<>();
        PolicyLinkBuilder.ClickableSpanListener listener = (title, url) -> clicked.add(title);
        // Each pair of "_" markers encloses one piece that becomes a link, and the markers
        // themselves are removed from the result.
        SpannableStringBuilder text = new PolicyLinkBuilder(listener,
                "I accept the _privacy policy_ and the _terms_", "_",
                PolicyLinkBuilder.LegalLinkType.PRIVACY_POLICIES_TERMS_CONDITIONS).build();

        assertEquals("I accept the privacy policy and the terms", text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        for (ClickableSpan link : links) {
            // Clicking each span reports its piece's title to the listener, in text order.
            link.onClick(view);
        }
        assertEquals(List.of("privacy policy", "terms"), clicked);

        SpannableStringBuilder retention = new PolicyLinkBuilder(listener, "See _retention_ and _more_", "_",
                PolicyLinkBuilder.LegalLinkType.DATA_RETENTION_POLICIES).build();
        // With the retention link type, only one of the two marked pieces becomes a link.
        assertEquals(1, retention.getSpans(0, retention.length(), ClickableSpan.class).length);
    }
}
