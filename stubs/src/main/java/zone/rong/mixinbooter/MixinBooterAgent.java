// Stand-in for MixinBooter: a Java agent, -javaagent:<stubs jar>=<ILateMixinLoader class>. It starts
// Mixin with the service below, adds the loader's configs and weaves every class loaded afterwards.
// A failed weave is printed to stderr, as the JVM would drop it silently.
package zone.rong.mixinbooter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterJava;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * Starts Mixin at JVM launch from the agent argument. It creates the named loader, boots Mixin,
 * adds that loader's configs, and steps through the phases using the consumer that Service.wire
 * stored. It then builds a transformer from the factory that Service.offer stored and weaves each
 * class the JVM hands over. Both static fields are set only in those two Service callbacks, so
 * premain depends on them being filled before its phase calls.
 */
public class MixinBooterAgent {
    private static IConsumer<MixinEnvironment.Phase> phaseConsumer;
    private static IMixinTransformerFactory transformerFactory;

    public static void premain(String loaderClass, Instrumentation instrumentation) throws Exception {
        // Only the one loader named in the agent argument is used, whereas MixinBooter finds late
        // mixin loaders among the loaded mods itself.
        ILateMixinLoader loader = (ILateMixinLoader) Class.forName(loaderClass).getConstructor().newInstance();
        MixinBootstrap.init();
        // The side is always client in this stub, whereas MixinBooter runs inside Forge and takes
        // the side from the game being launched.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : loader.getMixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        phaseConsumer.accept(MixinEnvironment.Phase.INIT);
        phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (classLoader == null || name == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    System.err.println("[mixinbooter] Failed to weave " + name);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** The Mixin service for this host: classes and their bytes come from the system class loader. */
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        @Override
        public String getName() { return "MixinBooter stand-in"; }

        @Override
        public boolean isValid() { return true; }

        @Override
        public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
            super.wire(phase, consumer);
            phaseConsumer = consumer;
        }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory) {
                transformerFactory = (IMixinTransformerFactory) internal;
            }
            super.offer(internal);
        }

        @Override
        protected ILogger createLogger(String name) { return new LoggerAdapterJava(name); }

        @Override
        public IClassProvider getClassProvider() { return this; }

        @Override
        public IClassBytecodeProvider getBytecodeProvider() { return this; }

        @Override
        public ITransformerProvider getTransformerProvider() { return null; }

        @Override
        public IClassTracker getClassTracker() { return null; }

        @Override
        public IMixinAuditTrail getAuditTrail() { return null; }

        @Override
        public Collection<String> getPlatformAgents() { return Collections.emptyList(); }

        @Override
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

        @Override
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

        @Override
        @Deprecated
        public URL[] getClassPath() { return new URL[0]; }

        @Override
        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }

        @Override
        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
        }

        @Override
        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
            return findClass(name, initialize);
        }

        @Override
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, readerFlags);
                return node;
            }
        }
    }

    /** Mixin's global properties, kept in a map. */
    public static class Properties implements IGlobalPropertyService {
        private final Map<String, Object> values = new HashMap<>();

        private static final class Key implements IPropertyKey {
            final String name;

            Key(String name) { this.name = name; }
        }

        @Override
        public IPropertyKey resolveKey(String name) { return new Key(name); }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) { return (T) values.get(((Key) key).name); }

        @Override
        public void setProperty(IPropertyKey key, Object value) { values.put(((Key) key).name, value); }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) values.getOrDefault(((Key) key).name, defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = values.get(((Key) key).name);
            return value != null ? value.toString() : defaultValue;
        }
    }
}
