// Stand-in for the web video player's "fullscreen toggle requested" event (minified name
// h.e.a.a.a.e.l_2): sent when the player page's fullscreen button is tapped.
package h.e.a.a.a.e;

public class l_2 extends w {
    public static final String NAME = "fullscreen_toggle_requested";

    public l_2() {
        super(NAME);
    }
}
