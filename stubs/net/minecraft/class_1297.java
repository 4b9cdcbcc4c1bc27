// Stand-in for Minecraft's Entity.
package net.minecraft;
public class class_1297 {
	public final class_1299<?> type;
	public final class_1937 world;
	public double x, y, z, vx, vy, vz;
	public float yaw, pitch;
	public boolean removed;
	public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
	public class_1937 method_37908() { return world; }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public class_2350 method_5735() { return class_2350.values()[new int[] {3, 4, 2, 5}[Math.floorMod(Math.round(yaw / 90), 4)]]; } // south, west, north, east
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public void method_31472() { removed = true; }
	/**
	 * The tick body is empty here, unlike Minecraft's entity tick.
	 */
	public void method_5773() {}
}
