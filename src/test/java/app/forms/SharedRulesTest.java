/*
 * Runs three shared behaviours under Robolectric. StyledTextKt.toSpannedText turns marker-wrapped
 * text into bold spans, and ViewExtensionsKt.watchEmailValidity calls back on every text change.
 * RegionRepository serves regions from memory after one remote fetch, until clearCache() empties
 * the memory. The repository test builds its remote side from a proxy of FantasyApi so that its
 * fetches can be counted.
 */
package app.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import app.api.FantasyApi;
import com.zenvivex.laligafantasy.business.model.entities.Region;
import io.reactivex.Single;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import regions.RegionMemoryDataSource;
import regions.RegionRemoteDataSource;
import regions.RegionRepository;

/** Rules the screens share: marked text, email checks and cached repositories. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void markedSegmentsBecomeBoldWithoutTheirMarkers() {
        Spanned text = StyledTextKt.toSpannedText("Sell _Pedri_ now?", "_");

        assertEquals("Sell Pedri now?", text.toString());
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        // With both underscores removed, "Sell " is five characters, so "Pedri" runs from index 5
        // to index 10, the end being exclusive.
        assertEquals(5, text.getSpanStart(spans[0]));
        assertEquals(10, text.getSpanEnd(spans[0]));
    }

    @Test
    public void emailWatcherReportsEachChange() {
        TextView field = new TextView(RuntimeEnvironment.getApplication());
        List<Boolean> reported = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        ViewExtensionsKt.watchEmailValidity(field, isValid -> { reported.add(isValid); return kotlin.Unit.INSTANCE; });

        field.setText("manager@example.com");
        field.setText("manager@");
        field.setText("");

        // Each setText produces exactly one report. An address with no domain and the empty string
        // both count as invalid.
        assertEquals(List.of(true, false, false), reported);
    }

    @Test
    public void aClearedCacheFetchesAgain() {
        AtomicInteger fetches = new AtomicInteger();
        List<Region> regions = Collections.emptyList();
        // The proxy answers getRegions with a fixed Single and throws for any other method, so the
        // test fails if the repository calls anything else on the API.
        FantasyApi api = (FantasyApi) Proxy.newProxyInstance(FantasyApi.class.getClassLoader(),
                new Class<?>[]{FantasyApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getRegions")) {
                        fetches.incrementAndGet();
                        return Single.just(regions);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        RegionRepository repository = new RegionRepository(new RegionMemoryDataSource(), new RegionRemoteDataSource(api));

        // assertSame checks that the repository hands back the very list the API returned.
        assertSame(regions, repository.getRegions().blockingGet());
        // This second call is answered from the memory source, so the counter stays at 1.
        repository.getRegions().blockingGet();
        assertEquals(1, fetches.get());

        repository.clearCache();
        repository.getRegions().blockingGet();
        assertEquals(2, fetches.get());
    }
}
