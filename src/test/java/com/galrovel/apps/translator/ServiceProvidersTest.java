/*
 * Checks that ServiceProviders.providers() yields a DefaultServiceProvider first and nothing after
 * it.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.api.services.DefaultServiceProvider;

import java.util.Iterator;

import org.junit.Test;

import unnamed.ServiceProviders;

public class ServiceProvidersTest {
    @Test
    public void providersYieldsExactlyOneDefaultProvider() {
        Iterator providers = ServiceProviders.providers();
        // next() is called with no hasNext() check, so an empty iterator fails here with
        // NoSuchElementException.
        assertTrue(providers.next() instanceof DefaultServiceProvider);
        assertFalse(providers.hasNext());
    }
}
