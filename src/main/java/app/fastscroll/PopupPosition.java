/*
 * Two popup placements relative to the track, each with an integer code.
 */
package app.fastscroll;

public enum PopupPosition {

    BEFORE_TRACK(0),

    AFTER_TRACK(1);

    public final int value;

    PopupPosition(int value) {
        this.value = value;
    }
}
