/*
 * Stand-in for the JDK 8 class sun.misc.Service, which Java 9 and later no longer have. easyb
 * 0.9.8 finds its plugins and syntax extensions through it (org.easyb.plugin.PluginLocator).
 * Only the member it calls is here, handing on to java.util.ServiceLoader, which does the work.
 * The JDK's own module jdk.unsupported also holds package sun.misc, so this class is seen only
 * when that module is left out: run with --limit-modules java.se.
 */
package sun.misc;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class Service {
    public static <S> Iterator<S> providers(Class<S> service) {
        return ServiceLoader.load(service).iterator();
    }
}
