/*
 * Wraps one Context in a public field so it can be passed around.
 */
package app.database.repo;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
