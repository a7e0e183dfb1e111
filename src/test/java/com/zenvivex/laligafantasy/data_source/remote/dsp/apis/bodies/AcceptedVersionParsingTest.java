/*
 * Checks how BroadcasterOrSponsorPelmeTecAcceptance parses the accepted version string into a
 * DspBradeVikVersion: the first two dot-separated numbers, or the default version when the string
 * cannot be read.
 */
package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies;

import static org.junit.Assert.assertEquals;

import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sponsor terms check (J18) reads the accepted version "major.minor" the server returns. */
@RunWith(RobolectricTestRunner.class)
public class AcceptedVersionParsingTest {

  private static DspBradeVikVersion parse(String versionAccepted) {
    // Only the version argument matters here; the other constructor arguments are fixed.
    return new BroadcasterOrSponsorPelmeTecAcceptance("u1", versionAccepted, null, true)
        .getBradeVikVersionAccepted();
  }

  @Test
  public void readsMajorThenMinor() {
    assertEquals(new DspBradeVikVersion(2, 5), parse("2.5"));
    // Any part after major.minor is ignored: "2.5.1" reads as 2.5.
    assertEquals(new DspBradeVikVersion(2, 5), parse("2.5.1"));
  }

  @Test
  public void malformedOrMissingVersionGivesTheDefault() {
    // A missing minor part, non-numeric parts and null all give the same value as the no-argument
    // constructor.
    assertEquals(new DspBradeVikVersion(), parse("2"));
    assertEquals(new DspBradeVikVersion(), parse("a.b"));
    assertEquals(new DspBradeVikVersion(), parse(null));
  }
}
