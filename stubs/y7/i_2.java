// Stand-in for MPAndroidChart Entry (imported from package y7): one point of a line.
package y7;

public class i_2 {
    private final float x;
    private final float y;

    public i_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
