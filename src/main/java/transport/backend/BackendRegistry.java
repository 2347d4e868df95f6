/*
 * Builds TransportBackend instances by name and caches them. It gets a CctBackendFactory for the
 * name and hands it a BackendContext made from the shared BackendDependencies plus that name.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.internal.ads.hv;

import java.util.HashMap;

public final class BackendRegistry {

    public final hv factoryProvider;
    public final HashMap backends;
    public final BackendDependencies dependencies;

    public BackendRegistry(Context context, BackendDependencies backendDependencies) {
        hv hvVar = new hv(context, 15);
        HashMap map = new HashMap();
        this.backends = map;
        this.factoryProvider = hvVar;
        this.dependencies = backendDependencies;
    }

    // Backends are created once per name and cached afterwards.
    public final synchronized TransportBackend get(String str) {
        TransportBackend transportBackend;
        // Because the method is synchronized, two threads asking for a new name at the same moment
        // create the backend only once.
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory cctBackendFactory = this.factoryProvider.h(str);
        // When no factory exists for the name, the method returns null without caching, so each
        // later call for that name repeats the lookup.
        if (cctBackendFactory == null) {
            return null;
        }
        BackendDependencies backendDependencies = this.dependencies;
        transportBackend = cctBackendFactory.create(new BackendContext(backendDependencies.context, backendDependencies.firstConfig, backendDependencies.secondConfig, str));
        // Whatever create returns is stored, even null, and containsKey then returns that value
        // directly on every later call for this name.
        this.backends.put(str, transportBackend);
        return transportBackend;
    }
}
