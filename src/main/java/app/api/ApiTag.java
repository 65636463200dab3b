/*
 * Empty interface with no methods or constants, so implementing it adds no behavior.
 */
package app.api;

public interface ApiTag {
}
