// Stand-in for NeoForge's DeferredRegister (NeoForge is not served here): creates its entries on its registry's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    /** Each entry creates its value, registers it and binds its holder. */
    private final List<Consumer<RegisterEvent.RegisterHelper<T>>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        var id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        var holder = new DeferredHolder<T, I>(id);
        // This stub accepts a name that is already in use, whereas NeoForge's DeferredRegister
        // throws on a duplicate.
        entries.add(helper -> {
            I value = supplier.get();
            helper.register(id, value);
            holder.bind(value);
        });
        return holder;
    }

    public void register(IEventBus bus) {
        // A second call here adds another listener, whereas NeoForge throws when a
        // DeferredRegister is added to a bus twice.
        bus.addListener(RegisterEvent.class, event -> event.register(registryKey, helper -> entries.forEach(entry -> entry.accept(helper))));
    }
}
