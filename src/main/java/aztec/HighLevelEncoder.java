package aztec;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import common.BitArray;

/**
 * Finds the shortest bit encoding of the input by keeping, after each byte or pair, a set of
 * candidate encoding states and dropping any that another candidate matches or beats.
 */
public final class HighLevelEncoder {
  static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  /**
   * The mode numbers index the rows and columns of LATCH_COSTS, CHAR_MODES and MODE_LATCHES and
   * the entries of MODE_NAMES, so their order must stay in step.
   */
  static final int MODE_UPPER = 0; // 5 bits
  static final int MODE_LOWER = 1; // 5 bits
  static final int MODE_DIGIT = 2; // 4 bits
  static final int MODE_MIXED = 3; // 5 bits
  static final int MODE_PUNCT = 4; // 5 bits

  // The Latch Table shows, for each pair of Modes, the optimal method for
  // getting from one mode to another.  In the worst possible case, this can
  // be up to 14 bits.  In the best possible case, we are already there!
  // The high half-word of each entry gives the number of bits and the low
  // half-word of each entry gives the bits themselves.
  static final int[][] LATCH_COSTS = {
    {
    0,                                                                // UPPER -> UPPER
    5 << 16 | 28,                                                     // UPPER -> LOWER
    5 << 16 | 30,                                                     // UPPER -> DIGIT
    5 << 16 | 29,                                                     // UPPER -> MIXED
    10<< 16 | 29<< 5 | 30,                                            // UPPER -> PUNCT
    }, {
    9 << 16 | 30<< 4 | 14,                                            // LOWER -> UPPER
    0,                                                                // LOWER -> LOWER
    5 << 16 | 30,                                                     // LOWER -> DIGIT
    5 << 16 | 29,                                                     // LOWER -> MIXED
    10<< 16 | 29<< 5 | 30,                                            // LOWER -> PUNCT
    }, {
    4 << 16 | 14,                                       // DIGIT -> UPPER
    9 << 16 | 14<< 5 | 28,                                            // DIGIT -> LOWER
    0,                                                                // DIGIT -> DIGIT
    9 << 16 | 14<< 5 | 29,                                            // DIGIT -> MIXED
    14<< 16 | 14<< 10 | 29<< 5 | 30,                                  // DIGIT -> PUNCT
    }, {
    5 << 16 | 29,                                                     // MIXED -> UPPER
    5 << 16 | 28,                                                     // MIXED -> LOWER
    10<< 16 | 29<< 5 | 30,                                            // MIXED -> DIGIT
    0,                                                                // MIXED -> MIXED
    5 << 16 | 30,                                                     // MIXED -> PUNCT
    }, {
    5 << 16 | 31,                                                     // PUNCT -> UPPER
    10<< 16 | 31<< 5 |  28,                                           // PUNCT -> LOWER
    10<< 16 | 31<< 5 |  30,                                           // PUNCT -> DIGIT
    10<< 16 | 31<< 5 |  29,                                           // PUNCT -> MIXED
    0,                                                                // PUNCT -> PUNCT
  }
};
  // A reverse mapping from [mode][char] to the encoding for that character
  // in that mode.  An entry of 0 indicates no mapping exists.
  private static final int[][] CHAR_MODES = new int[5][256];
  static {
    // Space is code 1 in UPPER, LOWER and DIGIT, and letters start at 2, so 'A' gets 2 and 'Z'
    // gets 27. Code 0 is kept free because 0 means no mapping.
    CHAR_MODES[MODE_UPPER][' '] = 1;
    for (int c = 'A'; c <= 'Z'; c++) {
      CHAR_MODES[MODE_UPPER][c] = c - 'A' + 2;
    }
    CHAR_MODES[MODE_LOWER][' '] = 1;
    for (int c = 'a'; c <= 'z'; c++) {
      CHAR_MODES[MODE_LOWER][c] = c - 'a' + 2;
    }
    CHAR_MODES[MODE_DIGIT][' '] = 1;
    for (int c = '0'; c <= '9'; c++) {
      CHAR_MODES[MODE_DIGIT][c] = c - '0' + 2;
    }
    // After the digits ('0' gets 2 and '9' gets 11), ',' and '.' take 12 and 13.
    CHAR_MODES[MODE_DIGIT][','] = 12;
    CHAR_MODES[MODE_DIGIT]['.'] = 13;
    int[] mixedTable = {
      '\0', ' ', '\1', '\2', '\3', '\4', '\5', '\6', '\7', '\b', '\t', '\n',
      '\13', '\f', '\r', '\33', '\34', '\35', '\36', '\37', '@', '\\', '^', '_',
      '`', '|', '~', '\177'
    };
    // A character's code is its position in the table, so '@' at index 20 gets code 20.
    for (int i = 0; i < mixedTable.length; i++) {
      CHAR_MODES[MODE_MIXED][mixedTable[i]] = i;
    }
    int[] punctTable = {
      '\0', '\r', '\0', '\0', '\0', '\0', '!', '\'', '#', '$', '%', '&', '\'', '(', ')', '*', '+',
      ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '[', ']', '{', '}'
    };
    // Zero entries are placeholders and are skipped. Slots 2 to 5 are the codes encode() uses for
    // the two-character pairs.
    for (int i = 0; i < punctTable.length; i++) {
      if (punctTable[i] > 0) {
        CHAR_MODES[MODE_PUNCT][punctTable[i]] = i;
      }
    }
  }

