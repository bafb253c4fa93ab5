// The type of a bundled service provider, as listed by unnamed.ServiceProviders.
package app.core.api.services;

/**
 * Declares no methods, so any class can be listed as a provider.
 */
public interface ServiceProvider {
}
