/*
 * Holds one mutable timestamp in a shared instance that is created lazily.
 */
package app.util;

public class TimestampHolder {
    public long timestamp;
    public static TimestampHolder instance;

    /**
     * All the nested blocks lock the same reentrant class monitor, so together they act as one
     * lock. The first caller creates the instance, and every caller receives that same object.
     */
    public static TimestampHolder getInstance() {
        synchronized (TimestampHolder.class) {
            synchronized (TimestampHolder.class) {
                synchronized (TimestampHolder.class) {
                    synchronized (TimestampHolder.class) {
                        if (instance == null) {
                            instance = new TimestampHolder();
                            return instance;
                        }
                        return instance;
                    }
                }
            }
        }
    }
}
