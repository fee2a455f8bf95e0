// Stand-in for Bukkit's PluginManager: enabled plug-ins and the listeners events go to.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private record Handler(Listener listener, Method method) {
    }

    // The stand-ins for PlaceholderAPI and Vault are always there.
    private final Set<String> enabled = new HashSet<>(Set.of("PlaceholderAPI", "Vault"));
    private final List<Handler> handlers = new ArrayList<>();

    public void enablePlugin(Plugin plugin) {
        enabled.add(plugin.getName());
        plugin.onEnable();
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    // Calls each handler whose parameter takes this event.
    public void callEvent(Event event) throws ReflectiveOperationException {
        // Runs handlers in registration order and ignores priority and ignoreCancelled, which
        // Bukkit honours.
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                handler.method().invoke(handler.listener(), event);
            }
        }
    }
}
