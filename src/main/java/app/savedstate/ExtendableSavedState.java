/*
 * A Parcelable saved state that carries a map from string keys to Bundles alongside its superclass
 * state. writeToParcel writes the superclass part first, then the entry count, then a key array
 * and a Bundle array whose entries line up by index. The private constructor, reached through
 * CREATOR, reads that same sequence back and rebuilds the map.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.h_2;

public class ExtendableSavedState extends e0.a_2 {
    @NonNull
    public final h_2<String, Bundle> states;

    @NonNull
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("ExtendableSavedState{");
        // The identity hash in hex tells instances apart in logs, for example
        // ExtendableSavedState{1b2c3d states=...}.
        result.append(Integer.toHexString(System.identityHashCode(this)));
        result.append(" states=");
        result.append(states);
        result.append("}");
        return result.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        final int size = states.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        // This local array shadows the field, so inside the loop the field is reached as
        // this.states.
        Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.l(i);
            states[i] = this.states.p(i);
        }
        dest.writeStringArray(keys);
        // An empty map writes a count of 0 followed by two empty arrays.
        dest.writeTypedArray(states, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR
            = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(@NonNull Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        @NonNull
        public ExtendableSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        @NonNull
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new h_2<>();
    }

    /**
     * Called by CREATOR
     */
    private ExtendableSavedState(@NonNull Parcel in, ClassLoader loader) {
        super(in, loader);
        // The count must be read before either array because it sizes both. Reading the parts in
        // any order other than the one writeToParcel uses would misalign the parcel.
        final int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);
        this.states = new h_2<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }
}
