// Stand-in for the ad SDK's config callback (minified name h.k.a.w, kept as the code calls it):
// a(url) update link, b() config handled, c(url) new-app link, d(config) the whole config,
// e() retry.
package h.k.a;

import org.json.JSONObject;

public interface w {
    void a(String appURL);

    void b();

    void c(String appURL);

    void d(JSONObject obj);

    void e();
}
