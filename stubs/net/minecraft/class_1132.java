// Stand-in for Minecraft's IntegratedServer.
package net.minecraft;
public record class_1132(class_3218 method_30002) implements java.util.concurrent.Executor {
	public void execute(Runnable task) { task.run(); }
}