  // A map showing the available shift codes.  (The shifts to BINARY are not
  // shown.)
  static final int[][] MODE_LATCHES = new int[6][6];
  private final byte[] data;
  static {
    // -1 means no latch. addCharStates tests for >= 0, so an entry of 0 still counts as available.
    for (int[] modeLatch : MODE_LATCHES) {
      Arrays.fill(modeLatch, -1);
    }
    MODE_LATCHES[    MODE_UPPER][    MODE_PUNCT] =     0;
    MODE_LATCHES[    MODE_LOWER][    MODE_PUNCT] =     0;
    MODE_LATCHES[    MODE_LOWER][    MODE_UPPER] =     28;
    MODE_LATCHES[    MODE_MIXED][    MODE_PUNCT] =     0;
    MODE_LATCHES[    MODE_DIGIT][    MODE_PUNCT] =     0;
    MODE_LATCHES[    MODE_DIGIT][    MODE_UPPER] =     15;
  }

  public HighLevelEncoder(byte[] data) {
    // The array is stored as given. Changing it before encode() changes the result.
    this.data = data;
  }

  /**
   * @return the bits
   */
  public BitArray encode() {
    // With empty data the loop never runs, and the single initial state is the one encoded.
    Collection<EncodingState> states = Collections.singletonList(EncodingState.INITIAL_STATE);
    for (int index = 0; index < data.length; index++) {
      int pairCode;
      // Past the end nextChar is 0, which matches no pair, so a trailing '.', ',', ':' or '\r' is
      // encoded on its own.
      int nextChar = index + 1 < data.length ? data[index + 1] : 0;
      switch (data[index]) {
        case '\r':
          // Pair codes 2 to 5 are the PUNCT codes for "\r\n", ". ", ", " and ": ".
          pairCode = nextChar == '\n' ? 2 : 0;
          break;
        case '.':
          pairCode = nextChar == ' ' ? 3 : 0;
          break;
        case ',':
          pairCode = nextChar == ' ' ? 4 : 0;
          break;
        case ':':
          pairCode = nextChar == ' ' ? 5 : 0;
          break;
        default:
          pairCode = 0;
      }
      if (pairCode > 0) {
        // We have one of the four special PUNCT pairs.  Treat them specially.
        // Get a new set of states for the two new characters.
        states = advanceBinaryStates(states, index, pairCode);
        // The second character of the pair is already encoded, so it is skipped here.
        index++;
      } else {
        // Get a new set of states for the new character.
        states = advanceStates(states, index);
      }
    }
    // We are left with a set of states.  Find the shortest.
    return Collections.min(states, new Comparator<EncodingState>() {
      @Override
      public int compare(EncodingState a, EncodingState b) {
        return a.getBitCount() - b.getBitCount();
      }
    }).toBitArray(data);

  }

  // Keeps only the states that no other kept state is at least as good as.
  private static Collection<EncodingState> pruneStates(Iterable<EncodingState> states) {
    // Construct a list of knowingStatesToRemove
    List<EncodingState> knowingStatesToRemove = new LinkedList<>();

    // A candidate is dropped if a kept state is at least as good. Otherwise it evicts the kept
    // states it is at least as good as. Of two equal states, the earlier one stays.
    outer: for (EncodingState a : states) {
      Iterator<EncodingState> iterator = knowingStatesToRemove.iterator();
      while (iterator.hasNext()) {
        EncodingState b = iterator.next();
        if (b.isBetterThanOrEqualTo(a)) {
          continue outer;
        }
        if (a.isBetterThanOrEqualTo(b)) {
          iterator.remove();
        }
      }
      knowingStatesToRemove.add(a);
    }
    return knowingStatesToRemove;
  }

