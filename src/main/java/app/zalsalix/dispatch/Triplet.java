/*
 * Mutable holder for three ints set by the constructor.
 */
package app.zalsalix.dispatch;

public final class Triplet {
    public int first;
    public int second;
    public int third;

    public Triplet(int first, int second, int third) {
        // These zero assignments are overwritten at once by the arguments.
        this.first = 0;
        this.second = 0;
        this.third = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
