package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** Stand-in for Bukkit's PluginManager: handlers run LOWEST first, then in registration order. */
public final class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * An exception thrown by a handler escapes, wrapped by Method.invoke, and stops the remaining
	 * handlers; Bukkit logs it and runs the rest.
	 */
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (final EventPriority priority : EventPriority.values())
			for (final Listener listener : listeners)
				for (final Method method : listener.getClass().getMethods()) {
					final EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority
							&& method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
				}
	}
}
