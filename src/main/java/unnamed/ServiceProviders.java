package unnamed;

import app.core.api.services.DefaultServiceProvider;
import app.core.api.services.ServiceProvider;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Lists the service provider implementations that are bundled here.
 */
public final class ServiceProviders {

	/**
	 * Returns an iterator of {@link ServiceProvider} implementation instances.
	 *
	 * @return an iterator with the bundled services
	 */
	@SuppressWarnings("rawtypes")
    public static Iterator providers() {
		try {
			// The list always holds exactly one provider.
			return Arrays.asList(new DefaultServiceProvider()).iterator();
		} catch (Throwable e) {
			// Any failure while constructing a provider, including errors as well as exceptions,
			// is rethrown as the error type a service loader raises, keeping the original as
			// cause.
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}
}
