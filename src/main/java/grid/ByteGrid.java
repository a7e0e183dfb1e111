/*
 * Fixed-size grid of bytes stored row by row as cells[y][x], so every accessor takes x as the
 * column and y as the row. Width and height are set once in the constructor; getCells hands out
 * the backing arrays themselves, so writes through them change the grid. Indices outside the grid
 * throw ArrayIndexOutOfBoundsException.
 */
package grid;

import java.util.Arrays;

public final class ByteGrid {


    private final byte[][] cells;
    private final int width;
    private final int height;

    public ByteGrid(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte b) {
        for (byte[] cell : cells) {
            Arrays.fill(cell, b);
        }
    }

    public byte get(int x, int y) {
        return cells[y][x];
    }

    public byte[][] getCells() {
        return cells;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, keeping only its low 8 bits: 300 is stored as 44, and 255
        // is stored as -1.
        cells[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(width * 2 * height + 2);
        for (int i = 0; i < height; i++) {
            final byte[] row = cells[i];
            for (int j = 0; j < width; j++) {
                // Only 0 and 1 print as digits; any other value prints as two spaces. For example,
                // a 2-by-1 grid holding 1 and 5 renders as " 1  " followed by a newline.
                switch (row[j]) {
                    case 0:
                        sb.append(" 0");
                        break;
                    case 1:
                        sb.append(" 1");
                        break;
                    default:
                        sb.append("  ");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