  // Adds to the collection the states reachable from nextState by encoding
  // the character at idx.
  private void addCharStates(EncodingState nextState, int idx, Collection<EncodingState> knowingStates) {

    // Masking maps bytes of 0x80 and above to 128..255 instead of negative indexes.
    char c = (char) (data[idx] & 0xff);
    // True when the current mode already has a code for c.
    boolean floodingDest = CHAR_MODES[nextState.getMode()][c] > 0;

    EncodingState aloneCharStateAsBinaryShift = null;
    for (int tstCmap = 0; tstCmap <= 4; tstCmap++) {
      int tstCLmap = CHAR_MODES[tstCmap][c];
      if (tstCLmap > 0) {
        // One end-of-binary-shift state is built and shared by every mode that can encode c.
        if(aloneCharStateAsBinaryShift == null) {
          // create state when needed
          aloneCharStateAsBinaryShift = nextState.endBinaryShift(idx);
        }
        if(!floodingDest || tstCmap == nextState.getMode() || tstCmap == MODE_DIGIT) {
          // Shift into the mode unless the current mode already has the
          // character; the current mode and DIGIT are always tried
          knowingStates.add(aloneCharStateAsBinaryShift.shiftAndAppend(tstCmap, tstCLmap));
        }
        if(!floodingDest && MODE_LATCHES[nextState.getMode()][tstCmap] >= 0) {
          // Latch only when the current mode lacks the character and a latch exists
          knowingStates.add(aloneCharStateAsBinaryShift.latchAndAppend(tstCmap, tstCLmap));
        }
      }
    }
    // An open binary shift is always offered one more byte, even when c has a code elsewhere.
    if (nextState.getBinaryShiftByteCount() > 0 || CHAR_MODES[nextState.getMode()][c] == 0) {
      // A binary shift is already open, or the current mode has no code for the character
      knowingStates.add(nextState.addBinaryShiftChar(idx));
    }
  }

  // Adds to the collection the states reachable from nextState by encoding
  // the two-character pair at idx.
  private static void addBinaryShiftStates(EncodingState nextState, int idx, int binaryShiftByteCodeCount, Collection<EncodingState> knowingStates) {
    // Any open binary shift is closed before the pair is written as a PUNCT code.
    EncodingState eCumulatedState = nextState.endBinaryShift(idx);
    // 1 Shift to PUNCT for the pair
    knowingStates.add(eCumulatedState.shiftAndAppend(MODE_PUNCT, binaryShiftByteCodeCount));
    // 2 Latch to PUNCT for the pair
    if(nextState.getMode() != MODE_PUNCT) {
      knowingStates.add(eCumulatedState.latchAndAppend(MODE_PUNCT, binaryShiftByteCodeCount));
    }
    // 3 ". " and ", " can also be written in DIGIT mode as the mark followed by a space
    if(binaryShiftByteCodeCount == 3 || binaryShiftByteCodeCount == 4) {
      // In DIGIT, 16 - 3 = 13 is '.' and 16 - 4 = 12 is ','. The second shift adds code 1, the
      // space.
      knowingStates.add(eCumulatedState.shiftAndAppend(MODE_DIGIT, 16 - binaryShiftByteCodeCount)
        .shiftAndAppend(MODE_DIGIT, 1));
    }

    if (nextState.getBinaryShiftByteCount() > 0) {
      // 4 A binary shift is already open: append both bytes to it
      knowingStates.add(
        nextState.addBinaryShiftChar(idx)
          .addBinaryShiftChar(idx + 1)
      );
    }
  }

  /**
   * Expands every state by the character at idx, then prunes so the set stays small.
   */
  private Collection<EncodingState> advanceStates(Iterable<EncodingState> knowingStates, int idx) {
    LinkedList<EncodingState> knowingStatesToCompute = new LinkedList<>();
    for (EncodingState nextState : knowingStates) {
      addCharStates(nextState, idx, knowingStatesToCompute);
    }
    return pruneStates(knowingStatesToCompute);
  }

  /**
   * Same as advanceStates but for a pair. Each state is expanded by both characters at once.
   */
  private static Collection<EncodingState> advanceBinaryStates(Iterable<EncodingState> knowingStates, int idx, int binaryShiftByteCodeCount) {
    LinkedList<EncodingState> nextStates = new LinkedList<>();
    for (EncodingState nextState : knowingStates) {
      addBinaryShiftStates(nextState, idx, binaryShiftByteCodeCount, nextStates);
    }
    return pruneStates(nextStates);
  }

}
