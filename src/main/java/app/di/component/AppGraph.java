package app.di.component;

/**
 * The application's dependency graph, as MyApplication holds it.
 */
public interface AppGraph {
}
