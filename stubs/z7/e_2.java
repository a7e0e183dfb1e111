// Stand-in for MPAndroidChart ValueFormatter (imported from package z7): turns an axis value into its label.
package z7;

public abstract class e_2 {
    public abstract String d(float value);
}
