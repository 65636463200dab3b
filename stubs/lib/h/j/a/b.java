// Stand-in for the permission helper library's listener (minified name h.j.a.b, kept as the code
// calls it): b() when every permission asked for is granted, a(list) with the ones denied.
package h.j.a;

import java.util.ArrayList;

public interface b {
    void a(ArrayList<String> denied);

    void b();
}
