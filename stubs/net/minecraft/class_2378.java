// Stand-in for Minecraft's Registry.
package net.minecraft;
import java.util.*;

public class class_2378<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { return method_10230(registry, key.method_29177(), entry); }
	public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
		if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate id " + id);
		return entry;
	}
	/**
	 * A missing id gives null, while Minecraft's defaulted registries return their default.
	 */
	public T method_63535(class_2960 id) { return entries.get(id); }
}
