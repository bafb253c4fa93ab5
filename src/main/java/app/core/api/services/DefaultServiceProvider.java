// The default bundled service provider.
package app.core.api.services;

/**
 * Adds no behaviour; it only gives the bundled default the ServiceProvider type.
 */
public class DefaultServiceProvider implements ServiceProvider {
}
