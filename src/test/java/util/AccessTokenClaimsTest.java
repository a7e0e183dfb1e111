/*
 * Checks that FantasticParentViewModelFactory.Companion.parse reads the newUser claim from a
 * dotted token and rejects a token that has no payload part.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J04: a social login reports a new account only when the access token carries newUser=true. */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenClaimsTest {

    /**
     * Builds a dotted token from a header and the given payload, each base64url-encoded without
     * padding. The third part is fixed text, so these tests pass only if parse reads the claims
     * without checking it.
     */
    private static String token(String payloadJson) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        return enc.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(payloadJson.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    @Test
    public void newUserClaimMarksTheAccountAsNew() {
        assertTrue(FantasticParentViewModelFactory.Companion.parse(token("{\"sub\":\"u9\",\"newUser\":true}")).isNewUser());
    }

    @Test
    public void missingOrFalseClaimIsAnExistingUser() {
        assertFalse(FantasticParentViewModelFactory.Companion.parse(token("{\"sub\":\"u1\"}")).isNewUser());
        // A missing claim and an explicit false must both give an existing user.
        assertFalse(FantasticParentViewModelFactory.Companion.parse(token("{\"newUser\":false}")).isNewUser());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTokenWithoutPayloadIsRejected() {
        // A string without dot-separated parts must throw IllegalArgumentException.
        FantasticParentViewModelFactory.Companion.parse("opaque-token");
    }
}
