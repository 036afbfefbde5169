// Stand-in for Fabric Loader's class loading: defines the build's own classes from woven bytes.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class WovenClassLoader extends ClassLoader {
    private IMixinTransformer weaver;

    public WovenClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        // Library jars and this loader's own package stay with the parent; every class of the
        // build output is defined here, woven.
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName())) {
            return super.loadClass(name, resolve);
        }
        try (InputStream in = url.openStream()) {
            if (weaver == null) {
                weaver = Loader.weaver();
            }
            byte[] bytes = weaver.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
