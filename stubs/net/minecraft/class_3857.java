// Stand-in for Minecraft's ThrownItemEntity.
package net.minecraft;
public abstract class class_3857 extends class_1297 {
	private class_1297 owner;
	private class_1799 stack;
	public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
	public class_3857(class_1299<? extends class_3857> type, class_1297 owner, class_1937 world, class_1799 stack) {
		this(type, world);
		this.owner = owner;
		this.stack = stack;
		x = owner.x;
		y = owner.y + 1.5;
		z = owner.z;
	}
	protected abstract class_1792 method_16942();
	public class_1799 method_7495() { return stack != null ? stack : new class_1799(method_16942()); }
	public class_1297 method_24921() { return owner; }
	/**
	 * Ignores divergence and, unlike the game, adds none of the shooter's own motion.
	 */
	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		double p = Math.toRadians(pitch), r = Math.toRadians(yaw);
		vx = -Math.sin(r) * Math.cos(p) * speed;
		vy = -Math.sin(p + Math.toRadians(roll)) * speed;
		vz = Math.cos(r) * Math.cos(p) * speed;
	}
	public void method_5773() {
		x += vx;
		y += vy -= 0.03;
		z += vz;
		if (y < 0) method_24920(new class_3965(new class_2338((int) Math.floor(x), -1, (int) Math.floor(z))));
	}
	protected void method_24920(class_3965 hit) {}
}
