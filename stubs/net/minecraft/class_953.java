// Stand-in for Minecraft's FlyingItemEntityRenderer.
package net.minecraft;
public class class_953<T extends class_1297> {
	public class_953(class_5617.class_5618 context) {}
	/**
	 * Not a game method; yields the item key text instead of rendering.
	 */
	public String draw(T entity) { return ((class_3857) entity).method_7495().method_7909().key.method_29177().toString(); }
}
