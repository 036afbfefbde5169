// Stand-in for Fabric Loader: weaves the mixins that fabric.mod.json names, then runs its main and client entrypoints.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Loader {
    private static final JsonObject MOD = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    private static boolean started;

    private Loader() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
    }

    /**
     * Runs client entrypoints every time, right after the main ones; Fabric Loader runs client
     * entrypoints only in a client environment.
     */
    public static synchronized void start() throws ReflectiveOperationException {
        if (started) {
            return;
        }
        started = true;
        JsonObject entrypoints = MOD.getAsJsonObject("entrypoints");
        run(entrypoints, "main", "onInitialize");
        run(entrypoints, "client", "onInitializeClient");
    }

    static IMixinTransformer weaver() {
        MixinBootstrap.init();
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : MOD.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        return ((StandInMixinService) MixinService.getService()).createTransformer();
    }

    private static void run(JsonObject entrypoints, String key, String method) throws ReflectiveOperationException {
        for (JsonElement entrypoint : entrypoints.getAsJsonArray(key)) {
            // Entries are taken as plain class names with public no-argument constructors; Fabric
            // also accepts Class::member references.
            Class<?> type = Class.forName(entrypoint.getAsString(), true, ClassLoader.getSystemClassLoader());
            type.getMethod(method).invoke(type.getConstructor().newInstance());
        }
    }
}
