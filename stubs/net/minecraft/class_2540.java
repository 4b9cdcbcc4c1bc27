// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;
public class class_2540 {
	/**
	 * Keeps Java objects, not bytes, so nothing is actually serialized.
	 */
	private final java.util.ArrayDeque<Object> values = new java.util.ArrayDeque<>();
	public class_2540 method_10807(class_2338 pos) { values.add(pos); return this; }
	public class_2338 method_10811() { return (class_2338) values.remove(); }
	public class_2540 method_10814(String string) { values.add(string); return this; }
	public String method_19772() { return (String) values.remove(); }
	public class_2540 method_10817(Enum<?> value) { values.add(value.ordinal()); return this; }
	public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[(Integer) values.remove()]; }
}
