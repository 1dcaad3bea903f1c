// Fabric Loader stand-in: the system class loader, applying the mixins.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends ClassLoader {
	private static IMixinTransformer transformer;

	public Knot(ClassLoader parent) { super(parent); }

	// classes built here pass through Mixin
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			URL url = getResource(name.replace('.', '/') + ".class");
			if (c != null || url == null || !url.getProtocol().equals("file") || name.startsWith(Knot.class.getName()))
				return c != null ? c : super.loadClass(name, resolve);
			try (InputStream in = url.openStream()) {
				byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (Exception e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private static synchronized IMixinTransformer transformer() throws Exception {
		if (transformer == null) {
			System.setProperty("mixin.service", Service.class.getName());
			MixinBootstrap.init();
			// Each mixin entry must be a config name string here, whereas Fabric also accepts
			// objects that name a config and an environment.
			for (Object config : (List<?>) mod().get("mixins"))
				Mixins.addConfiguration((String) config);
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, Phase.DEFAULT);
			transformer = ((Service) MixinService.getService()).createTransformer();
		}
		return transformer;
	}

	private static Map<?, ?> mod() {
		return new Gson().fromJson(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json")), Map.class);
	}

	/**
	 * Reads fabric.mod.json again on every call and creates a new instance of each listed class,
	 * each entry being a plain class-name string; Fabric Loader serves entrypoints through
	 * FabricLoader.getEntrypoints and also accepts object entries with an adapter and a value.
	 */
	public static <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
		List<T> entrypoints = new ArrayList<>();
		for (Object name : (List<?>) ((Map<?, ?>) mod().get("entrypoints")).get(key))
			entrypoints.add(type.cast(Class.forName((String) name, true, getSystemClassLoader()).getConstructor().newInstance()));
		return entrypoints;
	}

	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> properties = new HashMap<>();

		record Key(String name) implements IPropertyKey {}

		public String getName() { return "Knot"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return null; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }

		IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

		public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

		public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
			ClassNode node = new ClassNode();
			new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
		public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
		public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
	}
}
