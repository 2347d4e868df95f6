/*
 * Bundles the context and two BackendFactoryConfig values that BackendRegistry copies, with the
 * backend name, into each BackendContext it builds.
 */
package transport.backend;

import android.content.Context;

import config.BackendFactoryConfig;

public final class BackendDependencies {

    public final Context context;
    public final BackendFactoryConfig firstConfig;
    public final BackendFactoryConfig secondConfig;

    public BackendDependencies(Context context, BackendFactoryConfig backendFactoryConfig, BackendFactoryConfig backendFactoryConfig2) {
        this.context = context;
        this.firstConfig = backendFactoryConfig;
        this.secondConfig = backendFactoryConfig2;
    }
}
