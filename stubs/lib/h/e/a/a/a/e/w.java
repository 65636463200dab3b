// Stand-in for the web video player's event type (minified name h.e.a.a.a.e.w, kept as the code
// names it): one event sent by the player page, by name.
package h.e.a.a.a.e;

public class w {
    public final String name;

    public w(String name) {
        this.name = name;
    }
}
