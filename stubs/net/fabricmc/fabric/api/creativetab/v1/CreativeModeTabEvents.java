// Stand-in for the Fabric API's CreativeModeTabEvents.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public final class CreativeModeTabEvents {
    private static final Map<CreativeModeTabs, List<Consumer<Consumer<ItemStack>>>> LISTENERS = new EnumMap<>(CreativeModeTabs.class);

    public static Event modifyOutputEvent(CreativeModeTabs tab) {
        return listener -> LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>()).add(listener);
    }

    public static List<ItemStack> buildContents(CreativeModeTabs tab) {
        List<ItemStack> contents = new ArrayList<>();
        // Listeners fill an empty list, without the vanilla items the game's tab already holds.
        LISTENERS.getOrDefault(tab, List.of()).forEach(listener -> listener.accept(contents::add));
        return contents;
    }

    public interface Event {
        void register(Consumer<Consumer<ItemStack>> listener);
    }
}
